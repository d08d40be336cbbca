/*
 * Checks the static rules of LearnLauncher directly and the shipped pattern data through the app
 * resources. It then saves a free layout with StateSaver and starts the pad screen to see how that
 * layout is parsed back into pads.
 */
package com.dj.pad.music.pushpad.dubstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.samples.LearnLauncher;
import com.dj.pad.music.pushpad.dubstep.samples.SampleSchedule;
import com.dj.pad.music.pushpad.dubstep.samples.StateSaver;
import com.dj.pad.music.pushpad.dubstep.utilities.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The rules under training and free mode: premium choice, pattern data and parsing, completion. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LearnLauncherTest {

  @Test
  public void onlyTheFirstChoiceIsFreeAndUsageUnlocksNothing() {
    // Choice 0 passes without premium; choice 1 fails even with a usage figure of 100000 and
    // passes only with the premium flag set.
    assertTrue(LearnLauncher.isAllowed(0, 0, false));
    assertFalse(LearnLauncher.isAllowed(1, 0, false));
    assertFalse(LearnLauncher.isAllowed(1, 100000, false));
    assertTrue(LearnLauncher.isAllowed(1, 0, true));
  }

  @Test
  public void trainingCompletesAfterTheLastScheduledKey() {
    // A false first argument never completes. Pattern 1 completes between 73550 and 73600, and
    // pattern 2 between 75300 and 75350. Pattern 3 has no end and fails even at Integer.MAX_VALUE.
    assertFalse(LearnLauncher.isTrainingComplete(false, 1, 100000));
    assertFalse(LearnLauncher.isTrainingComplete(true, 1, 73550));
    assertTrue(LearnLauncher.isTrainingComplete(true, 1, 73600));
    assertFalse(LearnLauncher.isTrainingComplete(true, 2, 75300));
    assertTrue(LearnLauncher.isTrainingComplete(true, 2, 75350));
    assertFalse(LearnLauncher.isTrainingComplete(true, 3, Integer.MAX_VALUE));
  }

  /** Shipped patterns: eight aligned lists of known samples; a training holds its schedule's samples. */
  @Test
  public void shippedPatternsHoldTheirSamples() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    for (int mode = 1; mode <= 2; mode++) {
      for (int index = 1; index <= 2; index++) {
        // Every list must split on '/' into as many entries as the first, and the second may hold
        // no repeated entry. Each name must be a raw resource field, since getField throws
        // otherwise and fails the test.
        String[] strings = LearnLauncher.getSequenceStrings(context, mode, index);
        List<String> names = Arrays.asList(strings[0].split("/"));
        for (String list : strings) {
          assertEquals(names.size(), list.split("/").length);
        }
        assertEquals(names.size(), new HashSet<>(Arrays.asList(strings[1].split("/"))).size());
        for (String name : names) {
          ResourceIds.Raw.class.getField(name);
        }
        if (mode == LearnLauncher.MODE_TRAINING) {
          Set<String> scheduled = new HashSet<>();
          for (List<String> samples : SampleSchedule.getPatternSet(index).values()) {
            scheduled.addAll(samples);
          }
          assertTrue(names.containsAll(scheduled));
        }
      }
    }
    // Training index 3 has no pattern, so all eight strings come back empty.
    assertEquals(Arrays.asList("", "", "", "", "", "", "", ""),
        Arrays.asList(LearnLauncher.getSequenceStrings(context, LearnLauncher.MODE_TRAINING, 3)));
  }

  /** A saved free layout is parsed into pads in its slots with its codes ('/' or '*' between). */
  @Test
  public void freePatternPlacesPadsInTheirSlotsWithTheirModes() {
    Context context = RuntimeEnvironment.getApplication();
    Prefs.putBoolean(context, "PREF_USER_IS_FREE", true);
    // Eight aligned lists. The names split on '*' as well as '/', giving three names for slots 30,
    // 5 and 7. The last list is a volume in percent, so 40 reads back as 0.4.
    StateSaver.saveState(context, 1, null, new java.util.HashMap<Integer, List<Machine>>(),
        "sam_rowe_uninvited_6_hat*sam_rowe_uninvited_1_kick/no_such_sample", "30/5/7", "3/1/2", "0.5/1.0/1.0",
        "3/1/2", "1/0/0", "2/0/0", "40/100/100");
    PadView view = PadScreenHost.start().getPadEngine();
    // The third name matches no sample, so slot 7 stays empty and only two pads are placed.
    assertEquals(2, PadScreenHost.machines(view).size());
    Machine hat = PadScreenHost.padInSlot(view, 30);
    assertEquals("sam_rowe_uninvited_6_hat", hat.track.getName());
    assertEquals(3, hat.mode);
    assertEquals(3, (int) hat.bankIndex);
    assertEquals(0.5f, hat.pitch, 0f);
    assertEquals(1, (int) hat.groupMode);
    assertEquals(2, hat.groupId);
    assertEquals(0.4f, hat.volume, 0.001f);
    // Slot 30 lands a full portrait width across and two cell heights down.
    assertEquals(view.portraitLayout.width, hat.posX, 0f);
    assertEquals(view.portraitLayout.cellHeight * 2, hat.posY, 0f);
    assertEquals(1, PadScreenHost.padInSlot(view, 5).mode);
    assertNull(PadScreenHost.padInSlot(view, 7));
  }
}
