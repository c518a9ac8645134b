package com.aspose.slides.internal.fonts;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.text.Encodings;

import java.util.HashMap;

/**
 * The tables of a CFF font program (Adobe Technical Note #5176): the header, the name, the top
 * DICT, the strings, the global subroutines, the charstrings, the charset and the encoding, and
 * for a CID-keyed font the font DICTs and the FDSelect table. {@link #read} parses them from the
 * bytes of the program.
 */
public class GlyphDataReader
{
	/**
	 * Operator number of a two-byte DICT operator: 1200 plus its second byte.
	 */
	private static final int ESCAPE = 1200;

	private static final int OP_FULL_NAME = 2;
	private static final int OP_FAMILY_NAME = 3;
	private static final int OP_WEIGHT = 4;
	private static final int OP_FONT_BBOX = 5;
	private static final int OP_CHARSET = 15;
	private static final int OP_ENCODING = 16;
	private static final int OP_CHAR_STRINGS = 17;
	private static final int OP_PRIVATE = 18;
	private static final int OP_SUBRS = 19;
	private static final int OP_DEFAULT_WIDTH_X = 20;
	private static final int OP_NOMINAL_WIDTH_X = 21;
	private static final int OP_CHARSTRING_TYPE = ESCAPE + 6;
	private static final int OP_FONT_MATRIX = ESCAPE + 7;
	private static final int OP_ROS = ESCAPE + 30;
	private static final int OP_FD_ARRAY = ESCAPE + 36;
	private static final int OP_FD_SELECT = ESCAPE + 37;

	private static final int STANDARD_STRING_COUNT = 391;

	private static String[] standardStrings;

	private byte[] data;
	private String name;
	private Dict topDict = new Dict();
	private Index charStrings = Index.EMPTY;
	private Index globalSubrs = Index.EMPTY;
	private StringTable stringTable = new StringTable(Index.EMPTY);
	private Encoding encoding = new Encoding();
	private Charset charset = new Charset(new int[0], 0);
	private FdSelect fdSelect = new FdSelect(new byte[0]);
	private Dict[] fontDicts = new Dict[0];
	private Dict[] privateDicts = new Dict[0];
	private Index[] localSubrs = new Index[0];
	private Dict topPrivateDict = new Dict();
	private Index topLocalSubrs = Index.EMPTY;

	/**
	 * Reads the tables of a CFF font program; a file with several fonts gives its first font.
	 *
	 * @param data The bytes of the program.
	 * @throws InvalidFontException When the bytes are not a CFF font program.
	 * @throws UnsupportedFontException When the program is not in CFF version 1 or its glyphs are
	 * not Type 2 charstrings.
	 */
	public void read(byte[] data)
	{
		if (data == null || data.length < 4)
		{
			throw new InvalidFontException("The CFF font program is empty or too short.");
		}
		this.data = data;
		int major = data[0] & 0xFF;
		int headerSize = data[2] & 0xFF;
		if (major != 1)
		{
			throw new UnsupportedFontException("CFF version " + major + " is not supported.");
		}

		try
		{
			Index names = new Index(data, headerSize);
			Index topDicts = new Index(data, names.getEnd());
			Index strings = new Index(data, topDicts.getEnd());
			globalSubrs = new Index(data, strings.getEnd());
			stringTable = new StringTable(strings);
			if (names.getCount() == 0 || topDicts.getCount() == 0)
			{
				throw new InvalidFontException("The CFF font program holds no font.");
			}
			name = names.getString(0);
			topDict = Dict.parse(data, topDicts.getStart(0), topDicts.getLength(0));

			if (topDict.getInt(OP_CHARSTRING_TYPE, 2) != 2)
			{
				throw new UnsupportedFontException("Only Type 2 charstrings are supported in CFF fonts.");
			}
			if (!topDict.contains(OP_CHAR_STRINGS))
			{
				throw new InvalidFontException("The CFF font has no charstrings.");
			}
			charStrings = new Index(data, topDict.getInt(OP_CHAR_STRINGS, 0));
			int glyphCount = charStrings.getCount();

			if (topDict.contains(OP_PRIVATE))
			{
				double[] priv = topDict.get(OP_PRIVATE);
				int size = (int) priv[0];
				int offset = (int) priv[1];
				topPrivateDict = Dict.parse(data, offset, size);
				topLocalSubrs = readLocalSubrs(topPrivateDict, offset);
			}

			if (isCid())
			{
				Index fdArray = new Index(data, topDict.getInt(OP_FD_ARRAY, 0));
				fontDicts = new Dict[fdArray.getCount()];
				privateDicts = new Dict[fontDicts.length];
				localSubrs = new Index[fontDicts.length];
				for (int i = 0; i < fontDicts.length; i++)
				{
					fontDicts[i] = Dict.parse(data, fdArray.getStart(i), fdArray.getLength(i));
					privateDicts[i] = new Dict();
					localSubrs[i] = Index.EMPTY;
					if (fontDicts[i].contains(OP_PRIVATE))
					{
						double[] priv = fontDicts[i].get(OP_PRIVATE);
						int offset = (int) priv[1];
						privateDicts[i] = Dict.parse(data, offset, (int) priv[0]);
						localSubrs[i] = readLocalSubrs(privateDicts[i], offset);
					}
				}
				fdSelect = topDict.contains(OP_FD_SELECT)
						? FdSelect.read(data, topDict.getInt(OP_FD_SELECT, 0), glyphCount)
						: new FdSelect(new byte[glyphCount]);
			}

			charset = readCharset(topDict.getInt(OP_CHARSET, 0), glyphCount);
			encoding = isCid() ? new Encoding() : readEncoding(topDict.getInt(OP_ENCODING, 0));
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			throw new InvalidFontException("The CFF font program is truncated or broken.", ex);
		}
	}

	private Index readLocalSubrs(Dict privateDict, int privateOffset)
	{
		if (!privateDict.contains(OP_SUBRS))
		{
			return Index.EMPTY;
		}
		return new Index(data, privateOffset + privateDict.getInt(OP_SUBRS, 0));
	}

	private Charset readCharset(int offset, int glyphCount)
	{
		int[] sids = new int[glyphCount];
		if (offset == 0)
		{
			// ISOAdobe: glyph i has string id i.
			for (int i = 0; i < glyphCount; i++)
			{
				sids[i] = i;
			}
		}
		else if (offset == 1 || offset == 2)
		{
			// The expert charsets are not kept as tables here: their glyphs are reached by index
			// only.
			for (int i = 1; i < glyphCount; i++)
			{
				sids[i] = -1;
			}
		}
		else
		{
			int format = data[offset] & 0xFF;
			int pos = offset + 1;
			int gid = 1;
			if (format == 0)
			{
				for (; gid < glyphCount; gid++)
				{
					sids[gid] = card16(pos);
					pos += 2;
				}
			}
			else if (format == 1 || format == 2)
			{
				while (gid < glyphCount)
				{
					int first = card16(pos);
					int left = format == 1 ? data[pos + 2] & 0xFF : card16(pos + 2);
					pos += format == 1 ? 3 : 4;
					for (int i = 0; i <= left && gid < glyphCount; i++)
					{
						sids[gid++] = first + i;
					}
				}
			}
			else
			{
				throw new InvalidFontException("Unknown CFF charset format " + format + ".");
			}
		}
		int size = isCid() ? 0 : STANDARD_STRING_COUNT + stringTable.getStringCount();
		for (int sid : sids)
		{
			size = Math.max(size, sid + 1);
		}
		return new Charset(sids, size);
	}

	private Encoding readEncoding(int offset)
	{
		Encoding result = new Encoding();
		if (offset == 0)
		{
			// Standard Encoding: its names are the standard strings 1 to 149 in code order.
			int sid = 0;
			for (int code = 0; code < 256; code++)
			{
				if (CffEncodings.standardEncoding.getCount((char) code) > 0)
				{
					result.table[code] = (char) ++sid;
				}
			}
		}
		else if (offset == 1)
		{
			// Expert Encoding: the glyphs keep no codes here and are reached by name or index.
			return result;
		}
		else
		{
			int format = data[offset] & 0xFF;
			int pos = offset + 1;
			int[] sids = charset.getSids();
			if ((format & 0x7F) == 0)
			{
				int count = data[pos++] & 0xFF;
				for (int i = 1; i <= count; i++)
				{
					int code = data[pos++] & 0xFF;
					if (i < sids.length && sids[i] >= 0)
					{
						result.table[code] = (char) sids[i];
					}
				}
			}
			else if ((format & 0x7F) == 1)
			{
				int ranges = data[pos++] & 0xFF;
				int gid = 1;
				for (int r = 0; r < ranges; r++)
				{
					int first = data[pos++] & 0xFF;
					int left = data[pos++] & 0xFF;
					for (int i = 0; i <= left; i++, gid++)
					{
						int code = first + i;
						if (code < 256 && gid < sids.length && sids[gid] >= 0)
						{
							result.table[code] = (char) sids[gid];
						}
					}
				}
			}
			else
			{
				throw new InvalidFontException("Unknown CFF encoding format " + (format & 0x7F) + ".");
			}
			if ((format & 0x80) != 0)
			{
				// Supplements give more codes to glyphs that have one already.
				int supplements = data[pos++] & 0xFF;
				for (int i = 0; i < supplements; i++)
				{
					int code = data[pos] & 0xFF;
					result.table[code] = (char) card16(pos + 1);
					pos += 3;
				}
			}
		}
		return result;
	}

	private int card16(int pos)
	{
		return ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
	}

	/**
	 * Gets the PostScript name of the font, from the Name INDEX.
	 */
	public final String getName()
	{
		return name;
	}

	/**
	 * Gets the full name of the font from the top DICT, or null when it has none.
	 */
	public final String getFullName()
	{
		return topDict.contains(OP_FULL_NAME) ? getString(topDict.getInt(OP_FULL_NAME, 0)) : null;
	}

	/**
	 * Gets the family name of the font from the top DICT, or null when it has none.
	 */
	public final String getFamilyName()
	{
		return topDict.contains(OP_FAMILY_NAME) ? getString(topDict.getInt(OP_FAMILY_NAME, 0)) : null;
	}

	/**
	 * Gets the weight of the font (such as "Bold") from the top DICT, or null when it has none.
	 */
	public final String getWeight()
	{
		return topDict.contains(OP_WEIGHT) ? getString(topDict.getInt(OP_WEIGHT, 0)) : null;
	}

	/**
	 * Tells whether the font is CID-keyed: its charset gives CIDs, and its glyphs are drawn with
	 * the font DICT that the FDSelect table picks for them.
	 */
	public final boolean isCid()
	{
		return topDict.contains(OP_ROS);
	}

	/**
	 * Gets the top DICT of the font.
	 */
	public final Dict getTopDict()
	{
		return topDict;
	}

	/**
	 * Gets the Private DICT of the top DICT (empty for a CID-keyed font).
	 */
	public final Dict getPrivateDict()
	{
		return topPrivateDict;
	}

	/**
	 * Gets the local subroutines of the top DICT's Private DICT.
	 */
	public final Index getLocalSubrs()
	{
		return topLocalSubrs;
	}

	/**
	 * Gets the font DICTs of a CID-keyed font (none for another font).
	 */
	public final Dict[] getFontDicts()
	{
		return fontDicts;
	}

	/**
	 * Gets the Private DICT of a font DICT of a CID-keyed font.
	 */
	public final Dict getFontPrivateDict(int index)
	{
		return privateDicts[index];
	}

	/**
	 * Gets the local subroutines of a font DICT of a CID-keyed font.
	 */
	public final Index getFontLocalSubrs(int index)
	{
		return localSubrs[index];
	}

	/**
	 * Gets the charstrings, one per glyph.
	 */
	public final Index getCharStrings()
	{
		return charStrings;
	}

	/**
	 * Gets the global subroutines.
	 */
	public final Index getGlobalSubrs()
	{
		return globalSubrs;
	}

	/**
	 * Gets the strings of the font (names beyond the standard strings).
	 */
	public final StringTable getStringTable()
	{
		return stringTable;
	}

	/**
	 * Gets the encoding: the string id of the glyph name for each one-byte code.
	 */
	public final Encoding getCmap()
	{
		return encoding;
	}

	/**
	 * Gets the charset: the name (string id) or CID of each glyph, and the glyph of each.
	 */
	public final Charset getTableReader()
	{
		return charset;
	}

	/**
	 * Gets the FDSelect table of a CID-keyed font: the font DICT of each glyph.
	 */
	public final FdSelect getFontSelector()
	{
		return fdSelect;
	}

	/**
	 * Gets the FDSelect table, as {@link #getFontSelector()}.
	 */
	public final FdSelect getSetIndexTable()
	{
		return fdSelect;
	}

	/**
	 * Gets the name of a glyph: its string from the charset, "cid" and its number for a glyph of a
	 * CID-keyed font, or null when the charset gives no name.
	 */
	public final String getGlyphName(int glyphId)
	{
		if (glyphId < 0 || glyphId >= charset.getSids().length)
		{
			return null;
		}
		int sid = charset.getSids()[glyphId];
		if (sid < 0)
		{
			return null;
		}
		if (isCid())
		{
			return glyphId == 0 ? ".notdef" : "cid" + sid;
		}
		return getString(sid);
	}

	/**
	 * Gets a string by its string id: one of the 391 standard strings, or one of the font's own.
	 */
	public final String getString(int sid)
	{
		if (sid < 0)
		{
			return null;
		}
		if (sid < STANDARD_STRING_COUNT)
		{
			return getStandardStrings()[sid];
		}
		int index = sid - STANDARD_STRING_COUNT;
		if (index >= stringTable.getStringCount())
		{
			return null;
		}
		int[] start = { 0 };
		int[] length = { 0 };
		stringTable.getStringRange(index, start, length);
		return Encodings.getDefault().decode(stringTable.getStringData(), start[0], length[0]);
	}

	private static String[] getStandardStrings()
	{
		if (standardStrings == null)
		{
			synchronized (GlyphDataReader.class)
			{
				if (standardStrings == null)
				{
					standardStrings = new CmapTableBase(null).getStandardStrings();
				}
			}
		}
		return standardStrings;
	}

	/**
	 * A CFF INDEX: a count, the offsets and the data of a list of objects.
	 */
	public static final class Index
	{
		static final Index EMPTY = new Index();

		private final byte[] data;
		private final int[] offsets;
		private final int end;

		private Index()
		{
			data = new byte[0];
			offsets = new int[] { 0 };
			end = 0;
		}

		/**
		 * Reads an INDEX.
		 *
		 * @param data The bytes of the font program.
		 * @param offset Where the INDEX starts in them.
		 */
		public Index(byte[] data, int offset)
		{
			this.data = data;
			int count = ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
			if (count == 0)
			{
				offsets = new int[] { offset + 2 };
				end = offset + 2;
				return;
			}
			int offSize = data[offset + 2] & 0xFF;
			if (offSize < 1 || offSize > 4)
			{
				throw new InvalidFontException("Bad offset size " + offSize + " in a CFF INDEX.");
			}
			int base = offset + 3 + (count + 1) * offSize - 1;
			offsets = new int[count + 1];
			int pos = offset + 3;
			for (int i = 0; i <= count; i++)
			{
				int value = 0;
				for (int k = 0; k < offSize; k++)
				{
					value = (value << 8) | (data[pos++] & 0xFF);
				}
				offsets[i] = base + value;
				if (value < 1 || offsets[i] > data.length || (i > 0 && offsets[i] < offsets[i - 1]))
				{
					throw new InvalidFontException("Bad offset in a CFF INDEX.");
				}
			}
			end = offsets[count];
		}

		/**
		 * Gets the number of objects.
		 */
		public int getCount()
		{
			return offsets.length - 1;
		}

		/**
		 * Gets the bytes the objects' offsets refer to (the whole font program).
		 */
		public byte[] getData()
		{
			return data;
		}

		/**
		 * Gets where an object starts and how long it is.
		 *
		 * @param index The number of the object.
		 * @param start Gets the offset of the object in {@link #getData()}.
		 * @param length Gets the length of the object.
		 * @throws ArgumentOutOfRangeException When there is no such object.
		 */
		public void getRange(int index, int[] start, int[] length)
		{
			start[0] = getStart(index);
			length[0] = getLength(index);
		}

		/**
		 * Gets the offset of an object in {@link #getData()}.
		 */
		public int getStart(int index)
		{
			checkIndex(index);
			return offsets[index];
		}

		/**
		 * Gets the length of an object.
		 */
		public int getLength(int index)
		{
			checkIndex(index);
			return offsets[index + 1] - offsets[index];
		}

		String getString(int index)
		{
			return Encodings.getDefault().decode(data, getStart(index), getLength(index));
		}

		/**
		 * Gets the offset just past the INDEX, where the next structure starts.
		 */
		public int getEnd()
		{
			return end;
		}

		private void checkIndex(int index)
		{
			if (index < 0 || index >= getCount())
			{
				throw new ArgumentOutOfRangeException("index", "There is no object " + index + " in the CFF INDEX.");
			}
		}
	}

	/**
	 * The String INDEX of a CFF font: the strings with ids from 391 up.
	 */
	public static final class StringTable
	{
		private final Index index;

		StringTable(Index index)
		{
			this.index = index;
		}

		/**
		 * Gets the number of strings.
		 */
		public int getStringCount()
		{
			return index.getCount();
		}

		/**
		 * Gets where a string lies in {@link #getStringData()}.
		 *
		 * @param i The number of the string (its string id minus 391).
		 * @param start Gets the offset of the string.
		 * @param length Gets the length of the string in bytes.
		 */
		public void getStringRange(int i, int[] start, int[] length)
		{
			index.getRange(i, start, length);
		}

		/**
		 * Gets the bytes the strings lie in.
		 */
		public byte[] getStringData()
		{
			return index.getData();
		}
	}

	/**
	 * The encoding of a CFF font: {@link #table} holds, for each one-byte code, the string id of
	 * the glyph name it stands for (0, .notdef, for an unused code).
	 */
	public static final class Encoding
	{
		public final char[] table = new char[256];
	}

	/**
	 * The charset of a CFF font: the string id (or, in a CID-keyed font, the CID) of each glyph,
	 * and the other way round.
	 */
	public static final class Charset
	{
		private final int[] sids;
		private final char[] glyphIds;

		Charset(int[] sids, int size)
		{
			this.sids = sids;
			this.glyphIds = new char[size];
			for (int gid = sids.length - 1; gid >= 0; gid--)
			{
				if (sids[gid] >= 0)
				{
					glyphIds[sids[gid]] = (char) gid;
				}
			}
		}

		/**
		 * Gets the glyph of each string id (or CID); 0 where the font has no such glyph.
		 */
		public char[] getGlyphIds()
		{
			return glyphIds;
		}

		/**
		 * Gets the string id (or CID) of each glyph; -1 for a glyph with no name.
		 */
		public int[] getSids()
		{
			return sids;
		}
	}

	/**
	 * The FDSelect table of a CID-keyed CFF font: the font DICT each glyph is drawn with.
	 */
	public static final class FdSelect
	{
		private final byte[] fontIndexes;

		FdSelect(byte[] fontIndexes)
		{
			this.fontIndexes = fontIndexes;
		}

		static FdSelect read(byte[] data, int offset, int glyphCount)
		{
			byte[] result = new byte[glyphCount];
			int format = data[offset] & 0xFF;
			if (format == 0)
			{
				System.arraycopy(data, offset + 1, result, 0, glyphCount);
			}
			else if (format == 3)
			{
				int ranges = ((data[offset + 1] & 0xFF) << 8) | (data[offset + 2] & 0xFF);
				int pos = offset + 3;
				for (int r = 0; r < ranges; r++)
				{
					int first = ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
					byte fd = data[pos + 2];
					int next = ((data[pos + 3] & 0xFF) << 8) | (data[pos + 4] & 0xFF);
					for (int gid = first; gid < next && gid < glyphCount; gid++)
					{
						result[gid] = fd;
					}
					pos += 3;
				}
			}
			else
			{
				throw new InvalidFontException("Unknown CFF FDSelect format " + format + ".");
			}
			return new FdSelect(result);
		}

		/**
		 * Gets the number of the font DICT of a glyph (0 for a glyph outside the table).
		 */
		public byte getFontIndex(int glyphId)
		{
			return glyphId >= 0 && glyphId < fontIndexes.length ? fontIndexes[glyphId] : 0;
		}

		/**
		 * Gets the number of the font DICT of a glyph, as {@link #getFontIndex}.
		 */
		public byte getSetIndex(int glyphId)
		{
			return getFontIndex(glyphId);
		}
	}

	/**
	 * A CFF DICT: the operands of each operator it holds. Two-byte operators are numbered 1200
	 * plus their second byte.
	 */
	public static final class Dict
	{
		private final HashMap<Integer, double[]> entries = new HashMap<Integer, double[]>();

		/**
		 * Parses a DICT.
		 *
		 * @param data The bytes of the font program.
		 * @param offset Where the DICT starts.
		 * @param length The length of the DICT.
		 */
		public static Dict parse(byte[] data, int offset, int length)
		{
			Dict dict = new Dict();
			double[] operands = new double[48];
			int count = 0;
			int pos = offset;
			int end = offset + length;
			while (pos < end)
			{
				int b0 = data[pos++] & 0xFF;
				if (b0 <= 21)
				{
					int op = b0;
					if (b0 == 12)
					{
						op = ESCAPE + (data[pos++] & 0xFF);
					}
					double[] values = new double[count];
					System.arraycopy(operands, 0, values, 0, count);
					dict.entries.put(op, values);
					count = 0;
					continue;
				}
				double value;
				if (b0 == 28)
				{
					value = (short) (((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF));
					pos += 2;
				}
				else if (b0 == 29)
				{
					value = ((data[pos] & 0xFF) << 24) | ((data[pos + 1] & 0xFF) << 16)
							| ((data[pos + 2] & 0xFF) << 8) | (data[pos + 3] & 0xFF);
					pos += 4;
				}
				else if (b0 == 30)
				{
					StringBuilder text = new StringBuilder();
					boolean done = false;
					while (!done)
					{
						int b = data[pos++] & 0xFF;
						for (int nibble : new int[] { b >> 4, b & 0x0F })
						{
							if (nibble <= 9)
							{
								text.append((char) ('0' + nibble));
							}
							else if (nibble == 0xA)
							{
								text.append('.');
							}
							else if (nibble == 0xB)
							{
								text.append('E');
							}
							else if (nibble == 0xC)
							{
								text.append("E-");
							}
							else if (nibble == 0xE)
							{
								text.append('-');
							}
							else if (nibble == 0xF)
							{
								done = true;
								break;
							}
						}
					}
					value = parseReal(text.toString());
				}
				else if (b0 >= 32 && b0 <= 246)
				{
					value = b0 - 139;
				}
				else if (b0 >= 247 && b0 <= 250)
				{
					value = (b0 - 247) * 256 + (data[pos++] & 0xFF) + 108;
				}
				else if (b0 >= 251 && b0 <= 254)
				{
					value = -(b0 - 251) * 256 - (data[pos++] & 0xFF) - 108;
				}
				else
				{
					throw new InvalidFontException("Bad byte " + b0 + " in a CFF DICT.");
				}
				if (count == operands.length)
				{
					double[] grown = new double[count * 2];
					System.arraycopy(operands, 0, grown, 0, count);
					operands = grown;
				}
				operands[count++] = value;
			}
			return dict;
		}

		private static double parseReal(String text)
		{
			try
			{
				return text.length() == 0 ? 0 : Double.parseDouble(text);
			}
			catch (NumberFormatException ex)
			{
				throw new InvalidFontException("Bad real number '" + text + "' in a CFF DICT.", ex);
			}
		}

		/**
		 * Tells whether the DICT holds an operator.
		 */
		public boolean contains(int op)
		{
			return entries.containsKey(op);
		}

		/**
		 * Gets the operands of an operator, or null when the DICT does not hold it.
		 */
		public double[] get(int op)
		{
			return entries.get(op);
		}

		/**
		 * Gets the first operand of an operator as a number, or a default value.
		 */
		public double getNumber(int op, double defaultValue)
		{
			double[] values = entries.get(op);
			return values == null || values.length == 0 ? defaultValue : values[0];
		}

		/**
		 * Gets the first operand of an operator as an integer, or a default value.
		 */
		public int getInt(int op, int defaultValue)
		{
			return (int) getNumber(op, defaultValue);
		}
	}
}
