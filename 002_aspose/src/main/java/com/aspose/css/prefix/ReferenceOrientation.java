package com.aspose.css.prefix;

/**
 * The reference orientation keywords, numbered as BaselineConverter writes them: auto, use-script,
 * no-change, reset-size, alphabetic, hanging, ideographic, mathematical, central, middle,
 * text-after-edge, text-before-edge.
 */
public final class ReferenceOrientation extends KeywordEnum<ReferenceOrientation>
{
    /** auto */
    public static final ReferenceOrientation AUTO = new ReferenceOrientation(0);
    /** use-script */
    public static final ReferenceOrientation USE_SCRIPT = new ReferenceOrientation(1);
    /** no-change */
    public static final ReferenceOrientation NO_CHANGE = new ReferenceOrientation(2);
    /** reset-size */
    public static final ReferenceOrientation RESET_SIZE = new ReferenceOrientation(3);
    /** alphabetic */
    public static final ReferenceOrientation ALPHABETIC = new ReferenceOrientation(4);
    /** hanging */
    public static final ReferenceOrientation HANGING = new ReferenceOrientation(5);
    /** ideographic */
    public static final ReferenceOrientation IDEOGRAPHIC = new ReferenceOrientation(6);
    /** mathematical */
    public static final ReferenceOrientation MATHEMATICAL = new ReferenceOrientation(7);
    /** central */
    public static final ReferenceOrientation CENTRAL = new ReferenceOrientation(8);
    /** middle */
    public static final ReferenceOrientation MIDDLE = new ReferenceOrientation(9);
    /** text-after-edge */
    public static final ReferenceOrientation TEXT_AFTER_EDGE = new ReferenceOrientation(10);
    /** text-before-edge */
    public static final ReferenceOrientation TEXT_BEFORE_EDGE = new ReferenceOrientation(11);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(ReferenceOrientation.class);
    }

    public ReferenceOrientation()
    {
    }

    private ReferenceOrientation(int value)
    {
        super(value);
    }
}
