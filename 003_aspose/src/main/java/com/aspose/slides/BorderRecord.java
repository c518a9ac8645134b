package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Rectangle2;

/**
 * The handler of a line shape inside a table group of a binary presentation: one border segment
 * of the table's cells, placed by its child anchor.
 */
class BorderRecord extends DrawingWriteContext
{
	BorderRecord(ContextLink node)
	{
		super(node);
	}

	/**
	 * A border segment is no shape of its own: its component is the table whose group holds it.
	 */
	@Override
	ISlideComponent getComponent()
	{
		return getDocumentRoot().getComponent();
	}

	/**
	 * The segment's child anchor bounds, in the group's coordinates.
	 */
	final Rectangle2 getRect()
	{
		return getDataRecord().getChildAnchor().getBounds();
	}

	/**
	 * 1 for a horizontal segment (no height), 2 for a vertical one (no width), 3 for a diagonal.
	 */
	final int getDirection()
	{
		Rectangle2 rect = getRect();
		if (rect.getHeight() == 0)
			return 1;
		if (rect.getWidth() == 0)
			return 2;
		return 3;
	}
}
