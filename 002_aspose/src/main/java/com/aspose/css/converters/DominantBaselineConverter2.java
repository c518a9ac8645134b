/*
 * Converts dominant-baseline keywords between enum and CSS text through the AbstractHandler
 * contract. format turns integer values 0 to 11 into strings, and tryParse normalizes the text,
 * looks up its table index and returns the matching constant. The order here starts with auto and
 * differs from the alignment-baseline table, so the same word can sit at different indices in the
 * two converters.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.DominantBaselineKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class DominantBaselineConverter2
  extends AbstractHandler<DominantBaselineKeyword>
{
  /**
   * Index drives tryParse; "after-edge" is index 6 here, not 4 as in the alignment-baseline table,
   * and yields AfterEdge.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "auto", "baseline", "before-edge", "text-before-edge", "central", "middle", "after-edge", "text-after-edge", "ideographic", "alphabetic", "hanging", "mathematical" });
  
  /**
   * Anything outside 0 to 11 drops to the ArgumentException.
   */
  @Override
  public String format(DominantBaselineKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "auto";
    case 1: 
      return "baseline";
    case 2: 
      return "before-edge";
    case 3: 
      return "text-before-edge";
    case 4: 
      return "central";
    case 5: 
      return "middle";
    case 6: 
      return "after-edge";
    case 7: 
      return "text-after-edge";
    case 8: 
      return "ideographic";
    case 9: 
      return "alphabetic";
    case 10: 
      return "hanging";
    case 11: 
      return "mathematical";
    }
    throw new ArgumentException("value");
  }
  
  /**
   * On a match the constant goes into values[0] and the method returns true; it never returns
   * false.
   */
  @Override
  public boolean tryParse(String text, DominantBaselineKeyword[] values)
  {
    // Lookup uses the normalized text, so raw input spelled differently may still match.
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = DominantBaselineKeyword.Auto;
      return true;
    case 1: 
      values[0] = DominantBaselineKeyword.Baseline;
      return true;
    case 2: 
      values[0] = DominantBaselineKeyword.BeforeEdge;
      return true;
    case 3: 
      values[0] = DominantBaselineKeyword.TextBeforeEdge;
      return true;
    case 4: 
      values[0] = DominantBaselineKeyword.Central;
      return true;
    case 5: 
      values[0] = DominantBaselineKeyword.Middle;
      return true;
    case 6: 
      values[0] = DominantBaselineKeyword.AfterEdge;
      return true;
    case 7: 
      values[0] = DominantBaselineKeyword.TextAfterEdge;
      return true;
    case 8: 
      values[0] = DominantBaselineKeyword.Ideographic;
      return true;
    case 9: 
      values[0] = DominantBaselineKeyword.Alphabetic;
      return true;
    case 10: 
      values[0] = DominantBaselineKeyword.Hanging;
      return true;
    case 11: 
      values[0] = DominantBaselineKeyword.Mathematical;
      return true;
    }
    // Reached for any index not listed, such as text missing from the table.
    throw new ArgumentException("token");
  }
}
