package com.aspose.css.prefix;

/**
 * The vertical align keywords, numbered as VerticalAlignConverter writes them: baseline, sub,
 * super, top, text-top, middle, bottom, text-bottom.
 */
public final class VerticalAlign extends KeywordEnum<VerticalAlign>
{
    /** baseline */
    public static final VerticalAlign BASELINE = new VerticalAlign(0);
    /** sub */
    public static final VerticalAlign SUB = new VerticalAlign(1);
    /** super */
    public static final VerticalAlign SUPER = new VerticalAlign(2);
    /** top */
    public static final VerticalAlign TOP = new VerticalAlign(3);
    /** text-top */
    public static final VerticalAlign TEXT_TOP = new VerticalAlign(4);
    /** middle */
    public static final VerticalAlign MIDDLE = new VerticalAlign(5);
    /** bottom */
    public static final VerticalAlign BOTTOM = new VerticalAlign(6);
    /** text-bottom */
    public static final VerticalAlign TEXT_BOTTOM = new VerticalAlign(7);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(VerticalAlign.class);
    }

    public VerticalAlign()
    {
    }

    private VerticalAlign(int value)
    {
        super(value);
    }
}
