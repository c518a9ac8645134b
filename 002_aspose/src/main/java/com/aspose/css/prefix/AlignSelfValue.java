package com.aspose.css.prefix;

/**
 * The align-self keywords, in the order the align-self property lists them: auto, flex-start,
 * flex-end, center, baseline, stretch.
 */
public final class AlignSelfValue extends KeywordEnum<AlignSelfValue>
{
    /** auto */
    public static final AlignSelfValue AUTO = new AlignSelfValue(0);
    /** flex-start */
    public static final AlignSelfValue FLEX_START = new AlignSelfValue(1);
    /** flex-end */
    public static final AlignSelfValue FLEX_END = new AlignSelfValue(2);
    /** center */
    public static final AlignSelfValue CENTER = new AlignSelfValue(3);
    /** baseline */
    public static final AlignSelfValue BASELINE = new AlignSelfValue(4);
    /** stretch */
    public static final AlignSelfValue STRETCH = new AlignSelfValue(5);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(AlignSelfValue.class);
    }

    public AlignSelfValue()
    {
    }

    private AlignSelfValue(int value)
    {
        super(value);
    }
}
