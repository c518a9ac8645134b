package com.aspose.slides.internal.fonts;

/**
 * A growing array of bytes that the Type 1 parsers fill one byte at a time (the decrypted eexec
 * section, a decrypted charstring).
 */
public class ByteBuffer
{
	private byte[] data;
	private int count;

	/**
	 * @param capacity The number of bytes expected; the buffer grows past it when needed.
	 */
	public ByteBuffer(int capacity)
	{
		data = new byte[Math.max(16, capacity)];
	}

	/**
	 * Adds a byte at the end.
	 */
	public final void add(byte value)
	{
		if (count == data.length)
		{
			data = java.util.Arrays.copyOf(data, data.length + Math.max(16, data.length >> 1));
		}
		data[count++] = value;
	}

	/**
	 * Adds a byte at the end (the same as {@link #add}).
	 */
	public final void append(byte value)
	{
		add(value);
	}

	/**
	 * Gets the number of bytes added.
	 */
	public final int size()
	{
		return count;
	}

	/**
	 * Gets the number of bytes added (the same as {@link #size}).
	 */
	public final int getCount()
	{
		return count;
	}

	/**
	 * Gets the storage array; only its first {@link #size()} bytes are the content.
	 */
	public final byte[] getData()
	{
		return data;
	}

	/**
	 * Gets the storage array (the same as {@link #getData}).
	 */
	public final byte[] getBuffer()
	{
		return data;
	}
}
