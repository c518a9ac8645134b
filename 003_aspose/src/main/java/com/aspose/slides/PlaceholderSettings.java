package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

/**
 * The settings of a placeholder that the file formats keep beside its type, orientation, size and
 * index: whether it shows a custom prompt text, and its extension list.
 */
class PlaceholderSettings
{
	private boolean customPrompt;
	private Extension extensionList;

	boolean hasCustomPrompt()
	{
		return customPrompt;
	}

	void setCustomPrompt(boolean value)
	{
		customPrompt = value;
	}

	Extension getExtensionList()
	{
		return extensionList;
	}

	void setExtensionList(Extension value)
	{
		extensionList = value;
	}

	void copyFrom(PlaceholderSettings other)
	{
		customPrompt = other.customPrompt;
		extensionList = other.extensionList;
	}
}
