/*
 * Holds one text unit as either a single char or a high/low surrogate pair. Equality and hashing
 * cover the pair flag and both chars. CodePointEnumerator creates these values and resets to NUL
 * by copying from it.
 */
package com.aspose.slides;

class CodePoint extends com.aspose.slides.internal.conversion.ValueTypeBase
{
    /**
     * Leaves high and low at 0, so this instance equals NUL and equals one built from (char)0.
     */
    public CodePoint()
    {
        isPair = false;
    }

    public CodePoint(char high, char low)
    {
        isPair = true;
        this.high = high;
        this.low = low;
    }

    public CodePoint(char character)
    {
        isPair = false;
        high = character;
        low = 0;
    }

    public boolean isPair;
    public char high;
    public char low;

    /**
     * For a single char the result is just the numeric value of high, and low is ignored.
     */
    public final int codePoint()
    {
        return isPair ? com.aspose.slides.ms.System.CharExtensions.toCodePoint(high,low) : (int)high;
    }

    @Override
    public String toString()
    {
        // A pair is turned into its code point and back into a string, while a single char becomes
        // a one-char string.
        return isPair ?  com.aspose.slides.ms.System.CharExtensions.fromCodePoint(com.aspose.slides.ms.System.CharExtensions.toCodePoint(high, low)) :  com.aspose.slides.ms.System.StringExtensions.repeat(high, 1);
    }

    public void copyInto(CodePoint target)
    {
        target.isPair = isPair;
        target.high = high;
        target.low = low;
    }

    public CodePoint copy()
    {
        CodePoint dist = new CodePoint();
        copyInto(dist);
        return dist;
    }

    @Override
    public Object clone()
    {
        return this.copy();
    }

    private boolean sameAs(CodePoint other)
    {
        // All three fields are compared, so a single 'A' never equals a pair whose high is 'A',
        // even when that pair's low is 0.
        return (other.isPair == isPair) && (other.high == high) && (other.low == low);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields that sameAs compares, so equal objects get equal hashes.
        return com.aspose.slides.internal.hashing.HashCodes.combine(isPair, high, low);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (com.aspose.slides.ms.System.ObjectExt.referenceEquals(null, obj))
        {
            return false;
        }
        else if (com.aspose.slides.ms.System.ObjectExt.referenceEquals(this, obj))
        {
            return true;
        }
        else if (!(obj instanceof CodePoint))
        {
            return false;
        }
        else
        {
            return sameAs((CodePoint)obj);
        }
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    @Override
    public void CloneTo(Object o)
    {
        copyInto((CodePoint)o);
    }

    /**
     * This shared instance has public mutable fields, and CodePointEnumerator.reset copies its
     * values into its own object instead of holding this one.
     */
    public static final CodePoint NUL = new CodePoint((char)0);

}
