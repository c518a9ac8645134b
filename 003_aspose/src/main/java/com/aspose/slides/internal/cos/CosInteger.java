package com.aspose.slides.internal.cos;

/**
 * A PDF integer, e.g. 255.
 */
public class CosInteger extends CosNumber
{
    private CosInteger(long value)
    {
        super(value);
    }

    public static CosInteger valueOf(long value)
    {
        return new CosInteger(value);
    }

    /**
     * The integer 0, the value a new integer entry starts with.
     */
    public static CosInteger defaultValue()
    {
        return valueOf(0);
    }
}
