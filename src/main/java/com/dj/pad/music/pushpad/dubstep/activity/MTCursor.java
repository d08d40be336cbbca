package com.dj.pad.music.pushpad.dubstep.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dj.pad.music.pushpad.dubstep.R;
import com.dj.pad.music.pushpad.dubstep.main.DialogHelper;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.main.ProgressDialog;
import com.dj.pad.music.pushpad.dubstep.main.SlideView;
import com.dj.pad.music.pushpad.dubstep.model.CueScheduler;

import java.io.File;
import java.io.IOException;

/**
 * The pad screen: PadView inside a SlideView beside the menu. The menu sits left of the pads and
 * slides in with toggleSlider (the pads' menu cell). Menu buttons call the on...Clicked methods
 * through android:onClick.
 */
public class MTCursor extends AppCompatActivity {
    /** True while the menu is slid in; PadView closes it before opening the ad screen. */
    public static boolean sliderOpen = false;

    /** The fx player needs PlaybackParams, so the FX panels run from Android 6 on. */
    public boolean fxActivated;
    public boolean recording = false;
    public TextView tvMode;
    public TextView tvTraining;
    public TextView tvFree;
    /** Plays the pads in mediaState 2; null without fxActivated. */
    public FxAudioPlayer audioPlayer;

    /**
     * A player error ends the pad screen and opens the ad screen with its retry button, which
     * starts the pad screen again.
     */
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Intent intent = new Intent(MTCursor.this, BannerExample.class);
            intent.putExtra("retry", true);
            MTCursor.this.finish();
            MTCursor.this.startActivity(intent);
            return true;
        }
    };

    private SlideView slideView;
    private View menu;
    private PadView padView;
    private MediaRecorder mediaRecorder;
    private File recordFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtcursor);
        sliderOpen = false;
        fxActivated = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (fxActivated) {
            audioPlayer = new FxAudioPlayer(this, errorListener);
        }
        tvMode = (TextView) findViewById(R.id.tvMode);
        tvTraining = (TextView) findViewById(R.id.tvTraining);
        tvFree = (TextView) findViewById(R.id.tvFree);
        slideView = (SlideView) findViewById(R.id.slideView);
        menu = findViewById(R.id.menu);
        // layoutViews adds the menu back, beside the pads
        ((ViewGroup) menu.getParent()).removeView(menu);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        padView = new PadView(this, metrics.widthPixels, metrics.heightPixels,
                (SensorManager) getSystemService(SENSOR_SERVICE), getWindowManager().getDefaultDisplay());
        // Sized from the first layout pass on; layoutViews then sets the size the callback gives.
        padView.setLayoutParams(new ViewGroup.LayoutParams(metrics.widthPixels, metrics.heightPixels));
        // Scrolled past the menu, so the pads show first.
        slideView.layoutViews(new View[] {menu, padView}, 1, new SlideView.LayoutCallback() {
            @Override
            public void placeChild(int which, int parentWidth, int parentHeight, int[] box) {
                // The open menu leaves the pads' menu cell in view, and a tap there closes it.
                box[0] = which == 0 ? parentWidth - padView.portraitLayout.cellWidth : parentWidth;
                box[1] = parentHeight;
            }

            @Override
            public void onBeforeLayout() {
            }
        });
        padView.reloadPads();
        // the current training's schedule, which the training dialog loads on a new choice
        padView.reloadTrainingSwitches();
        DialogHelper.checkRatePrompt(this, getResources());
    }

    @Override
    protected void onResume() {
        super.onResume();
        padView.startTicker();
        padView.startSequencer();
        padView.registerSensor();
    }

    @Override
    protected void onPause() {
        padView.stopAll();
        padView.unregisterSensor();
        padView.pauseAll();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }

    public PadView getPadEngine() {
        return padView;
    }

    public void toggleSlider() {
        sliderOpen = !sliderOpen;
        slideView.smoothScrollTo(sliderOpen ? 0 : menu.getWidth(), 0);
    }

    /** The stop icon on the pads' strip and stopAll end the audio recording here. */
    public void stopRecording() {
        recording = false;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has no data: the platform throws and the file is void
            recordFile.delete();
        }
        mediaRecorder.release();
        mediaRecorder = null;
        new ProgressDialog(this, recordFile.getName(), R.drawable.wheel, R.drawable.hand,
                R.string.recording_saved, 1500).show();
    }

    // Training and free choice: PadView's dialogs close the menu themselves.
    public void onTrainingClicked(View view) {
        padView.showTrainingDialog();
    }

    public void onFreeClicked(View view) {
        padView.showFreeDialog();
    }

    public void onRenameClicked(View view) {
        DialogHelper.showRenameDialog(this, getResources(), padView.currentFree);
    }

    // The recording actions close the menu themselves: a tap on the pads' menu cell stops them.
    public void onMemorySaveClicked(View view) {
        toggleSlider();
        padView.toggleMemorySave();
    }

    public void onMemoryPlayClicked(View view) {
        toggleSlider();
        padView.toggleMemoryPlay();
    }

    /**
     * A new cue pad records the presses that follow in memory mode; the stop icon ends the
     * recording and sets its loop length.
     */
    public void onLoopRecordClicked(View view) {
        toggleSlider();
        int index = padView.recorderList.size() + 1;
        CueScheduler recorder = new CueScheduler(this, index, "LOOP " + index);
        padView.recorder = recorder;
        padView.recorderList.add(recorder);
        padView.recordStartNanos = null;
        // a toggle pad (mode 3), no group, volume 100, place 0: no media to load
        padView.placeMedia(recorder, recorder.track, null, null, null, 3, 0, 0, 100, 0);
        padView.setMemoryMode();
    }

    /** Records the microphone to a file in the app's files dir until stopRecording. */
    public void onAudioRecordClicked(View view) {
        toggleSlider();
        if (recording) {
            stopRecording();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        recordFile = new File(getFilesDir(), "record_" + System.currentTimeMillis() + ".m4a");
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        mediaRecorder.start();
        recording = true;
        Snackbar.make(padView, getResources().getString(R.string.recording_started), Snackbar.LENGTH_SHORT).show();
    }

    /** Stores the current pads and recorded memory as the current free slot. */
    public void onSaveSlotClicked(View view) {
        toggleSlider();
        padView.saveSlot(padView.currentFree);
        Snackbar.make(padView, getResources().getString(R.string.slot_saved) + " " + padView.currentFree,
                Snackbar.LENGTH_SHORT).show();
    }

    public void onShareClicked(View view) {
        startActivity(new Intent(this, ShareActivity.class));
    }

    public void onWebVideoClicked(View view) {
        openWeb(0);
    }

    public void onWebSoundsClicked(View view) {
        openWeb(1);
    }

    public void onWebLyricsClicked(View view) {
        openWeb(2);
    }

    public void onWebImagesClicked(View view) {
        openWeb(3);
    }

    private void openWeb(int type) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /** Opens the store listing; nothing here unlocks premium. */
    public void onUpgradeAppButtonClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dj.pad.music.pushpad.dubstep"));
        startActivity(intent);
    }
}
