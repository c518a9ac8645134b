package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Layout box of a chart element: the float width and height of the size it extends, plus the
 * position (x, y) of its top-left corner. The chart layouts measure and arrange their parts with
 * it; the derived boxes (withSize, centeredRect ...) are new instances and leave this one as is.
 */
class ChartRect extends ShapeContext
{
	private float x;
	private float y;

	public ChartRect()
	{
	}

	public ChartRect(float width, float height, float x, float y)
	{
		super(width, height);
		this.x = x;
		this.y = y;
	}

	public final float getX()
	{
		return x;
	}

	public final float getY()
	{
		return y;
	}

	/**
	 * Same as getX: the left edge.
	 */
	public final float getLeft()
	{
		return x;
	}

	/**
	 * Same as getY: the top edge.
	 */
	public final float getTop()
	{
		return y;
	}

	/**
	 * A box of the given size at the same top-left corner.
	 */
	public final ChartRect withSize(float width, float height)
	{
		return new ChartRect(width, height, x, y);
	}

	/**
	 * A box of the same size with its corner at the origin (0, 0).
	 */
	public final ChartRect withoutOffset()
	{
		return new ChartRect(getWidth(), getHeight(), 0f, 0f);
	}

	/**
	 * A box of the given size with the same centre as this one: a 100 x 60 box at (10, 20) gives
	 * for 40 x 40 the box at (40, 30).
	 */
	public final ChartRect centeredRect(float width, float height)
	{
		return new ChartRect(width, height, x + (getWidth() - width) / 2f, y + (getHeight() - height) / 2f);
	}

	/**
	 * The box a round series (pie, doughnut) is drawn in: the largest square centred in this box.
	 */
	public final ChartRect getSeries()
	{
		float side = Math.min(getWidth(), getHeight());
		return centeredRect(side, side);
	}

	@Override
	public void copyTo(ShapeContext target)
	{
		super.copyTo(target);
		if (target instanceof ChartRect)
		{
			((ChartRect)target).x = x;
			((ChartRect)target).y = y;
		}
	}

	@Override
	public ChartRect copy()
	{
		ChartRect result = new ChartRect();
		copyTo(result);
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof ChartRect))
		{
			return false;
		}
		ChartRect other = (ChartRect)obj;
		return super.equals(other) && other.x == x && other.y == y;
	}

	@Override
	public int hashCode()
	{
		return super.hashCode() ^ Float.hashCode(x) ^ (Float.hashCode(y) * 31);
	}
}
