/*
 * Exception that carries an int type beside its message; the type is set once in the constructor
 * and only read back.
 */
package com.samsung.android.sdk;

/**
 * Thrown by {@link SsdkInterface#initialize} when the device cannot use the feature; the type tells
 * the app why.
 */
public class SsdkUnsupportedException
extends Exception
{
  private int type;

  public SsdkUnsupportedException(String message, int type)
  {
    super(message);
    this.type = type;
  }

  public int getType()
  {
    return this.type;
  }
}
