package com.aspose.slides.compoundfile;

/**
 Base of a stream entry whose data is held in memory as a growable buffer; size is the count of
 used bytes.
*/
public abstract class BufferBase extends DirectoryEntry
{
	/**
	 Appends text to the entry name.
	*/
	protected void writeString(String str)
	{
		if (str != null)
		{
			setName(getName() + str);
		}
	}
}
