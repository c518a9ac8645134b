package com.aspose.slides.internal.fonts;

/**
 * A bounding box in font units: the smallest and largest x and y of a glyph or of a whole font.
 */
public class FontInfo
{
	private double xMin;
	private double yMin;
	private double xMax;
	private double yMax;

	/**
	 * Makes an empty box at the origin.
	 */
	public FontInfo()
	{
	}

	public FontInfo(double xMin, double yMin, double xMax, double yMax)
	{
		this.xMin = xMin;
		this.yMin = yMin;
		this.xMax = xMax;
		this.yMax = yMax;
	}

	public double getXMin()
	{
		return xMin;
	}

	public void setXMin(double value)
	{
		xMin = value;
	}

	public double getYMin()
	{
		return yMin;
	}

	public void setYMin(double value)
	{
		yMin = value;
	}

	public double getXMax()
	{
		return xMax;
	}

	public void setXMax(double value)
	{
		xMax = value;
	}

	public double getYMax()
	{
		return yMax;
	}

	public void setYMax(double value)
	{
		yMax = value;
	}

	/**
	 * Gets the width of the box, xMax - xMin.
	 */
	public double getWidth()
	{
		return xMax - xMin;
	}

	/**
	 * Gets the height of the box, yMax - yMin.
	 */
	public double getHeight()
	{
		return yMax - yMin;
	}
}
