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
}
