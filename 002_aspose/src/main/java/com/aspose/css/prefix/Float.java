package com.aspose.css.prefix;

/**
 * The float keywords, numbered as FloatConverter writes them: left, right, none.
 */
public final class Float extends KeywordEnum<Float>
{
    /** left */
    public static final Float LEFT = new Float(0);
    /** right */
    public static final Float RIGHT = new Float(1);
    /** none */
    public static final Float NONE = new Float(2);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(Float.class);
    }

    public Float()
    {
    }

    private Float(int value)
    {
        super(value);
    }
}
