package com.aspose.opentype;

/**
 * One file of a font record: the data source and the kind of file it is (a file extension such as
 * "ttf", "pfb" or "afm", or null when not known).
 */
public class FontEntry
{
    private final String kind;
    private final FontSource source;

    public FontEntry(FontSource source)
    {
        this(null, source);
    }

    public FontEntry(String kind, FontSource source)
    {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Gets the kind of the file (its extension), or null when not known.
     */
    public String getKind()
    {
        return kind;
    }

    /**
     * Gets the kind of the file, as {@link #getKind()}.
     */
    public String getFileExtension()
    {
        return kind;
    }

    /**
     * Gets the data of the file.
     */
    public FontSource getFontSource()
    {
        return source;
    }

    /**
     * Gets the data of the file, as {@link #getFontSource()}.
     */
    public FontSource getSource()
    {
        return source;
    }

    /**
     * Gets the path of the file when the data is read from disk, else null.
     */
    public String getFileName()
    {
        if (source instanceof com.aspose.slides.internal.fonts.FileSystemFontFile)
        {
            return ((com.aspose.slides.internal.fonts.FileSystemFontFile) source).getFileName();
        }
        return null;
    }
}
