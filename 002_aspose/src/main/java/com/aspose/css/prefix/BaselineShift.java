package com.aspose.css.prefix;

/**
 * The baseline shift keywords, numbered as BaselineShiftConverter writes them: below, level, above,
 * higher, lower.
 */
public final class BaselineShift extends KeywordEnum<BaselineShift>
{
    /** below */
    public static final BaselineShift BELOW = new BaselineShift(0);
    /** level */
    public static final BaselineShift LEVEL = new BaselineShift(1);
    /** above */
    public static final BaselineShift ABOVE = new BaselineShift(2);
    /** higher */
    public static final BaselineShift HIGHER = new BaselineShift(3);
    /** lower */
    public static final BaselineShift LOWER = new BaselineShift(4);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(BaselineShift.class);
    }

    public BaselineShift()
    {
    }

    private BaselineShift(int value)
    {
        super(value);
    }
}
