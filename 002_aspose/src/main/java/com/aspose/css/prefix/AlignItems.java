package com.aspose.css.prefix;

/**
 * The align items keywords, numbered as AlignItemsConverter2 writes them: flex-start, flex-end,
 * center, baseline, stretch.
 */
public final class AlignItems extends KeywordEnum<AlignItems>
{
    /** flex-start */
    public static final AlignItems FLEX_START = new AlignItems(0);
    /** flex-end */
    public static final AlignItems FLEX_END = new AlignItems(1);
    /** center */
    public static final AlignItems CENTER = new AlignItems(2);
    /** baseline */
    public static final AlignItems BASELINE = new AlignItems(3);
    /** stretch */
    public static final AlignItems STRETCH = new AlignItems(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(AlignItems.class);
    }

    public AlignItems()
    {
    }

    private AlignItems(int value)
    {
        super(value);
    }
}
