/*
 * Flows children left to right in rows, wrapping to a new row when the next child would pass the
 * available width, and records the extent used for sizing.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Point2;

public class LineBox extends FlowBox
{
	
    protected float rowY;
	protected float rowHeight;
	protected float cursor;
	
        public LineBox(Positioned g)
	{
		super(g);
	}
        @Override
	public void layout()
	{
		for (Element2 child : children)
		{
			if (child.isPresent()) continue;
			FlowBox fb = TypeConverter.as(child, FlowBox.class);
			if (fb != null)
			{
				fb.layout();
			}
			float childRight = cursor + child.getCurrentTransform().getWidth();
			float toe = availableWidth();
			// A child fits when its right edge is at or within the available width. At cursor zero
			// it is placed even if wider, so an oversized child gets a row of its own. Example:
			// with width 100 and children of 60 then 50, the second starts a new row at x 0.
			if (childRight < toe || FloatUtils.areEqual(childRight, toe) || FloatUtils.areEqual(cursor, 0))
			{
				child.applyState(new Point2(cursor,  rowY));
				cursor += child.getCurrentTransform().getWidth();
				offsetX = MathHelper.max(cursor, offsetX);
				rowHeight = MathHelper.max(rowHeight , child.getCurrentTransform().getHeight());
			}
			else
			{
				rowY += rowHeight;
				child.applyState(new Point2(0,  rowY));
				cursor = child.getCurrentTransform().getWidth();

				rowHeight = child.getCurrentTransform().getHeight();
				offsetX = MathHelper.max(cursor, offsetX);
			}
		}

		// Total height is the last row's top plus its height; updateOffsets then adds the margins.
		offsetY = rowY + rowHeight;

        updateOffsets();
	}
}
