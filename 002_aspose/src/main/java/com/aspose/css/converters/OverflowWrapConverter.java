/*
 * Converts overflow-wrap keywords, normal and break-word, between enum and text, with format keyed
 * on the integer value and tryParse on the normalized text's table index.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.OverflowWrapKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class OverflowWrapConverter
  extends AbstractHandler<OverflowWrapKeyword>
{
  /**
   * "normal" at 0 gives Normal, "break-word" at 1 gives BreakWord.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "normal", "break-word" });
  
  /**
   * Only 0 and 1 map to text; other values throw.
   */
  @Override
  public String format(OverflowWrapKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "normal";
    case 1: 
      return "break-word";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Result goes into values[0]; unmatched text throws ArgumentException.
   */
  @Override
  public boolean tryParse(String text, OverflowWrapKeyword[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = OverflowWrapKeyword.Normal;
      return true;
    case 1: 
      values[0] = OverflowWrapKeyword.BreakWord;
      return true;
    }
    throw new ArgumentException("value");
  }
}
