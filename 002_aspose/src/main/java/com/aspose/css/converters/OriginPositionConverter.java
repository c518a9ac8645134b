/*
 * Converts origin-position keywords between enum and CSS text, but the two directions use
 * different numberings. format switches on the integer value in the order left, right, top,
 * bottom, center, while tryParse switches on the normalized text's position in the table. A change
 * to either list must be checked against the other by string, not by case number.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.OriginPositionKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class OriginPositionConverter
  extends AbstractHandler<OriginPositionKeyword>
{
  // Keywords are listed alphabetically, not in value order.
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "bottom", "center", "left", "right", "top" });
  
  /**
   * Value 0 gives "left", 4 gives "center"; others throw.
   */
  @Override
  public String format(OriginPositionKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "left";
    case 1: 
      return "right";
    case 2: 
      return "top";
    case 3: 
      return "bottom";
    case 4: 
      return "center";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Fills values[0] and returns true, or throws for unknown text.
   */
  @Override
  public boolean tryParse(String text, OriginPositionKeyword[] values)
  {
    // Cases here follow table order, so index 0 is "bottom" and yields Bottom, while "left" is
    // index 2 and yields Left.
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = OriginPositionKeyword.Bottom;
      return true;
    case 1: 
      values[0] = OriginPositionKeyword.Center;
      return true;
    case 2: 
      values[0] = OriginPositionKeyword.Left;
      return true;
    case 3: 
      values[0] = OriginPositionKeyword.Right;
      return true;
    case 4: 
      values[0] = OriginPositionKeyword.Top;
      return true;
    }
    // Any index outside 0 to 4 ends here.
    throw new ArgumentException("value");
  }
}
