package com.aspose.slides;

/**
 * The SVG group written for one shape, as a shape formatting controller sees it before the shape
 * is drawn: the id set here becomes the id of the shape's group element.
 */
public final class SvgShape
{
	private String id;

	/**
	 * Gets the id of the shape's group element, or null when the group has none.
	 */
	public final String getId()
	{
		return id;
	}

	/**
	 * Sets the id of the shape's group element; null writes the group without an id.
	 */
	public final void setId(String value)
	{
		id = value;
	}
}
