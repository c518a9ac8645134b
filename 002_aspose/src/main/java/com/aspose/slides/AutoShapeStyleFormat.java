package com.aspose.slides;

/**
 * The data object of an auto shape: the geometry-shape data plus whether the shape is a text box
 * (a shape made to hold text, as the txBox flag of a file marks it).
 */
class AutoShapeStyleFormat extends ShapeFormatData
{
	private boolean textBox;

	boolean isTextBox()
	{
		return textBox;
	}

	void setTextBox(boolean value)
	{
		textBox = value;
	}
}
