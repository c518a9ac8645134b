package com.aspose.css.prefix;

/**
 * The alignment baseline keywords, numbered as AlignmentBaselineConverter writes them: before-edge,
 * text-before-edge, central, middle, hanging, mathematical.
 */
public final class AlignmentBaseline extends KeywordEnum<AlignmentBaseline>
{
    /** before-edge */
    public static final AlignmentBaseline BEFORE_EDGE = new AlignmentBaseline(0);
    /** text-before-edge */
    public static final AlignmentBaseline TEXT_BEFORE_EDGE = new AlignmentBaseline(1);
    /** central */
    public static final AlignmentBaseline CENTRAL = new AlignmentBaseline(2);
    /** middle */
    public static final AlignmentBaseline MIDDLE = new AlignmentBaseline(3);
    /** hanging */
    public static final AlignmentBaseline HANGING = new AlignmentBaseline(4);
    /** mathematical */
    public static final AlignmentBaseline MATHEMATICAL = new AlignmentBaseline(5);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(AlignmentBaseline.class);
    }

    public AlignmentBaseline()
    {
    }

    private AlignmentBaseline(int value)
    {
        super(value);
    }
}
