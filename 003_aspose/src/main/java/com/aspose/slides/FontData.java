package com.aspose.slides;

/**
 * A font as text refers to it: its name plus the character set, pitch and family, font type and
 * PANOSE code (hex string) that help find a substitute. A name starting with '+' refers to a
 * theme font: "+mj-" or "+mn-" (major or minor font) followed by "lt", "ea" or "cs" (latin,
 * east asian or complex script font); resolve and getFontName(theme) replace it with the theme's
 * font. Charset defaults to 1 (default character set), pitch and family and font type to 0.
 */
public class FontData implements IFontData
{
	private final String fontName;
	private byte charset;
	private byte pitchFamily;
	private final byte fontType;
	private final String panose;

	public FontData(String fontName)
	{
		this(fontName, (byte)1, (byte)0, (byte)0, null);
	}

	FontData(String fontName, byte charset)
	{
		this(fontName, charset, (byte)0, (byte)0, null);
	}

	FontData(String fontName, byte charset, byte pitchFamily)
	{
		this(fontName, charset, pitchFamily, (byte)0, null);
	}

	FontData(String fontName, byte charset, byte pitchFamily, byte fontType, String panose)
	{
		this.fontName = fontName;
		this.charset = charset;
		this.pitchFamily = pitchFamily;
		this.fontType = fontType;
		this.panose = panose;
	}

	/**
	 * The font a font entity atom of a binary presentation describes, under the given name.
	 */
	FontData(String fontName, com.aspose.slides.internal.encryption.FontEntityAtom entity)
	{
		this(fontName, entity.getCharSet(), entity.getPitchAndFamily(), entity.getFontType(), null);
	}

	/**
	 * A copy of the source font under another name (a source of null gives the defaults).
	 */
	FontData(FontData source, String fontName)
	{
		this(fontName,
			source != null ? source.charset : (byte)1,
			source != null ? source.pitchFamily : (byte)0,
			source != null ? source.fontType : (byte)0,
			source != null ? source.panose : null);
	}

	/**
	 * A font with an empty name and default attributes, standing for "no font".
	 */
	static FontData createDefault()
	{
		return new FontData("");
	}

	@Override
	public final String getFontName()
	{
		return fontName;
	}

	/**
	 * The name with a theme font reference replaced by the theme's font name; other names, and
	 * references the theme does not fill, are returned as they are.
	 */
	@Override
	public final String getFontName(IThemeEffectiveData theme)
	{
		IFontData themeFont = getThemeFont(theme);
		if (themeFont == null)
			return fontName;
		String name = themeFont.getFontName();
		return name != null && name.length() > 0 ? name : fontName;
	}

	/**
	 * This font with a theme font reference resolved against the theme; this same object when
	 * nothing is to be resolved.
	 */
	final FontData resolve(IThemeEffectiveData theme)
	{
		String name = getFontName(theme);
		if (name == null ? fontName == null : name.equals(fontName))
			return this;
		return new FontData(this, name);
	}

	private IFontData getThemeFont(IThemeEffectiveData theme)
	{
		if (theme == null || theme.getFontScheme() == null || fontName == null || fontName.length() < 6
				|| fontName.charAt(0) != '+' || fontName.charAt(3) != '-')
			return null;

		IFontsEffectiveData fonts;
		String group = fontName.substring(1, 3);
		if ("mj".equals(group))
			fonts = theme.getFontScheme().getMajor();
		else if ("mn".equals(group))
			fonts = theme.getFontScheme().getMinor();
		else
			return null;
		if (fonts == null)
			return null;

		String script = fontName.substring(4);
		if ("lt".equals(script))
			return fonts.getLatinFont();
		if ("ea".equals(script))
			return fonts.getEastAsianFont();
		if ("cs".equals(script))
			return fonts.getComplexScriptFont();
		return null;
	}

	final byte getCharset()
	{
		return charset;
	}

	final void setCharset(byte value)
	{
		charset = value;
	}

	final byte getPitchFamily()
	{
		return pitchFamily;
	}

	final void setPitchFamily(byte value)
	{
		pitchFamily = value;
	}

	final byte getFontType()
	{
		return fontType;
	}

	/**
	 * The PANOSE code as a hex string, or null when not known.
	 */
	final String getPanose()
	{
		return panose;
	}

	/**
	 * Whether the other font has the same name (compared exactly); with allAttributes also the
	 * same charset, pitch and family, font type and PANOSE code.
	 */
	final boolean isEqualTo(FontData other, boolean allAttributes)
	{
		if (other == null)
			return false;
		if (other == this)
			return true;
		if (fontName == null ? other.fontName != null : !fontName.equals(other.fontName))
			return false;
		if (!allAttributes)
			return true;
		return charset == other.charset && pitchFamily == other.pitchFamily && fontType == other.fontType
				&& (panose == null ? other.panose == null : panose.equals(other.panose));
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof FontData && isEqualTo((FontData)obj, true);
	}

	@Override
	public int hashCode()
	{
		int hash = fontName != null ? fontName.hashCode() : 0;
		hash = hash * 31 + charset;
		hash = hash * 31 + pitchFamily;
		hash = hash * 31 + fontType;
		return hash * 31 + (panose != null ? panose.hashCode() : 0);
	}

	/**
	 * The PANOSE code as its ten bytes, or null when not known (or not a hex string).
	 */
	final byte[] getPanoseBytes()
	{
		if (panose == null || panose.length() % 2 != 0)
			return null;
		byte[] bytes = new byte[panose.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			int high = Character.digit(panose.charAt(2 * i), 16);
			int low = Character.digit(panose.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0)
				return null;
			bytes[i] = (byte) (high << 4 | low);
		}
		return bytes;
	}
}
