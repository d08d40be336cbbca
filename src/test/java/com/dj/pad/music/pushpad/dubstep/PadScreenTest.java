/*
 * Each test starts the pad screen through PadScreenHost, touches PadView cells and pads, and
 * checks the result through reflected private fields, stored preferences, rendered pixels, dialogs
 * and started intents. Nothing time-based moves unless the main looper is advanced with idle, so
 * ticks, the menu scroll and the recording overlay all wait on those calls. Persistence is tested
 * by writing through one activity and reading back from a fresh activity started later in the same
 * test.
 */
package com.dj.pad.music.pushpad.dubstep;

import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.cell;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.field;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.padInSlot;
import static com.dj.pad.music.pushpad.dubstep.PadScreenHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dj.pad.music.pushpad.dubstep.activity.MTCursor;
import com.dj.pad.music.pushpad.dubstep.activity.WebViewActivity;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.main.ProgressDialog;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The pad screen, training, free mode and the audio recording. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PadScreenTest {

  /**
   * controller() is used instead of start() so that the loading flag can still be seen as true
   * before waitLoaded runs.
   */
  @Test
  public void loadsTheCurrentPatternAndSlidesTheMenu() {
    MTCursor cursor = PadScreenHost.controller().get();
    PadView view = cursor.getPadEngine();
    // This is checked before any idling; once waitLoaded returns, loadProgress must be exactly 1.
    assertTrue((Boolean) field(view, "loading"));
    PadScreenHost.waitLoaded(view);
    assertEquals(1f, (Float) field(view, "loadProgress"), 0f);
    assertEquals(18, PadScreenHost.machines(view).size());
    assertEquals("sam_rowe_uninvited_6_hat", padInSlot(view, 3).track.getName());
    assertEquals(2, padInSlot(view, 3).mode);
    assertEquals("Training 1 Uninvited", cursor.tvMode.getText().toString());

    // The closed menu sits at a positive scrollX. Cell (0,0) toggles it open to scroll 0 and back
    // to the same closed value.
    View slide = cursor.findViewById(R.id.slideView);
    int closed = slide.getScrollX();
    assertTrue(closed > 0);
    tap(view, cell(view, 0, 0));
    // The scroll only advances while the window is drawn, so without these frames scrollX would
    // not change.
    frames(cursor);
    assertTrue(MTCursor.sliderOpen);
    assertEquals(0, slide.getScrollX());
    tap(view, cell(view, 0, 0));
    frames(cursor);
    assertFalse(MTCursor.sliderOpen);
    assertEquals(closed, slide.getScrollX());
  }

  @Test
  public void trainingLightsTheExpectedPadsAndEndsWithTheTutorial() {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    // Cell (2,0) toggles training on, off and on again, so the third tap starts a fresh run from
    // tick 0.
    tap(view, cell(view, 2, 0));
    assertTrue((Boolean) field(view, "trainingActive"));
    tap(view, cell(view, 2, 0));
    assertFalse((Boolean) field(view, "trainingActive"));
    tap(view, cell(view, 2, 0));
    // set 1 expects bleep_boop (slot 4) and hat (slot 3) at 1550 ms, not the kick (slot 1)
    while ((Integer) field(view, "trainingTickMs") < 1550) {
      // Advances the looper 50 ms at a time until trainingTickMs reaches 1550, the moment the
      // comment above names.
      PadScreenHost.idle(50);
    }
    // render draws into a fresh bitmap of the view's size, so isRedEdge can read real pixels.
    Bitmap shown = render(view);
    assertTrue(isRedEdge(shown, padInSlot(view, 3)));
    assertTrue(isRedEdge(shown, padInSlot(view, 4)));
    assertFalse(isRedEdge(shown, padInSlot(view, 1)));

    // 73 s of looper time runs the training to its end. The training-end text and a tutorial
    // button must then be shown, and clicking the button starts WebViewActivity with a type extra
    // of 0.
    PadScreenHost.idle(73000);
    assertFalse((Boolean) field(view, "trainingActive"));
    find(cursor, cursor.getString(R.string.training_end));
    find(cursor, cursor.getString(R.string.tutorial_movie)).performClick();
    Intent learn = shadowOf(cursor).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), learn.getComponent().getClassName());
    assertEquals(0, learn.getIntExtra("type", -1));
  }

  @Test
  public void freeSlotKeepsItsEditsAndNameAcrossRestarts() {
    ActivityController<MTCursor> first = PadScreenHost.controller();
    MTCursor cursor = first.get();
    PadView view = cursor.getPadEngine();
    PadScreenHost.waitLoaded(view);
    // tvFree opens a list dialog; item 0 loads free slot 1, a fresh layout of 32 pads.
    cursor.findViewById(R.id.tvFree).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    PadScreenHost.waitLoaded(view);
    assertEquals(32, PadScreenHost.machines(view).size());

    // edit grid, volume mode, drag pad 1 to the left by 50 px: volume 1 - 0.35
    tap(view, cell(view, 2, 0));
    // The centre of column 0, row 1, computed by hand; it equals cell(view, 0, 1).
    tap(view, new float[] {view.landscapeLayout.cellWidth * 0.5f, view.landscapeLayout.cellHeight * 1.5f});
    float[] at = PadScreenHost.centre(padInSlot(view, 1));
    PadScreenHost.down(view, 0, at);
    PadScreenHost.move(view, 0, new float[] {at[0] - 50, at[1]});
    PadScreenHost.up(view, 0, new float[] {at[0] - 50, at[1]});
    // Save slot writes the edit back, not the strings of the last load
    cursor.findViewById(R.id.buttonSaveSlot).performClick();
    // Reloading the slot from the dialog shows that 0.65 came back from the stored layout rather
    // than from the live pad.
    cursor.findViewById(R.id.tvFree).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    PadScreenHost.waitLoaded(view);
    assertEquals(0.65f, padInSlot(view, 1).volume, 0.001f);

    cursor.findViewById(R.id.buttonRename).performClick();
    Dialog rename = ShadowDialog.getLatestDialog();
    ((EditText) find(rename.getWindow().getDecorView(), "")).setText("My kit");
    // After OK renames the slot, the first activity is torn down so the next start can only read
    // stored preferences.
    find(rename.getWindow().getDecorView(), "OK").performClick();
    first.pause().stop().destroy();

    MTCursor again = PadScreenHost.start();
    PadView restored = again.getPadEngine();
    assertEquals(32, PadScreenHost.machines(restored).size());
    assertEquals(0.65f, padInSlot(restored, 1).volume, 0.001f);
    // Slot 2 was never dragged and keeps full volume, so the drag changed only one pad.
    assertEquals(1f, padInSlot(restored, 2).volume, 0f);
    assertEquals("Free mode 1 My kit", again.tvMode.getText().toString());

    // The calls with 1 and 3 add names, and the call with 4 for 7_zoom leaves it out of the list
    // the third start reads back. Each list ends with one name.
    restored.updateMarkedList(1, "sam_rowe_uninvited_5_bass");
    restored.updateMarkedList(3, "sam_rowe_uninvited_7_zoom");
    restored.updateMarkedList(3, "sam_rowe_uninvited_9_bass_1");
    restored.updateMarkedList(4, "sam_rowe_uninvited_7_zoom");
    PadView third = PadScreenHost.start().getPadEngine();
    assertEquals(java.util.Arrays.asList("sam_rowe_uninvited_5_bass"), third.getListStarOn());
    assertEquals(java.util.Arrays.asList("sam_rowe_uninvited_9_bass_1"), third.getListBadOn());
  }

  @Test
  public void saveSlotStoresTheLoadedPatternAndMemoryAsTheFreeSlot() {
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    // Records a memory with one tap on slot 3, about 200 ms after memory save starts.
    tap(view, cell(view, 0, 0));
    cursor.findViewById(R.id.buttonMemorySave).performClick();
    PadScreenHost.idle(200);
    tap(view, PadScreenHost.centre(padInSlot(view, 3)));
    PadScreenHost.idle(200);
    tap(view, cell(view, 0, 0));
    cursor.findViewById(R.id.buttonSaveSlot).performClick();
    // The stored memory must be digits, a colon, then slot 3, for example a tick followed by ":3".
    // The assertion message shows the actual value if it fails.
    assertTrue(Prefs.getString(cursor, "PREF_MEMORY_ON1", ""),
        Prefs.getString(cursor, "PREF_MEMORY_ON1", "").matches("[0-9]+:3"));

    // Loading free slot 1 afterwards gives 18 pads with the default pattern's track in slot 18, so
    // Save slot stored the loaded pattern and not a fresh 32-pad layout.
    cursor.findViewById(R.id.tvFree).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    PadScreenHost.waitLoaded(view);
    assertEquals(18, PadScreenHost.machines(view).size());
    assertEquals("sam_rowe_uninvited_25_chug_chug", padInSlot(view, 18).track.getName());
  }

  @Test
  public void audioRecordingStopsFromThePadStripWithTheOverlay() {
    // The permission is granted first; otherwise the record button would not reach the recording
    // state.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    MTCursor cursor = PadScreenHost.start();
    PadView view = cursor.getPadEngine();
    tap(view, cell(view, 0, 0));
    cursor.findViewById(R.id.buttonAudioRecord).performClick();
    assertTrue(cursor.recording);
    assertFalse(MTCursor.sliderOpen);

    // While recording, cell (0,0) stops the recording instead of opening the menu, and a
    // ProgressDialog overlay appears.
    tap(view, cell(view, 0, 0));
    assertFalse(cursor.recording);
    ProgressDialog overlay = (ProgressDialog) ShadowDialog.getLatestDialog();
    assertTrue(overlay.isShowing());
    // The null search takes the last ImageView in the overlay. It stays hidden until 1500 ms of
    // looper time pass, then becomes visible, and clicking it closes the overlay.
    View done = find(overlay.getWindow().getDecorView(), null);
    assertNotEquals(View.VISIBLE, done.getVisibility());
    PadScreenHost.idle(1500);
    assertEquals(View.VISIBLE, done.getVisibility());
    done.performClick();
    assertFalse(overlay.isShowing());
  }

  /** One second of frames: drawing the window runs the menu's smooth scroll. */
  private static void frames(Activity activity) {
    // createBitmap needs a non-zero size, so the decor view must already be laid out. Sixty 16 ms
    // steps make about one second.
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    for (int i = 0; i < 60; i++) {
      PadScreenHost.idle(16);
      root.draw(new Canvas(bitmap));
    }
  }

  /**
   * Unlike PadScreenHost.draw, this does not raise a zero size to 1, so the view must have been
   * measured.
   */
  private static Bitmap render(PadView view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  /** The training highlight: a pure red stroke along the pad's left edge. */
  private static boolean isRedEdge(Bitmap shown, Machine pad) {
    // Samples 3 dp inside the left edge at the vertical centre; density converts dp to pixels, so
    // at density 2 that is 6 px.
    int pixel = shown.getPixel((int) (pad.getBounds().left + 3 * pad.cursor.getResources().getDisplayMetrics().density),
        (int) pad.getBounds().centerY());
    return Color.red(pixel) == 255 && Color.green(pixel) == 0 && Color.blue(pixel) == 0;
  }

  private static View find(Activity activity, String text) {
    // Idles first so that pending dialogs and text changes exist before the content view is
    // searched.
    PadScreenHost.idle(0);
    return find(activity.findViewById(android.R.id.content), text);
  }

  /** The view showing this text; "" finds an EditText, null the last ImageView. */
  private static View find(View root, String text) {
    ArrayList<View> all = new ArrayList<>();
    collect(root, all);
    View found = null;
    // Keeps the last match in depth-first order, which is why the null case yields the last
    // ImageView.
    for (View v : all) {
      if (text == null ? v instanceof android.widget.ImageView
          : text.isEmpty() ? v instanceof EditText
          : v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
        found = v;
      }
    }
    // Fails the test with the sought text when nothing matched.
    assertTrue("no view " + text, found != null);
    return found;
  }

  private static void collect(View v, ArrayList<View> all) {
    // Adds the parent before its children, giving a pre-order list of the whole subtree.
    all.add(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        collect(((ViewGroup) v).getChildAt(i), all);
      }
    }
  }
}
