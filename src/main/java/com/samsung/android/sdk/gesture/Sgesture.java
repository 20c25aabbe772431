/*
 * Checks whether the device can report hand gestures and keeps the result for later queries.
 * initialize validates the Context and the vendor, reads the sensor hub feature level for service
 * 7 once to set the hand and speed flags, and throws if hand support is absent. isFeatureEnabled
 * answers from those flags but only after a successful initialize. SgestureHand reads context,
 * initialized and speedSupported directly within the package.
 */
package com.samsung.android.sdk.gesture;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.scontext.SContextManager;
import android.os.Build;

import com.samsung.android.sdk.SsdkInterface;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;

/**
 * The Gesture class is a basic class for using Gesture feature.
 * you can use this feature using {@link #initialize} in this class.
 */
public class Sgesture
implements SsdkInterface
{
  public static final int TYPE_HAND_PRIMITIVE = 0;
  Context context;
  /**
   * Set once the feature level has been read, so a repeated initialize on the same instance skips
   * the query and reuses the earlier flags.
   */
  private boolean featureChecked = false;
  private boolean handSupported = false;
  boolean initialized = false;
  boolean speedSupported = false;

  public void initialize(Context context)
    throws SsdkUnsupportedException, IllegalArgumentException
  {
    // Cleared first so that any exception thrown below leaves isFeatureEnabled reporting the
    // instance as not initialized.
    this.initialized = false;
    if (context == null) {
      throw new IllegalArgumentException("Sgesture : Context is null. ");
    }
    if (!SsdkVendorCheck.isSamsungDevice()) {
      throw new SsdkUnsupportedException(Build.BRAND + " is not supported. ", 0);
    }
    this.context = context;
    try
    {
      if (this.context == null) {
        throw new NullPointerException("Sgesture : Context is null. ");
      }
      if (!this.featureChecked)
      {
        PackageManager packageManager;
        try
        {
          packageManager = this.context.getPackageManager();
        }
        catch (NullPointerException exception)
        {
          throw new NullPointerException("Sgesture : Context is wrong. ");
        }
        // The feature level query is only available on devices whose framework exposes it
        if ((packageManager != null) && (SContextManager.class.getMethod("getFeatureLevel", int.class) != null) && (packageManager.hasSystemFeature("com.sec.feature.sensorhub")))
        {
          SContextManager contextManager = (SContextManager)this.context.getSystemService("scontext");
          if (contextManager != null)
          {
            // Level 2 enables hand detection, and level 3 or more also enables speed: level 2
            // gives hand without speed, level 3 gives both.
            if (contextManager.getFeatureLevel(7) >= 2) {
              this.handSupported = true;
            }
            if ((this.handSupported) && (contextManager.getFeatureLevel(7) >= 3)) {
              this.speedSupported = true;
            }
          }
          this.featureChecked = true;
        }
      }
    }
    catch (NoSuchMethodException exception)
    {
      exception.printStackTrace();
    }
    // Set before the check because isFeatureEnabled throws IllegalStateException while initialized
    // is false.
    this.initialized = true;
    if (!isFeatureEnabled(TYPE_HAND_PRIMITIVE))
    {
      this.initialized = false;
      throw new SsdkUnsupportedException("Sgesture : This device is not supported. ", 0);
    }
  }

  public boolean isFeatureEnabled(int type)
  {
    // Only TYPE_HAND_PRIMITIVE is accepted.
    if ((type < TYPE_HAND_PRIMITIVE) || (type > TYPE_HAND_PRIMITIVE)) {
      throw new IllegalArgumentException("Sgesture : Type value is wrong. ");
    }
    // context is assigned only after the null and vendor checks pass, so null here means
    // initialize never got that far.
    if (this.context == null) {
      throw new IllegalStateException("Sgesture : initailize() is not called. ");
    }
    if (!this.initialized) {
      throw new IllegalStateException("Sgesture : initailize() is not successful. ");
    }
    boolean enabled = false;
    switch (type)
    {
    default: 
      break;
    case TYPE_HAND_PRIMITIVE: 
      enabled = this.handSupported;
    }
    return enabled;
  }

  public int getVersionCode()
  {
    return 3;
  }

  public String getVersionName()
  {
    return "Gesture-Ver 2.0.0";
  }
}
