package com.aspose.slides;

/**
 * The state of the embedded data of an OLE object frame: whether the data read from the file
 * was corrupted, in which case an empty stream is written for it on save.
 */
class OleEmbeddingSettings
{
	private boolean corrupted;

	final boolean isCorrupted()
	{
		return corrupted;
	}

	final void setCorrupted(boolean value)
	{
		corrupted = value;
	}
}
