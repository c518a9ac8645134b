/*
 * Holds where and how an image is placed: an X and Y offset, a flip flag, width and height, and
 * background and foreground colors as packed ARGB ints that default to white and black.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.SizeF;

import java.awt.Color;

public abstract class ImageLayout
{
	private float offsetX;
	private float offsetY;
	private boolean flipped;
	private float width;
	private float height;
	private int backgroundColor;
	private int foregroundColor;

	public ImageLayout()
	{
		// Color.getRGB gives packed ARGB with alpha 255.
		backgroundColor = Color.WHITE.getRGB();
		foregroundColor = Color.BLACK.getRGB();
	}

	public float getOffsetX()
	{
		return offsetX;
	}

	public void setOffsetX(float value)
	{
		offsetX = value;
	}

	public float getOffsetY()
	{
		return offsetY;
	}

	public void setOffsetY(float value)
	{
		offsetY = value;
	}

	public boolean getFlipped()
	{
		return flipped;
	}

	public void setFlipped(boolean value)
	{
		flipped = value;
	}

	public float getWidth()
	{
		return width;
	}

	public void setWidth(float value)
	{
		width = value;
	}

	/**
	 * Builds a new SizeF from the current width and height on each call.
	 */
	public SizeF getBounds()
	{
		return new SizeF(width, height);
	}

	/**
	 * Sets the same two fields that setWidth and setHeight write, in one step.
	 */
	public void setBounds(SizeF value)
	{
		width = value.getWidth();
		height = value.getHeight();
	}

	public float getHeight()
	{
		return height;
	}

	public void setHeight(float value)
	{
		height = value;
	}

	public int getBackgroundColor()
	{
		return backgroundColor;
	}

	public void setBackgroundColor(int value)
	{
		backgroundColor = value;
	}

	public int getForegroundColor()
	{
		return foregroundColor;
	}

	public void setForegroundColor(int value)
	{
		foregroundColor = value;
	}
}
