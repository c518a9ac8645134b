/*
 * Converts open and closed keywords between enum and CSS text; format switches on the integer
 * value and tryParse on the normalized text's table index.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.OpenClosedKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class OpenClosedConverter
  extends AbstractHandler<OpenClosedKeyword>
{
  /**
   * "open" at 0 gives Open, "closed" at 1 gives Closed.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "open", "closed" });
  
  /**
   * Values other than 0 and 1 throw ArgumentException.
   */
  @Override
  public String format(OpenClosedKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "open";
    case 1: 
      return "closed";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Writes values[0] on a match; otherwise throws.
   */
  @Override
  public boolean tryParse(String text, OpenClosedKeyword[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = OpenClosedKeyword.Open;
      return true;
    case 1: 
      values[0] = OpenClosedKeyword.Closed;
      return true;
    }
    throw new ArgumentException("value");
  }
}
