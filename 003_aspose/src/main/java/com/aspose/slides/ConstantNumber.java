package com.aspose.slides;

/**
 * A number written in an animation formula (or the constant pi); its value does not depend on
 * the shape.
 */
class ConstantNumber implements Expression
{
    public ConstantNumber(float value)
    {
        this.value = value;
    }

    public final float value;

    @Override
    public final float evaluate(ShapeBounds bounds)
    {
        return value;
    }
}
