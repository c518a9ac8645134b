/*
 * Tests whether a value equals a target or lies within a tolerance of it.
 */
package com.aspose.opentype;

class DoubleComparer
{
    
    public static boolean isWithinTolerance (final double val, final double target, final double tolerance)
    {
        // The bounds are exclusive, and a zero or negative tolerance leaves only exact equality.
        return val == target || (val < target && val > target - tolerance) || (val > target && val < target + tolerance);
    }
}
