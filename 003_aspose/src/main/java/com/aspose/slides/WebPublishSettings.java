package com.aspose.slides;

import com.aspose.slides.internal.encryption.PresentationOptionsRecord;

/**
 * The web publishing settings of a binary presentation that the document settings keep for
 * writing the document back: the HTML document atom of its "___PPT9" tag as read, with the
 * option bits that the separate web settings do not carry.
 */
final class WebPublishSettings
{
	private byte[] htmlDocInfo;

	/**
	 * Keeps a copy of the HTML document atom as read.
	 */
	final void load(PresentationOptionsRecord.WebPublishInfo info)
	{
		byte[] data = info.getData();
		htmlDocInfo = data != null ? data.clone() : null;
	}
}
