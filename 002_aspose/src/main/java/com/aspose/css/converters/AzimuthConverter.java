/*
 * Converts azimuth keywords between enum and CSS text. format maps integer values 0 to 10 to
 * strings, and tryParse normalizes the input, finds it in the eleven-entry table and turns the
 * index back into an enum constant. Both switches follow the table order, from left-side through
 * rightwards, so reordering the array changes which constant each string yields.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.AzimuthKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class AzimuthConverter
  extends AbstractHandler<AzimuthKeyword>
{
  /**
   * Position here drives tryParse; "center" is index 4 and yields Center, and moving it would
   * shift every later case.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "left-side", "far-left", "left", "center-left", "center", "center-right", "right", "far-right", "right-side", "leftwards", "rightwards" });
  
  /**
   * Values outside 0 to 10 fall through to the ArgumentException.
   */
  @Override
  public String format(AzimuthKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "left-side";
    case 1: 
      return "far-left";
    case 2: 
      return "left";
    case 3: 
      return "center-left";
    case 4: 
      return "center";
    case 5: 
      return "center-right";
    case 6: 
      return "right";
    case 7: 
      return "far-right";
    case 8: 
      return "right-side";
    case 9: 
      return "leftwards";
    case 10: 
      return "rightwards";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Stores the match in values[0], which needs at least one slot, and returns true; no match
   * throws instead of returning false.
   */
  @Override
  public boolean tryParse(String text, AzimuthKeyword[] values)
  {
    // Normalization happens before the lookup, so the table is matched against normalized input.
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = AzimuthKeyword.LeftSide;
      return true;
    case 1: 
      values[0] = AzimuthKeyword.FarLeft;
      return true;
    case 2: 
      values[0] = AzimuthKeyword.Left;
      return true;
    case 3: 
      values[0] = AzimuthKeyword.CenterLeft;
      return true;
    case 4: 
      values[0] = AzimuthKeyword.Center;
      return true;
    case 5: 
      values[0] = AzimuthKeyword.CenterRight;
      return true;
    case 6: 
      values[0] = AzimuthKeyword.Right;
      return true;
    case 7: 
      values[0] = AzimuthKeyword.FarRight;
      return true;
    case 8: 
      values[0] = AzimuthKeyword.RightSide;
      return true;
    case 9: 
      values[0] = AzimuthKeyword.Leftwards;
      return true;
    case 10: 
      values[0] = AzimuthKeyword.Rightwards;
      return true;
    }
    // Reached for any index the switch does not list, including unknown text.
    throw new ArgumentException("token");
  }
}
