package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * A charstring program being run: the byte range of the glyph's charstring and, on top of it, the
 * ranges of the subroutines it has called. Bytes are read from the range on top; a return from a
 * subroutine takes its range off.
 */
public class CharStringNumber
{
	/**
	 * The deepest subroutine nesting the charstring formats allow (Type 2 limits it to 10; a
	 * little room is kept for Type 1 programs).
	 */
	public static final int MAX_DEPTH = 16;

	private final byte[][] data = new byte[MAX_DEPTH + 1][];
	private final int[] position = new int[MAX_DEPTH + 1];
	private final int[] end = new int[MAX_DEPTH + 1];
	private int depth = -1;

	/**
	 * Makes an empty program; the charstring is pushed onto it later.
	 */
	public CharStringNumber()
	{
	}

	/**
	 * Makes a program that runs a part of a byte array.
	 *
	 * @param data The bytes holding the charstring.
	 * @param start The offset of the charstring in them.
	 * @param length The length of the charstring.
	 */
	public CharStringNumber(byte[] data, int start, int length)
	{
		push(data, start, length);
	}

	/**
	 * Starts running a whole charstring (the glyph's own or a subroutine).
	 */
	public final void push(byte[] program)
	{
		push(program, 0, program == null ? 0 : program.length);
	}

	/**
	 * Starts running a part of a byte array (the glyph's own charstring or a subroutine).
	 *
	 * @throws InvalidFontException When subroutines are nested deeper than {@link #MAX_DEPTH}.
	 */
	public final void push(byte[] program, int start, int length)
	{
		if (depth >= MAX_DEPTH)
		{
			throw new InvalidFontException("Charstring subroutines are nested too deep.");
		}
		if (program == null)
		{
			program = new byte[0];
			start = 0;
			length = 0;
		}
		if (start < 0 || length < 0 || start + length > program.length)
		{
			throw new InvalidFontException("Charstring range is outside of its data.");
		}
		depth++;
		data[depth] = program;
		position[depth] = start;
		end[depth] = start + length;
	}

	/**
	 * Returns from the charstring running now to the one that called it.
	 *
	 * @throws InvalidOperationException When no charstring is running.
	 */
	public final void pop()
	{
		if (depth < 0)
		{
			throw new InvalidOperationException("No charstring is running.");
		}
		data[depth] = null;
		depth--;
	}

	/**
	 * Stops every charstring.
	 */
	public final void clear()
	{
		while (depth >= 0)
		{
			data[depth] = null;
			depth--;
		}
	}

	/**
	 * Gets the number of charstrings running: 1 for the glyph's own, one more for each subroutine
	 * call; 0 when none runs.
	 */
	public final int getDepth()
	{
		return depth + 1;
	}

	/**
	 * Tells whether the charstring running now has bytes left.
	 */
	public final boolean hasNext()
	{
		return depth >= 0 && position[depth] < end[depth];
	}

	/**
	 * Reads the next byte of the charstring running now, as 0..255.
	 *
	 * @throws InvalidFontException When the charstring has no bytes left.
	 */
	public final int readByte()
	{
		if (!hasNext())
		{
			throw new InvalidFontException("Unexpected end of charstring.");
		}
		return data[depth][position[depth]++] & 0xFF;
	}
}
