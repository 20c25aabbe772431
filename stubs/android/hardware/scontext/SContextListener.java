/* Stand-in for the device framework's sensor hub listener, which can't be had off the device. */
package android.hardware.scontext;

public interface SContextListener
{
  void onSContextChanged(SContextEvent event);
}
