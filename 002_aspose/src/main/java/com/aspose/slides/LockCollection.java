package com.aspose.slides;

/**
 * The lock data of a shape lock that the ODF-side (002) readers and writers keep: the extension
 * list read with the locks, written back unchanged.
 */
class LockCollection
{
	private com.aspose.slides.odf.ExtensionBase extensionList;

	com.aspose.slides.odf.ExtensionBase getExtensionList()
	{
		return extensionList;
	}

	void setExtensionList(com.aspose.slides.odf.ExtensionBase value)
	{
		extensionList = value;
	}
}
