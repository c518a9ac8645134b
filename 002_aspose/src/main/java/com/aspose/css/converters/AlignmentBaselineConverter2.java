/*
 * Converts alignment-baseline keywords between their enum form and CSS text through the
 * AbstractHandler contract. format maps the keyword's integer value straight to a string, while
 * tryParse normalizes the text, finds its position in the keyword table and maps that position
 * back to an enum constant. The two methods share no state, but format's cases 0 to 11 spell the
 * same twelve keywords in the same order as the table, so adding a keyword means editing the table
 * and both switches together.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.AlignmentBaselineKeyword;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class AlignmentBaselineConverter2
  extends AbstractHandler<AlignmentBaselineKeyword>
{
  /**
   * Array position is the index tryParse switches on, so inserting an entry shifts every later
   * case; for example "middle" sits at index 7 and yields Middle.
   */
  private static final StringSwitchMap keywords = new StringSwitchMap(new String[] { "baseline", "use-script", "before-edge", "text-before-edge", "after-edge", "text-after-edge", "central", "middle", "ideographic", "alphabetic", "hanging", "mathematical" });
  
  /**
   * Any value outside 0 to 11 falls out of the switch and raises an ArgumentException with
   * "value".
   */
  @Override
  public String format(AlignmentBaselineKeyword value)
  {
    switch (value.getValue())
    {
    case 0: 
      return "baseline";
    case 1: 
      return "use-script";
    case 2: 
      return "before-edge";
    case 3: 
      return "text-before-edge";
    case 4: 
      return "after-edge";
    case 5: 
      return "text-after-edge";
    case 6: 
      return "central";
    case 7: 
      return "middle";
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
   * On a match the constant goes into values[0] as an out-parameter, so callers must pass an array
   * of at least one element; unknown text throws instead of returning false.
   */
  @Override
  public boolean tryParse(String text, AlignmentBaselineKeyword[] values)
  {
    // The lookup compares normalized text against the table entries, not the raw input.
    switch (keywords.indexOf(StringHelper.normalize(text)))
    {
    case 0: 
      values[0] = AlignmentBaselineKeyword.Baseline;
      return true;
    case 1: 
      values[0] = AlignmentBaselineKeyword.UseScript;
      return true;
    case 2: 
      values[0] = AlignmentBaselineKeyword.BeforeEdge;
      return true;
    case 3: 
      values[0] = AlignmentBaselineKeyword.TextBeforeEdge;
      return true;
    case 4: 
      values[0] = AlignmentBaselineKeyword.AfterEdge;
      return true;
    case 5: 
      values[0] = AlignmentBaselineKeyword.TextAfterEdge;
      return true;
    case 6: 
      values[0] = AlignmentBaselineKeyword.Central;
      return true;
    case 7: 
      values[0] = AlignmentBaselineKeyword.Middle;
      return true;
    case 8: 
      values[0] = AlignmentBaselineKeyword.Ideographic;
      return true;
    case 9: 
      values[0] = AlignmentBaselineKeyword.Alphabetic;
      return true;
    case 10: 
      values[0] = AlignmentBaselineKeyword.Hanging;
      return true;
    case 11: 
      values[0] = AlignmentBaselineKeyword.Mathematical;
      return true;
    }
    // Reached for any index outside 0 to 11, including text absent from the table.
    throw new ArgumentException("token");
  }
}
