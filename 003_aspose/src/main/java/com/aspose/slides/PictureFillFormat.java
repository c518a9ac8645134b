package com.aspose.slides;

/**
 * A picture fill: the picture, fill mode (tile or stretch), crop and stretch offsets and dpi. The
 * state lives in PictureFillFormatImpl; this class is the name the document model uses.
 */
public class PictureFillFormat extends PictureFillFormatImpl
{
	/**
	 * Creates a picture fill with an empty picture held by the given parent (may be null).
	 */
	public PictureFillFormat(ParentComponent parent)
	{
		super(parent);
	}
}
