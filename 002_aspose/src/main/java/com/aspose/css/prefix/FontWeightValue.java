package com.aspose.css.prefix;

/**
 * The font weight keywords, numbered as FontWeightConverter writes them: normal, bold, bolder,
 * lighter.
 */
public final class FontWeightValue extends KeywordEnum<FontWeightValue>
{
    /** normal */
    public static final FontWeightValue NORMAL = new FontWeightValue(0);
    /** bold */
    public static final FontWeightValue BOLD = new FontWeightValue(1);
    /** bolder */
    public static final FontWeightValue BOLDER = new FontWeightValue(2);
    /** lighter */
    public static final FontWeightValue LIGHTER = new FontWeightValue(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(FontWeightValue.class);
    }

    public FontWeightValue()
    {
    }

    private FontWeightValue(int value)
    {
        super(value);
    }
}
