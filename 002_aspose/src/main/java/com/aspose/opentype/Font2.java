package com.aspose.opentype;

/**
 * A font record: the files a font is made of (one for TrueType, OpenType or CFF; program and
 * metrics files for Type 1), the kind of font ({@link FontFileType}) and its name.
 */
public class Font2
{
    private final int type;
    private final FontEntry[] entries;
    private final String name;
    private final CharMap charMap;

    public Font2(int type, FontSource source)
    {
        this(type, new FontEntry(source));
    }

    public Font2(int type, String kind, FontSource source)
    {
        this(type, new FontEntry(kind, source));
    }

    public Font2(int type, FontEntry entry)
    {
        this(type, new FontEntry[] { entry });
    }

    public Font2(int type, FontEntry[] entries)
    {
        this(null, type, entries);
    }

    /**
     * The entries array is kept as given, not copied.
     */
    public Font2(String name, int type, FontEntry[] entries)
    {
        this.name = name;
        this.charMap = name != null ? new CharMap(name) : new CharMap();
        this.type = type;
        this.entries = entries;
    }

    /**
     * Gets the kind of font, a {@link FontFileType} value: 0 TrueType/OpenType, 1 Type 1, 2 CFF.
     */
    public int getType()
    {
        return type;
    }

    /**
     * Gets the files of the font.
     */
    public FontEntry[] getEntries()
    {
        return entries;
    }

    /**
     * Gets the files of the font, as {@link #getEntries()}.
     */
    public FontEntry[] getFontFiles()
    {
        return entries;
    }

    /**
     * Gets the files of the font, as {@link #getEntries()}.
     */
    public FontEntry[] getSegments()
    {
        return entries;
    }

    /**
     * Gets the name the record was made with, or null.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Gets the name as a name map.
     */
    public CharMap getCharMap()
    {
        return charMap;
    }
}
