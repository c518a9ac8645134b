package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionList;

/**
 * The media settings of an audio or video frame that the markup keeps beside the frame: the
 * extension list that carries the media element with its embed and link relationships, the
 * media type taken from the slide timing (-1 when no time node targets the frame), the link flag
 * read from the binary stream header and the narration flag.
 */
class MediaRelationHolder
{
	private ExtensionList extensionList;
	private int mediaType = -1;
	private int flag;
	private boolean narration;

	final ExtensionList getExtensionList()
	{
		return extensionList;
	}

	final void setExtensionList(ExtensionList value)
	{
		extensionList = value;
	}

	/**
	 * How the media is started (2 when it plays across slides); -1 when no time node targets the
	 * frame.
	 */
	final int getMediaType()
	{
		return mediaType;
	}

	final void setMediaType(int value)
	{
		mediaType = value;
	}

	final void setFlag(int value)
	{
		flag = value;
	}

	final boolean getNarration()
	{
		return narration;
	}

	final void setNarration(boolean value)
	{
		narration = value;
	}
}
