package com.aspose.css.prefix;

/**
 * The text autofit keywords, numbered as TextAutofitConverter writes them: auto, font-size,
 * text-size, max-size.
 */
public final class TextAutofit extends KeywordEnum<TextAutofit>
{
    /** auto */
    public static final TextAutofit AUTO = new TextAutofit(0);
    /** font-size */
    public static final TextAutofit FONT_SIZE = new TextAutofit(1);
    /** text-size */
    public static final TextAutofit TEXT_SIZE = new TextAutofit(2);
    /** max-size */
    public static final TextAutofit MAX_SIZE = new TextAutofit(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextAutofit.class);
    }

    public TextAutofit()
    {
    }

    private TextAutofit(int value)
    {
        super(value);
    }
}
