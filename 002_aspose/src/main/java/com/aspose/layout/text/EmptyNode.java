/*
 * Placeholder element with zero size and no content: it paints nothing, ignores size changes, and
 * throws ImageOutputException on every enumeration call.
 */
package com.aspose.layout.text;

import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

public class EmptyNode extends Element2
{

	/**
	 * Every instance shares this object, and getCenterPoint returns it too, so changing the
	 * returned point changes it for all empty nodes.
	 */
	private static final Point2 emptySize = new Point2();

	private static final Bounds emptyTransform = new Bounds();

	@Override
	public Point2 getSize()
	{
		return emptySize;
	}

	/**
	 * Ignored, so getSize keeps returning the shared empty point.
	 */
	@Override
	public void setSize(Point2 value)
	{
	}

	@Override
	public Bounds getTransform()
	{
		return emptyTransform;
	}

	@Override
	public void paint(Frame bounds)
	{
	}

	@Override
	public String getLabel()
	{
		return "";
	}

	@Override
	public float getPriority()
	{
		return 0f;
	}

	@Override
	public Point2 getCenterPoint()
	{
		return emptySize;
	}

	@Override
	public float getScale()
	{
		// Scale is a neutral 1, while opacity, priority and depth stay at 0.
		return 1f;
	}

	@Override
	public int getDepth()
	{
		return 0;
	}

	@Override
	public float getOpacity()
	{
		return 0f;
	}

	@Override
	public IEnumerator iterator()
	{
		// The message ends with this node's toString, so the report names the element that failed.
		throw new ImageOutputException(StringHelper.concat("Please report exception. Can not enumerate", toString()));
	}

	@Override
	public boolean hasNext()
	{
		throw new ImageOutputException(StringHelper.concat("Please report exception. Can not enumerate", toString()));
	}

	@Override
	public void reset()
	{
		throw new ImageOutputException(StringHelper.concat("Please report exception. Can not enumerate", toString()));
	}

	@Override
	public boolean isLocked()
	{
		return false;
	}

	@Override
	public void dump()
	{
		// Prints only a closing tag, with no opening one.
		System.out.println("</deleted>");
	}

	@Override
	public Object next()
	{
		throw new ImageOutputException(StringHelper.concat("Please report exception. Can not enumerate", toString()));
	}

	@Override
	public float getRotation()
	{
		return 0f;
	}

	@Override
	public boolean isFilled()
	{
		return false;
	}

	@Override
	public String getKind()
	{
		return "";
	}
}
