/*
 * Places each child box relative to an anchor point chosen by the child's style value 0 to 8. It
 * does this by subtracting part or all of the child's transform width and height from the child's
 * state point, then adding the left and top insets. While placing children it grows offsetX and
 * offsetY to cover each child's extent, capped by availableWidth() and availableHeight(). arrange
 * places children only on its first call and, on every call, hands pieces of a shared remainder
 * box to Breakable children. layout places all children again, lets an Adjustable element replace
 * the anchor offset, and finishes with updateOffsets().
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.PageArea;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class AlignedLayout extends FlowBox
{
	/**
	 * Set to true at the end of the first arrange call, so later arrange calls skip placement and
	 * only share out the remainder.
	 */
	private boolean positioned = false;

	public AlignedLayout(Positioned parent)
	{
	    super(parent);
	}

	/**
	 * remainder is a one-element array used as an in/out slot: each Breakable child may take all
	 * or part of remainder[0], and whatever is left stays in the slot for the caller.
	 */
	public void arrange(FlowBox[] remainder, PageArea area)
	{
		Iterator i = children.iterator();

		while (i.hasNext())
		{
		    Element2 child = (Element2) i.next();

			// Children whose isPresent() returns true are skipped entirely, both for placement and
			// for remainder handling.
			if (child.isPresent())
			{
				continue;
			}

			if (!positioned)
			{
				// A nested FlowBox is laid out first so its transform size is final before the
				// anchor math below reads it.
				if (TypeConverter.isInstance(child, FlowBox.class))
				{
				    ((FlowBox) child).layout();
				}

				float x;
				float y;
            
			    // Example for case 4: a state point (100, 50) with a 40 x 20 transform gives x =
			    // 100 - 20 = 80 and y = 50 - 10 = 40, which centres the child on the point.
			    switch (child.getStyle().getValue())
				{
					case 0:
						x = child.getState().getX();
						y = child.getState().getY();
						break;
					case 1:
						x = child.getState().getX() - child.getCurrentTransform().getWidth() / 2;
						y = child.getState().getY() - child.getCurrentTransform().getHeight();
						break;
					case 2:
						x = child.getState().getX();
						y = child.getState().getY() - child.getCurrentTransform().getHeight();
						break;
					case 3:
						x = child.getState().getX() - child.getCurrentTransform().getWidth();
						y = child.getState().getY() - child.getCurrentTransform().getHeight();
						break;
					case 4:
						x = child.getState().getX() - child.getCurrentTransform().getWidth() / 2;
						y = child.getState().getY() - child.getCurrentTransform().getHeight() / 2;
						break;
					case 5:
						x = child.getState().getX();
						y = child.getState().getY() - child.getCurrentTransform().getHeight() / 2;
						break;
					case 6:
						x = child.getState().getX() - child.getCurrentTransform().getWidth();
						y = child.getState().getY() - child.getCurrentTransform().getHeight() / 2;
						break;
					case 7:
						x = child.getState().getX() - child.getCurrentTransform().getWidth() / 2;
						y = child.getState().getY();
						break;
					case 8:	
						x = child.getState().getX() - child.getCurrentTransform().getWidth();
						y = child.getState().getY();
						break;
					default:
						throw new ArgumentException();
				}

				// The insets go only into the applied position; x and y stay inset-free for the
				// extent checks below.
				child.applyState(new Point2(spec.getLeftInset() + x, spec.getTopInset() + y));

				// Negative coordinates are clamped to zero before the extent check, so a child
				// reaching left of the origin still counts its full width from 0.
				if (x < 0)
				{
				    x = 0;
				}

				if (y < 0)
				{
				    y = 0;
				}
           
		        // offsetX only grows. Example: x = 80 and width 40 give 120, and with
		        // availableWidth() of 100 offsetX becomes 100.
		        if (offsetX < x + child.getCurrentTransform().getWidth())
				{
				    offsetX = MathHelper.min(availableWidth(), x + child.getCurrentTransform().getWidth());
				}

				if (offsetY < y + child.getCurrentTransform().getHeight())
				{
				    offsetY = MathHelper.min(availableHeight(), y + child.getCurrentTransform().getHeight());
				}
			}

			// A Breakable child receives content only while remainder[0] is non-null, so once the
			// slot is cleared later Breakable children get nothing.
			if (TypeConverter.isInstance(child, Breakable.class) && remainder[0] != null)
			{
				// When the remainder is taller than the child, it is split at the child's height:
				// parts[0] goes to the child and parts[1] becomes the new remainder.
				if (remainder[0].getCurrentTransform().getHeight() > child.getCurrentTransform().getHeight())
				{
					Element2[] parts = remainder[0].split(child.getCurrentTransform().getHeight(), area);

					// A null result from split means no split was made, so the whole remainder
					// goes to this child and the slot is cleared.
					if (parts != null)
					{
					    ((Breakable) child).setTarget(TypeConverter.cast(parts[0], FlowBox.class));
						remainder[0] = TypeConverter.cast(parts[1], FlowBox.class);
					}
					else
					{
					    ((Breakable) child).setTarget(remainder[0]);
						remainder[0] = null;
					}
				}
				else
				{
				    ((Breakable) child).setTarget(remainder[0]);
					remainder[0] = null;
				}
			}
		}

		// The flag is set only after the loop, so every child in the first call is placed before
		// placement is switched off.
		if (!positioned)
		{
		    positioned = true;
		}
	}

	/**
	 * Unlike arrange, layout ignores the positioned flag and does not skip children whose
	 * isPresent() is true. It subtracts an anchor offset (dx, dy) from each child's state point.
	 */
	@Override
	public void layout()
	{
		Iterator i = children.iterator();

		while (i.hasNext())
		{
		    Element2 child = (Element2) i.next();

			if (TypeConverter.isInstance(child, FlowBox.class))
			{
			    ((FlowBox) child).layout();
			}

			float dx = 0;
			float dy = 0;
        
		    switch (child.getStyle().getValue())
			{
				case 0:
					break;
				case 1:
					dx = child.getCurrentTransform().getWidth() / 2;
					dy = child.getCurrentTransform().getHeight();
					break;
				case 2:
					dy = child.getCurrentTransform().getHeight();
					break;
				case 3:
					dx = child.getCurrentTransform().getWidth();
					dy = child.getCurrentTransform().getHeight();
					break;
				case 4:
					dx = child.getCurrentTransform().getWidth() / 2;
					dy = child.getCurrentTransform().getHeight() / 2;
					break;
				case 5:
					dy = child.getCurrentTransform().getHeight() / 2;
					break;
				case 6:
					dx = child.getCurrentTransform().getWidth();
					dy = child.getCurrentTransform().getHeight() / 2;
					break;
				case 7:
					dx = child.getCurrentTransform().getWidth() / 2;
					break;
				case 8:
					dx = child.getCurrentTransform().getWidth();
					break;
				default:
					throw new ArgumentException();
			}

		    Point2 loc = new Point2();
			Dimension2 size = new Dimension2(dx, dy);

			// When the child's element is Adjustable, drawWithRotation gets the location and
			// offset in one-element arrays. The size it leaves there replaces the anchor offset
			// used below.
			Adjustable adjustable = TypeConverter.cast(child.getElement(), Adjustable.class);

			if (adjustable != null)
			{
			    Point2[] loc2 = new Point2[1];
			    Dimension2[] size2 = new Dimension2[1];

			    loc2[0] = loc;
			    size2[0] = size;

			    adjustable.drawWithRotation(loc2, size2);

			    loc2[0].copyTo(loc);
			    size2[0].copyTo(size);
			}

		    float x = child.getState().getX() - size.getWidth();
			float y = child.getState().getY() - size.getHeight();

		    child.applyState(new Point2(spec.getLeftInset() + x, spec.getTopInset() + y));

			if (x < 0)
			{
			    x = 0;
			}

			if (y < 0)
			{
			    y = 0;
			}

		    if (offsetX < x + child.getCurrentTransform().getWidth())
			{
			    offsetX = MathHelper.min(availableWidth(), x + child.getCurrentTransform().getWidth());
			}

			if (offsetY < y + child.getCurrentTransform().getHeight())
			{
			    offsetY = MathHelper.min(availableHeight(), y + child.getCurrentTransform().getHeight());
			}
		}

		// Called once, after every child has been placed and the offsets have grown.
		updateOffsets();
	}
}
