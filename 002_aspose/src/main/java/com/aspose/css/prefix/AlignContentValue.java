package com.aspose.css.prefix;

/**
 * The align content keywords, numbered as AlignContentConverter writes them: flex-start, flex-end,
 * center, space-between, space-around, stretch.
 */
public final class AlignContentValue extends KeywordEnum<AlignContentValue>
{
    /** flex-start */
    public static final AlignContentValue FLEX_START = new AlignContentValue(0);
    /** flex-end */
    public static final AlignContentValue FLEX_END = new AlignContentValue(1);
    /** center */
    public static final AlignContentValue CENTER = new AlignContentValue(2);
    /** space-between */
    public static final AlignContentValue SPACE_BETWEEN = new AlignContentValue(3);
    /** space-around */
    public static final AlignContentValue SPACE_AROUND = new AlignContentValue(4);
    /** stretch */
    public static final AlignContentValue STRETCH = new AlignContentValue(5);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(AlignContentValue.class);
    }

    public AlignContentValue()
    {
    }

    private AlignContentValue(int value)
    {
        super(value);
    }
}
