/*
 * Checks Sgesture's initialize and isFeatureEnabled on devices set up by arrangeDevice, and its
 * version read through SsdkInterface. initialize is expected to throw SsdkUnsupportedException at
 * air motion level one, without the sensor hub feature, or on another brand. isFeatureEnabled is
 * expected to throw IllegalStateException until an initialize has succeeded.
 */
package com.samsung.android.sdk.gesture;

import static com.samsung.android.sdk.gesture.example.HandGestureExample.arrangeDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.samsung.android.sdk.SsdkInterface;
import com.samsung.android.sdk.SsdkUnsupportedException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SgestureTest
{
  @Test
  public void initializesOnSupportedDevice() throws Exception
  {
    Sgesture sgesture = new Sgesture();
    sgesture.initialize(arrangeDevice(2));
    assertTrue(sgesture.isFeatureEnabled(Sgesture.TYPE_HAND_PRIMITIVE));
  }

  @Test
  public void refusesUnsupportedDevices()
  {
    Context context = arrangeDevice(1);
    Sgesture lowLevel = new Sgesture();
    assertThrows(SsdkUnsupportedException.class, () -> lowLevel.initialize(context));
    // A failed initialize leaves the object uninitialized, so the feature query still throws.
    assertThrows(IllegalStateException.class, () -> lowLevel.isFeatureEnabled(Sgesture.TYPE_HAND_PRIMITIVE));

    // Restores brand, feature and level three, then turns off only the sensor hub feature, so that
    // is the single reason for refusal.
    arrangeDevice(3);
    shadowOf(context.getPackageManager()).setSystemFeature("com.sec.feature.sensorhub", false);
    assertThrows(SsdkUnsupportedException.class, () -> new Sgesture().initialize(context));

    // The sensor hub feature is still off from above, so expecting a message that names OtherBrand
    // means the brand refusal is reported ahead of the feature one.
    ShadowBuild.setBrand("OtherBrand");
    Exception refusal = assertThrows(SsdkUnsupportedException.class, () -> new Sgesture().initialize(context));
    assertTrue(refusal.getMessage().contains("OtherBrand"));
  }

  @Test
  public void rejectsWrongUse() throws Exception
  {
    Sgesture sgesture = new Sgesture();
    // A null Context is refused with IllegalArgumentException and leaves the object uninitialized,
    // as the next line expects.
    assertThrows(IllegalArgumentException.class, () -> sgesture.initialize(null));
    assertThrows(IllegalStateException.class, () -> sgesture.isFeatureEnabled(Sgesture.TYPE_HAND_PRIMITIVE));
    sgesture.initialize(arrangeDevice(2));
    // Type 1 is refused even after a successful initialize.
    assertThrows(IllegalArgumentException.class, () -> sgesture.isFeatureEnabled(1));
  }

  @Test
  public void reportsVersionThroughSdkInterface()
  {
    SsdkInterface sdk = new Sgesture();
    // Version code 3 and the name are expected without any initialize call.
    assertEquals(3, sdk.getVersionCode());
    assertEquals("Gesture-Ver 2.0.0", sdk.getVersionName());
  }
}
