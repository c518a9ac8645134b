/*
 * Stacks children top to bottom at the left inset, skipping those whose isPresent() is true. Each
 * child is laid out first if it is a FlowBox, then placed at the running cursor, which advances by
 * its height. offsetX becomes the widest child and offsetY the final cursor.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class StackLayout extends FlowBox
{
	/**
	 * Not reset by layout, so each call starts stacking from the cursor's current value.
	 */
	protected float cursor;

	public StackLayout(Positioned parent)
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

			if (child.isPresent())
			{
				continue;
			}

			if (TypeConverter.isInstance(child, FlowBox.class))
			{
			    ((FlowBox) child).layout();
			}

			offsetX = MathHelper.max(child.getCurrentTransform().getWidth(), offsetX);

			child.applyState(new Point2(spec.getLeftInset(), cursor));

			cursor += child.getCurrentTransform().getHeight();
		}

		offsetY = cursor;

		updateOffsets();
	}
}
