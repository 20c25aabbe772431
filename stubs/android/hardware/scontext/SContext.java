/* Stand-in for the device framework's sensor hub service of an event, which can't be had off the device. */
package android.hardware.scontext;

public class SContext
{
  private final int type;

  SContext(int type)
  {
    this.type = type;
  }

  public int getType()
  {
    return this.type;
  }
}
