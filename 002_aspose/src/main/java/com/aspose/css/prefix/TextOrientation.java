package com.aspose.css.prefix;

/**
 * The text orientation keywords, numbered as WritingModeConverter writes them: mixed, upright,
 * sideways-right, sideways-left, sideways, use-glyph-orientation.
 */
public final class TextOrientation extends KeywordEnum<TextOrientation>
{
    /** mixed */
    public static final TextOrientation MIXED = new TextOrientation(0);
    /** upright */
    public static final TextOrientation UPRIGHT = new TextOrientation(1);
    /** sideways-right */
    public static final TextOrientation SIDEWAYS_RIGHT = new TextOrientation(2);
    /** sideways-left */
    public static final TextOrientation SIDEWAYS_LEFT = new TextOrientation(3);
    /** sideways */
    public static final TextOrientation SIDEWAYS = new TextOrientation(4);
    /** use-glyph-orientation */
    public static final TextOrientation USE_GLYPH_ORIENTATION = new TextOrientation(5);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextOrientation.class);
    }

    public TextOrientation()
    {
    }

    private TextOrientation(int value)
    {
        super(value);
    }
}
