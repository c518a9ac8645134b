package com.aspose.slides;

import com.aspose.slides.gradientfill.CharClassifier;
import com.aspose.slides.ms.convert.drawing.DrawingFont;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A font of a text run as the drawing runtime has it: the requested family if it is installed,
 * else the run's default font, at the run's size and style. It tells which characters it has
 * glyphs for, which installed fonts can stand in for the others, and its metrics.
 */
final class FontInstance
{
	private static final FontRenderContext MEASURE_CONTEXT = new FontRenderContext(null, true, true);
	private static final String[] LATIN_FALLBACKS = {"Arial", "Times New Roman", "Calibri", "Liberation Sans",
		"DejaVu Sans", "SansSerif"};
	private static final String[] EAST_ASIAN_FALLBACKS = {"MS Gothic", "MS Mincho", "SimSun", "Microsoft YaHei",
		"Malgun Gothic", "Noto Sans CJK SC", "Noto Sans CJK JP", "Noto Serif CJK SC", "WenQuanYi Zen Hei"};
	private static final String[] COMPLEX_FALLBACKS = {"Arial", "Times New Roman", "Tahoma", "Noto Sans Arabic",
		"Noto Sans Hebrew", "Noto Sans Thai", "Noto Sans Devanagari", "DejaVu Sans"};
	private static final String[] SYMBOL_FALLBACKS = {"Wingdings", "Symbol", "Webdings", "DejaVu Sans"};
	private static final Map<String, String> INSTALLED = new HashMap<String, String>();
	private static final Map<Character.UnicodeBlock, String[]> FALLBACK_CACHE = new HashMap<Character.UnicodeBlock, String[]>();

	static
	{
		for (String family : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(Locale.ROOT))
			INSTALLED.put(family.toLowerCase(Locale.ROOT), family);
	}

	/**
	 * Forgets the installed families and the fallbacks found so far, so fonts registered since
	 * (for example by FontsLoader) are seen by later instances.
	 */
	static void clearCache()
	{
		synchronized (FALLBACK_CACHE)
		{
			FALLBACK_CACHE.clear();
		}
		synchronized (INSTALLED)
		{
			INSTALLED.clear();
			for (String family : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(Locale.ROOT))
				INSTALLED.put(family.toLowerCase(Locale.ROOT), family);
		}
	}

	private final String familyName;
	private final boolean resolved;
	private final float size;
	private final int style;
	private final int pitchAndFamily;
	private final Font font;

	/**
	 * The font of the given family, or of the default family (then of the runtime's sans-serif
	 * font) when that is not installed; size in points, style as FontStyle bits (1 bold, 2 italic,
	 * 4 underline, 8 strikeout).
	 */
	FontInstance(String requestedName, String defaultName, float size, int style, int pitchAndFamily)
	{
		String installed = findInstalled(requestedName);
		this.resolved = installed != null;
		if (installed == null)
			installed = findInstalled(defaultName);
		if (installed == null)
			installed = Font.SANS_SERIF;
		this.familyName = installed;
		this.size = size;
		this.style = style;
		this.pitchAndFamily = pitchAndFamily;
		this.font = new Font(installed, (style & 1) | (style & 2), 1).deriveFont(size > 0 ? size : 1.0f);
	}

	/**
	 * The installed family name matching the name (case-insensitively), or null.
	 */
	static String findInstalled(String name)
	{
		if (name == null || name.length() == 0)
			return null;
		return INSTALLED.get(name.toLowerCase(Locale.ROOT));
	}

	/**
	 * The family the glyphs come from.
	 */
	String getFamilyName()
	{
		return familyName;
	}

	/**
	 * Whether the requested family is installed (else a default stands in for it).
	 */
	boolean isResolved()
	{
		return resolved;
	}

	/**
	 * The GDI pitch and family byte of the run's font (low bits pitch, high nibble family).
	 */
	int getPitchAndFamily()
	{
		return pitchAndFamily;
	}

	/**
	 * The runtime font at this size and style, with its family.
	 */
	DrawingFont getFontMetrics()
	{
		return new DrawingFont(familyName, size > 0 ? size : 1.0f, style, 3);
	}

	/**
	 * The ascent, descent and leading of the font, in points.
	 */
	LineMetrics getMetrics()
	{
		return font.getLineMetrics("Xg", MEASURE_CONTEXT);
	}

	/**
	 * The line height (ascent, descent and leading) in points.
	 */
	float getHeight()
	{
		LineMetrics metrics = getMetrics();
		return metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
	}

	/**
	 * The font as the platform draws it, size in points.
	 */
	Font toAwtFont()
	{
		return font;
	}

	/**
	 * The index of the first character in text[start, start + length) that the font has no glyph
	 * for, or start + length when it has them all. Characters that are not drawn count as present.
	 */
	int skipSupportedPrefix(String text, int start, int length)
	{
		int end = start + length;
		int i = start;
		while (i < end && hasGlyph(text.charAt(i)))
			i++;
		return i;
	}

	/**
	 * The index of the first character in text[start, start + length) that the font has a glyph
	 * for, or start + length.
	 */
	int skipUnsupportedPrefix(String text, int start, int length)
	{
		int end = start + length;
		int i = start;
		while (i < end && !hasGlyph(text.charAt(i)))
			i++;
		return i;
	}

	private boolean hasGlyph(char c)
	{
		return c < ' ' || CharClassifier.isSkippable(c) || c == '\u200d' || Character.isSurrogate(c) || font.canDisplay(c);
	}

	/**
	 * Installed families that have a glyph for the character, best first: the fallback already
	 * used for this family, the usual fonts of its script (symbol fonts for the symbol range, CJK fonts for East Asian text ...), a monospaced or
	 * serif one first when the pitch and family ask for it, then any other installed family that
	 * has it.
	 */
	String[] getFallbackFonts(char c, int charSet, String languageId, int pitchFamily)
	{
		String[] preferred;
		switch (CharClassifier.getFontType(c))
		{
			case 1:
				preferred = EAST_ASIAN_FALLBACKS;
				break;
			case 2:
				preferred = COMPLEX_FALLBACKS;
				break;
			case 3:
				preferred = SYMBOL_FALLBACKS;
				break;
			default:
				preferred = LATIN_FALLBACKS;
				break;
		}

		List<String> result = new ArrayList<String>();
		Set<String> seen = new HashSet<String>();
		if ((pitchFamily & 3) == 1)
			addIfDisplays(Font.MONOSPACED, c, result, seen);
		else if ((pitchFamily & 0xf0) == 0x10)
			addIfDisplays(Font.SERIF, c, result, seen);
		addIfDisplays(FontSubstitutionRegistry.getFallback(familyName), c, result, seen);
		for (String name : preferred)
			addIfDisplays(name, c, result, seen);
		for (String name : scanInstalled(c))
			addIfDisplays(name, c, result, seen);
		result.remove(familyName);
		return result.toArray(new String[0]);
	}

	private static void addIfDisplays(String name, char c, List<String> result, Set<String> seen)
	{
		if (name == null)
			return;
		String installed = findInstalled(name);
		if (installed == null && (Font.SERIF.equals(name) || Font.MONOSPACED.equals(name) || Font.SANS_SERIF.equals(name)))
			installed = name;
		if (installed == null || !seen.add(installed))
			return;
		if (new Font(installed, Font.PLAIN, 1).canDisplay(c))
			result.add(installed);
	}

	/**
	 * The installed families that display the characters of the character's Unicode block (found
	 * once per block, by the block's first assigned character and this one).
	 */
	private static String[] scanInstalled(char c)
	{
		Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
		synchronized (FALLBACK_CACHE)
		{
			String[] cached = block != null ? FALLBACK_CACHE.get(block) : null;
			if (cached != null)
				return cached;
			List<String> found = new ArrayList<String>();
			String[] families = INSTALLED.values().toArray(new String[0]);
			Arrays.sort(families);
			for (String family : families)
			{
				if (new Font(family, Font.PLAIN, 1).canDisplay(c))
					found.add(family);
				if (found.size() >= 8)
					break;
			}
			String[] result = found.toArray(new String[0]);
			if (block != null)
				FALLBACK_CACHE.put(block, result);
			return result;
		}
	}
}
