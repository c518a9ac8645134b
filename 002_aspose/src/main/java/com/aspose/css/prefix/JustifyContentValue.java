package com.aspose.css.prefix;

/**
 * The justify content keywords, numbered as JustifyContentConverter writes them: flex-start,
 * flex-end, center, space-between, space-around.
 */
public final class JustifyContentValue extends KeywordEnum<JustifyContentValue>
{
    /** flex-start */
    public static final JustifyContentValue FLEX_START = new JustifyContentValue(0);
    /** flex-end */
    public static final JustifyContentValue FLEX_END = new JustifyContentValue(1);
    /** center */
    public static final JustifyContentValue CENTER = new JustifyContentValue(2);
    /** space-between */
    public static final JustifyContentValue SPACE_BETWEEN = new JustifyContentValue(3);
    /** space-around */
    public static final JustifyContentValue SPACE_AROUND = new JustifyContentValue(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(JustifyContentValue.class);
    }

    public JustifyContentValue()
    {
    }

    private JustifyContentValue(int value)
    {
        super(value);
    }
}
