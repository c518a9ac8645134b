package com.aspose.slides;

/**
 * The value that the layout constraints of one pass ask for one attribute of one layout node. It
 * starts at the node's current value; equality constraints replace it, bound constraints only
 * tighten it.
 */
class ConstraintValue
{
    private double value;

    ConstraintValue(double value)
    {
        this.value = value;
    }

    final double getValue()
    {
        return value;
    }

    final void setValue(double value)
    {
        this.value = value;
    }

    /**
     * Raises the value to at least the given bound.
     */
    final void applyLowerBound(double bound)
    {
        if (value < bound)
            value = bound;
    }

    /**
     * Lowers the value to at most the given bound.
     */
    final void applyUpperBound(double bound)
    {
        if (value > bound)
            value = bound;
    }
}
