package com.aspose.css.prefix;

/**
 * The box sizing keywords, in the order the box-sizing property lists them: content-box,
 * border-box. Content-box is used when nothing is declared.
 */
public final class BoxSizingValue extends KeywordEnum<BoxSizingValue>
{
    /** content-box */
    public static final BoxSizingValue CONTENT_BOX = new BoxSizingValue(0);
    /** border-box */
    public static final BoxSizingValue BORDER_BOX = new BoxSizingValue(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(BoxSizingValue.class);
    }

    public BoxSizingValue()
    {
    }

    private BoxSizingValue(int value)
    {
        super(value);
    }
}
