/*
 * Converts animation-play-state keywords, running and paused, between enum and text form; format
 * switches on the value and tryParse on the normalized text's table index.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.AnimationPlayStateKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class AnimationPlayStateConverter
  extends AbstractHandler<AnimationPlayStateKeyword>
{
  /**
   * "running" at index 0 gives Running, "paused" at 1 gives Paused.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "running", "paused" });
  
  /**
   * Values other than 0 and 1 throw ArgumentException.
   */
  @Override
  public String format(AnimationPlayStateKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "running";
    case 1: 
      return "paused";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * Writes values[0] on success; unknown text throws.
   */
  @Override
  public boolean tryParse(String text, AnimationPlayStateKeyword[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = AnimationPlayStateKeyword.Running;
      return true;
    case 1: 
      values[0] = AnimationPlayStateKeyword.Paused;
      return true;
    }
    throw new ArgumentException("token");
  }
}
