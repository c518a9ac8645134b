/*
 * Abstract base for layout elements that sit in a parent chain and act as both enumerable and
 * their own enumerator. Subclasses supply geometry, painting and iteration. The base keeps the
 * parent link, forwards invalidation upward, and derives the centre and local coordinates from
 * getTransform.
 */
package com.aspose.layout.text;

import com.aspose.apsrender.RenderContext;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

public abstract class Element2 implements IEnumerable, IEnumerator
{

	/**
	 * Here the call only forwards to the parent, so it climbs the chain until it reaches an
	 * element with no parent.
	 */
	public void invalidate()
	{
		if (parent != null)
		{
			parent.invalidate();
		}
	}

	public abstract Point2 getSize();

	public abstract void setSize(Point2 value);

	public abstract Bounds getTransform();

	public abstract void paint(Frame bounds);

	public abstract String getLabel();

	public abstract void dump();

	public abstract float getPriority();

	public abstract Point2 getCenterPoint();

	public Point2 getCenter()
	{
		// Centre of the transform box; for example, x 10 and width 40 give a centre x of 30.
		return new Point2(getTransform().getWidth() / 2 + getTransform().getX(), getTransform().getHeight() / 2 + getTransform().getY());
	}

	public abstract float getScale();

	public abstract int getDepth();

	public abstract String getKind();

	public abstract float getOpacity();

	private Element2 parent = null;

	public Element2 getParent()
	{
		return parent;
	}

	public void setParent(Element2 value)
	{
		parent = value;
	}

	public abstract boolean isFilled();

	@Override
	public abstract IEnumerator iterator();

	@Override
	public abstract boolean hasNext();

	@Override
	public abstract void reset();

	public Point2 toLocalPoint(Point2 absolutePoint, float scale)
	{
		// In writing mode kind 1 the x offset comes from the box's left edge instead of its x,
		// while y is always measured from the box's y.
		if (RenderContext.getInstance().getWritingMode().getKind() == 1)
		{
			return new Point2(absolutePoint.getX() - getTransform().getLeft(), absolutePoint.getY() - getOrigin().getHeight());
		}
		else
		{
			return new Point2(absolutePoint.getX() - getOrigin().getWidth(), absolutePoint.getY() - getOrigin().getHeight());
		}
	}

	private Dimension2 getOrigin()
	{
		return new Dimension2(getTransform().getX(), getTransform().getY());
	}

	public abstract boolean isLocked();

	/**
	 * Removal through the enumerator is never supported.
	 */
	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public abstract Object next();

	public abstract float getRotation();

	/**
	 * Uses the same field as getParent, so both accessor pairs read and write one link.
	 */
	public Element2 getParentNode()
	{
		return parent;
	}

	public void setParentNode(Element2 value)
	{
		parent = value;
	}
}
