package com.aspose.slides;

/**
 * The smart tag id of a chart text run as read from and written back to the run properties
 * (unsigned 32-bit; 0 means no smart tag).
 */
final class SmartTagValue
{
	private long value;

	long getValue()
	{
		return this.value;
	}

	void setValue(long value)
	{
		this.value = value & 0xffffffffL;
	}
}
