/*
 * Stand-in for the device framework's sensor hub manager, which can't be had off the device. One
 * sensor hub is shared by every instance: the host sets feature levels and sends air motions to
 * the listeners, each on the Looper of the manager that it registered with.
 */
package android.hardware.scontext;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SContextManager
{
  private static final Map<Integer, Integer> featureLevels = new HashMap<>();
  private static final List<Registration> registrations = new ArrayList<>();
  private final Handler handler;

  public SContextManager(Looper looper)
  {
    this.handler = new Handler(looper);
  }

  public static void setFeatureLevel(int service, int level)
  {
    featureLevels.put(service, level);
  }

  /** Delivers an air motion event (service 7) to every listener registered for it. */
  public static void sendAirMotion(int angle, int speed)
  {
    SContextEvent event = new SContextEvent(new SContext(7), new SContextAirMotion(angle, speed));
    for (Registration registration : new ArrayList<>(registrations)) {
      if (registration.service == 7) {
        registration.handler.post(() -> registration.listener.onSContextChanged(event));
      }
    }
  }

  public int getFeatureLevel(int service)
  {
    return featureLevels.getOrDefault(service, 0);
  }

  public boolean registerListener(SContextListener listener, int service)
  {
    return registrations.add(new Registration(listener, service, this.handler));
  }

  public void unregisterListener(SContextListener listener)
  {
    registrations.removeIf(registration -> registration.listener == listener);
  }

  public void unregisterListener(SContextListener listener, int service)
  {
    registrations.removeIf(registration -> registration.listener == listener && registration.service == service);
  }

  private static final class Registration
  {
    final SContextListener listener;
    final int service;
    final Handler handler;

    Registration(SContextListener listener, int service, Handler handler)
    {
      this.listener = listener;
      this.service = service;
      this.handler = handler;
    }
  }
}
