package com.aspose.css.prefix.css.gradients;

/**
 * Base of the gradients read from a gradient function value.
 */
public abstract class Gradient
{
    protected Gradient()
    {
    }
}
