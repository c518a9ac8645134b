package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;
import com.aspose.slides.internal.fonts.ByteArrayStream;
import com.aspose.slides.internal.fonts.FontFormats;
import com.aspose.slides.internal.fonts.FontProgram;
import com.aspose.slides.internal.fonts.RuleGroup;
import com.aspose.slides.internal.fonts.Transformer;
import com.aspose.slides.internal.fonts.TrueTypeFont;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.internal.util.DataReader;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reads glyph outlines of a face from its 'glyf' table by character: each character looked up
 * is mapped to its glyph index through the face's character map, and its glyph is read once and
 * kept under that index. The glyphs are given in units of an em of EM_SIZE, the size text paths
 * lay glyphs out in, whatever the design units of the face. A face with compact (CFF) outlines
 * has its outlines read from the TrueType font the CFF step of the fonts package's Transformer
 * makes of it (once per face), whose glyphs keep their ids.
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
	// The TrueType faces made of faces with CFF outlines; null where the conversion failed.
	private static final Map<FontFace, FontFace> convertedFaces = new WeakHashMap<FontFace, FontFace>();

	/**
	 * @param face The face to read; its 'loca' and 'glyf' locations must be known, or its CFF
	 *        outlines readable (see hasOutlines).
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
			FontFace outlines = getOutlineFace(face);
			if (outlines == null)
			{
				throw new InvalidOperationException("The face has no TrueType outlines ('glyf' table).");
			}
			SeekableStream stream = outlines.getInfo().getStream();
			try
			{
				GlyphParser parser = new GlyphParser(new DataReader(stream), outlines.getIndexToLocFormat() == 0);
				List<Long> indices = new List<Long>();
				indices.addItem((long) index);
				Dictionary<Long, Glyph> glyphs = parser.loadGlyphsByCode(outlines.glyphLocation,
						outlines.glyphLocationFallback, indices, outlines.getUnitsPerEm());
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
	 * Whether the outlines of the face can be read: it has a 'glyf' table, or CFF outlines that
	 * convert to TrueType.
	 */
	public static boolean hasOutlines(FontFace face)
	{
		return getOutlineFace(face) != null;
	}

	/**
	 * The face whose 'glyf' table holds the outlines of the face: the face itself, or the face of
	 * its CFF outlines converted to TrueType; null when there is none.
	 */
	private static FontFace getOutlineFace(FontFace face)
	{
		if (face.glyphLocation != null || !face.isOtf())
		{
			return face.glyphLocation != null ? face : null;
		}
		synchronized (convertedFaces)
		{
			if (!convertedFaces.containsKey(face))
			{
				FontFace converted = null;
				try
				{
					RuleGroup cff = new RuleGroup(FontProgram.TRUE_TYPE, FontFormats.getCff(), new ByteArrayStream(readData(face)));
					TrueTypeFont font = (TrueTypeFont) new Transformer().load(cff);
					byte[] data = ((ByteArrayStream) font.getTables().getItems()[0].getData()).toByteArray();
					converted = new ElementReader().readFace(new FontDataSource(data), null);
				}
				catch (RuntimeException e)
				{
					// a CFF program the fonts package cannot convert leaves the face without outlines
				}
				convertedFaces.put(face, converted != null && converted.glyphLocation != null ? converted : null);
			}
			return convertedFaces.get(face);
		}
	}

	private static byte[] readData(FontFace face)
	{
		SeekableStream stream = face.getInfo().getStream();
		try
		{
			return BinaryUtils.streamToBytes(stream);
		}
		finally
		{
			stream.dispose();
		}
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
