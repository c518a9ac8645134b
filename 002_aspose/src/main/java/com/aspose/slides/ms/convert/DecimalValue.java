package com.aspose.slides.ms.convert;

/**
 * The static operators of the runtime's decimal type under the name some schema classes use:
 * conversion from an int and the comparisons, all on {@link Decimal} values (1.5 equals 1.50).
 */
public final class DecimalValue {

    private DecimalValue() {
    }

    /** The decimal of the int (the implicit int-to-decimal conversion). */
    public static Decimal fromInt(int value) {
        return Decimal.fromInt(value);
    }

    /** Decimal.Compare: negative, zero or positive as a is less than, equal to or greater than b. */
    public static int compare(Decimal a, Decimal b) {
        return Decimal.compare(a, b);
    }

    /** The == operator. */
    public static boolean isEqual(Decimal a, Decimal b) {
        return Decimal.compare(a, b) == 0;
    }

    /** The &gt; operator. */
    public static boolean isGreater(Decimal a, Decimal b) {
        return Decimal.compare(a, b) > 0;
    }

    /** The &gt;= operator. */
    public static boolean isGreaterOrEqual(Decimal a, Decimal b) {
        return Decimal.compare(a, b) >= 0;
    }

    /** The &lt; operator. */
    public static boolean isLess(Decimal a, Decimal b) {
        return Decimal.compare(a, b) < 0;
    }

    /** The &lt;= operator. */
    public static boolean isLessOrEqual(Decimal a, Decimal b) {
        return Decimal.compare(a, b) <= 0;
    }
}
