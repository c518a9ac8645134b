package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * The data object of a picture frame: the drawing id, plus the picture settings that the markup
 * keeps and the model does not show, the extension list of the non-visual picture properties and
 * the prefer-relative-resize flag.
 */
class PictureFrameProperties extends ShapeFormatData
{
	private Extension extensionList;
	private boolean preferRelativeResize;

	final Extension getExtensionList()
	{
		return extensionList;
	}

	final void setExtensionList(Extension value)
	{
		extensionList = value;
	}

	final boolean isPreferRelativeResize()
	{
		return preferRelativeResize;
	}

	final void setPreferRelativeResize(boolean value)
	{
		preferRelativeResize = value;
	}
}
