package com.samsung.android.sdk;

/**
 * Thrown by {@link SsdkInterface#initialize} when the device cannot use the feature; the type tells
 * the app why.
 */
public class SsdkUnsupportedException
extends Exception
{
  private int type;

  public SsdkUnsupportedException(String paramString, int paramInt)
  {
    super(paramString);
    this.type = paramInt;
  }

  public int getType()
  {
    return this.type;
  }
}
