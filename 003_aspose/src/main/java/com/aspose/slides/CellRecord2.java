package com.aspose.slides;

import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Rectangle2;

/**
 * The handler of a rectangle shape inside a table group of a binary presentation: one cell (or
 * merged range) of the table, placed by its child anchor, with its text margins in the shape's
 * text inset properties.
 */
class CellRecord2 extends DrawingWriteContext
{
	/** Text inset properties (left, top, right, bottom), in EMU. */
	private static final int DX_TEXT_LEFT = 0x0081;
	private static final int DY_TEXT_TOP = 0x0082;
	private static final int DX_TEXT_RIGHT = 0x0083;
	private static final int DY_TEXT_BOTTOM = 0x0084;

	CellRecord2(ContextLink node)
	{
		super(node);
	}

	/**
	 * A cell is no shape of its own: its component is the table whose group holds it, so that its
	 * text is read into a frame of that table.
	 */
	@Override
	ISlideComponent getComponent()
	{
		return getDocumentRoot().getComponent();
	}

	/**
	 * The cell's child anchor bounds, in the group's coordinates.
	 */
	final Rectangle2 getRect()
	{
		return getDataRecord().getChildAnchor().getBounds();
	}

	/**
	 * Copies the text insets the shape sets onto the cell's margins (points); an inset the shape
	 * does not set leaves the cell's margin as it is.
	 */
	final void applyToCell(Cell cell)
	{
		ShapeTextProperties options = getDataRecord().getTextProperties();
		if (options == null)
			return;
		PropertyBag properties = options.getProperties();
		PatternRef inset = ValueConverter.castTo(properties.getProperty(DX_TEXT_LEFT), PatternRef.class);
		if (inset != null)
			cell.setMarginLeft(inset.getValue() / 12700.0);
		inset = ValueConverter.castTo(properties.getProperty(DY_TEXT_TOP), PatternRef.class);
		if (inset != null)
			cell.setMarginTop(inset.getValue() / 12700.0);
		inset = ValueConverter.castTo(properties.getProperty(DX_TEXT_RIGHT), PatternRef.class);
		if (inset != null)
			cell.setMarginRight(inset.getValue() / 12700.0);
		inset = ValueConverter.castTo(properties.getProperty(DY_TEXT_BOTTOM), PatternRef.class);
		if (inset != null)
			cell.setMarginBottom(inset.getValue() / 12700.0);
	}
}
