package com.aspose.slides;

/**
 * A path or formula text of a shape geometry kept as read, before it is split into its parts.
 */
final class ParsedString
{
	private final String text;

	ParsedString(String text)
	{
		this.text = text;
	}

	String getText()
	{
		return text;
	}
}
