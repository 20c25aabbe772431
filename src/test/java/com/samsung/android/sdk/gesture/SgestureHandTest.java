/*
 * Drives SgestureHand through the stub sensor hub on Robolectric. Each test initializes Sgesture
 * on a device set up by arrangeDevice and starts a hand listener on the main Looper that appends
 * to received. It then sends air motions and idles that Looper so the posted callbacks run before
 * any assertion. The tests pin down delivery until stop, a speed of -1 with a log under tag
 * SgestureHand below air motion level three, and the exceptions thrown on wrong use.
 */
package com.samsung.android.sdk.gesture;

import static com.samsung.android.sdk.gesture.example.HandGestureExample.arrangeDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.scontext.SContextManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SgestureHandTest
{
  private final List<SgestureHand.Info> received = new ArrayList<>();

  private SgestureHand startHand(int airMotionLevel) throws Exception
  {
    Sgesture sgesture = new Sgesture();
    sgesture.initialize(arrangeDevice(airMotionLevel));
    SgestureHand hand = new SgestureHand(Looper.getMainLooper(), sgesture);
    hand.start(Sgesture.TYPE_HAND_PRIMITIVE, received::add);
    return hand;
  }

  private void sendAirMotion(int angle, int speed)
  {
    SContextManager.sendAirMotion(angle, speed);
    // sendAirMotion only posts to each listener's Handler; without idling the main Looper nothing
    // would have reached received yet.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void deliversEachMotionUntilStop() throws Exception
  {
    SgestureHand hand = startHand(3);
    // The time stamp of each delivered motion is expected to be at or after this System.nanoTime
    // reading.
    long before = System.nanoTime();
    sendAirMotion(90, 2);
    sendAirMotion(270, 5);
    assertEquals(2, received.size());
    SgestureHand.Info second = received.get(1);
    // Type 0 is expected for an air motion, with angle 270 and speed 5 passed through unchanged
    // from the send.
    assertEquals(0, second.getType());
    assertEquals(270, second.getAngle());
    assertEquals(5, second.getSpeed());
    assertTrue(second.getTimeStamp() >= before);

    hand.stop();
    // Sent after stop, so the count staying at two shows nothing is delivered once the hand is
    // stopped.
    sendAirMotion(180, 1);
    assertEquals(2, received.size());
  }

  @Test
  public void marksSpeedUnavailableBelowLevelThree() throws Exception
  {
    // Level two is below the level three at which speed is reported, so the motion arrives with
    // speed -1 and something is logged under the SgestureHand tag.
    SgestureHand hand = startHand(2);
    sendAirMotion(90, 2);
    assertEquals(-1, received.get(0).getSpeed());
    assertFalse(ShadowLog.getLogsForTag("SgestureHand").isEmpty());
    hand.stop();
  }

  @Test
  public void rejectsWrongUse() throws Exception
  {
    Looper looper = Looper.getMainLooper();
    assertThrows(NullPointerException.class, () -> new SgestureHand(null, new Sgesture()));
    assertThrows(NullPointerException.class, () -> new SgestureHand(looper, null));
    // An Sgesture that was never initialized is refused with IllegalArgumentException, not
    // IllegalStateException.
    assertThrows(IllegalArgumentException.class, () -> new SgestureHand(looper, new Sgesture()));

    Sgesture sgesture = new Sgesture();
    sgesture.initialize(arrangeDevice(3));
    SgestureHand hand = new SgestureHand(looper, sgesture);
    assertThrows(IllegalArgumentException.class, () -> hand.start(1, received::add));
    assertThrows(IllegalArgumentException.class, () -> hand.start(Sgesture.TYPE_HAND_PRIMITIVE, null));
    // stop before any start, and a second start while running, both throw IllegalStateException.
    assertThrows(IllegalStateException.class, hand::stop);
    hand.start(Sgesture.TYPE_HAND_PRIMITIVE, received::add);
    assertThrows(IllegalStateException.class, () -> hand.start(Sgesture.TYPE_HAND_PRIMITIVE, received::add));
    // Stopping matters here because the stub manager keeps registrations in a static list shared
    // by every instance.
    hand.stop();
  }
}
