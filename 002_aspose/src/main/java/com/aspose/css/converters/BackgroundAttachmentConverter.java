/*
 * Converts background-attachment keywords, scroll and fixed, between enum and text; format
 * switches on the integer value and tryParse on the normalized text's table index.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.BackgroundAttachmentKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class BackgroundAttachmentConverter
  extends AbstractHandler<BackgroundAttachmentKeyword>
{
  /**
   * "scroll" at 0 gives Scroll, "fixed" at 1 gives Fixed.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "scroll", "fixed" });
  
  /**
   * Values other than 0 and 1 throw ArgumentException.
   */
  @Override
  public String format(BackgroundAttachmentKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "scroll";
    case 1: 
      return "fixed";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Writes values[0] on a match; otherwise throws, with the message "value" rather than "token".
   */
  @Override
  public boolean tryParse(String text, BackgroundAttachmentKeyword[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = BackgroundAttachmentKeyword.Scroll;
      return true;
    case 1: 
      values[0] = BackgroundAttachmentKeyword.Fixed;
      return true;
    }
    throw new ArgumentException("value");
  }
}
