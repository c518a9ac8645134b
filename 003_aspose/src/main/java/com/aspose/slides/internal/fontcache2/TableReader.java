package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.DataReader;

/**
 * Reads glyph outlines of a face from its 'glyf' table by character: each character looked up
 * is mapped to its glyph index through the face's character map, and its glyph is read once and
 * kept under that index. The glyphs are given in units of an em of EM_SIZE, the size text paths
 * lay glyphs out in, whatever the design units of the face.
 */
public class TableReader
{
	/**
	 * The em size, in units, of the glyphs handed out.
	 */
	public static final int EM_SIZE = 20480;

	private final FontFace face;
	private final boolean throwOnMissing;
	private final Dictionary<Integer, Glyph> tables = new Dictionary<Integer, Glyph>();

	/**
	 * @param face The face to read; its 'loca' and 'glyf' locations must be known.
	 * @param throwOnMissing Whether a character the face has no glyph for throws; otherwise the
	 *        missing glyph (glyph 0) is read in its place.
	 */
	public TableReader(FontFace face, boolean throwOnMissing)
	{
		this.face = face;
		this.throwOnMissing = throwOnMissing;
	}

	/**
	 * Reads the glyph of a character code, unless read before, and returns its glyph index, the
	 * key of the glyph in getTables.
	 */
	public final int findTable(int code)
	{
		CharMapEntry entry = face.getCharMap().getEntry(code);
		if (entry.getIndex() == 0 && entry.getCode() != code && throwOnMissing)
		{
			throw new KeyNotFoundException("The font has no glyph for the character.");
		}

		int index = entry.getIndex();
		if (!tables.containsKey(index))
		{
			if (face.glyphLocation == null)
			{
				throw new InvalidOperationException("The face has no TrueType outlines ('glyf' table).");
			}
			SeekableStream stream = face.getInfo().getStream();
			try
			{
				GlyphParser parser = new GlyphParser(new DataReader(stream), face.getIndexToLocFormat() == 0);
				List<Long> indices = new List<Long>();
				indices.addItem((long) index);
				Dictionary<Long, Glyph> glyphs = parser.loadGlyphsByCode(face.glyphLocation,
						face.glyphLocationFallback, indices, face.getUnitsPerEm());
				tables.set_Item(index, glyphs.get_Item((long) index).scaledTo(EM_SIZE));
			}
			finally
			{
				stream.dispose();
			}
		}
		return index;
	}

	/**
	 * Reads the glyphs of every character of the text up front.
	 */
	public final void prepare(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			findTable(text.charAt(i));
		}
	}

	/**
	 * The glyphs read so far, by glyph index.
	 */
	public final Dictionary<Integer, Glyph> getTables()
	{
		return tables;
	}
}
