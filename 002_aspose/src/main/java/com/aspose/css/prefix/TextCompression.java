package com.aspose.css.prefix;

/**
 * The text compression keywords, numbered as TextCompressionConverter writes them: auto, compress,
 * use-glyphs, no-compress.
 */
public final class TextCompression extends KeywordEnum<TextCompression>
{
    /** auto */
    public static final TextCompression AUTO = new TextCompression(0);
    /** compress */
    public static final TextCompression COMPRESS = new TextCompression(1);
    /** use-glyphs */
    public static final TextCompression USE_GLYPHS = new TextCompression(2);
    /** no-compress */
    public static final TextCompression NO_COMPRESS = new TextCompression(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextCompression.class);
    }

    public TextCompression()
    {
    }

    private TextCompression(int value)
    {
        super(value);
    }
}
