package com.aspose.slides.internal.cos;

/**
 * A PDF real number, e.g. 0.5.
 */
public class CosReal extends CosNumber
{
    public CosReal(float value)
    {
        super(value);
    }
}
