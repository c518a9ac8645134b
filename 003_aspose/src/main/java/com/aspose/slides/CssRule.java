package com.aspose.slides;

/**
 * One declaration of a style sheet, such as "color: red": the property name and its value, both
 * trimmed and unquoted by the reader.
 */
class CssRule
{
	private final String name;
	private final String value;

	public CssRule(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public final String getName()
	{
		return name;
	}

	public final String getValue()
	{
		return value;
	}
}
