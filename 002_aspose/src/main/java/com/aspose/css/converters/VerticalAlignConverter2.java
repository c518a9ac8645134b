/*
 * Converts vertical-align keywords baseline, sub and super between enum and CSS text; format
 * switches on the integer value and tryParse on the normalized text's position in the table.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.VerticalAlignKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class VerticalAlignConverter2
  extends AbstractHandler<VerticalAlignKeyword>
{
  /**
   * Index order matches tryParse; "super" at 2 yields Super.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "baseline", "sub", "super" });
  
  /**
   * Values 0 to 2 map to text; any other value throws.
   */
  @Override
  public String format(VerticalAlignKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "baseline";
    case 1: 
      return "sub";
    case 2: 
      return "super";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Stores the match in values[0]; unknown text throws instead of returning false.
   */
  @Override
  public boolean tryParse(String text, VerticalAlignKeyword[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = VerticalAlignKeyword.Baseline;
      return true;
    case 1: 
      values[0] = VerticalAlignKeyword.Sub;
      return true;
    case 2: 
      values[0] = VerticalAlignKeyword.Super;
      return true;
    }
    throw new ArgumentException("token");
  }
}
