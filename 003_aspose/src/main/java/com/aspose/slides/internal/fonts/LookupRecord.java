package com.aspose.slides.internal.fonts;

import java.util.ArrayList;
import java.util.List;

/**
 * One lookup of a GSUB or GPOS lookup list: its type, its flags, the mark filtering set and the
 * positions of its subtables (extension subtables resolved to the subtables they point to).
 */
public class LookupRecord
{
	private final int lookupType;
	private final Flags flags;
	private final int markFilteringSet;
	private final List<long[]> subtables = new ArrayList<long[]>();

	/**
	 * The lookup flags.
	 */
	public static final class Flags
	{
		private final int value;

		Flags(int value)
		{
			this.value = value;
		}

		/**
		 * Whether base glyphs are skipped.
		 */
		public boolean isIgnoreBaseGlyphs()
		{
			return (value & 0x0002) != 0;
		}

		/**
		 * Whether ligatures are skipped.
		 */
		public boolean isIgnoreLigatures()
		{
			return (value & 0x0004) != 0;
		}

		/**
		 * Whether all marks are skipped.
		 */
		public boolean isIgnoreAll()
		{
			return (value & 0x0008) != 0;
		}

		/**
		 * Whether only the marks of the lookup's mark filtering set are used.
		 */
		public boolean isUseMarkFilteringSet()
		{
			return (value & 0x0010) != 0;
		}

		/**
		 * Gets the mark attachment class that marks must have to be used (0 for all).
		 */
		public byte getMarkAttachmentType()
		{
			return (byte) (value >>> 8);
		}
	}

	/**
	 * Reads the lookup that starts at a position.
	 *
	 * @param reader The reader of the font file.
	 * @param start The position of the lookup.
	 * @param extensionType The type of the extension lookup (7 in GSUB, 9 in GPOS).
	 */
	LookupRecord(BinaryReader reader, long start, int extensionType)
	{
		reader.seek(start);
		int type = reader.readUInt16() & 0xFFFF;
		int flag = reader.readUInt16() & 0xFFFF;
		int count = reader.readUInt16() & 0xFFFF;
		long[] offsets = new long[count];
		for (int i = 0; i < count; i++)
		{
			offsets[i] = start + (reader.readUInt16() & 0xFFFFL);
		}
		markFilteringSet = (flag & 0x0010) != 0 ? reader.readUInt16() & 0xFFFF : 0;

		int resolvedType = type;
		for (int i = 0; i < count; i++)
		{
			long position = offsets[i];
			if (type == extensionType)
			{
				reader.seek(position);
				int format = reader.readUInt16() & 0xFFFF;
				if (format != 1)
				{
					throw new LookupException("Unknown extension subtable format " + format + ".");
				}
				resolvedType = reader.readUInt16() & 0xFFFF;
				position += reader.readUInt32() & 0xFFFFFFFFL;
			}
			subtables.add(new long[] { position });
		}
		lookupType = resolvedType;
		flags = new Flags(flag);
	}

	/**
	 * Gets the lookup type (for an extension lookup, the type of its subtables).
	 */
	public int getLookupType()
	{
		return lookupType;
	}

	/**
	 * Gets the lookup flags.
	 */
	public Flags getFlags()
	{
		return flags;
	}

	/**
	 * Gets the index of the mark filtering set in GDEF, when the flags use one.
	 */
	public int getMarkFilteringSet()
	{
		return markFilteringSet;
	}

	/**
	 * Gets the number of subtables.
	 */
	int getSubtableCount()
	{
		return subtables.size();
	}

	/**
	 * Gets where a subtable starts in the font file.
	 */
	long getSubtableOffset(int index)
	{
		return subtables.get(index)[0];
	}
}
