package com.aspose.slides;

/**
 * The data object of an auto shape: the geometry-shape data plus whether the shape is resized to
 * fit its text.
 */
class AutoShapeStyleFormat extends ShapeFormatData
{
	private boolean textAutofit;

	boolean getTextAutofit()
	{
		return textAutofit;
	}

	void setTextAutofit(boolean value)
	{
		textAutofit = value;
	}
}
