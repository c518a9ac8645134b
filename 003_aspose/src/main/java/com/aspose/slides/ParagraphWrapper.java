package com.aspose.slides;

/**
 * Presents a text frame paragraph as a ParagraphItem, with its effective format.
 */
final class ParagraphWrapper implements ParagraphItem
{
	private final Paragraph paragraph;

	ParagraphWrapper(Paragraph paragraph)
	{
		this.paragraph = paragraph;
	}

	@Override
	public IParagraphFormatEffectiveData getParagraphFormat()
	{
		return paragraph.getParagraphFormat().getEffective();
	}

	@Override
	public String getRawText()
	{
		return paragraph.getRawText();
	}
}
