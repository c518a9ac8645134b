package com.aspose.slides;

/**
 * Whether the text of a text frame is kept flat, in front of the shape, instead of following the
 * 3D settings of its frame. Held by those 3D settings; a change raises their version.
 */
class TextFlatSettings
{
	private final ThreeDFormatImpl owner;
	private boolean keepTextFlat;

	TextFlatSettings(ThreeDFormatImpl owner)
	{
		this.owner = owner;
	}

	final boolean isKeepTextFlat()
	{
		return keepTextFlat;
	}

	final void setKeepTextFlat(boolean value)
	{
		if (keepTextFlat != value)
		{
			keepTextFlat = value;
			owner.incrementVersion();
		}
	}
}
