package com.aspose.slides;

/**
 * The SVG text span written for one text portion, as a text formatting controller sees it before
 * the portion is drawn: the id set here becomes the id of the portion's tspan element.
 */
public final class SvgTSpan
{
	private String id;

	/**
	 * Gets the id of the portion's tspan element, or null when the span has none.
	 */
	public final String getId()
	{
		return id;
	}

	/**
	 * Sets the id of the portion's tspan element; null writes the span without an id.
	 */
	public final void setId(String value)
	{
		id = value;
	}
}
