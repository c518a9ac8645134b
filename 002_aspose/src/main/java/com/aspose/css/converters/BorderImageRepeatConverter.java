/*
 * Converts border-image-repeat keywords between enum and text: format switches on the integer
 * value, tryParse on the normalized text's position in the table. Both assume the order stretch,
 * repeat, round, space.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.BorderImageRepeatKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class BorderImageRepeatConverter
  extends AbstractHandler<BorderImageRepeatKeyword>
{
  /**
   * Array index picks the tryParse case; "round" at 2 yields Round.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "stretch", "repeat", "round", "space" });
  
  /**
   * Values 0 to 3 map to text; any other value throws.
   */
  @Override
  public String format(BorderImageRepeatKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "stretch";
    case 1: 
      return "repeat";
    case 2: 
      return "round";
    case 3: 
      return "space";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Stores the constant in values[0], which must have at least one slot; no match throws rather
   * than returning false.
   */
  @Override
  public boolean tryParse(String text, BorderImageRepeatKeyword[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = BorderImageRepeatKeyword.Stretch;
      return true;
    case 1: 
      values[0] = BorderImageRepeatKeyword.Repeat;
      return true;
    case 2: 
      values[0] = BorderImageRepeatKeyword.Round;
      return true;
    case 3: 
      values[0] = BorderImageRepeatKeyword.Space;
      return true;
    }
    throw new ArgumentException("value");
  }
}
