package com.aspose.slides;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Parses up to four numbers from a margin string, in the order left, right, top, bottom, each with
 * a two-character unit such as "in".
 */
class MarginParser
{
	private double left;
	private double top;
	private double right;
	private double bottom;
	private boolean leftInInches;
	private boolean topInInches;
	private boolean rightInInches;
	private boolean bottomInInches;

	public MarginParser(String marginString)
	{
		// optional minus, digits, then the rest of the value up to a space, comma, ')' or '`'
		Regex regex = new Regex("[-]?[0-9]+([^ ,\\)`]*)");
		String remainingString;
		remainingString = marginString;

		// At most four values are read; extra values are ignored and missing ones stay 0.
		for (int i = 0; i < 4; i++)
		{
			Match m = regex.match(remainingString);
			if (!m.isSuccess())
			{
				break;
			}

			// Drops everything up to the end of the match so the next search starts after it.
			remainingString = StringExtensions.substring(remainingString, m.getIndex() + m.getLength(), remainingString.length() - (m.getIndex() + m.getLength()));

			// the last two characters of each value are its unit
			switch (i)
			{
				case 0:
					// True when "in" appears after the first character of the match, e.g. "0.5in".
					leftInInches = (StringExtensions.indexOf(m.getValue(), "in") > 0);
					// Cuts the last two characters as the unit and parses with the invariant
					// culture, so "0.5in" gives 0.5 whatever the locale; a value that ends in a
					// digit has no unit and is parsed whole.
					left = FloatUtil.parse(stripUnit(m.getValue()), CultureInfo.getInvariant());
					break;
				case 1:
					rightInInches = (StringExtensions.indexOf(m.getValue(), "in") > 0);
					right = FloatUtil.parse(stripUnit(m.getValue()), CultureInfo.getInvariant());
					break;
				case 2:
					topInInches = (StringExtensions.indexOf(m.getValue(), "in") > 0);
					top = FloatUtil.parse(stripUnit(m.getValue()), CultureInfo.getInvariant());
					break;
				case 3:
					bottomInInches = (StringExtensions.indexOf(m.getValue(), "in") > 0);
					bottom = FloatUtil.parse(stripUnit(m.getValue()), CultureInfo.getInvariant());
					break;
			}
		}
	}

	private static String stripUnit(String value)
	{
		if (value.length() > 0 && !Character.isDigit(value.charAt(value.length() - 1)))
		{
			return StringExtensions.substring(value, 0, value.length() - 2);
		}
		return value;
	}

	public final double getLeft()
	{
		return left;
	}

	public final double getTop()
	{
		return top;
	}

	public final double getRight()
	{
		return right;
	}

	public final double getBottom()
	{
		return bottom;
	}

	public final boolean isLeftInInches()
	{
		return leftInInches;
	}

	public final boolean isBottomInInches()
	{
		return bottomInInches;
	}

	public final boolean isRightInInches()
	{
		return rightInInches;
	}

	public final boolean isTopInInches()
	{
		return topInInches;
	}

	/**
	 * True only when all four values are zero, whatever their units.
	 */
	public final boolean isEmpty()
	{
		if (left != 0 || top != 0 || right != 0 || bottom != 0)
		{
			return false;
		}
		else
		{
			return true;
		}

	}
}
