package com.aspose.css.prefix;

/**
 * The list style type keywords, numbered as ListStyleTypeConverter writes them: disc, circle,
 * square, decimal, decimal-leading-zero, lower-roman, upper-roman, lower-greek, lower-latin,
 * upper-latin, armenian, georgian, lower-alpha, upper-alpha, none.
 */
public final class ListStyleType extends KeywordEnum<ListStyleType>
{
    /** disc */
    public static final ListStyleType DISC = new ListStyleType(0);
    /** circle */
    public static final ListStyleType CIRCLE = new ListStyleType(1);
    /** square */
    public static final ListStyleType SQUARE = new ListStyleType(2);
    /** decimal */
    public static final ListStyleType DECIMAL = new ListStyleType(3);
    /** decimal-leading-zero */
    public static final ListStyleType DECIMAL_LEADING_ZERO = new ListStyleType(4);
    /** lower-roman */
    public static final ListStyleType LOWER_ROMAN = new ListStyleType(5);
    /** upper-roman */
    public static final ListStyleType UPPER_ROMAN = new ListStyleType(6);
    /** lower-greek */
    public static final ListStyleType LOWER_GREEK = new ListStyleType(7);
    /** lower-latin */
    public static final ListStyleType LOWER_LATIN = new ListStyleType(8);
    /** upper-latin */
    public static final ListStyleType UPPER_LATIN = new ListStyleType(9);
    /** armenian */
    public static final ListStyleType ARMENIAN = new ListStyleType(10);
    /** georgian */
    public static final ListStyleType GEORGIAN = new ListStyleType(11);
    /** lower-alpha */
    public static final ListStyleType LOWER_ALPHA = new ListStyleType(12);
    /** upper-alpha */
    public static final ListStyleType UPPER_ALPHA = new ListStyleType(13);
    /** none */
    public static final ListStyleType NONE = new ListStyleType(14);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(ListStyleType.class);
    }

    public ListStyleType()
    {
    }

    private ListStyleType(int value)
    {
        super(value);
    }
}
