/*
 * Describes an area as an ordered list of included and excluded rectangles, along with a mode and
 * a duration. The add and exclude methods copy each rectangle and append it to the list, which is
 * created on first use, and they return the same object so calls can be chained. containsPoint
 * replays the list in order, so later rectangles override earlier ones. describe turns mode,
 * duration and every segment into one hex string.
 */
package com.aspose.slides.internal.dither;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.convert.Int32Converter;

//----------------------------------------------------------------------
// Region built from included and excluded rectangles
//----------------------------------------------------------------------

public class Region 
{
	private List<KeyValuePair<Integer,Rectangle2>> segments; // key 1 marks an included rectangle, 0 an excluded one
	private int mode;
	public final int getMode() {
		return mode;
	}
	public final void setMode(int value) {
		mode = value;
	}
	private double duration;
	public final double getDuration() {
		return duration;
	}
	public final void setDuration(double value) {
		duration = value;
	}
	
	/**
	 * The segment list stays null until the first rectangle is added.
	 */
	public Region(int mode, double duration)
	{
		setMode(mode);
		setDuration(duration);
	}

	public final Region addRectangle(int x, int y, int width, int height)
	{
		return addRectangles(new Rectangle2(x, y, width, height));
	}
	public final Region addRectangles(Rectangle2... rs)
	{
		ensureSegments();
		for (Rectangle2 r : rs)
		{
			segments.addItem(new KeyValuePair<Integer,Rectangle2>(1 ,r.copy()));
		}
		return this;
	}
	public final Region excludeRectangle(int x, int y, int width, int height)
	{
		return excludeRectangles(new Rectangle2(x, y, width, height));
	}
	public final Region excludeRectangles(Rectangle2... rs)
	{
		ensureSegments();
		for (Rectangle2 r : rs)
		{
			segments.addItem(new KeyValuePair<Integer,Rectangle2>(0 ,r.copy()));
		}
		return this;
	}

	private void ensureSegments()
	{
		if (segments == null)
		{
			segments = new List<KeyValuePair<Integer, Rectangle2>>();
		}
	}

	public final boolean containsPoint(int x, int y)
	{
		
		
		if (segments == null || segments.size() == 0)
			return true;
		
		// starts from the kind of the first segment
		boolean included = segments.get_Item(0).getKey() == 0;

		// Each segment can flip the state only once per pass: an excluded rectangle clears it when
		// currently set, an included rectangle sets it when currently clear, so later segments can
		// undo earlier ones.
		for (KeyValuePair<Integer,Rectangle2> p : segments)
		{
			int seg_mode = p.getKey();
			// For example, add (0,0,10,10) and then exclude (5,5,2,2). The point (6,6) ends
			// outside, (1,1) ends inside, and (20,20) stays outside.
			Rectangle2 seg_rect = p.getValue().copy();
			if (seg_mode == 0 && included && seg_rect.contains(x, y))
			{
				included = false;
			}
			if (seg_mode == 1 && !included && seg_rect.contains(x, y))
			{
				included = true;
			}
		}
		return included;

	}

	/**
	 * The hex parts are joined with no separators. Example: mode 1 and duration 0.5 give "1"
	 * followed by "1F4", because 0.5 times 1000 is 500.
	 */
	public final String describe()
	{
		StringAccumulator acc = new StringAccumulator();
		acc.append(Int32Converter.format(getMode(), "X"));
		acc.append(Int32Converter.format(ValueConverter.toInt32(getDuration() * 1000 ,14), "X"));
		if (segments != null)
		{
			for (KeyValuePair<Integer,Rectangle2> p : segments)
			{
				acc.append(Int32Converter.format(p.getKey(), "X"));
				acc.append(Int32Converter.format(p.getValue().getX(), "X"));
				acc.append(Int32Converter.format(p.getValue().getY(), "X"));
				acc.append(Int32Converter.format(p.getValue().getWidth(), "X"));
				acc.append(Int32Converter.format(p.getValue().getHeight(), "X"));
			}
		}
		return acc.toString();
	}

}
