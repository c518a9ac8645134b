package com.aspose.css.prefix;

/**
 * The text decoration skip keywords, numbered as LineBreakConverter writes them: none, objects,
 * spaces, ink, edges.
 */
public final class TextDecorationSkip extends KeywordEnum<TextDecorationSkip>
{
    /** none */
    public static final TextDecorationSkip NONE = new TextDecorationSkip(0);
    /** objects */
    public static final TextDecorationSkip OBJECTS = new TextDecorationSkip(1);
    /** spaces */
    public static final TextDecorationSkip SPACES = new TextDecorationSkip(2);
    /** ink */
    public static final TextDecorationSkip INK = new TextDecorationSkip(3);
    /** edges */
    public static final TextDecorationSkip EDGES = new TextDecorationSkip(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextDecorationSkip.class);
    }

    public TextDecorationSkip()
    {
    }

    private TextDecorationSkip(int value)
    {
        super(value);
    }
}
