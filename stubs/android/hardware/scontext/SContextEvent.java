/* Stand-in for the device framework's sensor hub event, which can't be had off the device. */
package android.hardware.scontext;

public class SContextEvent
{
  public final SContext scontext;
  private final SContextAirMotion airMotion;

  SContextEvent(SContext scontext, SContextAirMotion airMotion)
  {
    this.scontext = scontext;
    this.airMotion = airMotion;
  }

  public SContextAirMotion getAirMotionContext()
  {
    return this.airMotion;
  }
}
