/*
 * Holds an SVG-style rectangle that is read from and written to the svg-compatible attributes x,
 * y, width and height, with NaN marking a missing value. The float accessors narrow the stored
 * doubles.
 */
package com.aspose.slides;

class SvgRectangle
{
	protected double x = Double.NaN;
	protected double y = Double.NaN;
	protected double width = Double.NaN;
	protected double height = Double.NaN;
	private String svgNamespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

	public SvgRectangle()
	{

	}

	public SvgRectangle(AttributeSource attributeSource)
	{
		if (attributeSource != null)
		{
			loadFrom(attributeSource);
		}
	}

	void loadFrom(AttributeSource attributeSource)
	{
		if (attributeSource == null)
		{
			// A null source clears all four values to NaN, the same state as a new instance.
			x = y = width = height = Double.NaN;
			return;
		}

		x = attributeSource.getDoubleAttribute("x", svgNamespace, Double.NaN);
		y = attributeSource.getDoubleAttribute("y", svgNamespace, Double.NaN);
		width = attributeSource.getDoubleAttribute("width", svgNamespace, Double.NaN);
		height = attributeSource.getDoubleAttribute("height", svgNamespace, Double.NaN);
	}

	void saveTo(AttributeSource attributeSource)
	{
		// Writing is all or nothing: if any of the four values is NaN, no attribute is written and
		// the source keeps whatever it had.
		if (com.aspose.slides.ms.System.FloatUtil.isNaN(x)
			|| com.aspose.slides.ms.System.FloatUtil.isNaN(y)
			|| com.aspose.slides.ms.System.FloatUtil.isNaN(width)
			|| com.aspose.slides.ms.System.FloatUtil.isNaN(height)
			)
		{
			return;
		}

		attributeSource.setDoubleAttribute(
			"x",
			svgNamespace, x);
		attributeSource.setDoubleAttribute(
			"y",
			svgNamespace, y);
		attributeSource.setDoubleAttribute(
			"width",
			svgNamespace, width);
		attributeSource.setDoubleAttribute(
			"height",
			svgNamespace, height);
	}

	public float getX()
	{
		// Narrowing to float keeps NaN as NaN but may lose precision for values loaded as doubles.
		return (float)x;
	}
	public void setX(float value)
	{
		x = value;
	}
	public float getY()
	{
		return (float)y;
	}
	public void setY(float value)
	{
		y = value;
	}
	public float getWidth()
	{
		return (float)width;
	}
	public void setWidth(float value)
	{
		width = value;
	}
	public float getHeight()
	{
		return (float)height;
	}
	public void setHeight(float value)
	{
		height = value;
	}
}
