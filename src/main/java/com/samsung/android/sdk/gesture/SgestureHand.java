/*
 * Delivers hand movement events from the sensor context service to a caller's listener. The
 * constructor requires a successfully initialized Sgesture and creates a context manager on the
 * given Looper. start wraps the caller's ChangeListener in an SContextListener registered for
 * service 7, and stop unregisters it, allowing one active listener at a time. Each event becomes
 * an Info carrying angle, speed and a timestamp. The Sgesture reference and the hand flag are
 * static, so building an Info depends on a SgestureHand having been created.
 */
package com.samsung.android.sdk.gesture;

import android.hardware.scontext.SContextAirMotion;
import android.hardware.scontext.SContextEvent;
import android.hardware.scontext.SContextListener;
import android.hardware.scontext.SContextManager;
import android.os.Looper;
import android.util.Log;

public class SgestureHand
{
  /**
   * Shared by all instances and by Info; each constructor overwrites it from the Sgesture passed
   * in, before the support check that may throw.
   */
  private static boolean handSupported = false;
  private static Sgesture sgesture = null;
  private HandContextManager contextManager;
  private ChangeListener changeListener = null;
  private SContextListener contextListener = null;
  private boolean speedSupported = false;

  public SgestureHand(Looper looper, Sgesture sgesture)
  {
    if (looper == null) {
      throw new NullPointerException("SgestureHand : Looper is null. ");
    }
    if (sgesture == null) {
      throw new NullPointerException("SgestureHand : Sgesture is null. ");
    }
    if (sgesture.context == null) {
      throw new IllegalArgumentException("SgestureHand : Sgesture.Initailize() is not called. ");
    }
    if (!sgesture.initialized) {
      throw new IllegalStateException("SgestureHand : initailize() is not successful. ");
    }
    this.contextManager = new HandContextManager(looper);
    SgestureHand.sgesture = sgesture;
    handSupported = sgesture.isFeatureEnabled(Sgesture.TYPE_HAND_PRIMITIVE);
    this.speedSupported = sgesture.speedSupported;
    if (!handSupported) {
      throw new IllegalStateException("SgestureHand : This device is not supported. ");
    }
  }

  public void start(int type, ChangeListener listener)
  {
    if ((type < Sgesture.TYPE_HAND_PRIMITIVE) || (type > Sgesture.TYPE_HAND_PRIMITIVE)) {
      throw new IllegalArgumentException("SgestureHand : Type value is wrong. ");
    }
    if (listener == null) {
      throw new IllegalArgumentException("SgestureHand : ChangeListener is null. ");
    }
    if (!handSupported) {
      throw new IllegalStateException("SgestureHand : This device is not supported. ");
    }
    if (this.changeListener != null) {
      throw new IllegalStateException("SgestureHand : ChangeListener is already registered. ");
    }
    this.changeListener = listener;
    this.contextListener = null;
    if (this.changeListener != null)
    {
      this.contextListener = new SContextListener()
      {
        public final void onSContextChanged(SContextEvent event)
        {
          // Taken when the callback runs, from the monotonic nanosecond clock, rather than from
          // the event itself.
          long timeStamp = System.nanoTime();
          Info info = new Info();
          // Events for any other service still reach the listener, with an Info whose fields keep
          // their zero defaults.
          if (event.scontext.getType() == 7)
          {
            SContextAirMotion airMotion = event.getAirMotionContext();
            info.setAngle(airMotion.getAngle());
            info.type = Sgesture.TYPE_HAND_PRIMITIVE;
            int speed;
            // Devices below feature level 3 report -1 instead of a speed and log an error on every
            // event.
            if (SgestureHand.this.speedSupported) {
              speed = airMotion.getSpeed();
            } else {
              speed = -1;
            }
            info.setSpeed(speed);
            if (!SgestureHand.this.speedSupported) {
              Log.e("SgestureHand", "This device cannot support the speed of the hand movement.");
            }
            info.timeStamp = timeStamp;
          }
          listener.onChanged(info);
        }
      };
    }
    // Uses service 7, matching the type checked in the callback and the unregistration in stop.
    this.contextManager.registerListener(this.contextListener, 7);
  }

  public void stop()
  {
    // changeListener doubles as the started flag; clearing both listeners below lets start be
    // called again.
    if (this.changeListener == null) {
      throw new IllegalStateException("SgestureHand : start() is not called");
    }
    this.contextManager.unregisterListener(this.contextListener, 7);
    this.changeListener = null;
    this.contextListener = null;
  }

  public interface ChangeListener
  {
    void onChanged(Info info);
  }

  /**
   * Subclass whose overrides only delegate to SContextManager; it is constructed with the caller's
   * Looper.
   */
  private static final class HandContextManager extends SContextManager
  {
    public HandContextManager(Looper looper)
    {
      super(looper);
    }

    @Override
    public final void unregisterListener(SContextListener listener)
    {
      super.unregisterListener(listener);
    }

    @Override
    public final boolean registerListener(SContextListener listener, int service)
    {
      return super.registerListener(listener, service);
    }

    @Override
    public final void unregisterListener(SContextListener listener, int service)
    {
      super.unregisterListener(listener, service);
    }
  }

  public static class Info
  {
    private int angle;
    private int speed;
    private long timeStamp;
    private int type;

    /**
     * Throws unless a SgestureHand has been constructed with a Sgesture that supports hands, since
     * it reads the static fields set there.
     */
    public Info()
    {
      if (sgesture == null) {
        throw new IllegalStateException("SgestureHand.Info : SmotionHand is not created. ");
      }
      if (!SgestureHand.handSupported) {
        throw new IllegalStateException("SgestureHand.Info : This device is not supported. ");
      }
    }

    public int getType()
    {
      return this.type;
    }

    public long getTimeStamp()
    {
      return this.timeStamp;
    }

    public int getAngle()
    {
      return this.angle;
    }

    /**
     * Setters are package-private, so only the event callback fills in values and callers see them
     * through the getters.
     */
    final void setAngle(int angle)
    {
      this.angle = angle;
    }

    public int getSpeed()
    {
      return this.speed;
    }

    final void setSpeed(int speed)
    {
      this.speed = speed;
    }
  }
}
