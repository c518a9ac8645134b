package com.aspose.css.prefix;

/**
 * The dominant baseline keywords, numbered as DominantBaselineConverter writes them: central,
 * middle, after-edge, text-after-edge, ideographic, alphabetic, hanging, mathematical.
 */
public final class DominantBaseline extends KeywordEnum<DominantBaseline>
{
    /** central */
    public static final DominantBaseline CENTRAL = new DominantBaseline(0);
    /** middle */
    public static final DominantBaseline MIDDLE = new DominantBaseline(1);
    /** after-edge */
    public static final DominantBaseline AFTER_EDGE = new DominantBaseline(2);
    /** text-after-edge */
    public static final DominantBaseline TEXT_AFTER_EDGE = new DominantBaseline(3);
    /** ideographic */
    public static final DominantBaseline IDEOGRAPHIC = new DominantBaseline(4);
    /** alphabetic */
    public static final DominantBaseline ALPHABETIC = new DominantBaseline(5);
    /** hanging */
    public static final DominantBaseline HANGING = new DominantBaseline(6);
    /** mathematical */
    public static final DominantBaseline MATHEMATICAL = new DominantBaseline(7);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(DominantBaseline.class);
    }

    public DominantBaseline()
    {
    }

    private DominantBaseline(int value)
    {
        super(value);
    }
}
