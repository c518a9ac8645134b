package com.aspose.css.prefix;

/**
 * The align items keywords, numbered as AlignItemsConverter writes them: start, end, center,
 * stretch.
 */
public final class AlignItemsValue extends KeywordEnum<AlignItemsValue>
{
    /** start */
    public static final AlignItemsValue START = new AlignItemsValue(0);
    /** end */
    public static final AlignItemsValue END = new AlignItemsValue(1);
    /** center */
    public static final AlignItemsValue CENTER = new AlignItemsValue(2);
    /** stretch */
    public static final AlignItemsValue STRETCH = new AlignItemsValue(3);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(AlignItemsValue.class);
    }

    public AlignItemsValue()
    {
    }

    private AlignItemsValue(int value)
    {
        super(value);
    }
}
