package com.aspose.css.prefix;

/**
 * The alignment baseline keywords, numbered as AlignmentBaselineConverter2 writes them: baseline,
 * use-script, before-edge, text-before-edge, after-edge, text-after-edge, central, middle,
 * ideographic, alphabetic, hanging, mathematical.
 */
public final class AlignmentBaselineKeyword extends KeywordEnum<AlignmentBaselineKeyword>
{
    /** baseline */
    public static final AlignmentBaselineKeyword Baseline = new AlignmentBaselineKeyword(0);
    /** use-script */
    public static final AlignmentBaselineKeyword UseScript = new AlignmentBaselineKeyword(1);
    /** before-edge */
    public static final AlignmentBaselineKeyword BeforeEdge = new AlignmentBaselineKeyword(2);
    /** text-before-edge */
    public static final AlignmentBaselineKeyword TextBeforeEdge = new AlignmentBaselineKeyword(3);
    /** after-edge */
    public static final AlignmentBaselineKeyword AfterEdge = new AlignmentBaselineKeyword(4);
    /** text-after-edge */
    public static final AlignmentBaselineKeyword TextAfterEdge = new AlignmentBaselineKeyword(5);
    /** central */
    public static final AlignmentBaselineKeyword Central = new AlignmentBaselineKeyword(6);
    /** middle */
    public static final AlignmentBaselineKeyword Middle = new AlignmentBaselineKeyword(7);
    /** ideographic */
    public static final AlignmentBaselineKeyword Ideographic = new AlignmentBaselineKeyword(8);
    /** alphabetic */
    public static final AlignmentBaselineKeyword Alphabetic = new AlignmentBaselineKeyword(9);
    /** hanging */
    public static final AlignmentBaselineKeyword Hanging = new AlignmentBaselineKeyword(10);
    /** mathematical */
    public static final AlignmentBaselineKeyword Mathematical = new AlignmentBaselineKeyword(11);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(AlignmentBaselineKeyword.class);
    }

    public AlignmentBaselineKeyword()
    {
    }

    private AlignmentBaselineKeyword(int value)
    {
        super(value);
    }
}
