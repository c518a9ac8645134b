package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.fontcache2.CharMap;
import com.aspose.slides.internal.fontcache2.CmapBase;
import com.aspose.slides.internal.fontcache2.GlyphCollection;
import com.aspose.slides.internal.util.IntKeyedList;
import com.aspose.slides.internal.util.TableReader;
import com.aspose.slides.internal.util.TableWriter;

import java.nio.charset.Charset;

/**
 * One subtable of a font-cache cmap table: the map of character codes to glyph indices for one
 * platform and encoding pair. Each format reads its own data and builds the character map of
 * the face from it.
 */
public abstract class CmapSubtable
{
	private final int platformId;
	private final int encodingId;
	private final CmapBase owner;

	protected CmapSubtable(int platformId, int encodingId, CmapBase owner)
	{
		this.platformId = platformId & 0xffff;
		this.encodingId = encodingId & 0xffff;
		this.owner = owner;
	}

	public final int getPlatformId()
	{
		return platformId;
	}

	public final int getEncodingId()
	{
		return encodingId;
	}

	/**
	 * The cmap table this subtable belongs to.
	 */
	public final CmapBase getOwner()
	{
		return owner;
	}

	/**
	 * Reads the subtable data. The reader stands after the format field (and after the reserved
	 * field of the 32-bit formats). Formats read their own fields and call this last; the base
	 * holds no data of its own.
	 */
	public void readData(TableReader tableReader)
	{
	}

	/**
	 * Gets the glyph index for a character code; 0 (the missing glyph) when the code is not
	 * mapped.
	 */
	public abstract int getGlyphIndex(int charCode);

	/**
	 * Builds the map of characters to glyphs, with the metrics of each glyph.
	 */
	public abstract CharMap buildCharMap(GlyphCollection glyphs);

	/**
	 * Writes the subtable. A format without a writer of its own is written as a format 4
	 * subtable with the same mapping of the Basic Multilingual Plane.
	 */
	public void write(TableWriter tableWriter)
	{
		IntKeyedList map = new IntKeyedList();
		for (int code = 0; code < 0xffff; code++)
		{
			int glyphIndex = getGlyphIndex(code);
			if (glyphIndex != 0)
			{
				map.insertNew(code, glyphIndex);
			}
		}
		// Format 4 ends with the 0xffff code mapped to the missing glyph.
		map.insertNew(0xffff, 0);

		CmapFormat4 format4 = new CmapFormat4(platformId, encodingId, owner);
		format4.load(map);
		format4.write(tableWriter);
	}

	/**
	 * Whether character codes are looked up as they are; false for the Windows multi-byte
	 * encodings (Shift-JIS, PRC, Big5, Wansung, Johab), whose subtables are looked up with the
	 * bytes of the character in that code page (see getCharBytes).
	 */
	public final boolean isDoubleByte()
	{
		return getCodePage() == null;
	}

	/**
	 * The bytes of a Unicode character in the code page of this subtable, lead byte first: one
	 * byte for a single-byte character, two for a double-byte one. Subtables of other encodings
	 * give the two bytes of the code itself, low byte first.
	 */
	public final byte[] getCharBytes(int charCode)
	{
		Charset codePage = getCodePage();
		if (codePage == null)
		{
			return new byte[] { (byte) charCode, (byte) (charCode >> 8) };
		}

		byte[] bytes = new String(new char[] { (char) charCode }).getBytes(codePage);
		return bytes.length == 0 ? new byte[] { 0 } : bytes;
	}

	/**
	 * The code page of a Windows multi-byte encoding, or null for the other subtables.
	 */
	private Charset getCodePage()
	{
		if (platformId != 3)
		{
			return null;
		}

		String name;
		switch (encodingId)
		{
			case 2:
				name = "Shift_JIS";
				break;
			case 3:
				name = "GB2312";
				break;
			case 4:
				name = "Big5";
				break;
			case 5:
				name = "EUC-KR";
				break;
			case 6:
				name = "x-Johab";
				break;
			default:
				return null;
		}

		return Charset.isSupported(name) ? Charset.forName(name) : null;
	}
}
