package com.aspose.slides;

/**
 * A text portion that holds a math paragraph instead of plain text.
 */
class MathPortion extends Portion
{
	private final MathParagraph mathParagraph = new MathParagraph(this);

	public final IMathParagraph getMathParagraph()
	{
		return mathParagraph;
	}
}
