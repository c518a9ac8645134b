package com.aspose.slides;

/**
 * A mutable 32-bit set of flags, read and written as an unsigned value. Portion formats keep
 * their indentation bits in one; all bits set means "not defined".
 */
final class BitFlags
{
	private int bits;

	/**
	 * Creates flags with every bit set (the "not defined" state).
	 */
	BitFlags()
	{
		this(0xffffffffL);
	}

	BitFlags(long value)
	{
		this.bits = (int)value;
	}

	/**
	 * The flags as an unsigned 32-bit value.
	 */
	long getValue()
	{
		return this.bits & 0xffffffffL;
	}

	/**
	 * Keeps the low 32 bits of the value.
	 */
	void setValue(long value)
	{
		this.bits = (int)value;
	}
}
