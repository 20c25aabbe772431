/*
 * Contract for each feature class: initialize with a Context, throwing when the device cannot use
 * it, and report version code and name.
 */
package com.samsung.android.sdk;

import android.content.Context;

/**
 * The interface that each feature class of the SDK implements, such as
 * {@link com.samsung.android.sdk.gesture.Sgesture}.
 */
public interface SsdkInterface
{
  void initialize(Context context)
    throws SsdkUnsupportedException;

  int getVersionCode();

  String getVersionName();
}
