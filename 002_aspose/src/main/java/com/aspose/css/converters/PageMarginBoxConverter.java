/*
 * Converts PageMarginBox values to and from the sixteen at-keywords from "@top-left-corner" to
 * "@right-bottom". format maps each number 0 to 15 to its keyword, including the "@". tryParse
 * normalizes the text, finds its position in the keyword table and stores the matching constant in
 * values[0]. Both directions use the same order: top entries are 0 to 4, bottom entries 5 to 9,
 * left entries 10 to 12 and right entries 13 to 15.
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class PageMarginBoxConverter extends AbstractHandler<com.aspose.css.prefix.PageMarginBox>
{
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
			"@top-left-corner", "@top-left", "@top-center", "@top-right", "@top-right-corner", "@bottom-left-corner", "@bottom-left", "@bottom-center",
			"@bottom-right", "@bottom-right-corner", "@left-top", "@left-middle", "@left-bottom", "@right-top", "@right-middle", "@right-bottom");

	@Override
	public String format(com.aspose.css.prefix.PageMarginBox value)
	{
		// Each case returns a keyword with its "@"; number 7 gives "@bottom-center".
		switch (value.getValue())
		{
			case (0):
				return "@top-left-corner"; //$NON-NLS-1$
			case (1):
				return "@top-left"; //$NON-NLS-1$
			case (2):
				return "@top-center"; //$NON-NLS-1$
			case (3):
				return "@top-right"; //$NON-NLS-1$
			case (4):
				return "@top-right-corner"; //$NON-NLS-1$
			case (5):
				return "@bottom-left-corner"; //$NON-NLS-1$
			case (6):
				return "@bottom-left"; //$NON-NLS-1$
			case (7):
				return "@bottom-center"; //$NON-NLS-1$
			case (8):
				return "@bottom-right"; //$NON-NLS-1$
			case (9):
				return "@bottom-right-corner"; //$NON-NLS-1$
			case (10):
				return "@left-top"; //$NON-NLS-1$
			case (11):
				return "@left-middle"; //$NON-NLS-1$
			case (12):
				return "@left-bottom"; //$NON-NLS-1$
			case (13):
				return "@right-top"; //$NON-NLS-1$
			case (14):
				return "@right-middle"; //$NON-NLS-1$
			case (15):
				return "@right-bottom"; //$NON-NLS-1$
		}
		// Numbers outside 0..15 throw.
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.PageMarginBox[] values)
	{
		// The lookup position picks the constant: "@left-middle" is at 11 and yields LEFT_MIDDLE.
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* @top-left-corner */
				values[0] = com.aspose.css.prefix.PageMarginBox.TOP_LEFT_CORNER;
				return true;
			case (1): /* @top-left */
				values[0] = com.aspose.css.prefix.PageMarginBox.TOP_LEFT;
				return true;
			case (2): /* @top-center */
				values[0] = com.aspose.css.prefix.PageMarginBox.TOP_CENTER;
				return true;
			case (3): /* @top-right */
				values[0] = com.aspose.css.prefix.PageMarginBox.TOP_RIGHT;
				return true;
			case (4): /* @top-right-corner */
				values[0] = com.aspose.css.prefix.PageMarginBox.TOP_RIGHT_CORNER;
				return true;
			case (5): /* @bottom-left-corner */
				values[0] = com.aspose.css.prefix.PageMarginBox.BOTTOM_LEFT_CORNER;
				return true;
			case (6): /* @bottom-left */
				values[0] = com.aspose.css.prefix.PageMarginBox.BOTTOM_LEFT;
				return true;
			case (7): /* @bottom-center */
				values[0] = com.aspose.css.prefix.PageMarginBox.BOTTOM_CENTER;
				return true;
			case (8): /* @bottom-right */
				values[0] = com.aspose.css.prefix.PageMarginBox.BOTTOM_RIGHT;
				return true;
			case (9): /* @bottom-right-corner */
				values[0] = com.aspose.css.prefix.PageMarginBox.BOTTOM_RIGHT_CORNER;
				return true;
			case (10): /* @left-top */
				values[0] = com.aspose.css.prefix.PageMarginBox.LEFT_TOP;
				return true;
			case (11): /* @left-middle */
				values[0] = com.aspose.css.prefix.PageMarginBox.LEFT_MIDDLE;
				return true;
			case (12): /* @left-bottom */
				values[0] = com.aspose.css.prefix.PageMarginBox.LEFT_BOTTOM;
				return true;
			case (13): /* @right-top */
				values[0] = com.aspose.css.prefix.PageMarginBox.RIGHT_TOP;
				return true;
			case (14): /* @right-middle */
				values[0] = com.aspose.css.prefix.PageMarginBox.RIGHT_MIDDLE;
				return true;
			case (15): /* @right-bottom */
				values[0] = com.aspose.css.prefix.PageMarginBox.RIGHT_BOTTOM;
				return true;
		}
		// Unmatched text throws, so tryParse returns only true.
		throw new ArgumentException("value"); //$NON-NLS-1$
	}
}
