package com.aspose.css.prefix;

/**
 * The list position keywords, numbered as ListPositionConverter writes them: outside, inside.
 */
public final class ListPositionValue extends KeywordEnum<ListPositionValue>
{
    /** outside */
    public static final ListPositionValue OUTSIDE = new ListPositionValue(0);
    /** inside */
    public static final ListPositionValue INSIDE = new ListPositionValue(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(ListPositionValue.class);
    }

    public ListPositionValue()
    {
    }

    private ListPositionValue(int value)
    {
        super(value);
    }
}
