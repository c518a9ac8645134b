/*
 * Converts border-collapse keywords, collapse and separate, between enum and CSS text, with format
 * keyed on the integer value and tryParse on the normalized text's table index.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.BorderCollapseKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class BorderCollapseConverter
  extends AbstractHandler<BorderCollapseKeyword>
{
  /**
   * "collapse" at 0 gives Collapse, "separate" at 1 gives Separate.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "collapse", "separate" });
  
  /**
   * Only 0 and 1 map to text; other values throw.
   */
  @Override
  public String format(BorderCollapseKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "collapse";
    case 1: 
      return "separate";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Fills values[0] on success; unknown text throws ArgumentException.
   */
  @Override
  public boolean tryParse(String text, BorderCollapseKeyword[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = BorderCollapseKeyword.Collapse;
      return true;
    case 1: 
      values[0] = BorderCollapseKeyword.Separate;
      return true;
    }
    throw new ArgumentException("value");
  }
}
