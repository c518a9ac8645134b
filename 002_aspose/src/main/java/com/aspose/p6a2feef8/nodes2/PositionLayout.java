package com.aspose.p6a2feef8.nodes2;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

/**
 * Lays the cells of a row out left to right at spec's top inset. The width is the final cursor
 * and the height is the tallest cell; a table layout may then place the cells by its columns.
 */
public class PositionLayout extends FlowBox
{
	/**
	 * layout continues from the cursor's current value.
	 */
	protected float cursor;

	public PositionLayout(Positioned parent)
	{
	    super(parent);
	}

	@Override
	public void layout()
	{
		Iterator i = children.iterator();

		while (i.hasNext())
		{
		    Element2 child = (Element2) i.next();

			// Skipped children take no space.
			if (child.isPresent())
			{
				continue;
			}

			if (TypeConverter.isInstance(child, FlowBox.class))
			{
			    ((FlowBox) child).layout();
			}

			offsetY = MathHelper.max(child.getCurrentTransform().getHeight(), offsetY);

			child.applyState(new Point2(cursor, spec.getTopInset()));

			cursor += child.getCurrentTransform().getWidth();
		}

		offsetX = cursor;

		updateOffsets();
	}
}
