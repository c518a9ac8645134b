package com.aspose.slides;

/**
 * Holds the drawing id of a shape (the id of its non-visual drawing properties). Zero means that
 * no id has been given yet. The data objects that a shape keeps its settings in derive from it,
 * so the id travels with them.
 */
class ShapeIdHolder
{
	private long id;

	long getId()
	{
		return id;
	}

	void setId(long value)
	{
		id = value;
	}
}
