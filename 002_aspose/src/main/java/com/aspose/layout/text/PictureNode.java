/*
 * Element that wraps one ImageElement. Its box is built from the image's location and size, and
 * painting adds a fresh ImageElement with the same location, size and data to the frame. It cannot
 * be enumerated, since every enumerator method throws ImageOutputException. An optional index, -1
 * by default, and a selection flag are stored alongside.
 */
package com.aspose.layout.text;

import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

public class PictureNode extends Element2
{

	/**
	 * All three zoom constants are 1, so dividing by them leaves the width and height unchanged.
	 */
	public static final int UNIT_ZOOM = 1;

	public static final int BASE_ZOOM = 1;

	public static final int NORMAL_ZOOM = 1;

	public PictureNode(ImageElement picture)
	{
		this.picture = picture;
		// The size is divided by BASE_ZOOM and then UNIT_ZOOM before the box is built; with both
		// at 1, a 200 by 100 image gives a 200 by 100 box at the image's location.
		Dimension2 imageDim = picture.getSize().copy();
		imageDim.setWidth((imageDim.getWidth() / BASE_ZOOM) / UNIT_ZOOM);
		imageDim.setHeight((imageDim.getHeight() / BASE_ZOOM) / UNIT_ZOOM);
		transform = new Bounds(picture.getLocation().copy(), imageDim.copy());
	}

	/**
	 * Does the same as the single-argument constructor but also stores index, which otherwise
	 * stays -1.
	 */
	public PictureNode(ImageElement picture, int index)
	{
		this.picture = picture;
		Dimension2 imageDim = picture.getSize().copy();
		imageDim.setWidth((imageDim.getWidth() / BASE_ZOOM) / UNIT_ZOOM);
		imageDim.setHeight((imageDim.getHeight() / BASE_ZOOM) / UNIT_ZOOM);
		this.index = index;
		transform = new Bounds(picture.getLocation().copy(), imageDim.copy());
	}

	private boolean selected = false;

	private final ImageElement picture;

	@Override
	public Point2 getSize()
	{
		// Returns the box location, not its dimensions, and setSize sets that location from a
		// copy.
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
		System.out.println("<Picture>");
		System.out.println("</Picture>");
	}

	@Override
	public float getPriority()
	{
		return 0f;
	}

	@Override
	public Point2 getCenterPoint()
	{
		// Centre of the box; for example, location (5, 5) and size 10 by 20 give (10, 15).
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
		throw new ImageOutputException("Enumeration is not supported.");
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
	public void paint(Frame g)
	{
		// Reads location and size from the picture rather than the box, so moving the box through
		// setSize does not change what is drawn.
		Dimension2 imgSize = picture.getSize().copy();
		imgSize.setWidth((imgSize.getWidth() / BASE_ZOOM) / UNIT_ZOOM);
		imgSize.setHeight((imgSize.getHeight() / BASE_ZOOM) / UNIT_ZOOM);
		g.add(new ImageElement(picture.getLocation().copy(), imgSize.copy(), picture
			.getData()));
	}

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

	public byte[] getImageData()
	{
		return picture.getData();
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

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean value)
	{
		selected = value;
	}
	private int index = -1;

	public int getIndex()
	{
		return index;
	}
}
