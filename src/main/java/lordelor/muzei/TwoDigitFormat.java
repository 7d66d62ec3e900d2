/*
 * Zero-pads values up to 9 to two characters, so 7 becomes "07" while 12 stays "12".
 */
package lordelor.muzei;

public final class TwoDigitFormat
{
  static String padTwoDigits(int value)
  {
    if (value <= 9)
    {
	String str= "0" + String.valueOf(value);;
	  return str;
    }
    String plain = String.valueOf(value);
    return plain;
  }
}
