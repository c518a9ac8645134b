package com.aspose.css.prefix;

/**
 * The text-overflow keywords, in the order the text-overflow property lists them: clip,
 * ellipsis. Clip is used when nothing is declared.
 */
public final class TextOverflowValue extends KeywordEnum<TextOverflowValue>
{
    /** clip */
    public static final TextOverflowValue CLIP = new TextOverflowValue(0);
    /** ellipsis */
    public static final TextOverflowValue ELLIPSIS = new TextOverflowValue(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextOverflowValue.class);
    }

    public TextOverflowValue()
    {
    }

    private TextOverflowValue(int value)
    {
        super(value);
    }
}
