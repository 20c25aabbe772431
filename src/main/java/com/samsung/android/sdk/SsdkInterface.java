package com.samsung.android.sdk;

import android.content.Context;

/**
 * The interface that each feature class of the SDK implements, such as
 * {@link com.samsung.android.sdk.gesture.Sgesture}.
 */
public abstract interface SsdkInterface
{
  public abstract void initialize(Context context)
    throws SsdkUnsupportedException;

  public abstract int getVersionCode();

  public abstract String getVersionName();
}
