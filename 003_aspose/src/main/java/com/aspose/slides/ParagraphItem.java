package com.aspose.slides;

/**
 * One paragraph as the bullet text builder sees it: its effective paragraph format and its raw
 * text.
 */
interface ParagraphItem
{
	IParagraphFormatEffectiveData getParagraphFormat();

	String getRawText();
}
