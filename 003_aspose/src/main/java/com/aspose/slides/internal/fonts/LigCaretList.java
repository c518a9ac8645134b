package com.aspose.slides.internal.fonts;

import java.util.HashMap;
import java.util.Map;

/**
 * The ligature caret list of a GDEF table: for each ligature glyph, where the caret may stand
 * between its components (a coordinate in font units, or for format 2 the index of the outline
 * point the caret goes through).
 */
public class LigCaretList extends Table
{
	private final Map<Integer, int[]> carets = new HashMap<Integer, int[]>();

	public LigCaretList(long parentOffset, int offset)
	{
		super(parentOffset, offset & 0xFFFFL);
	}

	@Override
	public void readBody(BinaryReader reader)
	{
		reader.seek(baseOffset);
		long coverageOffset = baseOffset + (reader.readUInt16() & 0xFFFFL);
		int count = reader.readUInt16() & 0xFFFF;
		long[] ligGlyphs = new long[count];
		for (int i = 0; i < count; i++)
		{
			ligGlyphs[i] = baseOffset + (reader.readUInt16() & 0xFFFFL);
		}
		int[] glyphs = readCoverage(reader, coverageOffset);

		carets.clear();
		for (int i = 0; i < count && i < glyphs.length; i++)
		{
			reader.seek(ligGlyphs[i]);
			int caretCount = reader.readUInt16() & 0xFFFF;
			long[] caretOffsets = new long[caretCount];
			for (int k = 0; k < caretCount; k++)
			{
				caretOffsets[k] = ligGlyphs[i] + (reader.readUInt16() & 0xFFFFL);
			}
			int[] values = new int[caretCount];
			for (int k = 0; k < caretCount; k++)
			{
				reader.seek(caretOffsets[k]);
				int format = reader.readUInt16() & 0xFFFF;
				// Formats 1 and 3 give a coordinate, format 2 a contour point index.
				values[k] = format == 2 ? reader.readUInt16() & 0xFFFF : reader.readInt16();
			}
			carets.put(Integer.valueOf(glyphs[i]), values);
		}
	}

	/**
	 * Gets the glyphs of a coverage table, in coverage index order.
	 */
	private static int[] readCoverage(BinaryReader reader, long offset)
	{
		reader.seek(offset);
		int format = reader.readUInt16() & 0xFFFF;
		int count = reader.readUInt16() & 0xFFFF;
		if (format == 1)
		{
			int[] glyphs = new int[count];
			for (int i = 0; i < count; i++)
			{
				glyphs[i] = reader.readUInt16() & 0xFFFF;
			}
			return glyphs;
		}
		if (format != 2)
		{
			throw new InvalidFontException("Unknown coverage format " + format + ".");
		}
		int total = 0;
		int[][] ranges = new int[count][];
		for (int i = 0; i < count; i++)
		{
			int start = reader.readUInt16() & 0xFFFF;
			int end = reader.readUInt16() & 0xFFFF;
			int index = reader.readUInt16() & 0xFFFF;
			ranges[i] = new int[] { start, end, index };
			total = Math.max(total, index + end - start + 1);
		}
		int[] glyphs = new int[total];
		for (int[] range : ranges)
		{
			for (int g = range[0]; g <= range[1]; g++)
			{
				glyphs[range[2] + g - range[0]] = g;
			}
		}
		return glyphs;
	}
}
