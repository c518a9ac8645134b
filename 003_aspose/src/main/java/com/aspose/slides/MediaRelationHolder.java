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

	final void setMediaType(int value)
	{
		mediaType = value;
	}

	final void setFlag(int value)
	{
		flag = value;
	}

	final void setNarration(boolean value)
	{
		narration = value;
	}
}
