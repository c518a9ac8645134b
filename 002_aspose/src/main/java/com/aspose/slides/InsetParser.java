/*
 * Fills four side values from an inset string. Sides with no matching number stay 0.0, and isEmpty
 * is true when all four are zero, including when the string holds no digits.
 */
package com.aspose.slides;

class InsetParser
{
	/**
	 * Matches from the first digit through any run of characters other than space, comma, closing
	 * parenthesis or backtick. In "0.1in, 0.2in" the first match is "0.1in", and a leading minus
	 * sign is never part of a match.
	 */
	private static final String numberPattern = "[0-9]+([^ ,\\)`]*)";

	public InsetParser(String insetData)
	{
		com.aspose.slides.internal.regex.Regex regex = new com.aspose.slides.internal.regex.Regex(InsetParser.numberPattern);
		String substr = insetData;

		// Reads up to four numbers (each with an optional unit suffix) in the order left, top, right, bottom
		for (int lPos = 0; lPos < 4; lPos++)
		{
			com.aspose.slides.internal.regex.Match regexMatch = regex.match(substr);

			if (!regexMatch.isSuccess())
			{
				break;
			}

			int szOfNumber = regexMatch.getIndex() + regexMatch.getLength();

			// Cuts the string just after the match so the next pass finds the next number.
			substr = com.aspose.slides.ms.convert.StringHelper.substring(substr, szOfNumber, substr.length() - szOfNumber);

			switch (lPos)
			{
			case 0:
				this.left = OdpHelpers.parseDouble(regexMatch.getValue(), 0.0);
				break;
			case 1:
				this.top = OdpHelpers.parseDouble(regexMatch.getValue(), 0.0);
				break;
			case 2:
				this.right = OdpHelpers.parseDouble(regexMatch.getValue(), 0.0);
				break;
			case 3:
				this.bottom = OdpHelpers.parseDouble(regexMatch.getValue(), 0.0);
				break;
			default:
				break;
			}
		}
	}

	public double getLeft(){
		return left;
	}
	private double left;

	public double getRight(){
		return right;
	}
	private double right;


	public  double getTop(){
		return top;
	}
	private double top;

	public  double getBottom(){
		return bottom;
	}
	private double bottom;


	public boolean isEmpty()
	{
		return this.left == 0.0 && this.right == 0.0 && this.top == 0.0 && this.bottom == 0.0;
	}
}
