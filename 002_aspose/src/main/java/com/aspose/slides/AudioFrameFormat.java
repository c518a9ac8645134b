package com.aspose.slides;

/**
 * The data object of an audio frame: the drawing id, and how the sound is linked: 0 embedded or
 * linked to a file, 2 played from an audio CD track (such a frame has no link path).
 */
class AudioFrameFormat extends PictureFrameProperties
{
	static final int AUDIO_CD = 2;

	private int linkType;

	int getLinkType()
	{
		return linkType;
	}

	void setLinkType(int value)
	{
		linkType = value;
	}
}
