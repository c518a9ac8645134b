package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet5;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Converts the word-wrap keywords: normal is 0 and break-word is 1, in the order of the list.
 */
class WordBreakConverter2
  extends AbstractHandler<KeywordSet5>
{
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "normal", "break-word" });

  @Override
  public String format(KeywordSet5 value)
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

  @Override
  public boolean tryParse(String text, KeywordSet5[] values)
  {
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0:
      values[0] = KeywordSet5.KEYWORD_0;
      return true;
    case 1:
      values[0] = KeywordSet5.KEYWORD_1;
      return true;
    }
    // Unknown keywords throw, like the other keyword converters.
    throw new ArgumentException("value");
  }
}
