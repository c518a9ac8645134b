package com.aspose.slides;

/**
 * A piece of plain text in the text body of a math text run.
 */
class MathTextContent extends MathTextPart
{
	private final String text;

	MathTextContent(String text)
	{
		this.text = text;
	}

	public final String getText()
	{
		return text;
	}
}
