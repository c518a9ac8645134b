package com.aspose.css.prefix;

/**
 * The border style keywords, numbered as BorderStyleConverter2 writes them: none, hidden, dotted,
 * dashed, solid, double, groove, ridge, inset, outset.
 */
public final class BorderStyle extends KeywordEnum<BorderStyle>
{
    /** none */
    public static final BorderStyle NONE = new BorderStyle(0);
    /** hidden */
    public static final BorderStyle HIDDEN = new BorderStyle(1);
    /** dotted */
    public static final BorderStyle DOTTED = new BorderStyle(2);
    /** dashed */
    public static final BorderStyle DASHED = new BorderStyle(3);
    /** solid */
    public static final BorderStyle SOLID = new BorderStyle(4);
    /** double */
    public static final BorderStyle DOUBLE = new BorderStyle(5);
    /** groove */
    public static final BorderStyle GROOVE = new BorderStyle(6);
    /** ridge */
    public static final BorderStyle RIDGE = new BorderStyle(7);
    /** inset */
    public static final BorderStyle INSET = new BorderStyle(8);
    /** outset */
    public static final BorderStyle OUTSET = new BorderStyle(9);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(BorderStyle.class);
    }

    public BorderStyle()
    {
    }

    private BorderStyle(int value)
    {
        super(value);
    }
}
