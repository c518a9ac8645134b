/*
 * Flows children left to right in rows and starts a new row when the next child would go past
 * availableWidth(). placeItem handles one child per recursive call, then assigns positions as the
 * recursion unwinds, mirrored against the container width. layout resets the row state inherited
 * from LineBox, so each call starts from an empty first row, and it sets offsetY to the bottom of
 * the last row.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

public class WrapLayout extends LineBox
{
	public WrapLayout(Positioned parent)
	{
	    super(parent);
	}

	@Override
	public void layout()
	{
	    rowY = 0;
		rowHeight = 0;
		cursor = 0;

		placeItem(0, 0, 0);

		offsetY = rowY + rowHeight;

		updateOffsets();
	}

	/**
	 * x is the child's left edge within its row and y2 is its row's top.
	 */
	private void placeItem(int i, float x, float y2)
	{
		if (i >= children.size())
		{
			return;
		}

		Element2 el = TypeConverter.cast(children.get_Item(i), Element2.class);

		if (TypeConverter.isInstance(el, FlowBox.class))
		{
		    ((FlowBox) el).layout();
		}

		// The cursor == 0 test puts a child wider than the available width on an empty row rather
		// than wrapping before it. Example: with 100 available and widths 60 then 50, the second
		// child gives 110, so it wraps, x resets to 0 and cursor becomes 50.
		if (cursor + el.getCurrentTransform().getWidth() <= availableWidth() || cursor == 0)
		{
			cursor += el.getCurrentTransform().getWidth();
			offsetX = MathHelper.max(cursor, offsetX);
			rowHeight = MathHelper.max(rowHeight, el.getCurrentTransform().getHeight());
		}
		else
		{
			rowY += rowHeight;

			y2 += rowHeight;

			rowHeight = el.getCurrentTransform().getHeight();

			cursor = el.getCurrentTransform().getWidth();
			offsetX = MathHelper.max(cursor, offsetX);

			x = 0;
		}

		i++;

		// Recursion goes one level per child, so depth grows with the number of children.
		placeItem(i, x + el.getCurrentTransform().getWidth(), y2);

		// Positions are assigned after the recursion, mirrored against the container width.
		el.applyState(new Point2(getTransform().getWidth() - x - el.getCurrentTransform().getWidth() + spec.getLeftInset(), y2 + spec.getTopInset()));
	}
}
