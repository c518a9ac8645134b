/*
 * Converts animation-fill-mode keywords to and from CSS text, with format switching on the integer
 * value and tryParse switching on the normalized text's position in the four-entry table. Both
 * methods assume the order none, forwards, backwards, both.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.AnimationFillModeKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class AnimationFillModeConverter
  extends AbstractHandler<AnimationFillModeKeyword>
{
  /**
   * Index in this array selects the tryParse case, e.g. "both" at 3 gives Both.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "none", "forwards", "backwards", "both" });
  
  /**
   * Value 0 gives "none"; anything past 3 throws ArgumentException.
   */
  @Override
  public String format(AnimationFillModeKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "none";
    case 1: 
      return "forwards";
    case 2: 
      return "backwards";
    case 3: 
      return "both";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Result goes into values[0]; no match throws rather than returning false.
   */
  @Override
  public boolean tryParse(String text, AnimationFillModeKeyword[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = AnimationFillModeKeyword.None;
      return true;
    case 1: 
      values[0] = AnimationFillModeKeyword.Forwards;
      return true;
    case 2: 
      values[0] = AnimationFillModeKeyword.Backwards;
      return true;
    case 3: 
      values[0] = AnimationFillModeKeyword.Both;
      return true;
    }
    throw new ArgumentException("token");
  }
}
