package com.aspose.slides;

/**
 * The bullet of a paragraph format: type (none, symbol, numbered, picture), character and font,
 * numbering style and start, color, height and picture. The state lives in BulletFormatImpl;
 * this class is the name the document model uses and holds the constructor its owners call.
 */
public class BulletFormat extends BulletFormatImpl
{
	/**
	 * Creates an unset bullet held by the given paragraph format.
	 */
	BulletFormat(ParentComponent parent)
	{
		super(parent);
	}
}
