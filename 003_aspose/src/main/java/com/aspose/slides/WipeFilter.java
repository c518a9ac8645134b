package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Brushes;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * The barn door (split) filter: the frame shows in a band about its centre line that widens
 * ("out") or in two bands at its edges that grow toward the centre ("in"); the centre line is
 * vertical (orientation 0) or horizontal (1).
 */
final class WipeFilter implements IFrameFilter
{
	private final float width;
	private final float height;
	private final boolean inward;
	private final int orientation;
	private final boolean entrance;

	/**
	 * @param size        the frame size
	 * @param inward      true for doors closing from the edges, false for opening from the centre
	 * @param orientation 0 vertical centre line, 1 horizontal
	 * @param entrance    true when the frame comes in (the shown part grows as the position falls
	 *                    from 1 to 0), false when it goes out (the shown part is the position)
	 */
	WipeFilter(ShapeContext size, boolean inward, int orientation, boolean entrance)
	{
		this.width = size.getWidth();
		this.height = size.getHeight();
		this.inward = inward;
		this.orientation = orientation;
		this.entrance = entrance;
	}

	public void calculatePoints(float position, Graphics edge)
	{
		float shown = Math.max(0f, Math.min(1f, entrance ? 1f - position : position));
		boolean across = orientation == 0;
		float length = across ? width : height;
		float part = shown * length;
		if (inward)
		{
			fill(edge, across, 0, part / 2);
			fill(edge, across, length - part / 2, part / 2);
		}
		else
			fill(edge, across, (length - part) / 2, part);
	}

	private void fill(Graphics edge, boolean across, float from, float extent)
	{
		if (extent <= 0)
			return;
		if (across)
			edge.fillRectangle(Brushes.getBlack(), from, 0, extent, height);
		else
			edge.fillRectangle(Brushes.getBlack(), 0, from, width, extent);
	}

	public void dispose()
	{
	}
}
