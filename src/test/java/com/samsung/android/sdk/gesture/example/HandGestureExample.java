/*
 * Shows the whole path an app takes. arrangeDevice sets Robolectric's brand, the sensor hub
 * package feature, the air motion level, and a stub SContextManager as the "scontext" system
 * service. Sgesture.initialize then checks that device, and SgestureHand passes air motions,
 * posted on the main Looper, to a listener until stop. The other tests import arrangeDevice too,
 * so all of them rest on the state it sets.
 */
package com.samsung.android.sdk.gesture.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.scontext.SContextManager;
import android.os.Looper;

import com.samsung.android.sdk.gesture.Sgesture;
import com.samsung.android.sdk.gesture.SgestureHand;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The library at work on Robolectric: the host arranges a device with the stand-in sensor hub,
 * then an app reads hand gestures. Run with {@code mvn -B test -Dtest=HandGestureExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class HandGestureExample
{
  /** Makes the host look like a phone with a sensor hub whose air motion (7) has the given level. */
  public static Application arrangeDevice(int airMotionLevel)
  {
    // Lowercase is enough because SsdkVendorCheck compares the brand ignoring case.
    ShadowBuild.setBrand("samsung");
    Application application = RuntimeEnvironment.getApplication();
    shadowOf(application.getPackageManager()).setSystemFeature("com.sec.feature.sensorhub", true);
    // Levels live in a static map shared by every SContextManager, so each call overwrites the
    // level for all of them.
    SContextManager.setFeatureLevel(7, airMotionLevel);
    ShadowContextImpl baseContext = Shadow.extract(application.getBaseContext());
    // Each call installs a new manager whose listeners are posted to the main Looper, which the
    // tests then idle.
    baseContext.setSystemService("scontext", new SContextManager(Looper.getMainLooper()));
    return application;
  }

  @Test
  public void run() throws Exception
  {
    Sgesture sgesture = new Sgesture();
    sgesture.initialize(arrangeDevice(3));
    System.out.println(sgesture.getVersionName() + " (code " + sgesture.getVersionCode() + "), hand gestures enabled: "
        + sgesture.isFeatureEnabled(Sgesture.TYPE_HAND_PRIMITIVE));

    List<SgestureHand.Info> received = new ArrayList<>();
    SgestureHand hand = new SgestureHand(Looper.getMainLooper(), sgesture);
    hand.start(Sgesture.TYPE_HAND_PRIMITIVE, info -> {
      received.add(info);
      System.out.println("hand moved: type " + info.getType() + ", angle " + info.getAngle() + ", speed "
          + info.getSpeed() + ", time stamp " + info.getTimeStamp());
    });
    // Both motions are only posted; the single idle below runs them in the order sent.
    SContextManager.sendAirMotion(90, 2);
    SContextManager.sendAirMotion(270, 5);
    shadowOf(Looper.getMainLooper()).idle();

    hand.stop();
    // Sent after stop, so received stays at two, as SgestureHandTest asserts for the same
    // sequence.
    SContextManager.sendAirMotion(180, 1);
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("gestures received in all: " + received.size());
  }
}
