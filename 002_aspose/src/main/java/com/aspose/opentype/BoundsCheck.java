/*
 * Declares a range test on a double and a way to adjust a value with respect to that range.
 */
package com.aspose.opentype;

interface BoundsCheck extends Element
{
    boolean isInside (final double p0);

    double adjust (final double p0);
}
