/*
 * Holds a fraction as a long numerator and denominator and turns it into a float or double by
 * dividing the two. The static fromDouble and fromFloat factories search for a fraction close to a
 * given value. Equality and hashing compare the stored fields as they are, without reducing the
 * fraction first.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.Int64Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;

public class Rational {

    /**
     * Default tolerance passed by the one-argument fromDouble and fromFloat overloads.
     */
    public static final double EPSILON = 0.000001;

    private long numerator;

    public long getNumerator() {
        return this.numerator;
    }

    private long denominator;

    public long getDenominator() {
        return this.denominator;
    }

    /**
     * Leaves numerator and denominator at 0, so doubleValue then divides zero by zero.
     */
    public Rational() {
    }

    public Rational(long value) {
        numerator = value;
        denominator = 1;
    }

    public Rational(long num, long den) {
        numerator = num;
        denominator = den;
    }

    public float floatValue() {
        return TypeConverter.castToFloat(numerator, 10) /
                TypeConverter.castToFloat(denominator, 10);
    }

    public double doubleValue() {
        return TypeConverter.castToDouble(numerator, 10) /
                TypeConverter.castToDouble(denominator, 10);
    }

    public static Rational fromDouble(double val, double acc) {
        long num = 1;
        long den = 1;
        // steps the numerator or denominator until num/den lies within acc of val
        double guess = TypeConverter.castToDouble(TypeConverter.castToInt64(num, 10) / TypeConverter.castToInt64(den, 10), 10);
        // Example for val 2.5: 1/1 is too low, so num becomes 2 and then 3; 3/1 is too high, so
        // den becomes 2 and num becomes round(5.0)=5, giving exactly 5/2. For 0.5 the first step
        // gives den 2 and num 1.
        while ((MathHelper.abs(guess - val) > acc)) {
            if (guess < val)
                num++;
            else {
                den++;
                // Resetting num to the nearest multiple for the new den keeps the error within
                // 0.5/den, so each larger den narrows the gap instead of only incrementing num.
                num = TypeConverter.castToInt64(MathHelper.round(val * TypeConverter.castToDouble(den, 10)), 14);
            }
            guess = TypeConverter.castToDouble(num, 10) / TypeConverter.castToDouble(den, 10);
        }
        return new Rational(num, den);
    }

    public static Rational fromDouble(double value) {
        return fromDouble(value, EPSILON);
    }

    public static Rational fromFloat(float val, double acc) {
        long num = 1;
        long den = 1;
        // steps the numerator or denominator until num/den lies within acc of val
        double guess = TypeConverter.castToDouble(TypeConverter.castToInt64(num, 10) / TypeConverter.castToInt64(den, 10), 10);
        while ((MathHelper.abs(guess - val) > acc)) {
            if (guess < val)
                num++;
            else {
                den++;
                // Unlike fromDouble, the product is formed in float precision, while guess is
                // still compared in double against the widened float.
                num = TypeConverter.castToInt64(MathHelper.round(val * TypeConverter.castToFloat(den, 10)), 14);
            }
            guess = TypeConverter.castToDouble(num, 10) / TypeConverter.castToDouble(den, 10);
        }
        return new Rational(num, den);
    }

    public static Rational fromFloat(float value) {
        return fromFloat(value, EPSILON);
    }

    @Override
    public String toString() {
        // Prints the quotient with two decimals, followed by the raw fraction in parentheses, for
        // example 1/2 as 0.50 (1/2).
        return new StringBuilder().append(StringHelper.concatAll(DoubleHelper.format(this.doubleValue(), "F2"), " (", Int64Converter.toString(numerator),
                "/", Int64Converter.toString(denominator), TypeConverter.charToString(')')))
                .toString();
    }

    public static boolean equalsRational(Rational lhs, Rational rhs) {
        boolean result;
        // Two null references count as equal and a single null as unequal; otherwise both fields
        // must match exactly, so 1/2 and 2/4 differ.
        if ((TypeUtil.referenceEquals(lhs, null)) || (TypeUtil.referenceEquals(rhs, null)))
            result = (TypeUtil.referenceEquals(lhs, null)) && (TypeUtil.referenceEquals(rhs, null));
        else result = TypeConverter.castToInt64(Long.valueOf(lhs.numerator), 10) ==
                TypeConverter.castToInt64(Long.valueOf(rhs.numerator), 10) &&
                TypeConverter.castToInt64(Long.valueOf(lhs.denominator), 10) ==
                        TypeConverter.castToInt64(Long.valueOf(rhs.denominator), 10);
        return result;
    }

    public static boolean notEquals(Rational lhs, Rational rhs) {
        return !equalsRational(lhs, rhs);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsRational(this, TypeConverter.as(obj, Rational.class));
    }

    @Override
    public int hashCode() {
        // XORs the two fields and narrows the result to int; field-wise equality gives equal
        // hashes, while 1/2 and 2/1 collide.
        return TypeConverter.castToInt32(TypeConverter.castToInt64(numerator, 10) ^ TypeConverter.castToInt64(denominator,
                10), 10);
    }

}
