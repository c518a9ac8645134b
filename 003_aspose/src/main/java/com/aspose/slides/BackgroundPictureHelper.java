package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
	Holds the style state of a background.
*/
class BackgroundPictureHelper extends BaseElement
{
	/**
	 	Black-and-white mode type.
	*/
	private byte styleIndex = 9;
	
	/**
	 	Extension list of the background.
	*/
	private com.aspose.slides.internal.odf.Extension backgroundFill;
	
	/**
	 	Shade to title
	*/
	private boolean hasEffects = false;
	
	/**
	 	Shape
	*/
	private com.aspose.slides.IShape shape;
	
	/**
	 	Style matrix reference index.
	*/
	private long sequence;

	/**
	 	Gets black-and-white mode type.
	*/
	public byte getStyleIndex()
	{
		// Returns 9 until a value is set.
		return styleIndex;
	}

	/**
	 	Sets black-and-white mode.
	*/
	public void setStyleIndex(byte value)
	{
		styleIndex = value;
	}

	/**
	 	Gets the extension list of the background.
	*/
	public Extension getBackgroundFill()
	{
		return backgroundFill;
	}

	/**
	 * readBackground stores the "bgPr" extension list here, and writeBackground copies it back to
	 * the output.
	 */
	public void setBackgroundFill(Extension value)
	{
		backgroundFill = value;
	}
	
	/**
	 	Gets the shade-to-title flag.
	*/
	public boolean getHasEffects()
	{
		return hasEffects;
	}

	/**
	 	Sets the shade-to-title flag.
	*/
	public void setHasEffects(boolean value)
	{
		hasEffects = value;
	}	

	/**
	 	Gets the shape.
	*/
	public com.aspose.slides.IShape getShape()
	{
		return shape;
	}

	public void setShape(com.aspose.slides.IShape value)
	{
		shape = value;
	}
	
	/**
	 * Style matrix reference index, read from and written to "bgRef". It is 0 until set.
	 */
	public long getSequence()
	{
		return sequence;
	}

	public void setSequence(long value)
	{
		sequence = value;
	}
}
