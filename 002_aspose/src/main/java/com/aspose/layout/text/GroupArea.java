/*
 * Element that holds a bounding box, a Link layout and a map from Directive to an int index. It
 * enumerates only by handing out that map's iterator; hasNext, reset and next throw
 * ImageOutputException, so iterate through iterator() alone. Painting adds nothing to the frame.
 */
package com.aspose.layout.text;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

public class GroupArea extends Element2
{

	public GroupArea()
	{
		layout = new Link();
		// Sets the freshly created box to the empty bounds.
		Bounds.EMPTY.copyTo(transform);
	}

	@Override
	public Point2 getSize()
	{
		// Returns the box's location, not its width and height; setSize likewise sets the location
		// from a copy of the value.
		return transform.getLocation();
	}

	@Override
	public void setSize(Point2 value)
	{
		transform.setLocation(value.copy());
	}
	private Bounds transform = new Bounds();

	@Override
	public Bounds getTransform()
	{
		return transform;
	}

	@Override
	public String getLabel()
	{
		return "";
	}

	@Override
	public void dump()
	{
		System.out.println("<GArea>");
		System.out.println("</GArea>");
	}

	@Override
	public float getPriority()
	{
		return 0f;
	}

	@Override
	public Point2 getCenterPoint()
	{
		// Centre of the box; for example, x 0, width 100, y 20 and height 10 give (50, 25).
		return new Point2(getTransform().getWidth() / 2 + getTransform().getX(), getTransform().getHeight() / 2 + getTransform().getY());
	}

	@Override
	public float getScale()
	{
		return 0f;
	}

	@Override
	public int getDepth()
	{
		return 0;
	}

	@Override
	public String getKind()
	{
		return "";
	}

	@Override
	public float getOpacity()
	{
		return 1f;
	}

	@Override
	public IEnumerator iterator()
	{
		// Walks the Directive-to-index map that addIndex fills.
		return getItemIndices().iterator();
	}

	@Override
	public boolean hasNext()
	{
		throw new ImageOutputException("Enumeration is not supported.");
	}

	@Override
	public void reset()
	{
		throw new ImageOutputException("Enumeration is not supported.");
	}

	@Override
	public void paint(Frame bounds)
	{
	}

	private Dictionary<Directive, Integer> itemIndices = new Dictionary<Directive, Integer>();

	public Dictionary<Directive, Integer> getItemIndices()
	{
		return itemIndices;
	}

	public void addIndex(Directive item, int index)
	{
		getItemIndices().addItem(item, index);
	}

	public Link getLayout()
	{
		return layout;
	}

	public void setLayout(Link value)
	{
		// Replaces the Link created in the constructor, storing the value as given.
		layout = value;
	}
	private Link layout;

	@Override
	public boolean isLocked()
	{
		return false;
	}

	@Override
	public Object next()
	{
		throw new ImageOutputException("Enumeration is not supported.");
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
}
