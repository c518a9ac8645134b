package com.aspose.slides.internal.cos;

/**
 * A PDF number. Whole numbers are CosInteger, others CosReal; a plain CosNumber keeps any value.
 */
public class CosNumber extends CosObject
{
    private final double value;

    public CosNumber(double value)
    {
        this.value = value;
    }

    /**
     * The value cut to a whole number toward zero, e.g. 2.7 gives 2.
     */
    public final int intValue()
    {
        return (int) value;
    }

    public final float floatValue()
    {
        return (float) value;
    }

    /**
     * Reads a PDF number token: one without a decimal point gives a CosInteger, e.g. "12"; one
     * with it a CosReal, e.g. "-.5".
     */
    public static CosNumber parse(String text)
    {
        if (text.indexOf('.') < 0)
        {
            return CosInteger.valueOf(Long.parseLong(text.startsWith("+") ? text.substring(1) : text));
        }
        return new CosReal(Float.parseFloat(text));
    }

    @Override
    public String toString()
    {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
        {
            return Long.toString((long) value);
        }
        return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof CosNumber && ((CosNumber) obj).value == value;
    }

    @Override
    public int hashCode()
    {
        return Double.hashCode(value);
    }
}
