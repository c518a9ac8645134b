/*
 * Wraps an int as a ValueBase, with value equality, matching hash codes and null-tolerant
 * comparison helpers.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeCasts;
import com.aspose.slides.ms.convert.Int32Converter;

public class IntValue extends ValueBase
{
    private int value;

    /**
     * A shared zero instance created once in the static block. setValue on it changes it for every
     * holder.
     */
    public static IntValue ZERO;

    public IntValue (final int value)
    {
        this.value = value;
    }

    public int getValue ()
    {
        return this.value;
    }

    public void setValue (final int value)
    {
        this.value = value;
    }

    @Override
    public String toString ()
    {
        return Int32Converter.toString (this.value);
    }

    @Override
    public boolean equals (final Object that)
    {
        // Any object that is not an IntValue gives false.
        final IntValue second = TypeCasts.cast (that, IntValue.class);
        if (second != null)
        {
            return this.value == second.value;
        }
        return false;
    }

    /**
     * A null first argument equals only a null second.
     */
    public static boolean nullSafeEquals (final IntValue first, final Object second)
    {
        if (first != null)
        {
            return first.equals (second);
        }
        return second == null;
    }

    /**
     * The exact negation of nullSafeEquals, including the case where both arguments are null.
     */
    public static boolean nullSafeNotEquals (final IntValue first, final Object second)
    {
        if (first != null)
        {
            return !first.equals (second);
        }
        return second != null;
    }

    @Override
    public int hashCode ()
    {
        return Int32Converter.getHashCode (this.value);
    }

    static
    {
        IntValue.ZERO = new IntValue (0);
    }
}
