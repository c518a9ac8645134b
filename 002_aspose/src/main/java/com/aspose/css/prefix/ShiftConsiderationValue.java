package com.aspose.css.prefix;

/**
 * The shift consideration keywords, numbered as ShiftConsiderationConverter writes them:
 * consider-shifts, disregard-shifts.
 */
public final class ShiftConsiderationValue extends KeywordEnum<ShiftConsiderationValue>
{
    /** consider-shifts */
    public static final ShiftConsiderationValue CONSIDER_SHIFTS = new ShiftConsiderationValue(0);
    /** disregard-shifts */
    public static final ShiftConsiderationValue DISREGARD_SHIFTS = new ShiftConsiderationValue(1);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(ShiftConsiderationValue.class);
    }

    public ShiftConsiderationValue()
    {
    }

    private ShiftConsiderationValue(int value)
    {
        super(value);
    }
}
