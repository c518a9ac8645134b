package com.aspose.p6a2feef8.fontlookup;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontcache2.CharMap;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.textmetrics.TextMeasurer;

/**
 * The metrics of a font face found in the font cache or among the system fonts, registered under
 * a standard family name. Characters map to themselves (Unicode codes) when the face has a glyph
 * for them. Like the standard metrics, the measuring methods take a size and give the metric in
 * thousandths of an em times that size; kerning is left to the face, so no pair table is given.
 */
public class FontInstanceTokenizer extends BaseTokenizer
{
	private static final String ENCODING_NAME = "Identity-H";
	private static final int CHAR_COUNT = 256;

	private final TextMeasurer font;
	private final String familyName;
	private final Dictionary<Integer, Dictionary<Integer, Integer>> kerningTable =
			new Dictionary<Integer, Dictionary<Integer, Integer>>();

	public FontInstanceTokenizer(TextMeasurer font, String familyName)
	{
		this.font = font;
		this.familyName = familyName;
	}

	/**
	 * A metric of the face given in ems at the measurer's size, as thousandths of an em.
	 */
	private int toThousandths(float value)
	{
		return Math.round(value * 1000 / font.getSize());
	}

	/**
	 * A metric of the face given in design units, as thousandths of an em.
	 */
	private int designToThousandths(int value)
	{
		return Math.round(value * 1000.0f / font.getFont().getUnitsPerEm());
	}

	@Override
	public String getPrefix()
	{
		return ENCODING_NAME;
	}

	@Override
	public char mapChar(char ch)
	{
		// Every call counts a move; a character without a glyph is recorded and the placeholder
		// goes out in its place.
		this.incrementMoves();
		if (isAllowed(ch))
			return ch;
		this.addCharacter(ch);
		return BaseTokenizer.PLACEHOLDER;
	}

	@Override
	public boolean isAllowed(char code)
	{
		CharMap map = font.getFont().getCharacterMap();
		return map != null && map.getEntry(code) != map.getMissingGlyph();
	}

	@Override
	public String getLabel()
	{
		return familyName;
	}

	@Override
	public String getContent()
	{
		return font.getFont().getFullName();
	}

	@Override
	public List<String> getTokens()
	{
		List<String> names = new List<String>();
		names.addItem(familyName);
		String faceFamily = font.getFont().getName();
		if (faceFamily != null && !faceFamily.equals(familyName))
			names.addItem(faceFamily);
		return names;
	}

	@Override
	public String getSource()
	{
		return getLabel();
	}

	@Override
	public FontFamily getCursor()
	{
		return FontFamily.OTHER;
	}

	@Override
	public int nextIndex(int size)
	{
		return size * toThousandths(font.getAscender());
	}

	@Override
	public int previousIndex(int size)
	{
		return size * designToThousandths(font.getFont().getCapHeight());
	}

	@Override
	public int lengthAt(int size)
	{
		return size * toThousandths(font.getDescender());
	}

	@Override
	public int codeAt(int size)
	{
		return size * designToThousandths(font.getFont().getXHeight());
	}

	@Override
	public int countBetween(int characterCode, int size)
	{
		return size * toThousandths(font.getCharWidth((char) characterCode));
	}

	/**
	 * The widths of codes 0 to 255 in thousandths of an em; index i is code i.
	 */
	@Override
	public int[] getOffsets()
	{
		int[] widths = new int[CHAR_COUNT];
		for (int i = 0; i < CHAR_COUNT; i++)
			widths[i] = toThousandths(font.getCharWidth((char) i));
		return widths;
	}

	@Override
	public boolean isComplete()
	{
		return kerningTable.size() > 0;
	}

	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getIndexMap()
	{
		return kerningTable;
	}
}
