package com.aspose.css.prefix;

/**
 * The dominant baseline keywords, numbered as DominantBaselineConverter2 writes them: auto,
 * baseline, before-edge, text-before-edge, central, middle, after-edge, text-after-edge,
 * ideographic, alphabetic, hanging, mathematical.
 */
public final class DominantBaselineKeyword extends KeywordEnum<DominantBaselineKeyword>
{
    /** auto */
    public static final DominantBaselineKeyword Auto = new DominantBaselineKeyword(0);
    /** baseline */
    public static final DominantBaselineKeyword Baseline = new DominantBaselineKeyword(1);
    /** before-edge */
    public static final DominantBaselineKeyword BeforeEdge = new DominantBaselineKeyword(2);
    /** text-before-edge */
    public static final DominantBaselineKeyword TextBeforeEdge = new DominantBaselineKeyword(3);
    /** central */
    public static final DominantBaselineKeyword Central = new DominantBaselineKeyword(4);
    /** middle */
    public static final DominantBaselineKeyword Middle = new DominantBaselineKeyword(5);
    /** after-edge */
    public static final DominantBaselineKeyword AfterEdge = new DominantBaselineKeyword(6);
    /** text-after-edge */
    public static final DominantBaselineKeyword TextAfterEdge = new DominantBaselineKeyword(7);
    /** ideographic */
    public static final DominantBaselineKeyword Ideographic = new DominantBaselineKeyword(8);
    /** alphabetic */
    public static final DominantBaselineKeyword Alphabetic = new DominantBaselineKeyword(9);
    /** hanging */
    public static final DominantBaselineKeyword Hanging = new DominantBaselineKeyword(10);
    /** mathematical */
    public static final DominantBaselineKeyword Mathematical = new DominantBaselineKeyword(11);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(DominantBaselineKeyword.class);
    }

    public DominantBaselineKeyword()
    {
    }

    private DominantBaselineKeyword(int value)
    {
        super(value);
    }
}
