/* Stand-in for the device framework's air motion reading, which can't be had off the device. */
package android.hardware.scontext;

public class SContextAirMotion
{
  private final int angle;
  private final int speed;

  SContextAirMotion(int angle, int speed)
  {
    this.angle = angle;
    this.speed = speed;
  }

  public int getAngle()
  {
    return this.angle;
  }

  public int getSpeed()
  {
    return this.speed;
  }
}
