package com.aspose.css.prefix;

/**
 * The text justify keywords, numbered as TextJustifyConverter writes them: auto, none, inter-word,
 * inter-ideograph, inter-cluster, distribute, kashida.
 */
public final class TextJustify extends KeywordEnum<TextJustify>
{
    /** auto */
    public static final TextJustify AUTO = new TextJustify(0);
    /** none */
    public static final TextJustify NONE = new TextJustify(1);
    /** inter-word */
    public static final TextJustify INTER_WORD = new TextJustify(2);
    /** inter-ideograph */
    public static final TextJustify INTER_IDEOGRAPH = new TextJustify(3);
    /** inter-cluster */
    public static final TextJustify INTER_CLUSTER = new TextJustify(4);
    /** distribute */
    public static final TextJustify DISTRIBUTE = new TextJustify(5);
    /** kashida */
    public static final TextJustify KASHIDA = new TextJustify(6);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(TextJustify.class);
    }

    public TextJustify()
    {
    }

    private TextJustify(int value)
    {
        super(value);
    }
}
