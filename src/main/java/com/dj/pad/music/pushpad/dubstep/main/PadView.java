/*
 * Draws and drives a paged grid of sample pads. In the pad screen each Machine is painted twice
 * per frame, once visibly and once on the ColorPicker's canvas that getObjectAt reads. Presses,
 * moves and lifts go as events to the pad handlers in activeEvents, then panelEvents, then
 * baseEvents. Mode flags pick each pad's handler class, and each set*Mode method rebuilds
 * activeEvents to match. Handlers bound to the thread that built the view run a 50 ms ticker, a
 * beat-timed sequencer, and memory record and replay loops, while reloadPads places pads from
 * parallel code strings on a worker thread. Accelerometer readings move a ball that can fire pads
 * in slot order.
 */
package com.dj.pad.music.pushpad.dubstep.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MotionEventCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import com.dj.pad.music.pushpad.dubstep.ColorPicker;
import com.dj.pad.music.pushpad.dubstep.R;
import com.dj.pad.music.pushpad.dubstep.ResourceIds;
import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.activity.BannerExample;
import com.dj.pad.music.pushpad.dubstep.activity.FxAudioPlayer;
import com.dj.pad.music.pushpad.dubstep.effect.EffectTrigger;
import com.dj.pad.music.pushpad.dubstep.effect.FxSelector;
import com.dj.pad.music.pushpad.dubstep.effect.MoveMachineHandler;
import com.dj.pad.music.pushpad.dubstep.effect.PadBurstController;
import com.dj.pad.music.pushpad.dubstep.effect.PadController;
import com.dj.pad.music.pushpad.dubstep.effect.PadCycleController;
import com.dj.pad.music.pushpad.dubstep.effect.PadDeleteScheduler;
import com.dj.pad.music.pushpad.dubstep.effect.PadRepeatController;
import com.dj.pad.music.pushpad.dubstep.effect.PadStateHolder;
import com.dj.pad.music.pushpad.dubstep.effect.PadStepController;
import com.dj.pad.music.pushpad.dubstep.effect.PitchController;
import com.dj.pad.music.pushpad.dubstep.effect.PitchCursorHandler;
import com.dj.pad.music.pushpad.dubstep.effect.PitchHandler;
import com.dj.pad.music.pushpad.dubstep.effect.PressReleaseHandler;
import com.dj.pad.music.pushpad.dubstep.effect.SequencerLockController;
import com.dj.pad.music.pushpad.dubstep.effect.ShapeTouchHandler;
import com.dj.pad.music.pushpad.dubstep.effect.TouchGestureHandler;
import com.dj.pad.music.pushpad.dubstep.effect.VolumeHandler;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadReleaseEvent;
import com.dj.pad.music.pushpad.dubstep.model.CueScheduler;
import com.dj.pad.music.pushpad.dubstep.model.CueTrack;
import com.dj.pad.music.pushpad.dubstep.model.FxSlotSettings;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.PadLayout;
import com.dj.pad.music.pushpad.dubstep.model.Point;
import com.dj.pad.music.pushpad.dubstep.model.Scroller;
import com.dj.pad.music.pushpad.dubstep.model.TiltTracker;
import com.dj.pad.music.pushpad.dubstep.render.PadRenderer;
import com.dj.pad.music.pushpad.dubstep.render.TouchHitUtils;
import com.dj.pad.music.pushpad.dubstep.samples.LearnLauncher;
import com.dj.pad.music.pushpad.dubstep.samples.SampleSchedule;
import com.dj.pad.music.pushpad.dubstep.samples.StateSaver;
import com.dj.pad.music.pushpad.dubstep.utilities.AppUtils;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;
import com.dj.pad.music.pushpad.dubstep.utilities.SoundManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Listens to the accelerometer itself: registerSensor and unregisterSensor attach and detach it,
 * and onSensorChanged only stores the latest reading for drawTiltBall to use.
 */
public class PadView extends View implements SensorEventListener {

    private AlertDialog trainingDialog;
    private AlertDialog freeDialog;
    private MediaPlayer mediaPlayer;
    private Paint backgroundPaint;
    private Paint gradientPaint;
    private Bitmap menuBitmap;
    private Bitmap configBitmap;
    private Bitmap volumeBitmap;
    private Bitmap modeBitmap;
    private Bitmap playBitmap;
    private Bitmap wheelBitmap;
    private Bitmap stopBitmap;
    private Bitmap editBitmap;
    private Bitmap basketBitmap;
    private Bitmap moveBitmap;
    private Bitmap tempoBitmap;
    private Bitmap pitchBitmap;
    private Bitmap handBitmap;
    private Bitmap seqBitmap;
    /**
     * Pending delete request, set from outside through setDeleteMachineEvent; the ticker acts on
     * it at its next 50 ms run and then clears it, so a delete lands at most one tick after the
     * request.
     */
    private PadStateHolder deleteMachineEvent;
    /**
     * The two halves of a pending swap; the ticker swaps only once both are set, and a delete
     * pending at the same time goes first.
     */
    private PadStateHolder moveMachineEvent1;
    private PadStateHolder moveMachineEvent2;
    /**
     * Pad whose press fade is running; while loading is false the ticker adds 0.1 per 50 ms run
     * and drops the pad once fade reaches 1.0, about ten runs or half a second.
     */
    private Machine lastPressedMachine;
    private Bitmap gridBitmapA;
    private Bitmap gridBitmapB;
    private Bitmap gridBitmapC;
    private Bitmap gridBitmapD;
    private Bitmap gridBitmapE;
    private Bitmap gridBitmapF;
    private Bitmap gridBitmapG;
    private Bitmap gridBitmapH;
    /**
     * Colour the hit-test canvas is cleared to at the start of each frame; loadBitmaps sets all
     * three to 0.
     */
    private int bgRed;
    private int bgGreen;
    private int bgBlue;
    /**
     * Track name to CueTrack, built once by loadMediaList; reloadPads looks pad names up here and
     * skips any name it cannot find.
     */
    private Map<String, CueTrack> mediaList;
    /**
     * Top-left at which the ball bitmap would be centred, set in onSizeChanged; drawTiltBall uses
     * only the x part, as the origin for the tracker's positions.
     */
    private float ballOffsetX;
    private float ballOffsetY;
    /**
     * Latest accelerometer x and y, already turned to screen axes by onSensorChanged.
     */
    private float tiltX;
    private float tiltY;
    /**
     * Sensor clock of the latest reading and the System.nanoTime at which it arrived; drawTiltBall
     * adds the time since arrival to the sensor clock to get a current time for the tracker.
     */
    private long sensorTimestamp;
    private long sensorNanoTime;
    /**
     * Half the view size in meters less the ball's 4 mm, the bounds given to the TiltTracker.
     */
    private float sceneWidth;
    private float sceneHeight;
    /**
     * Starred and bad track names; loadMediaList reads them for each track's flags and
     * updateMarkedList edits and saves them.
     */
    private List<String> listStarOn;
    private List<String> listBadOn;
    /**
     * Eight parallel lists from loadSequenceStrings, each split on '/' or '*' in reloadPads; entry
     * i of every list describes one pad: name, slot, bank, pitch, mode, group mode, group id and
     * volume.
     */
    private String mediaKeys, slotCodes, bankCodes, pitchValues, modeCodes, groupModeCodes, groupIdCodes, volumeCodes;
    /**
     * Built with identical arguments in initLayouts; drawing and hit tests mix values from both,
     * for example a cell width from one and a cell height from the other.
     */
    public PadLayout portraitLayout;
    public PadLayout landscapeLayout;
    /**
     * Target of recordPressed and recordReleased, which add cues keyed by nanoseconds since
     * recordStartNanos; stopRecording sets its loop length from the same start time.
     */
    public CueScheduler recorder;
    /**
     * Null until the first recordPressed, so the first recorded press is keyed at 0 and later ones
     * at the nanoseconds since it.
     */
    public Long recordStartNanos;
    /**
     * Scratch cell coordinates shared by handleControlTouch and drawControls; orientation 0 lays
     * the control cells along the top row (x varies), otherwise down the first column (y varies).
     */
    private int cellX;
    private int cellY;
    /**
     * True from creation and during every reload; onDraw then paints only the loading screen, and
     * the ticker, sequencer, memory replay and touch controls skip their pad work. hideRunnable
     * turns it off.
     */
    private boolean loading = true;
    /**
     * Progress shown by the loading screen; the loader thread writes these while the UI thread
     * reads them.
     */
    private float loadProgress = 0f;
    private int loadedCount = 0;
    private int loadTotal = 0;
    /**
     * Wait after the loader finishes before the pads appear.
     */
    private final int hideDelayMs = 2000;

    /**
     * Created during construction, so it posts to the looper of the thread that built the view;
     * this is how the worker thread in reloadPads gets hideRunnable run on that thread.
     */
    private Handler hideHandler = new Handler();

    /**
     * Lets onDraw show the pads again and lets the timers resume their pad work.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            loading = false;
        }
    };

    /**
     * Zero here, so setStartTime in the constructor replaces it with the current wall-clock time.
     */
    private long startTimeMillis = 0;
    /**
     * Hit-test picker: its canvas is sized in onSizeChanged, cleared and reset in onDraw, painted
     * by drawMachines and drawPanels, and read by getObjectAt when a touch starts, moves or ends.
     */
    private ColorPicker renderer = new ColorPicker();
    /**
     * Live pointers keyed by Long, because PadEntry.pointerId is a long and autoboxes to Long on
     * put; lookups must also use a Long key, as moveTouch and removeTouch do, since an Integer key
     * never equals a Long one.
     */
    private Map<Long, PadEntry> touchesById = new HashMap<Long, PadEntry>();

    /**
     * The pad loader thread adds to machines and activeEvents while the UI thread iterates them, so
     * those two are copy-on-write lists: an iteration walks a snapshot and never fails on an add.
     */
    private Collection<Machine> machines = new CopyOnWriteArrayList<Machine>();
    /**
     * Effect panels, filled only when fx is on; drawn and hit-tested in insertion order: upper,
     * corner, lower, bottom.
     */
    private Collection<FxSlotSettings> panels = new Vector<FxSlotSettings>();
    private Collection<PadStateHolder> activeEvents = new CopyOnWriteArrayList<PadStateHolder>();
    /**
     * Handlers that see every touch after the pad and panel handlers; the constructor puts the
     * grid's gesture handler here.
     */
    public Collection<PadStateHolder> baseEvents = new Vector<PadStateHolder>();
    /**
     * Handlers of the effect panels, offered every touch after the pad handlers and before
     * baseEvents.
     */
    public Collection<PadStateHolder> panelEvents = new Vector<PadStateHolder>();
    /**
     * Names of the tracks on the pads; placeMedia refuses a track already listed, and a delete
     * passes this list to releaseMediaKey.
     */
    private Collection<String> placedMediaKeys = new Vector<String>();
    /**
     * Machine to its handler, written by attachEvent; the set*Mode methods rebuild activeEvents
     * without updating this map.
     */
    private Map<Machine, PadStateHolder> eventsByMachine = new HashMap<Machine, PadStateHolder>();
    /**
     * Slot number, starting at 1, to pad; the sequencer, the ball pulse and the sequencer bar find
     * pads through it.
     */
    private Map<Integer, Machine> machinesBySlot = new HashMap<Integer, Machine>();
    /**
     * Training tick in ms to the names expected at that moment; switch-A and switch-B entries make
     * the ticker change grid page, and other names turn matching pads red. Keys must be multiples
     * of 50 to ever match the tick.
     */
    private Map<Integer, List<String>> trainingSwitches = new HashMap<Integer, List<String>>();
    /**
     * Same keying as trainingSwitches; names here turn queued pads yellow in drawMachine.
     */
    private Map<Integer, List<String>> trainingHighlights = new HashMap<Integer, List<String>>();
    /**
     * Memory recording: tick in ms to the pads pressed (On) or released (Off) during that tick,
     * filled by addMemoryPress and addMemoryRelease and replayed by memoryPlayRunnable.
     */
    private Map<Integer, List<Machine>> recordedOn = new HashMap<Integer, List<Machine>>();
    private Map<Integer, List<Machine>> recordedOff = new HashMap<Integer, List<Machine>>();

    /**
     * Recorders stopped by resetAll and pauseAll.
     */
    public List<CueScheduler> recorderList = new ArrayList<CueScheduler>();
    /**
     * Tempo for the sequencer; tempo mode moves it in steps of 10 and keeps it within 60 to 240
     * when it starts on a multiple of 10.
     */
    private int bpm = 120;
    /**
     * Screen flags: selectMode shows the edit menu, tempoMode the BPM bar, sequencerMode the step
     * bar, and editMode and idleMode track whether the edit cell is on. clearModes leaves all five
     * alone.
     */
    private boolean selectMode = false;
    private boolean tempoMode = false;
    private boolean sequencerMode = false;
    private boolean idleMode = true;
    private boolean editMode = false;
    private boolean menuFxOpen = false;
    /**
     * Handler flags from here down: each set*Mode method clears them all and sets one, and
     * attachEvent picks the handler class for a new pad by the first of them that is true.
     */
    private boolean defaultEventMode = true;
    private boolean volumeMode = false;
    private boolean pitchStepMode = false;
    private boolean arpMode = false;
    private boolean repeatMode = false;
    private boolean stepMode = false;
    private boolean burstMode = false;
    private boolean deleteMode = false;
    private boolean moveMode = false;
    private boolean linkMode = false;
    private boolean sequenceMode = false;
    private boolean memoryMode = false;
    private boolean pitchMode = false;
    /**
     * Display cycle value 0, 1 or 2, stepped by the edit menu and passed to every pad's draw.
     */
    private int cycleIndex = 0;
    private boolean gridVisible = false;
    private boolean sequencerLocked = false;
    private boolean highlighted = false;
    private boolean trainingActive = false;
    private boolean premiumUnlocked = false;
    private boolean memorySaving = false;
    private boolean memoryPlaying = false;
    /**
     * Milliseconds since the ticker started, counted in 50 ms steps; used only for the five-minute
     * check.
     */
    private int elapsedMs = 0;
    private int trainingTickMs = 0;
    /**
     * Length of the memory recording in ms; zero means nothing is recorded and toggleMemoryPlay
     * refuses to start.
     */
    private int memoryTickMs = 0;
    private int memoryPlayTickMs = 0;
    /**
     * Current sequencer step; after the first run it stays within 1 to 16.
     */
    private int sequencerStep = 0;
    /**
     * Pad slot whose steps the sequencer bar shows and edits; set by setSelectMode.
     */
    public int selectedSlot = 25;
    /**
     * Slots the sequencer plays; setListSequencerPlayersActivated can swap in another list object.
     */
    private List<Integer> sequencerPlayers = new ArrayList<Integer>();
    /**
     * Visible grid page, 0 to 7, changed only by shiftGrid and reloadPads.
     */
    private int gridPage = 0;
    /**
     * Next slot the ball pulse fires, 1 to 84.
     */
    private int pulseIndex = 1;
    /**
     * Set when the ball passes the marker and cleared when it fires a pad on the way back.
     */
    private boolean pulseHit = false;
    private boolean pulseEnabled = false;

    private Handler tickHandler = new Handler();
    /**
     * Runs every 50 ms once startTicker is called: advances the training clock, acts on at most
     * one of a delete, a swap or the training end, checks usage, moves play positions and the
     * press fade, then reposts itself and redraws.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedMs += 50;
            // The training clock runs only while training is on, so its keys line up with the
            // pattern from the moment training was started.
            if (trainingActive) {
                trainingTickMs += 50;
                // A switch entry flips the grid page exactly at the tick it is keyed to.
                if (trainingSwitches != null && trainingSwitches.get(trainingTickMs) != null
                        && trainingSwitches.get(trainingTickMs).contains("switch-A")) {
                    Toast.makeText(activity, "SWITCH A ", Toast.LENGTH_LONG).show();
                    shiftGrid();
                }

                if (trainingSwitches != null && trainingSwitches.get(trainingTickMs) != null
                        && trainingSwitches.get(trainingTickMs).contains("switch-B")) {
                    Toast.makeText(activity, "SWITCH B ", Toast.LENGTH_LONG).show();
                    shiftGrid();
                }
            }

            // Pending edits come before the training-end check, and only one of the three runs per
            // tick.
            if (deleteMachineEvent != null) {
                deleteSelectedMachine();
            } else if (moveMachineEvent1 != null && moveMachineEvent2 != null) {
                swapMovedMachines();
            } else if (LearnLauncher.isTrainingComplete(trainingActive, currentTraining, trainingTickMs)) {
                trainingTickMs = 0;
                trainingActive = false;
                Snackbar.make(PadView.this, getResources().getString(R.string.training_end), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getResources().getString(R.string.tutorial_movie), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LearnLauncher.launchLearn(activity, currentTraining, currentFree, userIsFree);
                            }
                        })
                        .show();
            }

            // Every five minutes of use
            if ((elapsedMs % 300000) == 0) {
                // elapsedMs grows by 50, so the test above passes on every 6000th run, at 300000,
                // 600000 and so on; usage is kept in minutes and grows by 5 each time.
                int usage = Prefs.getInt(getContext(), "PREF_TIME_USAGE", 0);
                Prefs.putInt(getContext(), "PREF_TIME_USAGE", usage + 5);
                // Without premium, the slider is closed if open and the banner activity is started
                // on each match.
                if (!premiumUnlocked) {
                    if (MTCursor.sliderOpen) {
                        activity.toggleSlider();
                    }
                    Intent intent = new Intent(activity, BannerExample.class);
                    activity.startActivity(intent);
                }
            }

            if (!loading) {
                // Only positions strictly between 0 and the length advance, by 50 ms a tick, so a
                // track at 0 waits for something else to move it; any position at or past the
                // length goes back to 0. Example: length 1000, position 980 becomes 1030 and, in
                // the same pass, 0.
                for (Machine machine : machines) {
                    if (machine.track.getPosition() > 0 && machine.track.getPosition() < machine.track.getLength()) {
                        machine.track.setPosition(machine.track.getPosition() + 50);
                    }
                    if (machine.track.getPosition() >= machine.track.getLength()) {
                        machine.track.setPosition(0);
                    }
                }
                if (lastPressedMachine != null) {
                    lastPressedMachine.fade = lastPressedMachine.fade + 0.1f;
                    if (lastPressedMachine.fade >= 1.0f) {
                        lastPressedMachine = null;
                    }
                }
            }
            // Reposts before redrawing; the chain runs until stopTicker removes it, and each
            // startTicker call begins another chain.
            tickHandler.postDelayed(tickRunnable, 50L);
            invalidate();
        }
    };

    // Recording memory
    private Handler memorySaveHandler = new Handler();
    /**
     * Only counts: each run adds 50 ms, and presses and releases are filed under the count that is
     * current when they happen.
     */
    private Runnable memorySaveRunnable = new Runnable() {
        @Override
        public void run() {
            memoryTickMs += 50;
            memorySaveHandler.postDelayed(memorySaveRunnable, 50L);
        }
    };

    List<Machine> memoryOnList = null;
    List<Machine> memoryOffList = null;
    private Handler memoryPlayHandler = new Handler();
    /**
     * Replays the recording one 50 ms tick at a time; the count grows before the lookup, so the
     * first tick read is 50. Presses fire their pads and releases stop theirs.
     */
    private Runnable memoryPlayRunnable = new Runnable() {
        @Override
        public void run() {
            memoryPlayTickMs += 50;
            if (!loading) {
                memoryOnList = recordedOn.get(memoryPlayTickMs);
                if (memoryOnList != null && !memoryOnList.isEmpty()) {
                    for (Machine machine : memoryOnList) {
                        // Pads sharing the group are stopped first, then the pad is fired with
                        // setPlaying(false), the same call the sequencer and the ball pulse use.
                        stopGroupedMachines(machine);
                        machine.setPlaying(false);
                    }
                }

                memoryOffList = recordedOff.get(memoryPlayTickMs);
                if (memoryOffList != null && !memoryOffList.isEmpty()) {
                    for (Machine machine : memoryOffList) {
                        machine.stopPlayback();
                    }
                }
            }

            // Keeps going until it reaches the recorded length: a 2000 ms recording takes 40 runs,
            // then replay ends by itself and clears memoryPlaying.
            if (memoryPlayTickMs < memoryTickMs) {
                memoryPlayHandler.postDelayed(memoryPlayRunnable, 50L);
                return;
            }
            memoryPlaying = false;
            stopMemoryPlay();
        }
    };

    // Sequencer
    private Handler sequencerHandler = new Handler();
    /**
     * One run per beat: the step wraps from 16 to 0 and then increments, so it walks 1, 2 ... 16,
     * 1; each played slot whose track is active and whose step flag is set at that index is fired,
     * so steps needs indices up to 16.
     */
    private Runnable sequencerRunnable = new Runnable() {
        @Override
        public void run() {
            if (sequencerStep == 16) {
                sequencerStep = 0;
            }
            sequencerStep++;
            if (!loading) {
                for (Integer slot : sequencerPlayers) {
                    Machine machine = machinesBySlot.get(slot);
                    if (machine != null && machine.track != null && machine.track.isActive()
                            && machine.track.steps[sequencerStep]) {
                        machine.queued = false;
                        machine.setPlaying(false);
                    }
                }
            }
            // Milliseconds per beat, recomputed each run so a tempo change takes effect on the
            // next step: 120 BPM gives 1000 / 2 = 500 ms, 60 gives 1000 and 240 gives 250.
            int sequencerDelay = (int) (1000.0F / (bpm / 60.0F));
            sequencerHandler.postDelayed(sequencerRunnable, sequencerDelay);
        }
    };

    /**
     * The hosting activity; the constructor casts the context to MTCursor, so the view can only be
     * built inside one.
     */
    private MTCursor activity;
    private int viewWidth;
    private int viewHeight;

    private Paint strokePaint;
    private Paint fillPaint;
    private int accentColor;

    /** Defines the rectangle in which to draw the bitmap. */
    Rect bounds;

    /** Holds the bitmap to be drawn. */
    Bitmap backgroundBitmap;

    /** Holds the drawable to be drawn. */
    BitmapDrawable backgroundDrawable;
    /**
     * Pans the whole grid; it is given the same machines collection, so pads added later belong to
     * it too.
     */
    private Scroller scroller;
    /**
     * Effect panels, built only when fx is on and null otherwise.
     */
    private FxSlotSettings upperPanel;
    private FxSlotSettings cornerPanel;
    private FxSlotSettings bottomPanel;
    private FxSlotSettings lowerPanel;
    /**
     * Sound pool for short samples; loadMediaFile puts tracks under 6 s here and setPitchToAll
     * sets their pitch.
     */
    private SoundManager soundManager;
    /**
     * Which program is shown: true loads the chosen free set, false the chosen training set;
     * stored by activateFree and activateTraining.
     */
    public boolean userIsFree;
    /**
     * 1-based indexes into the training and free lists; the dialogs check entry index minus 1.
     */
    public int currentTraining;
    public int currentFree;
    private SensorManager sensorManager;
    private Display display;
    private Sensor accelerometer;
    /**
     * Created once in onSizeChanged, so it is null until the first layout.
     */
    private TiltTracker tiltTracker;
    /**
     * Pixels per meter from the display's dpi, dividing by 0.0254 meters per inch: 320 dpi gives
     * about 12598, so the 4 mm ball is 12598 * 0.004 + 0.5 = 50.9, truncated to 50 pixels.
     */
    private float dotsPerInchX;
    private float dotsPerInchY;
    private float dotsPerMeterX;
    private float dotsPerMeterY;
    private Bitmap ballBitmap;

    /**
     * Order matters: loadBitmaps must run before initLayouts, which reads the menu and grid icon
     * heights, and initLayouts before initGradientPaint, the scroller and the panels, which read
     * portraitLayout. The sensor arguments are stored but not registered here.
     */
    public PadView(Context context, int width, int height, SensorManager shakeManager, Display shakeDisplay) {
        super(context);
        this.activity = (MTCursor) context;
        this.viewWidth = width;
        this.viewHeight = height;

        this.loadBitmaps();
        this.initLayouts(activity.fxActivated);

        strokePaint = new Paint();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(false);

        this.initBackgroundPaint();
        this.initGradientPaint();
        // startTimeMillis is still 0 here, so the start time becomes now.
        this.setStartTime(startTimeMillis);
        this.accentColor = ContextCompat.getColor(activity, R.color.colorApp);

        // build a rectangle that defines the area in which it will be drawn
        bounds = new Rect(0, 0, viewWidth, viewHeight);

        // make drawable object
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.background_pads_3_);

        // The background bitmap is tiled in both directions to fill the view-sized bounds.
        backgroundDrawable = new BitmapDrawable(context.getResources(), backgroundBitmap);
        backgroundDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        // set bounds
        backgroundDrawable.setBounds(bounds);

        // The scroller covers the single-page layout size. Pages beyond it are reached by scrollBy
        // offsets in shiftGrid.
        this.scroller = new Scroller(activity, 0.0F, 0.0F, portraitLayout.width, portraitLayout.height, machines);
        // The gesture handler goes into baseEvents, so the pad and panel handlers see each touch
        // before it.
        TouchGestureHandler touchGestureHandler = new TouchGestureHandler(this, scroller);
        this.baseEvents.add(touchGestureHandler);

        // Four panels, each paired with a handler in panelEvents: pitch controllers for the upper
        // and lower bars, an effect trigger for the corner and the effect selector for the bottom;
        // the corner panel is moved to x 0, y viewHeight.
        if (activity.fxActivated) {
            upperPanel = new FxSlotSettings(activity,
                    portraitLayout.cellWidth * 0,
                    portraitLayout.height + portraitLayout.barHeight / 2,
                    portraitLayout.columnCount * portraitLayout.cellWidth,
                    portraitLayout.barHeight / 2,
                    portraitLayout.width, portraitLayout.height, 2);
            this.panels.add(upperPanel);
            PitchController upperPitchController = new PitchController(this, activity, upperPanel, 2);
            this.panelEvents.add(upperPitchController);

            this.cornerPanel = new FxSlotSettings(activity, 0.0F, 0.0F, portraitLayout.cellHeight / 2, portraitLayout.cellHeight / 2);
            this.cornerPanel.moveTo(0.0F, viewHeight);
            this.panels.add(this.cornerPanel);
            EffectTrigger effectTrigger = new EffectTrigger(this, cornerPanel);
            this.panelEvents.add(effectTrigger);

            bottomPanel = new FxSlotSettings(activity,
                    0.0F,
                    portraitLayout.height,
                    portraitLayout.cellWidth * 1 / 3,
                    portraitLayout.height + portraitLayout.barHeight,
                    portraitLayout.width, portraitLayout.height, 1);
            lowerPanel = new FxSlotSettings(activity,
                    portraitLayout.cellWidth * 0,
                    portraitLayout.height,
                    portraitLayout.columnCount * portraitLayout.cellWidth,
                    portraitLayout.barHeight / 2,
                    portraitLayout.width, portraitLayout.height, 1);
            this.panels.add(lowerPanel);
            PitchController pitchController = new PitchController(this, activity, lowerPanel, 1);
            this.panelEvents.add(pitchController);

            // The bottom panel is added after the lower one, so it is painted last on both
            // canvases and lies on top where they overlap.
            this.panels.add(bottomPanel);
            FxSelector fxSelector = new FxSelector(this, activity, bottomPanel, 0);
            this.panelEvents.add(fxSelector);
        }

        this.soundManager = new SoundManager(this.getContext());
        // Saved preferences pick the program on start: training 1 unless something else was
        // stored.
        this.userIsFree = Prefs.getBoolean(this.getContext(), "PREF_USER_IS_FREE", false);
        this.currentTraining = Prefs.getInt(this.getContext(), "PREF_CURRENT_TRAINING", 1);
        this.currentFree = Prefs.getInt(this.getContext(), "PREF_CURRENT_FREE", 1);
        // The star and bad lists must be set before loadMediaList, which reads them for each
        // track's flags.
        this.setListStarOn(LearnLauncher.loadStarredList(context));
        this.setListBadOn(LearnLauncher.loadBadList(context));
        this.setMediaList(loadMediaList());

        sensorManager = shakeManager;
        display = shakeDisplay;
        accelerometer = shakeManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Left null here; onSizeChanged builds it once the view size is known.
        tiltTracker = null;

        // get dpi
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Horizontal and vertical densities can differ, so x and y keep separate scales.
        dotsPerInchX = metrics.xdpi;
        dotsPerInchY = metrics.ydpi;

        // convert to dots per meter
        dotsPerMeterX = this.dotsPerInchX / 0.0254f;
        dotsPerMeterY = this.dotsPerInchY / 0.0254f;

        // set ball size to 4mm
        this.ballBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.ball),
                (int) (this.dotsPerMeterX * 0.004f + 0.5f), (int) (this.dotsPerMeterY * 0.004f + 0.5f), true);
    }

    /**
     * Takes the pad out of every index: active handlers, pad list, handler map, slot map and
     * sequencer players. It then persists the layout and clears the request, so the tick does not
     * repeat it.
     */
    private void deleteSelectedMachine() {
        TouchHitUtils.releaseMediaKey(deleteMachineEvent, placedMediaKeys);
        this.activeEvents.remove(deleteMachineEvent);
        this.machines.remove(deleteMachineEvent.getMachine());
        this.eventsByMachine.remove(deleteMachineEvent.getMachine());
        this.machinesBySlot.remove(deleteMachineEvent.getMachine().getSlot());
        this.sequencerPlayers.remove(deleteMachineEvent.getMachine().getSlot());
        // Saving runs after every index has dropped the pad, so the stored list no longer holds
        // it.
        saveMachines();
        this.deleteMachineEvent = null;
    }

    /**
     * Exchanges two pads' slots, positions and slot-map entries, then reloads each track for its
     * new slot, since loadMediaFile's result depends on the slot number; loopLength holds the
     * place value placeMedia used. Both requests are cleared before saving, so the ticker swaps
     * only once.
     */
    private void swapMovedMachines() {
        int slot1 = this.moveMachineEvent1.getMachine().getSlot();
        int slot2 = this.moveMachineEvent2.getMachine().getSlot();
        this.moveMachineEvent1.getMachine().setSlot(slot2);
        this.moveMachineEvent2.getMachine().setSlot(slot1);
        float posX1 = this.moveMachineEvent1.getMachine().posX;
        float posY1 = this.moveMachineEvent1.getMachine().posY;
        float posX2 = this.moveMachineEvent2.getMachine().posX;
        float posY2 = this.moveMachineEvent2.getMachine().posY;
        this.moveMachineEvent1.getMachine().posX = posX2;
        this.moveMachineEvent1.getMachine().posY = posY2;
        this.moveMachineEvent2.getMachine().posX = posX1;
        this.moveMachineEvent2.getMachine().posY = posY1;
        // Both old entries go before the new ones are put, so each slot ends up holding the other
        // pad.
        this.machinesBySlot.remove(slot1);
        this.machinesBySlot.remove(slot2);
        this.machinesBySlot.put(slot2, this.moveMachineEvent1.getMachine());
        this.machinesBySlot.put(slot1, this.moveMachineEvent2.getMachine());
        // Selection and marks are cleared so neither pad still looks picked after the swap.
        this.moveMachineEvent1.getMachine().selected = false;
        this.moveMachineEvent2.getMachine().selected = false;
        this.moveMachineEvent1.getMachine().refresh();
        this.moveMachineEvent2.getMachine().refresh();
        this.moveMachineEvent1.getMachine().mediaState = loadMediaFile(this.moveMachineEvent1.getMachine().track,
                this.moveMachineEvent1.getMachine().getSlot(), this.moveMachineEvent1.getMachine().loopLength);
        this.moveMachineEvent2.getMachine().mediaState = loadMediaFile(this.moveMachineEvent2.getMachine().track,
                this.moveMachineEvent2.getMachine().getSlot(), this.moveMachineEvent2.getMachine().loopLength);
        this.moveMachineEvent1.getMachine().marked = false;
        this.moveMachineEvent2.getMachine().marked = false;
        this.moveMachineEvent1 = null;
        this.moveMachineEvent2 = null;
        saveMachines();
    }

    /**
     * Decodes every icon once; initLayouts needs menuBitmap and gridBitmapA already loaded, and
     * drawControls shows grid_a to grid_h for grid pages 0 to 7.
     */
    private void loadBitmaps() {
        this.bgRed = 0;
        this.bgGreen = 0;
        this.bgBlue = 0;
        this.menuBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu2);
        this.configBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.config4);
        this.volumeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.volume);
        this.modeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mode);
        this.basketBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.basket);
        this.editBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.edit);
        this.playBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play);
        this.stopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stop);
        this.moveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.move);
        this.tempoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tempo);
        this.seqBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seq);
        this.pitchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pitch);
        this.wheelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wheel);
        this.handBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hand);
        this.gridBitmapA = BitmapFactory.decodeResource(getResources(), R.drawable.grid_a);
        this.gridBitmapB = BitmapFactory.decodeResource(getResources(), R.drawable.grid_b);
        this.gridBitmapC = BitmapFactory.decodeResource(getResources(), R.drawable.grid_c);
        this.gridBitmapD = BitmapFactory.decodeResource(getResources(), R.drawable.grid_d);
        this.gridBitmapE = BitmapFactory.decodeResource(getResources(), R.drawable.grid_e);
        this.gridBitmapF = BitmapFactory.decodeResource(getResources(), R.drawable.grid_f);
        this.gridBitmapG = BitmapFactory.decodeResource(getResources(), R.drawable.grid_g);
        this.gridBitmapH = BitmapFactory.decodeResource(getResources(), R.drawable.grid_h);
    }

    private void initBackgroundPaint() {
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setARGB(255, 0, 0, 0);
    }

    /**
     * A mirrored grey gradient along the diagonal from the top-left to (layout width, cell
     * height); it reads portraitLayout, so it runs after initLayouts.
     */
    private void initGradientPaint() {
        this.gradientPaint = new Paint();
        this.gradientPaint.setDither(true);
        this.gradientPaint.setShader(new LinearGradient(
                0.0F, 0.0F,
                this.portraitLayout.width, this.portraitLayout.cellHeight,
                0xFF2C3131, 0xFFABABAB, Shader.TileMode.MIRROR));
    }

    /**
     * Clears only the handler-choosing flags, defaultEventMode included; callers set one flag
     * again and rebuild activeEvents, and the screen flags such as selectMode and tempoMode are
     * left for them to handle.
     */
    private void clearModes() {
        this.defaultEventMode = false;
        this.volumeMode = false;
        this.pitchStepMode = false;
        this.arpMode = false;
        this.repeatMode = false;
        this.stepMode = false;
        this.burstMode = false;
        this.pitchMode = false;
        this.deleteMode = false;
        this.moveMode = false;
        this.linkMode = false;
        this.sequenceMode = false;
        this.memoryMode = false;
    }

    /**
     * Drops the marks on all pads; shiftGrid calls it so no mark stays on a pad that has moved off
     * screen.
     */
    private void clearSelections() {
        for (Machine machine : this.machines) {
            machine.marked = false;
        }
    }

    /**
     * Steps to the next page while the pads fill past the current one, otherwise returns to page
     * 0, scrolling by -width per step forward and by page times width to return, so the offset
     * comes back to 0. Example with 20 slots a page and 35 pads: page 0 goes to 1, then back to 0
     * with a scroll of +width. With 15 pads page 0 only shows a hint.
     */
    private void shiftGrid() {
        if (this.gridPage == 0 && machines.size() <= portraitLayout.slotCount * 1) {
            String s = getResources().getString(R.string.grid_helper);
            Snackbar.make(this, s, Snackbar.LENGTH_SHORT).show();
        } else if (this.gridPage == 0 && machines.size() > portraitLayout.slotCount * 1) {
            this.gridPage = 1;
            this.scroller.scrollBy(-portraitLayout.width, 0.0F, false);
        } else if (this.gridPage == 1 && machines.size() <= portraitLayout.slotCount * 2) {
            this.gridPage = 0;
            this.scroller.scrollBy(portraitLayout.width * 1, 0.0F, false);
        } else if (this.gridPage == 1 && machines.size() > portraitLayout.slotCount * 2) {
            this.gridPage = 2;
            this.scroller.scrollBy(-portraitLayout.width, 0.0F, false);
        } else if (this.gridPage == 2 && machines.size() <= portraitLayout.slotCount * 3) {
            this.gridPage = 0;
            this.scroller.scrollBy(portraitLayout.width * 2, 0.0F, false);
        } else if (this.gridPage == 2 && machines.size() > portraitLayout.slotCount * 3) {
            this.gridPage = 3;
            this.scroller.scrollBy(-portraitLayout.width, 0.0F, false);
        } else if (this.gridPage == 3 && machines.size() <= portraitLayout.slotCount * 4) {
            this.gridPage = 0;
            this.scroller.scrollBy(portraitLayout.width * 3, 0.0F, false);
        } else if (this.gridPage == 3 && machines.size() > portraitLayout.slotCount * 4) {
            this.gridPage = 4;
            this.scroller.scrollBy(-portraitLayout.width, 0.0F, false);
        } else if (this.gridPage == 4 && machines.size() <= portraitLayout.slotCount * 5) {
            this.gridPage = 0;
            this.scroller.scrollBy(portraitLayout.width * 4, 0.0F, false);
        } else if (this.gridPage == 4 && machines.size() > portraitLayout.slotCount * 5) {
            this.gridPage = 5;
            this.scroller.scrollBy(-portraitLayout.width, 0.0F, false);
        } else if (this.gridPage == 5 && machines.size() <= portraitLayout.slotCount * 6) {
            this.gridPage = 0;
            this.scroller.scrollBy(portraitLayout.width * 5, 0.0F, false);
        } else if (this.gridPage == 5 && machines.size() > portraitLayout.slotCount * 6) {
            this.gridPage = 6;
            this.scroller.scrollBy(-portraitLayout.width, 0.0F, false);
        } else if (this.gridPage == 6 && machines.size() <= portraitLayout.slotCount * 7) {
            this.gridPage = 0;
            this.scroller.scrollBy(portraitLayout.width * 6, 0.0F, false);
        } else if (this.gridPage == 6 && machines.size() > portraitLayout.slotCount * 7) {
            this.gridPage = 7;
            this.scroller.scrollBy(-portraitLayout.width, 0.0F, false);
        } else if (this.gridPage == 7) {
            this.gridPage = 0;
            this.scroller.scrollBy(portraitLayout.width * 7, 0.0F, false);
        } else {
            Snackbar.make(this, "BUG GRID", Snackbar.LENGTH_SHORT).show();
        }
        clearSelections();
    }

    /**
     * Ends whichever capture is running; the three checks are independent, so more than one can
     * end in one call, and each returns the screen to idle.
     */
    private void stopRecording() {
        if (this.memoryMode) {
            resetRecordingFlags();
            // Loop length is the time since the first recorded press, in ms, or 0 with no press; a
            // first press 2.5 s ago gives 2500.
            recorder.loopDelay = (this.recordStartNanos == null ? 0L
                    : TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - this.recordStartNanos));
            this.setDefaultMode();
            // The duration is cast to int milliseconds.
            recorder.track.setDuration((int) recorder.loopDelay);
            Snackbar.make(this, "REC LOOP STOPPED (duration:" + Long.toString(recorder.loopDelay) + "ms)",
                    Snackbar.LENGTH_SHORT).show();
        }

        if (this.memorySaving) {
            resetRecordingFlags();
            this.setDefaultMode();
            this.memorySaving = false;
            stopMemorySave();
        }
        if (this.activity.recording) {
            resetRecordingFlags();
            this.activity.stopRecording();
        }
    }

    private void resetRecordingFlags() {
        this.editMode = false;
        this.idleMode = true;
        this.selectMode = false;
    }

    /**
     * Fetches the eight code strings of one program; the returned array needs at least eight
     * entries, in the order of the fields assigned below.
     */
    private void loadSequenceStrings(int mode, int index) {
        String[] sequenceStrings = LearnLauncher.getSequenceStrings(this.getContext(), mode, index);
        this.mediaKeys = sequenceStrings[0];
        this.slotCodes = sequenceStrings[1];
        this.bankCodes = sequenceStrings[2];
        this.pitchValues = sequenceStrings[3];
        this.modeCodes = sequenceStrings[4];
        this.groupModeCodes = sequenceStrings[5];
        this.groupIdCodes = sequenceStrings[6];
        this.volumeCodes = sequenceStrings[7];
    }

    private void setStartTime(long startTime) {
        this.startTimeMillis = (startTime == 0L) ? System.currentTimeMillis() : startTime;
    }

    /**
     * Each panel is painted twice: its shape on the picker's canvas so touches can find it, then
     * its visible form on the screen canvas. Only the bottom, lower and upper panels have a
     * visible form; the corner panel exists only on the picker's canvas.
     */
    private void drawPanels(Canvas canvas) {
        if (this.loading) {
            return;
        }

        for (FxSlotSettings panel : this.panels) {
            this.renderer.canvas.save();

            // Assign fill color to the hit-test shape
            this.renderer.assignColor(panel, this.fillPaint);
            this.fillPaint.setARGB(255, panel.red, panel.green, panel.blue);
            panel.drawShape(this.renderer.canvas, this.fillPaint);

            this.renderer.canvas.restore();

            canvas.save();
            if (panel == this.bottomPanel) {
                // The bottom panel uses the landscape layout, and the pitch panels are told which
                // effect the bottom panel has selected.
                panel.drawPanel(canvas, this.strokePaint, this.landscapeLayout, this.accentColor);
            } else if (panel == this.lowerPanel || panel == this.upperPanel) {
                panel.drawPitchPanel(canvas, this.strokePaint, this.portraitLayout,
                        this.bottomPanel.selectedFx, this.accentColor);
            }
            canvas.restore();
        }
    }

    /**
     * Draws the edit menu grid: a centre line, optional lines at columns 1 to 3, and horizontal
     * lines, all between cellHeight and 5 * cellHeight; these match the cells handleControlTouch
     * tests in select mode.
     */
    private void drawGridLines(Canvas canvas, int alpha, boolean drawMarkers) {
        // center line
        this.strokePaint.setARGB(255, 255, 255, 255);
        this.strokePaint.setStrokeWidth(landscapeLayout.strokeWidth / 20);
        canvas.drawLine(landscapeLayout.width / 2, landscapeLayout.cellHeight, landscapeLayout.width / 2,
                landscapeLayout.cellHeight * 5, this.strokePaint);

        if (drawMarkers) {
            canvas.drawLine(landscapeLayout.cellWidth * 1, landscapeLayout.cellHeight, landscapeLayout.cellWidth * 1,
                    landscapeLayout.cellHeight * 5, this.strokePaint);
            canvas.drawLine(landscapeLayout.cellWidth * 2, landscapeLayout.cellHeight, landscapeLayout.cellWidth * 2,
                    landscapeLayout.cellHeight * 5, this.strokePaint);
            canvas.drawLine(landscapeLayout.cellWidth * 3, landscapeLayout.cellHeight, landscapeLayout.cellWidth * 3,
                    landscapeLayout.cellHeight * 5, this.strokePaint);
        }
        // Five lines, at 1, 2, 3, 4 and 5 cell heights.
        for (int y = landscapeLayout.cellHeight * 1; y <= landscapeLayout.cellHeight * 5; y += landscapeLayout.cellHeight) {
            float lineY = y;
            canvas.drawLine(0.0F, lineY, landscapeLayout.width, lineY, this.strokePaint);
        }
    }

    /**
     * Advances the tracker to the present and, for each tracked value, places the ball in pixels
     * and runs the pulse: passing the marker at cellWidth arms it, and coming back under cellWidth
     * / 2 fires the pad at pulseIndex. The gap between the two thresholds means one swing fires
     * one pad.
     */
    private void drawTiltBall(Canvas canvas, TiltTracker tracker) {
        // Sensor clock plus the time since the reading arrived, so the tracker sees the current
        // time between readings.
        long ballTimestamp = this.sensorTimestamp + (System.nanoTime() - this.sensorNanoTime);
        tracker.update(this.tiltX, this.tiltY, ballTimestamp);
        float ballLeft = this.ballOffsetX;
        float dotsX = this.dotsPerMeterX;
        Bitmap ball = this.ballBitmap;

        int count = tracker.getCount();
        for (int i = 0; i < count; i++) {
            // Tracker values are in meters: 0.01 m at 12598 dots per meter lands about 126 pixels
            // right of ballLeft.
            float drawX = tracker.getValue(i) * dotsX + ballLeft;

            if (this.pulseEnabled && drawX >= portraitLayout.cellWidth) {
                this.pulseHit = true;
            }

            // The colour ends white, or red while armed; the width set next replaces both widths
            // set here.
            this.strokePaint.setARGB(255, 255, 255, 255);
            this.strokePaint.setStrokeWidth(portraitLayout.strokeWidth * 3);
            if (this.pulseEnabled && this.pulseHit) {
                this.strokePaint.setARGB(255, 255, 0, 0);
                this.strokePaint.setStrokeWidth(portraitLayout.strokeWidth * 3);
            }

            this.strokePaint.setStrokeWidth(portraitLayout.strokeWidth * 1);
            // The marker is drawn every frame whether or not the pulse is on; only the ball is
            // hidden.
            canvas.drawLine(portraitLayout.cellWidth, 2.0F, portraitLayout.cellWidth, portraitLayout.cellHeight / 7, strokePaint);

            // once the ball passes back over the marker, fire the next pad
            if (this.pulseEnabled && this.pulseHit && drawX < portraitLayout.cellWidth / 2) {
                Machine pulseMachine = machinesBySlot.get(pulseIndex);
                if (pulseMachine != null && pulseMachine.track != null) {
                    pulseMachine.queued = false;
                    pulseMachine.setPlaying(false);
                }
                // Slots are fired in order 1 to 84, then again from 1; an empty slot still uses up
                // its turn.
                pulseIndex++;
                if (pulseIndex > 84) {
                    pulseIndex = 1;
                }
                this.pulseHit = false;
            }

            if (this.pulseEnabled) {
                canvas.drawBitmap(ball, drawX, 0.0F, null);
            }
        }
    }

    /**
     * Runs when a finger lifts, before the hold event goes out, and tests the fixed control cells
     * first: menu, grid page, then the play/edit cell, then whichever of the select, tempo or
     * sequencer screens is up. The first match acts and returns.
     */
    private void handleControlTouch(Point touch) {
        if (this.loading) {
            return;
        }

        if (TouchHitUtils.isHit(touch, portraitLayout.cellWidth, landscapeLayout.cellHeight, 0, 0)) {
            this.activity.toggleSlider();
            this.stopRecording();
            return;
        }
        // Orientation 0 puts the control cells along the top row, otherwise down the left column;
        // cell 1 is the grid page button.
        if (this.portraitLayout.orientation == 0) {
            cellX = 1;
            cellY = 0;
        } else {
            cellX = 0;
            cellY = 1;
        }

        if (TouchHitUtils.isHit(touch, portraitLayout.cellWidth, landscapeLayout.cellHeight, cellX, cellY)) {
            this.shiftGrid();
            // While memory is recording or training runs, the page change is also filed as a
            // switch-A cue in the memory recording; a CueScheduler is accepted here as a Machine.
            if (this.memorySaving || this.trainingActive) {
                this.addMemoryPress(new CueScheduler(this.activity, 1, "switch-A"));
            }
            return;
        }
        if (this.portraitLayout.orientation == 0) {
            cellX = 2;
            cellY = 0;
        } else {
            cellX = 0;
            cellY = 2;
        }

        // The play/edit cell: free users toggle the edit menu with it, training users start and
        // stop training. Leaving edit mode also closes the tempo and sequencer screens and gives
        // every pad its default handler.
        if (this.editMode && this.userIsFree
                && TouchHitUtils.isHit(touch, portraitLayout.cellWidth, landscapeLayout.cellHeight, cellX, cellY)) {
            this.editMode = false;
            this.idleMode = true;
            this.selectMode = false;
            this.tempoMode = false;
            this.sequencerMode = false;
            this.setDefaultMode();
            return;
        }
        if (this.idleMode && this.userIsFree
                && TouchHitUtils.isHit(touch, portraitLayout.cellWidth, landscapeLayout.cellHeight, cellX, cellY)) {
            this.editMode = true;
            this.idleMode = false;
            this.selectMode = true;
            this.stopRecording();
            return;
        }
        // Both start and stop pause all playback, so training begins and ends from silence.
        if (this.trainingActive && !this.userIsFree
                && TouchHitUtils.isHit(touch, portraitLayout.cellWidth, landscapeLayout.cellHeight, cellX, cellY)) {
            this.trainingActive = false;
            this.pauseAll();
            Snackbar.make(this, getResources().getString(R.string.training_stopped), Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (!this.trainingActive && !this.userIsFree
                && TouchHitUtils.isHit(touch, portraitLayout.cellWidth, landscapeLayout.cellHeight, cellX, cellY)) {
            this.pauseAll();
            this.trainingActive = true;
            Snackbar.make(this, getResources().getString(R.string.training_started), Snackbar.LENGTH_SHORT).show();
            this.trainingTickMs = 0;
            return;
        }
        // Select menu cells as (column, row): row 1 volume, arp, move, delete; row 2 repeat, step,
        // burst, pitch step; row 3 pitch, grid toggle, pulse toggle, cycle; row 4 tempo, link,
        // pause all and link, resume all and link. Rows 1 and 2 close the menu and stay in edit
        // mode.
        if (this.selectMode) {
            if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 0, 1)) {
                this.setVolumeMode();
            } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 1, 1)) {
                this.setArpMode();
            } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 2, 1)) {
                this.setMoveMode();
            } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 3, 1)) {
                this.setDeleteMode();
            } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 0, 2)) {
                this.setRepeatMode();
            } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 1, 2)) {
                this.setStepMode();
            } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 2, 2)) {
                this.setBurstMode();
            } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 3, 2)) {
                this.setPitchStepMode();
            } else {
                // Pitch leaves the menu but keeps edit mode on, unlike the row 3 toggles, which
                // end edit mode.
                if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 0, 3)) {
                    this.selectMode = false;
                    this.setPitchMode();
                    return;
                }
                if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 1, 3)) {
                    // The row 3 toggles fall through to leave edit mode and restore the default
                    // handlers.
                    this.gridVisible = !this.gridVisible;
                } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 2, 3)) {
                    this.pulseEnabled = !this.pulseEnabled;
                    // Turning the pulse on or off restarts it from slot 1.
                    this.pulseIndex = 1;
                } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 3, 3)) {
                    // Cycles 0, 1, 2, 0.
                    this.cycleIndex++;
                    if (this.cycleIndex > 2) {
                        this.cycleIndex = 0;
                    }
                } else {
                    // Tempo takes default handlers and shows the BPM bar; tempoMode stays set
                    // until something clears it, such as the edit cell for a free user.
                    if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 0, 4)) {
                        this.setDefaultMode();
                        this.selectMode = false;
                        this.tempoMode = true;
                        return;
                    }
                    if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 1, 4)) {
                        this.setLinkMode();
                    } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 2, 4)) {
                        this.setAllPaused(true);
                        this.setLinkMode();
                    } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 3, 4)) {
                        this.setAllPaused(false);
                        this.setLinkMode();
                    } else {
                        // A touch outside every menu cell leaves the menu open.
                        return;
                    }
                    this.selectMode = false;
                    return;
                }
                this.selectMode = false;
                this.editMode = false;
                this.idleMode = true;
                this.setDefaultMode();
                return;
            }
            this.selectMode = false;
            return;
        }
        // Tempo screen: the '-' cell (0, 1) and the '+' cell (3, 1) that drawBpmBar draws; 120
        // goes to 110 or 130. The screen stays up after each change.
        if (this.tempoMode) {
            if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 0, 1)) {
                // At 60 or below a decrease is ignored, and increases stop once 240 is reached.
                if (bpm <= 60) {
                    return;
                }
                bpm -= 10;
            } else if (TouchHitUtils.isHit(touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight, 3, 1) && bpm < 240) {
                bpm += 10;
            }
            return;
        }
        // Sequencer screen: the touch edits the selected pad's steps through applyTouch and fires
        // it unless the lock is set; the lock is cleared afterwards in every case, so it
        // suppresses exactly one touch.
        if (this.sequencerMode) {
            Machine machine = this.machinesBySlot.get(this.selectedSlot);
            if (machine != null && !this.sequencerLocked) {
                TouchHitUtils.applyTouch(machine, touch, landscapeLayout.cellWidth, landscapeLayout.cellHeight);
                machine.trigger();
            }
            this.setLockSequencer(false);
        }
    }

    /**
     * Finds what lies under the new pointer on the picker canvas and sends a PadPressEvent to the
     * pad handlers, then the panel handlers, then the base handlers, before recording the pointer;
     * the order lets pad handlers act before the gesture handler.
     */
    private void addTouch(Point touch, int pid) {
        // Check hit and get object
        Machine hitMachine = (Machine) this.renderer.getObjectAt(touch);
        PadPressEvent ev = new PadPressEvent(pid, touch, hitMachine, 0f);

        // activeEvents is copy-on-write, so a handler that rebuilds it during dispatch, as the
        // set*Mode methods do, leaves this walk on the old snapshot.
        for (PadStateHolder event : this.activeEvents) {
            event.dispatch(PadPressEvent.class, ev);
        }
        for (PadStateHolder event : this.panelEvents) {
            event.dispatch(PadPressEvent.class, ev);
        }
        for (PadStateHolder event : this.baseEvents) {
            event.dispatch(PadPressEvent.class, ev);
        }

        PadEntry padEntry = new PadEntry();
        padEntry.touch = touch;
        padEntry.pointerId = pid;
        // Three random values from 0 to 99, each the floor of a number below 100.
        padEntry.jitterX = (int) Math.floor(Math.random() * 100.0);
        padEntry.jitterY = (int) Math.floor(Math.random() * 100.0);
        padEntry.jitterZ = (int) Math.floor(Math.random() * 100.0);
        this.touchesById.put(padEntry.pointerId, padEntry);

        this.invalidate();
    }

    /**
     * Picks an outline colour for highlights, later checks overriding earlier ones: pink, then
     * black for a delete selection, then red for a pad training expects, then yellow; with none,
     * highlighted stays false and strokePaint keeps whatever colour was last set.
     */
    private void drawMachine(Machine machine, Canvas canvas) {
        this.highlighted = false;

        // && binds tighter than ||, so this reads as (selected and not in default mode) or (muted
        // and in link mode).
        if (machine.selected && !defaultEventMode || machine.track.isMuted() && linkMode) {
            this.strokePaint.setARGB(255, 255, 153, 204);
            this.highlighted = true;
        }
        if (machine.selected && deleteMode) {
            this.strokePaint.setARGB(255, 0, 0, 0);
            this.highlighted = true;
        }
        // pad expected by the training pattern
        if (trainingActive && !machine.queued && trainingSwitches.get(trainingTickMs) != null
                && trainingSwitches.get(trainingTickMs).contains(machine.track.getName())) {
            // Red marks a pad named in the training pattern for the current tick that is not
            // queued.
            this.strokePaint.setARGB(255, 255, 0, 0);
            this.highlighted = true;
        }
        if (trainingActive && machine.queued && trainingHighlights.get(trainingTickMs) != null
                && trainingHighlights.get(trainingTickMs).contains(machine.track.getName())) {
            this.strokePaint.setARGB(255, 255, 222, 0);
            this.highlighted = true;
        }
        // Passed to draw together with every mode flag, so each pad draws its own mode overlay.
        float fingerSize = TouchHitUtils.getTouchScale(machine);

        machine.draw(canvas, this.lastPressedMachine, this.highlighted, this.strokePaint,
                this.pitchMode, this.volumeMode, this.deleteMode, this.linkMode, this.arpMode, this.pitchStepMode,
                this.burstMode, this.stepMode, this.gridVisible, this.cycleIndex,
                this.portraitLayout.bpmTextSize, this.portraitLayout.shapeSpacing, fingerSize);
    }

    /**
     * Adds a pad to every index and gives it a handler of the class the current mode uses, the
     * same choice the set*Mode methods make; the first true flag in this order wins. Every path
     * returns true, which placeMedia uses as its placed flag.
     */
    private boolean attachEvent(Machine machine, Integer slotIndex, CueTrack track) {
        // A pad added while another page is shown takes the scroller's offset, so it lines up with
        // the shifted grid.
        machine.setOffset(this.scroller.getOffset(), 0.0F, false);
        this.machines.add(machine);
        this.machinesBySlot.put(slotIndex, machine);
        this.placedMediaKeys.add(track.getName());

        PadStateHolder state;
        if (this.defaultEventMode) {
            state = new ShapeTouchHandler(this, this.activity, machine);
        } else if (this.deleteMode) {
            state = new PadDeleteScheduler(this, machine);
        } else if (this.arpMode) {
            state = new PitchHandler(this, machine);
        } else if (this.pitchStepMode) {
            state = new PitchCursorHandler(this, this.activity, machine);
        } else if (this.volumeMode) {
            state = new VolumeHandler(this, machine);
        } else if (this.repeatMode) {
            state = new PadRepeatController(this, machine);
        } else if (this.stepMode) {
            state = new PadStepController(this, machine);
        } else if (this.burstMode) {
            state = new PadBurstController(this, machine);
        } else if (this.moveMode) {
            state = new MoveMachineHandler(this, machine);
        } else if (this.linkMode) {
            state = new SequencerLockController(this, machine);
        } else if (this.sequenceMode) {
            state = new PressReleaseHandler(this, this.activity, machine);
        } else {
            if (!this.memoryMode) {
                Toast.makeText(this.getContext(), "BUG MACHINE", Toast.LENGTH_SHORT).show();
                return true;
            }
            state = new PadController(this, this.activity, machine);
        }

        this.activeEvents.add(state);
        this.eventsByMachine.put(machine, state);
        return true;
    }

    /**
     * Paints the fixed control cells: a grey box on the play/edit cell while a non-default mode,
     * tempo or the menu is up, the menu icon, the current mode icon in edit mode, the grid page
     * icon, and finally play or stop.
     */
    private void drawControls(Canvas canvas) {
        // Reduces to !defaultEventMode || tempoMode || selectMode.
        if (!defaultEventMode || (defaultEventMode && tempoMode) || selectMode) {
            this.strokePaint.setARGB(255, 76, 76, 76);
            if (this.portraitLayout.orientation == 0) {
                canvas.drawRect(portraitLayout.cellWidth * 2, 0.0F, portraitLayout.cellWidth * 3,
                        landscapeLayout.cellHeight, this.strokePaint);
            } else {
                canvas.drawRect(portraitLayout.cellWidth * 0, portraitLayout.cellHeight * 2, portraitLayout.cellWidth * 1,
                        portraitLayout.cellHeight * 3, this.strokePaint);
            }
        }
        canvas.drawBitmap(this.menuBitmap, portraitLayout.menuIconX, landscapeLayout.menuIconY, null);
        if (this.editMode) {
            if (this.portraitLayout.orientation == 0) {
                cellX = 2;
                cellY = 0;
            } else {
                cellX = 0;
                cellY = 2;
            }
            // The first true flag picks the icon: volume, arp, move, delete, tempo; then, if
            // neither sequencer nor link is on, pitch step, pitch (hand), edit when none of
            // repeat, step or burst is on, else wheel; sequencer or link shows seq.
            canvas.drawBitmap(this.volumeMode ? this.volumeBitmap
                            : this.arpMode ? this.modeBitmap
                            : this.moveMode ? this.moveBitmap
                            : this.deleteMode ? this.basketBitmap
                            : this.tempoMode ? this.tempoBitmap
                            : !this.sequencerMode && !this.linkMode
                                    ? (this.pitchStepMode ? this.pitchBitmap
                                            : this.pitchMode ? this.handBitmap
                                            : !this.repeatMode && !this.stepMode && !this.burstMode ? this.editBitmap
                                            : this.wheelBitmap)
                                    : this.seqBitmap,
                    cellX * portraitLayout.cellWidth + portraitLayout.iconInsetX,
                    cellY * portraitLayout.cellHeight + landscapeLayout.iconInsetY, null);
        }
        this.strokePaint.setTextSize(portraitLayout.textSize * 2.2f);
        this.strokePaint.setARGB(255, 255, 255, 255);
        if (this.portraitLayout.orientation == 0) {
            cellX = 1;
            cellY = 0;
        } else {
            cellX = 0;
            cellY = 1;
        }

        // Pages 0 to 7 show grid_a to grid_h in the grid page cell.
        if (this.gridPage == 0) {
            canvas.drawBitmap(gridBitmapA, cellX * portraitLayout.cellWidth + portraitLayout.iconInsetX,
                    cellY * portraitLayout.cellHeight + landscapeLayout.iconInsetY, null);
        } else if (this.gridPage == 1) {
            canvas.drawBitmap(gridBitmapB, cellX * portraitLayout.cellWidth + portraitLayout.iconInsetX,
                    cellY * portraitLayout.cellHeight + landscapeLayout.iconInsetY, null);
        } else if (this.gridPage == 2) {
            canvas.drawBitmap(gridBitmapC, cellX * portraitLayout.cellWidth + portraitLayout.iconInsetX,
                    cellY * portraitLayout.cellHeight + landscapeLayout.iconInsetY, null);
        } else if (this.gridPage == 3) {
            canvas.drawBitmap(gridBitmapD, cellX * portraitLayout.cellWidth + portraitLayout.iconInsetX,
                    cellY * portraitLayout.cellHeight + landscapeLayout.iconInsetY, null);
        } else if (this.gridPage == 4) {
            canvas.drawBitmap(gridBitmapE, cellX * portraitLayout.cellWidth + portraitLayout.iconInsetX,
                    cellY * portraitLayout.cellHeight + landscapeLayout.iconInsetY, null);
        } else if (this.gridPage == 5) {
            canvas.drawBitmap(gridBitmapF, cellX * portraitLayout.cellWidth + portraitLayout.iconInsetX,
                    cellY * portraitLayout.cellHeight + landscapeLayout.iconInsetY, null);
        } else if (this.gridPage == 6) {
            canvas.drawBitmap(gridBitmapG, cellX * portraitLayout.cellWidth + portraitLayout.iconInsetX,
                    cellY * portraitLayout.cellHeight + landscapeLayout.iconInsetY, null);
        } else if (this.gridPage == 7) {
            canvas.drawBitmap(gridBitmapH, cellX * portraitLayout.cellWidth + portraitLayout.iconInsetX,
                    cellY * portraitLayout.cellHeight + landscapeLayout.iconInsetY, null);
        }

        if (this.portraitLayout.orientation == 0) {
            cellX = 2;
            cellY = 0;
        } else {
            cellX = 0;
            cellY = 2;
        }

        Bitmap bitmap;
        // Play shows when idle with nothing running; stop shows while training, memory saving,
        // memory mode or activity recording runs; otherwise, as in plain edit mode, nothing is
        // drawn and the edit icon stays visible in that cell.
        if (this.idleMode && !this.trainingActive && !this.memorySaving && !this.memoryMode && !this.activity.recording) {
            bitmap = this.playBitmap;
        } else {
            if (!this.trainingActive && !this.memorySaving && !this.memoryMode && !this.activity.recording) {
                return;
            }
            bitmap = this.stopBitmap;
        }
        canvas.drawBitmap(bitmap, cellX * portraitLayout.cellWidth + portraitLayout.iconInsetX,
                cellY * portraitLayout.cellHeight + landscapeLayout.iconInsetY, null);
    }

    /**
     * Only pointers that actually moved send an event, a PadReleaseEvent to the same three lists
     * in the same order; the stored point then moves, so the next move is measured from here. The
     * pointer must have gone through addTouch first.
     */
    private void moveTouch(Point touch, int pid) {
        // Cast to long so the key boxes to Long and matches the stored entry.
        PadEntry touchEntry = this.touchesById.get((long) pid);

        if (Point.distance(touchEntry.touch, touch) > 0.0F) {
            // Check hit and get object
            Machine hitMachine = (Machine) this.renderer.getObjectAt(touch);
            PadReleaseEvent ev = new PadReleaseEvent(pid, touch, hitMachine, 0f);

            for (PadStateHolder event : this.activeEvents) {
                event.dispatch(PadReleaseEvent.class, ev);
            }
            for (PadStateHolder event : this.panelEvents) {
                event.dispatch(PadReleaseEvent.class, ev);
            }
            for (PadStateHolder event : this.baseEvents) {
                event.dispatch(PadReleaseEvent.class, ev);
            }

            touchEntry.touch = touch;
        }

        this.invalidate();
    }

    /* Creates the layout objects based on screen size */
    private void initLayouts(boolean fxActivated) {
        // Needs loadBitmaps to have run: the menu and grid icon heights are layout inputs, and
        // both layouts get the same view size and heights.
        int menuHeight = this.menuBitmap.getHeight();
        int tabHeight = this.gridBitmapA.getHeight();

        this.portraitLayout = new PadLayout(this.getResources(), this.viewWidth, this.viewHeight, menuHeight, tabHeight, fxActivated, 1);
        this.landscapeLayout = new PadLayout(this.getResources(), this.viewWidth, this.viewHeight, menuHeight, tabHeight, fxActivated, 1);
    }

    /**
     * Draws row 1 as the tempo bar, with '-' in column 0 and '+' in column 3 where
     * handleControlTouch tests for them, and the BPM text between; the text offsets are fixed
     * pixel amounts.
     */
    private void drawBpmBar(Canvas canvas) {
        this.strokePaint.setARGB(255, 50, 57, 57);
        canvas.drawRect(0.0F, landscapeLayout.cellHeight, landscapeLayout.width, landscapeLayout.cellHeight * 2, this.strokePaint);
        this.strokePaint.setARGB(255, 255, 255, 255);
        this.strokePaint.setTextSize(landscapeLayout.textSize * 3);
        canvas.drawText("-", landscapeLayout.cellWidth / 2 - 30,
                landscapeLayout.cellHeight * 1 + 45 + (landscapeLayout.cellHeight / 2), this.strokePaint);
        canvas.drawText("+", landscapeLayout.cellWidth * 3 + (landscapeLayout.cellWidth / 2) - 50,
                landscapeLayout.cellHeight * 1 + 45 + (landscapeLayout.cellHeight / 2), this.strokePaint);
        this.strokePaint.setTextSize(landscapeLayout.bpmTextSize);
        canvas.drawText(bpm + " BPM", landscapeLayout.cellWidth * 2 - 60,
                landscapeLayout.cellHeight * 1 + (landscapeLayout.cellHeight / 2), this.strokePaint);
    }

    /**
     * Handles controls before dispatch, so a lift on a control cell has already changed modes, and
     * possibly rebuilt activeEvents, when the PadHoldEvent goes out. The pointer is forgotten
     * last.
     */
    private void removeTouch(Point touch, int pid) {
        this.handleControlTouch(touch);
        // Check hit and get object
        Machine hitMachine = (Machine) this.renderer.getObjectAt(touch);
        PadHoldEvent ev = new PadHoldEvent(pid, touch, hitMachine, 0f);

        for (PadStateHolder event : this.activeEvents) {
            event.dispatch(PadHoldEvent.class, ev);
        }
        for (PadStateHolder event : this.panelEvents) {
            event.dispatch(PadHoldEvent.class, ev);
        }
        for (PadStateHolder event : this.baseEvents) {
            event.dispatch(PadHoldEvent.class, ev);
        }

        // Long.valueOf matches the Long key put in addTouch.
        this.touchesById.remove(Long.valueOf(pid));
        this.invalidate();
    }

    /**
     * Covers rows 1 to 5 and draws the selected slot's pad info and the 16-step row with the
     * current step; an empty slot is passed on as null.
     */
    private void drawSequencerBar(Canvas canvas) {
        this.strokePaint.setARGB(255, 50, 57, 57);
        canvas.drawRect(0.0F, landscapeLayout.cellHeight, landscapeLayout.width, landscapeLayout.cellHeight * 5, this.strokePaint);
        PadRenderer.drawSequencerInfo(canvas, machinesBySlot.get(selectedSlot), this.strokePaint,
                landscapeLayout.width, landscapeLayout.height, landscapeLayout.cellWidth, landscapeLayout.cellHeight);
        PadRenderer.drawSequencer(canvas, this.strokePaint, landscapeLayout.width, landscapeLayout.height,
                landscapeLayout.cellWidth, landscapeLayout.cellHeight, sequencerStep);
        this.strokePaint.setARGB(255, 255, 255, 255);
        this.strokePaint.setTextSize(portraitLayout.sequencerTextSize);
    }

    /**
     * Paints, pad by pad, the picker canvas and the screen canvas after the scroller fill, so
     * later pads lie on top in both.
     */
    private void drawMachines(Canvas canvas) {
        if (this.loading) {
            return;
        }

        // The surface lies under the pads wherever it has moved, so a touch between them pans and
        // pinches it.
        this.renderer.assignColor(this.scroller, this.fillPaint);
        this.renderer.canvas.drawPaint(this.fillPaint);
        for (Machine machine : this.machines) {
            this.renderer.canvas.save();

            // Assign fill color to the hit-test shape
            this.renderer.assignColor(machine, this.fillPaint);
            this.fillPaint.setARGB(255, machine.red, machine.green, machine.blue);
            machine.drawShape(this.renderer.canvas, this.fillPaint);

            this.renderer.canvas.restore();

            canvas.save();
            this.drawMachine(machine, canvas);
            canvas.restore();
        }
    }

    /**
     * Builds one CueTrack per public field of ResourceIds.Raw through reflection: the field name
     * is the key, and the static int value becomes the resource id. A field that cannot be read as
     * an int is skipped without notice.
     */
    public Map<String, CueTrack> loadMediaList() {
        Map<String, CueTrack> tracksByName = new HashMap<String, CueTrack>();

        for (Field field : ResourceIds.Raw.class.getFields()) {
            try {
                String name = field.getName();
                // getInt(null) reads a static field; the starred and bad lists must already be set
                // here.
                tracksByName.put(name, new CueTrack(field.getInt(null), name,
                        LearnLauncher.isListed(listStarOn, name),
                        LearnLauncher.isListed(listBadOn, name), "Hero",
                        LearnLauncher.getDisplayName(name), name));
            } catch (IllegalArgumentException iae) {
            } catch (IllegalAccessException iae) {
            }
        }
        return tracksByName;
    }

    /**
     * Loads the schedule of the current training; call it after currentTraining changes.
     */
    public void reloadTrainingSwitches() {
        trainingSwitches = SampleSchedule.getPatternSet(currentTraining);
    }

    /**
     * Offers the training list with the current one checked; usage is read once when the dialog
     * opens, so the premium gate uses that snapshot.
     */
    public void showTrainingDialog() {
        final int usage = Prefs.getInt(getContext(), "PREF_TIME_USAGE", 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setTitle(getResources().getString(R.string.training_mode));
        builder.setSingleChoiceItems(LearnLauncher.trainingNames(getContext()), currentTraining - 1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.toggleSlider();
                        trainingDialog.dismiss();
                        if (!LearnLauncher.isAllowed(which, usage, premiumUnlocked)) {
                            Snackbar.make(PadView.this, "PREMIUM REQUIRED", Snackbar.LENGTH_SHORT).show();
                            activity.onUpgradeAppButtonClicked(null);
                            return;
                        }
                        // List indexes start at 0 and trainings at 1; activateTraining stores
                        // currentTraining, so the field must be assigned first.
                        currentTraining = which + 1;
                        pulseIndex = 1;
                        activateTraining(currentTraining);
                        // Reloads the schedule and leaves training off, so the user starts it with
                        // the play cell.
                        reloadTrainingSwitches();
                        trainingActive = false;
                    }
                });
        trainingDialog = builder.create();
        trainingDialog.show();
    }

    /**
     * Same flow as the training dialog, for free programs; activateFree also stores the field, so
     * currentFree is assigned before the call.
     */
    public void showFreeDialog() {
        final int usage = Prefs.getInt(getContext(), "PREF_TIME_USAGE", 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setTitle(getResources().getString(R.string.free_mode));
        builder.setSingleChoiceItems(LearnLauncher.freeNames(getContext()), currentFree - 1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.toggleSlider();
                        freeDialog.dismiss();
                        if (!LearnLauncher.isAllowed(which, usage, premiumUnlocked)) {
                            Snackbar.make(PadView.this, "PREMIUM REQUIRED", Snackbar.LENGTH_SHORT).show();
                            activity.onUpgradeAppButtonClicked(null);
                            return;
                        }
                        currentFree = which + 1;
                        pulseIndex = 1;
                        activateFree(currentFree);
                    }
                });
        freeDialog = builder.create();
        freeDialog.show();
    }

    /**
     * Stops any memory recording and returns to default handlers first, then flips replay; an
     * empty recording only shows a message and leaves replay off.
     */
    public void toggleMemoryPlay() {
        stopMemorySave();
        this.memorySaving = false;
        this.selectMode = false;
        this.editMode = false;
        this.idleMode = true;
        setDefaultMode();

        if (memoryTickMs == 0) {
            Snackbar.make(this, "MEMORY EMPTY", Snackbar.LENGTH_SHORT).show();
            return;
        }
        this.memoryPlaying = !this.memoryPlaying;

        if (this.memoryPlaying) {
            stopMemorySave();
            // Replay starts from tick 0 each time.
            this.memoryPlayTickMs = 0;
            startMemoryPlay();
            return;
        }
        stopMemoryPlay();
    }

    /**
     * Starting wipes the previous recording and gives every pad the sequence handler; stopping
     * restores default handlers and keeps what was recorded. Returns the new state.
     */
    public boolean toggleMemorySave() {
        this.memorySaving = !this.memorySaving;

        if (this.memorySaving) {
            this.selectMode = false;
            this.editMode = false;
            this.idleMode = true;
            recordedOn.clear();
            recordedOff.clear();
            setSequenceMode();
            memoryTickMs = 0;
            startMemorySave();
        } else {
            setDefaultMode();
            stopMemorySave();
        }

        return this.memorySaving;
    }

    /**
     * Clears every pad index and the page offset, loads the chosen program's code strings,
     * relabels the activity's mode texts, then places the pads from a worker thread. Synchronized
     * like placeMedia, which the worker calls for each pad.
     */
    public synchronized void reloadPads() {
        this.setWillNotDraw(true);
        this.resetAll();
        this.placedMediaKeys.clear();
        this.machines.clear();
        this.activeEvents.clear();
        this.eventsByMachine.clear();
        this.machinesBySlot.clear();
        this.gridPage = 0;
        // Scrolling by minus the current offset puts the grid back at offset 0, matching page 0.
        this.scroller.scrollBy(-this.scroller.getOffset(), 0.0F, false);

        if (userIsFree) {
            loadSequenceStrings(LearnLauncher.MODE_FREE, this.currentFree);
            activity.tvMode.setText(getResources().getString(R.string.free_mode) + currentFree + " "
                    + LearnLauncher.freeNames(getContext())[currentFree - 1]);
            activity.tvTraining.setTextColor(ContextCompat.getColor(activity, R.color.sysWhite));
            activity.tvFree.setTextColor(ContextCompat.getColor(activity, R.color.colorApp));
            activity.tvTraining.setPaintFlags(activity.tvTraining.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            activity.tvFree.setPaintFlags(activity.tvFree.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            loadSequenceStrings(LearnLauncher.MODE_TRAINING, this.currentTraining);
            activity.tvMode.setText(getResources().getString(R.string.training_mode) + currentTraining + " "
                    + LearnLauncher.trainingNames(getContext())[currentTraining - 1]);
            activity.tvTraining.setTextColor(ContextCompat.getColor(activity, R.color.colorApp));
            activity.tvFree.setTextColor(ContextCompat.getColor(activity, R.color.sysWhite));
            activity.tvTraining.setPaintFlags(activity.tvTraining.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            activity.tvFree.setPaintFlags(activity.tvFree.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

        // The pattern is a character class of '/' and '*', so either character separates entries:
        // "a/b*c" splits into a, b and c. Trailing empty entries are dropped by split.
        final String[] names = mediaKeys.split("[/*/]");
        final String[] slots = slotCodes.split("[/*/]");
        final String[] banks = bankCodes.split("[/*/]");
        final String[] pitches = pitchValues.split("[/*/]");
        final String[] modes = modeCodes.split("[/*/]");
        final String[] groupModes = groupModeCodes.split("[/*/]");
        final String[] groupIds = groupIdCodes.split("[/*/]");
        final String[] volumePercents = volumeCodes.split("[/*/]");

        Runnable loadRunnable = new Runnable() {
            @Override
            public void run() {
                // loading stays true for the whole load, so the UI thread draws only the progress
                // screen while pads are added.
                loading = true;
                loadedCount = 0;
                loadTotal = names.length;
                for (int i = 0; i < names.length; i++) {
                    loadedCount++;
                    // Every entry counts, blank or not: with 4 entries progress reads 0.25, 0.5,
                    // 0.75, 1.0.
                    loadProgress = (float) loadedCount / loadTotal;
                    // Blank entries are skipped; a non-number or a short list for an entry drops
                    // that pad, and the rest continue.
                    if (names[i] != null && names[i].length() > 0) {
                        try {
                            String name = names[i];
                            Integer mode = Integer.valueOf(modes[i]);
                            Integer groupMode = Integer.valueOf(groupModes[i]);
                            Integer groupId = Integer.valueOf(groupIds[i]);
                            Integer volumePercent = Integer.valueOf(volumePercents[i]);
                            Integer slot = Integer.valueOf(slots[i]);
                            Integer bank = Integer.valueOf(banks[i]);
                            Float pitch = Float.valueOf(pitches[i]);

                            CueTrack track = getMediaList().get(name);
                            if (track != null) {
                                // No machine is passed, so placeMedia builds a new one; place 2
                                // allows loadMediaFile's state 2 branch when fx is on.
                                placeMedia(null, track, slot, bank, pitch, mode, groupMode, groupId, volumePercent, 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The loading screen stays for two more seconds, then hideRunnable on the view's
                // thread lets pads draw.
                hideHandler.postDelayed(hideRunnable, hideDelayMs);
            }
        };

        try {
            new Thread(loadRunnable).start();
        } catch (ConcurrentModificationException e) {
            Toast.makeText(activity, "ConcurrentModificationException " + loadedCount, Toast.LENGTH_SHORT).show();
        } finally {
            // Runs as soon as the thread starts, not when it ends; loading keeps the pads hidden
            // until then.
            this.setWillNotDraw(false);
        }
    }

    public boolean isUserFree() {
        return userIsFree;
    }

    public boolean isPremiumUnlocked() {
        return premiumUnlocked;
    }

    public void registerSensor() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public void unregisterSensor() {
        sensorManager.unregisterListener(this);
    }

    /**
     * Opens the track in a new player to read its duration and returns a media state: 0 when place
     * is 0 or the raw resource cannot be opened; 2 for fx tracks of 100 to 20000 ms in a slot up
     * to FxAudioPlayer.CHANNELS with place above 1; 1 for tracks of 6 s or more, which keep the
     * player; else 3 after loading into SoundManager and releasing the player. Fx off, 3000 ms
     * gives 3 and 8000 ms gives 1.
     */
    public int loadMediaFile(CueTrack track, int slot, int place) {
        mediaPlayer = new MediaPlayer();
        try {
            // A positive resource id means a raw resource; otherwise the track is read from its
            // path.
            if (track.getResourceId() > 0) {
                AssetFileDescriptor descriptor = activity.getResources().openRawResourceFd(track.getResourceId());
                if (descriptor == null) {
                    return 0;
                }
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
            } else {
                mediaPlayer.setDataSource(track.getPath());
            }
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (place > 0) {
            mediaPlayer.setOnErrorListener(activity.errorListener);
            int duration = mediaPlayer.getDuration();
            track.setDuration(duration);
            // Tested before the length rule, so with fx on, slot 2 and place 2, an 8000 ms track
            // gets state 2, not 1.
            if (activity.fxActivated && duration >= 100 && duration <= 20000 && slot <= FxAudioPlayer.CHANNELS && place > 1) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                return 2;
            }
            // long samples keep their own player, short ones go to the sound pool
            if (duration >= 6000) {
                track.setMediaPlayer(mediaPlayer);
                return 1;
            }
            track.setSoundId(track.getResourceId() > 0 ? soundManager.loadResource(track.getResourceId())
                    : soundManager.loadFile(track.getPath()));
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            return 3;
        }
        return 0;
    }

    /**
     * Flips the fx menu flag, logs which way it went and redraws.
     */
    public void toggleMenuFx() {
        Context context;
        String message;
        if (menuFxOpen) {
            context = getContext();
            message = "Closing menuFx";
        } else {
            context = getContext();
            message = "Opening menuFx";
        }
        AppUtils.logMessage(context, message);
        menuFxOpen = !menuFxOpen;
        invalidate();
    }

    /**
     * Switches to training, stores the choice and reloads the pads; the parameter is not read,
     * currentTraining is what gets stored. loading is set first so the progress screen shows at
     * once.
     */
    public void activateTraining(int training) {
        loading = true;
        userIsFree = false;
        editMode = false;
        idleMode = true;
        trainingActive = false;
        Prefs.putBoolean(getContext(), "PREF_USER_IS_FREE", userIsFree);
        Prefs.putInt(getContext(), "PREF_CURRENT_TRAINING", currentTraining);
        setDefaultMode();
        reloadPads();
        Snackbar.make(this, getResources().getString(R.string.training_activated), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Actions 1 and 2 add and remove a starred name, 3 and 4 a bad name; only the list that
     * changed is saved, and any other action does nothing.
     */
    public void updateMarkedList(int action, String name) {
        if (action == 1) {
            getListStarOn().add(name);
        } else if (action == 2) {
            getListStarOn().remove(name);
        } else {
            if (action == 3) {
                getListBadOn().add(name);
            } else if (action == 4) {
                getListBadOn().remove(name);
            } else {
                return;
            }
            LearnLauncher.saveBadList(getListBadOn(), getContext());
            return;
        }
        LearnLauncher.saveStarredList(getListStarOn(), getContext());
    }

    /**
     * groupMode 0 stops nothing; 1 stops other pads with the same groupId; any other value stops
     * other pads with the same groupMode. Only pads with loopLength above 0 are touched: groupMode
     * 1 with groupId 3 stops every other such pad of group 3.
     */
    public void stopGroupedMachines(Machine machine) {
        if (machine.groupMode > 0) {
            for (Machine other : machines) {
                if (machine != other && other.loopLength > 0
                        && (machine.groupMode == 1 ? other.groupId == machine.groupId : other.groupMode == machine.groupMode)) {
                    other.queued = false;
                    other.stopPlayback();
                }
            }
        }
    }

    /**
     * Puts a machine of a loop cue back on the pads when a reload has taken it off; a machine
     * that is on the pads already is left as it is.
     */
    public void addMachine(Machine machine) {
        if (!this.machines.contains(machine)) {
            this.attachEvent(machine, machine.getSlot(), machine.track);
        }
    }

    // Also maintains the list of media assigned to pad slots
    public synchronized void placeMedia(Machine machine, CueTrack track, Integer slot, Integer bankIndex, Float pitch,
            Integer mode, Integer groupMode, Integer groupId, Integer volumePercent, Integer place) {
        // Walks the grid column by column from slot 1, eight pages wide, and puts the track in the
        // requested slot, or the first free one when slot is null. A track already on the pads
        // gives one error and nothing is placed.
        Integer slotNumber = 1;
        int x = portraitLayout.gridOriginX;
        Machine pad = machine;
        int c = 1;
        boolean attached = false;

        // x runs over eight page widths and y down one column; slot numbers go down each column
        // then across, so with 4 rows slot 5 is column 2, row 1.
        while (x < portraitLayout.width * 8) {
            int y = portraitLayout.gridOriginY;
            int r = 1;
            while (y <= portraitLayout.height - portraitLayout.cellHeight) {
                // A duplicate sets attached, which suppresses further tries and the final
                // not-placed message; the outer loop then stops after this column.
                if (this.placedMediaKeys.contains(track.getName())) {
                    if (!attached) {
                        Toast.makeText(this.getContext(), this.getResources().getString(R.string.place_media_error_1),
                                Toast.LENGTH_SHORT).show();
                        attached = true;
                    }
                    slotNumber = slotNumber + 1;
                    r++;
                    y += portraitLayout.cellHeight;
                    continue;
                }

                // skip slots that are taken or not the requested one
                if ((slot != null || this.machinesBySlot.get(slotNumber) != null || attached)
                        && (slot == null || !slotNumber.equals(slot) || attached)) {
                    // This skip branch leaves placement to two cases, both only while nothing is
                    // placed yet: slot is null and this slot is free, or this is the requested
                    // slot. A requested slot is used even if it is taken.
                    slotNumber = slotNumber + 1;
                    r++;
                    y += portraitLayout.cellHeight;
                    continue;
                }

                Integer mediaState = 0;
                if (place > 0) {
                    mediaState = this.loadMediaFile(track, slotNumber, place);
                }

                // Without a given machine a new one is built; a given machine is moved and
                // reassigned instead, keeping the same object.
                if (pad == null) {
                    pad = new Machine(this.activity, x, y, portraitLayout.cellWidth, portraitLayout.cellHeight,
                            portraitLayout.width, portraitLayout.height,
                            c, r, track, slotNumber, mode, groupMode, groupId, volumePercent, portraitLayout.strokeWidth);
                } else {
                    pad.reposition(x, y, portraitLayout.cellWidth, portraitLayout.cellHeight,
                            portraitLayout.width, portraitLayout.height, portraitLayout.strokeWidth);
                    pad.reassign(slotNumber, volumePercent, c, r, track, mode, groupMode, groupId);
                }

                pad.mediaState = mediaState;
                // The place value is kept as loopLength; only pads with loopLength above 0 are
                // stopped by stopGroupedMachines, and swapMovedMachines passes it back to
                // loadMediaFile.
                pad.loopLength = place;
                if (bankIndex != null) {
                    pad.bankIndex = bankIndex;
                }
                if (pitch != null) {
                    pad.pitch = pitch;
                    track.setPitch(pitch);
                }

                attached = this.attachEvent(pad, slotNumber, track);
                // Only free-mode placements without a fixed slot save at once; reloadPads passes
                // slots, so loading does not rewrite the stored list.
                if (slot == null && this.userIsFree) {
                    this.saveMachines();
                }
                break;
            }
            // c counts columns from 1, as r counts rows.
            c++;
            if (attached) {
                break;
            }
            x += portraitLayout.cellWidth;
        }
        if (!attached) {
            Toast.makeText(this.getContext(), this.getResources().getString(R.string.place_media_error_2),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the current code strings and memory lists under the given index.
     */
    public void saveSlot(Integer index) {
        StateSaver.saveState(getContext(), index, memoryOnList, recordedOn,
                mediaKeys, slotCodes, bankCodes, pitchValues, modeCodes, groupModeCodes, groupIdCodes, volumeCodes);
    }

    /**
     * Every slot in sequencerPlayers must have a pad here; resuming also stops each pad's
     * playback.
     */
    public void setAllPaused(boolean value) {
        for (Integer slot : this.sequencerPlayers) {
            Machine machine = machinesBySlot.get(slot);
            machine.track.setPaused(value);
            if (!value) {
                machine.stopPlayback();
            }
        }
    }

    /**
     * Opening the sequencer for a slot closes the menu and closing it reopens the menu; the slot
     * becomes the one the sequencer bar shows.
     */
    public void setSelectMode(boolean enabled, Integer slot) {
        this.sequencerMode = enabled;
        this.selectMode = !enabled;
        this.selectedSlot = slot;
    }

    public void stopTicker() {
        this.tickHandler.removeCallbacks(this.tickRunnable);
    }

    /**
     * Mirror of activateTraining for free programs: stores currentFree, not the argument.
     */
    public void activateFree(int free) {
        loading = true;
        userIsFree = true;
        editMode = false;
        idleMode = true;
        trainingActive = false;
        Prefs.putBoolean(getContext(), "PREF_USER_IS_FREE", userIsFree);
        Prefs.putInt(getContext(), "PREF_CURRENT_FREE", currentFree);
        setDefaultMode();
        reloadPads();
        Snackbar.make(this, getResources().getString(R.string.training_deactivated), Snackbar.LENGTH_SHORT).show();
    }

    /**
     * recorder must be set before the first press; the first call also fixes the time origin for
     * every later cue.
     */
    public void recordPressed(Machine machine) {
        if (recordStartNanos == null) {
            recordStartNanos = System.nanoTime();
        }
        recorder.startCues.put(System.nanoTime() - recordStartNanos, machine);
    }

    public void startTicker() {
        this.tickHandler.postDelayed(this.tickRunnable, 50L);
    }

    /**
     * Must follow a recordPressed, since it reads recordStartNanos.
     */
    public void recordReleased(Machine machine) {
        recorder.stopCues.put(System.nanoTime() - recordStartNanos, machine);
    }

    public void stopMemorySave() {
        memorySaveHandler.removeCallbacks(memorySaveRunnable);
        Snackbar.make(this, "MEMORY SAVE STOPPED", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Files the pad under the current recording tick, appending to that tick's list, so two
     * presses 20 ms apart within one 50 ms tick replay together.
     */
    public void addMemoryPress(Machine machine) {
        memoryOnList = recordedOn.get(memoryTickMs);
        if (memoryOnList == null) {
            memoryOnList = new ArrayList<Machine>();
        }
        memoryOnList.add(machine);
        recordedOn.put(memoryTickMs, memoryOnList);
    }

    public void startMemorySave() {
        memorySaveHandler.postDelayed(memorySaveRunnable, 50L);
        Snackbar.make(this, "MEMORY SAVE STARTED", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Same filing as addMemoryPress, for releases.
     */
    public void addMemoryRelease(Machine machine) {
        memoryOffList = recordedOff.get(memoryTickMs);
        if (memoryOffList == null) {
            memoryOffList = new ArrayList<Machine>();
        }
        memoryOffList.add(machine);
        recordedOff.put(memoryTickMs, memoryOffList);
    }

    public void stopMemoryPlay() {
        memoryPlayHandler.removeCallbacks(memoryPlayRunnable);
        Snackbar.make(this, "MEMORY PLAY FINISHED", Snackbar.LENGTH_SHORT).show();
    }

    public void startMemoryPlay() {
        memoryPlayHandler.postDelayed(memoryPlayRunnable, 50L);
        Snackbar.make(this, "MEMORY PLAY STARTED", Snackbar.LENGTH_SHORT).show();
    }

    public PadStateHolder getDeleteMachineEvent() {
        return deleteMachineEvent;
    }

    public List<String> getListBadOn() {
        return listBadOn;
    }

    public List<Integer> getListSequencerPlayersActivated() {
        return sequencerPlayers;
    }

    public List<String> getListStarOn() {
        return listStarOn;
    }

    public Map<String, CueTrack> getMediaList() {
        return mediaList;
    }

    public PadStateHolder getMoveMachineEvent1() {
        return moveMachineEvent1;
    }

    public PadStateHolder getMoveMachineEvent2() {
        return moveMachineEvent2;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public void stopSequencer() {
        this.sequencerHandler.removeCallbacks(this.sequencerRunnable);
    }

    /**
     * The first step fires one beat after the call, 500 ms at 120 BPM.
     */
    public void startSequencer() {
        int sequencerDelay = (int) (1000.0F / (bpm / 60.0F));
        this.sequencerHandler.postDelayed(this.sequencerRunnable, sequencerDelay);
    }

    /**
     * Stops the timers and any running capture or replay; pad sounds are left to pauseAll.
     */
    public void stopAll() {
        stopTicker();
        stopSequencer();

        if (this.memoryPlaying) {
            stopMemoryPlay();
            this.memoryPlaying = false;
        }
        if (this.memorySaving) {
            this.stopMemorySave();
            this.memorySaving = false;
        }
        if (this.activity.recording) {
            this.activity.stopRecording();
        }
    }

    /**
     * Clears the sequencer slots and the memory recording, resets every pad and stops the
     * recorders; the pads stay on the grid.
     */
    public void resetAll() {
        this.sequencerPlayers.clear();
        this.memoryTickMs = 0;
        this.recordedOn.clear();
        this.recordedOff.clear();

        for (Machine machine : this.machines) {
            machine.reset();
            machine.queued = false;
        }

        for (CueScheduler player : recorderList) {
            player.stop();
        }
    }

    /**
     * Stops the activity's audio player if present, every pad's playback and every recorder,
     * without clearing any state.
     */
    public void pauseAll() {
        if (this.activity.audioPlayer != null) {
            this.activity.audioPlayer.onPlayPause(false);
        }

        for (Machine machine : this.machines) {
            machine.stopPlayback();
            machine.queued = false;
        }

        for (CueScheduler player : recorderList) {
            player.stop();
        }
    }

    /**
     * Gives every pad a SequencerLockController, dropping the old handlers.
     */
    public void setLinkMode() {
        this.clearModes();
        this.linkMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            PadStateHolder linkEvent = new SequencerLockController(this, machine);
            this.activeEvents.add(linkEvent);
        }
    }

    /**
     * Gives every pad a PressReleaseHandler; toggleMemorySave uses this mode while recording
     * memory.
     */
    public void setSequenceMode() {
        this.clearModes();
        this.sequenceMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            PadStateHolder sequenceEvent = new PressReleaseHandler(this, this.activity, machine);
            this.activeEvents.add(sequenceEvent);
        }
    }

    /**
     * Also closes edit mode, then gives every pad a PadController.
     */
    public void setMemoryMode() {
        this.clearModes();
        this.selectMode = false;
        this.editMode = false;
        this.idleMode = true;
        this.memoryMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            PadStateHolder memoryEvent = new PadController(this, this.activity, machine);
            this.activeEvents.add(memoryEvent);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * While loading only the progress screen is drawn. Otherwise the picker canvas is cleared and
     * reset, then one screen is drawn: the select menu, the tempo bar, the sequencer bar, or the
     * pads with panels; controls and the ball come last so they sit on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (this.loading) {
            PadRenderer.drawLoading(canvas, accentColor, strokePaint, portraitLayout, loadProgress, loadedCount, loadTotal);
            return;
        }

        // Clearing the picker each frame means a pad not drawn this frame cannot be hit; in the
        // menu screens no pad is on it at all.
        this.renderer.canvas.drawARGB(255, this.bgRed, this.bgGreen, this.bgBlue);
        this.renderer.reset();

        // Draw black background
        canvas.drawRect(0.0F, 0.0F, this.portraitLayout.width, this.portraitLayout.height, this.backgroundPaint);

        if (this.selectMode) {
            PadRenderer.drawEditControls(canvas, this.strokePaint, landscapeLayout, this.gridVisible,
                    this.memorySaving, this.memoryPlaying, this.pulseEnabled, this.cycleIndex);
            this.drawGridLines(canvas, 255, true);
            PadRenderer.drawHints(canvas, this.strokePaint, landscapeLayout);
        } else if (this.tempoMode) {
            this.drawBpmBar(canvas);
        } else if (this.sequencerMode) {
            this.drawSequencerBar(canvas);
        } else {
            this.drawMachines(canvas);
            this.drawPanels(canvas);
        }

        this.drawControls(canvas);
        this.drawTiltBall(canvas, this.tiltTracker);
    }

    /**
     * Turns device axes into screen axes for the current rotation, for example at 90 degrees tiltX
     * = -y and tiltY = x, then stores the time pair drawTiltBall needs.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        switch (this.display.getRotation()) {
            case Surface.ROTATION_0:
                this.tiltX = event.values[0];
                this.tiltY = event.values[1];
                break;
            case Surface.ROTATION_90:
                this.tiltX = -event.values[1];
                this.tiltY = event.values[0];
                break;
            case Surface.ROTATION_180:
                this.tiltX = -event.values[0];
                this.tiltY = -event.values[1];
                break;
            case Surface.ROTATION_270:
                this.tiltX = event.values[1];
                this.tiltY = -event.values[0];
                break;
            default:
                break;
        }

        this.sensorTimestamp = event.timestamp;
        this.sensorNanoTime = System.nanoTime();
    }

    /**
     * Sizes the picker canvas to the view, centres the ball origin and creates the tracker once: a
     * 1080-pixel width at 12598 dots per meter is about 0.0857 m, minus 0.004 m, halved to about
     * 0.0409 m. Later size changes keep the first tracker's bounds.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.renderer.createBitmap(w, h);
        this.ballOffsetX = (w - this.ballBitmap.getWidth()) * 0.5f;
        this.ballOffsetY = (h - this.ballBitmap.getHeight()) * 0.5f;

        // Center the tracker within the scene
        this.sceneWidth = ((w / this.dotsPerMeterX) - 0.004f) * 0.5f;
        this.sceneHeight = ((h / this.dotsPerMeterY) - 0.004f) * 0.5f;

        if (this.tiltTracker == null) {
            this.tiltTracker = new TiltTracker(this.sceneWidth, this.sceneHeight);
        }
    }

    /**
     * Down and pointer-down add a pointer, up and pointer-up remove one, and a move event carries
     * every pointer so each is passed on; returning true keeps the view receiving the rest of the
     * gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        System.out.println("---");
        int action = MotionEventCompat.getActionMasked(event);
        int pointerIndex = MotionEventCompat.getActionIndex(event);
        int id = MotionEventCompat.getPointerId(event, pointerIndex);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                float x = MotionEventCompat.getX(event, pointerIndex);
                float y = MotionEventCompat.getY(event, pointerIndex);
                this.addTouch(new Point(x, y), id);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                float x = MotionEventCompat.getX(event, pointerIndex);
                float y = MotionEventCompat.getY(event, pointerIndex);
                this.removeTouch(new Point(x, y), id);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    float x = MotionEventCompat.getX(event, i);
                    float y = MotionEventCompat.getY(event, i);
                    int movedId = MotionEventCompat.getPointerId(event, i);
                    this.moveTouch(new Point(x, y), movedId);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Gives every pad a PadDeleteScheduler, dropping the old handlers.
     */
    public void setDeleteMode() {
        this.clearModes();
        this.deleteMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            PadStateHolder deleteEvent = new PadDeleteScheduler(this, machine);
            this.activeEvents.add(deleteEvent);
        }
    }

    /**
     * Gives every pad a MoveMachineHandler, dropping the old handlers.
     */
    public void setMoveMode() {
        this.clearModes();
        this.moveMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            PadStateHolder moveEvent = new MoveMachineHandler(this, machine);
            this.activeEvents.add(moveEvent);
        }
    }

    /**
     * Gives every pad a VolumeHandler, dropping the old handlers.
     */
    public void setVolumeMode() {
        this.clearModes();
        this.volumeMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            // Make each shape aware of touch events (for multi-touch)
            PadStateHolder volumeEvent = new VolumeHandler(this, machine);
            this.activeEvents.add(volumeEvent);
        }
    }

    /**
     * Gives every pad a PadRepeatController, dropping the old handlers.
     */
    public void setRepeatMode() {
        this.clearModes();
        this.repeatMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            PadStateHolder repeatEvent = new PadRepeatController(this, machine);
            this.activeEvents.add(repeatEvent);
        }
    }

    public void setDeleteMachineEvent(PadStateHolder deleteMachineEvent) {
        this.deleteMachineEvent = deleteMachineEvent;
    }

    /**
     * Takes a new pad only when no fade is running, so presses during a fade do not restart it.
     */
    public void setLastPressedShape(Machine lastPressedMachine) {
        if (this.lastPressedMachine == null && lastPressedMachine != null) {
            this.lastPressedMachine = lastPressedMachine;
            lastPressedMachine.fade = 0.0f;
        }
    }

    public void setListBadOn(List<String> listBadOn) {
        this.listBadOn = listBadOn;
    }

    public void setListSequencerPlayersActivated(List<Integer> sequencerPlayers) {
        this.sequencerPlayers = sequencerPlayers;
    }

    public void setListStarOn(List<String> listStarOn) {
        this.listStarOn = listStarOn;
    }

    /**
     * Set to true to make the next sequencer-screen touch do nothing to the pad.
     */
    public void setLockSequencer(boolean isLocked) {
        this.sequencerLocked = isLocked;
    }

    public void setMediaList(Map<String, CueTrack> mediaList) {
        this.mediaList = mediaList;
    }

    public void setMoveMachineEvent1(PadStateHolder moveMachineEvent1) {
        this.moveMachineEvent1 = moveMachineEvent1;
    }

    public void setMoveMachineEvent2(PadStateHolder moveMachineEvent2) {
        this.moveMachineEvent2 = moveMachineEvent2;
    }

    /**
     * Maps a pitch value where 50 is normal to a rate of pitch / 50 and an integer step of (pitch
     * - 50) / 4.17, truncated toward zero: 100 gives rate 2.0 and step 11, 25 gives 0.5 and -5. Fx
     * pads in state 2 and every fx player channel get the step, the others the rate.
     */
    public void setPitchToAll(float pitch) {
        int soundPitch = (int) ((pitch - 50.0F) / 4.17);
        float ratePitch = pitch / 50.0F;
        for (Machine machine : machines) {
            if (this.activity.fxActivated && machine.mediaState == 2) {
                machine.track.setRate(soundPitch);
                continue;
            }
            machine.track.setRate(ratePitch);
            soundManager.setPitch(machine.track.getSoundId(), ratePitch);
        }

        if (this.activity.audioPlayer != null) {
            for (int j = 0; j < FxAudioPlayer.CHANNELS; j++) {
                this.activity.audioPlayer.setMusicPitch(soundPitch, j);
            }
        }
    }

    public void setPremiumUnlock(boolean set) {
        this.premiumUnlocked = set;
    }

    public void setSoundManager(SoundManager soundManager) {
        this.soundManager = soundManager;
    }

    public void setUserIsFree(boolean userIsFree) {
        this.userIsFree = userIsFree;
    }

    /**
     * Gives every pad a PadStepController, dropping the old handlers.
     */
    public void setStepMode() {
        this.clearModes();
        this.stepMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            PadStateHolder stepEvent = new PadStepController(this, machine);
            this.activeEvents.add(stepEvent);
        }
    }

    /**
     * Gives every pad a PadBurstController, dropping the old handlers.
     */
    public void setBurstMode() {
        this.clearModes();
        this.burstMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            PadStateHolder burstEvent = new PadBurstController(this, machine);
            this.activeEvents.add(burstEvent);
        }
    }

    /**
     * Gives every pad a PitchCursorHandler, dropping the old handlers.
     */
    public void setPitchStepMode() {
        this.clearModes();
        this.pitchStepMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            PadStateHolder pitchStepEvent = new PitchCursorHandler(this, this.activity, machine);
            this.activeEvents.add(pitchStepEvent);
        }
    }

    /**
     * Gives every pad a PitchHandler, dropping the old handlers.
     */
    public void setArpMode() {
        this.clearModes();
        this.arpMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            PadStateHolder arpEvent = new PitchHandler(this, machine);
            this.activeEvents.add(arpEvent);
        }
    }

    /**
     * Also clears every pad's selection, then gives each a ShapeTouchHandler.
     */
    public void setDefaultMode() {
        this.clearModes();
        this.defaultEventMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            machine.selected = false;
            ShapeTouchHandler shapeTouchHandler = new ShapeTouchHandler(this, this.activity, machine);
            this.activeEvents.add(shapeTouchHandler);
        }
    }

    /**
     * Clears selections and gives each pad a PadCycleController.
     */
    public void setPitchMode() {
        this.clearModes();
        this.pitchMode = true;
        this.activeEvents.clear();

        for (Machine machine : this.machines) {
            machine.selected = false;
            PadCycleController pitchEvent = new PadCycleController(this, machine);
            this.activeEvents.add(pitchEvent);
        }
    }

    /** The kept strings follow what was stored, so saveSlot writes the edits back too. */
    public void saveMachines() {
        LearnLauncher.updateMachineList(getContext(), machines, currentFree);
        loadSequenceStrings(LearnLauncher.MODE_FREE, currentFree);
    }

    /**
     * One live pointer: its last point, its id and three random values from 0 to 99 drawn in
     * addTouch.
     */
    class PadEntry {
        public Point touch;
        public long pointerId;
        int jitterX;
        int jitterY;
        int jitterZ;
    }
}
