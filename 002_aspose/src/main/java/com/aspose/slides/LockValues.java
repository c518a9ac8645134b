package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * The lock data of a shape lock that the XML (003) readers and writers keep: the extension list
 * of the locks element, written back unchanged.
 */
class LockValues
{
	private Extension extension;

	Extension getExtension()
	{
		return extension;
	}

	void setExtension(Extension value)
	{
		extension = value;
	}
}
