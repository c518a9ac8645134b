/*
 * Converts animation-direction keywords to and from CSS text: format maps the integer value to a
 * string, and tryParse maps the normalized text's table position to an enum constant. Both rely on
 * the four-entry order normal, reverse, alternate, alternate-reverse.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.AnimationDirectionKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class AnimationDirectionConverter
  extends AbstractHandler<AnimationDirectionKeyword>
{
  /**
   * Index order must match tryParse's cases; "alternate-reverse" at index 3 yields
   * AlternateReverse.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "normal", "reverse", "alternate", "alternate-reverse" });
  
  /**
   * Values other than 0 to 3 throw ArgumentException.
   */
  @Override
  public String format(AnimationDirectionKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "normal";
    case 1: 
      return "reverse";
    case 2: 
      return "alternate";
    case 3: 
      return "alternate-reverse";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Fills values[0] and returns true, or throws; it never returns false.
   */
  @Override
  public boolean tryParse(String text, AnimationDirectionKeyword[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = AnimationDirectionKeyword.Normal;
      return true;
    case 1: 
      values[0] = AnimationDirectionKeyword.Reverse;
      return true;
    case 2: 
      values[0] = AnimationDirectionKeyword.Alternate;
      return true;
    case 3: 
      values[0] = AnimationDirectionKeyword.AlternateReverse;
      return true;
    }
    // Any unmatched index lands here.
    throw new ArgumentException("token");
  }
}
