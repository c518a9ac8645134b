package com.aspose.slides;

/**
 * The outline of a shape, text or chart element: its fill, width, dash, cap, join, compound style
 * and arrowheads. The state lives in LineFormatImpl; this class is the name the document model
 * uses and holds the constructor its owners call.
 */
public class LineFormat extends LineFormatImpl
{
	/**
	 * Creates an undefined line held by the given parent (may be null).
	 */
	public LineFormat(ParentComponent parent)
	{
		super(parent);
	}
}
