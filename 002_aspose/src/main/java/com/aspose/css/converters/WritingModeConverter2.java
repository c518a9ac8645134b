/*
 * Converts writing-mode keywords between enum and CSS text: format switches on the integer value
 * and tryParse on the normalized text's position in the three-entry table, both in the order
 * horizontal-tb, vertical-rl, vertical-lr.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.WritingModeKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class WritingModeConverter2
  extends AbstractHandler<WritingModeKeyword>
{
  /**
   * Index drives tryParse; "vertical-lr" at 2 yields VerticalLr.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "horizontal-tb", "vertical-rl", "vertical-lr" });
  
  /**
   * Values 0 to 2 map to text; others throw ArgumentException.
   */
  @Override
  public String format(WritingModeKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "horizontal-tb";
    case 1: 
      return "vertical-rl";
    case 2: 
      return "vertical-lr";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Fills values[0] on success; unknown text throws rather than returning false.
   */
  @Override
  public boolean tryParse(String text, WritingModeKeyword[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = WritingModeKeyword.HorizontalTb;
      return true;
    case 1: 
      values[0] = WritingModeKeyword.VerticalRl;
      return true;
    case 2: 
      values[0] = WritingModeKeyword.VerticalLr;
      return true;
    }
    throw new ArgumentException("value");
  }
}
