/*
 * Translates ListStyleType values to and from CSS list-style keywords. format maps each value 0 to
 * 14 to one of fifteen keywords. tryParse normalizes the text, finds its position in the shared
 * keywords table and writes the matching constant into values[0]. The table order and the format
 * cases must stay aligned: position 4 is "decimal-leading-zero" in both, so editing one list
 * without the other breaks round trips.
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class ListStyleTypeConverter extends AbstractHandler<com.aspose.css.prefix.ListStyleType>
{
	/**
	 * The positions in this list are the case labels in tryParse; "disc" is 0 and "none" is 14. A
	 * new keyword must go at the end with a case of the next number, because inserting it shifts
	 * every later position.
	 */
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("disc",
			"circle", "square", "decimal", "decimal-leading-zero", "lower-roman", "upper-roman", "lower-greek",
			"lower-latin", "upper-latin", "armenian", "georgian", "lower-alpha", "upper-alpha", "none");

	@Override
	public String format(com.aspose.css.prefix.ListStyleType value)
	{
		// The int from getValue selects the keyword; a null value fails here before the switch
		// runs.
		switch (value.getValue())
		{
			case (0):
				return "disc"; //$NON-NLS-1$
			case (1):
				return "circle"; //$NON-NLS-1$
			case (2):
				return "square"; //$NON-NLS-1$
			case (3):
				return "decimal"; //$NON-NLS-1$
			case (4):
				return "decimal-leading-zero"; //$NON-NLS-1$
			case (5):
				return "lower-roman"; //$NON-NLS-1$
			case (6):
				return "upper-roman"; //$NON-NLS-1$
			case (7):
				return "lower-greek"; //$NON-NLS-1$
			case (8):
				return "lower-latin"; //$NON-NLS-1$
			case (9):
				return "upper-latin"; //$NON-NLS-1$
			case (10):
				return "armenian"; //$NON-NLS-1$
			case (11):
				return "georgian"; //$NON-NLS-1$
			case (12):
				return "lower-alpha"; //$NON-NLS-1$
			case (13):
				return "upper-alpha"; //$NON-NLS-1$
			case (14):
				return "none"; //$NON-NLS-1$
		}
		// Reached for any number outside 0..14, for example 15 or -1.
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.ListStyleType[] values)
	{
		// indexOf gives the keyword's position in the table, so "lower-roman" yields 5 and selects
		// LOWER_ROMAN. Only values[0] is written; an empty array fails with
		// ArrayIndexOutOfBoundsException.
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* disc */
				values[0] = com.aspose.css.prefix.ListStyleType.DISC;
				return true;
			case (1): /* circle */
				values[0] = com.aspose.css.prefix.ListStyleType.CIRCLE;
				return true;
			case (2): /* square */
				values[0] = com.aspose.css.prefix.ListStyleType.SQUARE;
				return true;
			case (3): /* decimal */
				values[0] = com.aspose.css.prefix.ListStyleType.DECIMAL;
				return true;
			case (4): /* decimal-leading-zero */
				values[0] = com.aspose.css.prefix.ListStyleType.DECIMAL_LEADING_ZERO;
				return true;
			case (5): /* lower-roman */
				values[0] = com.aspose.css.prefix.ListStyleType.LOWER_ROMAN;
				return true;
			case (6): /* upper-roman */
				values[0] = com.aspose.css.prefix.ListStyleType.UPPER_ROMAN;
				return true;
			case (7): /* lower-greek */
				values[0] = com.aspose.css.prefix.ListStyleType.LOWER_GREEK;
				return true;
			case (8): /* lower-latin */
				values[0] = com.aspose.css.prefix.ListStyleType.LOWER_LATIN;
				return true;
			case (9): /* upper-latin */
				values[0] = com.aspose.css.prefix.ListStyleType.UPPER_LATIN;
				return true;
			case (10): /* armenian */
				values[0] = com.aspose.css.prefix.ListStyleType.ARMENIAN;
				return true;
			case (11): /* georgian */
				values[0] = com.aspose.css.prefix.ListStyleType.GEORGIAN;
				return true;
			case (12): /* lower-alpha */
				values[0] = com.aspose.css.prefix.ListStyleType.LOWER_ALPHA;
				return true;
			case (13): /* upper-alpha */
				values[0] = com.aspose.css.prefix.ListStyleType.UPPER_ALPHA;
				return true;
			case (14): /* none */
				values[0] = com.aspose.css.prefix.ListStyleType.NONE;
				return true;
		}
		// Text that matches no keyword throws instead of returning false, so callers see either
		// true or an exception.
		throw new ArgumentException("token"); //$NON-NLS-1$
	}
}
