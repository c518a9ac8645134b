/*
 * Converts visibility keywords, visible and hidden, between enum and CSS text, with format keyed
 * on the integer value and tryParse on the normalized text's table index.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.VisibilityKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class VisibilityConverter3
  extends AbstractHandler<VisibilityKeyword>
{
  /**
   * "visible" at 0 gives Visible, "hidden" at 1 gives Hidden.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "visible", "hidden" });
  
  /**
   * Values other than 0 and 1 throw.
   */
  @Override
  public String format(VisibilityKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "visible";
    case 1: 
      return "hidden";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Writes values[0] on a match; otherwise throws ArgumentException.
   */
  @Override
  public boolean tryParse(String text, VisibilityKeyword[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = VisibilityKeyword.Visible;
      return true;
    case 1: 
      values[0] = VisibilityKeyword.Hidden;
      return true;
    }
    throw new ArgumentException("value");
  }
}
