package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd;

import com.aspose.slides.ms.convert.DoubleHelper;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Represents a 32-bit signed fractional value.
 */
public class Rational2 {
    /**
     * The precision of the values.
     */
    public static final double epsilon = 0.000001;

    private int denominator;
    /**
     * Gets the denominator of this fraction.
     *
     */
    public int getDenominator() {
        return denominator;
    }

    private int numerator;
    /**
     * Gets the numerator of this fraction.
     *
     */
    public int getNumerator() {
        return numerator;
    }

    /**
     * Initializes a new instance.
     *
     */
    public Rational2() {
    }

    /**
     * Initializes a new instance with the given numerator.
     *
     * @param numerator The numerator.
     */
    public Rational2(int numerator) {
        this.numerator = numerator;
        this.denominator = 1;
    }

    /**
     * Initializes a new instance with the given values.
     *
     * @param numerator The numerator.
     * @param denominator The denominator.
     */
    public Rational2(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /**
     * Converts the value to a float.
     *
     * @return the converted float.
     */
    public float toFloat() {
        // Dividing in floating point means a zero denominator, as left by the no-argument
        // constructor, gives infinity or NaN instead of throwing.
        return TypeConverter.toFloat(numerator, 9) / (float) denominator;
    }

    /**
     * Converts the value to a double.
     *
     * @return The converted double.
     */
    public double toDouble() {
        return TypeConverter.castToDouble(numerator, 9) / (double) denominator;
    }

    /**
     * Converts a double to an approximate Rational object
     * equivalent to the double to the given precision.
     *
     * @param value The double to convert.
     * @param precision The precision.
     * @return The converted Rational.
     */
    public static Rational2 approximate(double value, double precision) {
        int numer;
        int denom;

           double epsilon2 = precision;

           // The search starts at 1/1 and raises the numerator while the estimate is too small.
           // Once it overshoots, the denominator grows by one and the numerator resets to the
           // nearest match. For 2.5 this gives 1/1, 2/1, 3/1, then 5/2.
           numer = 1;
           denom = 1;

           double d = (double) numer / (double) denom;

           // Stops only when the error is within precision, so a tighter precision means larger
           // denominators and more iterations. A NaN value ends the loop at once with 1/1.
           while (MathHelper.abs(d - value) > epsilon2) {
               if (d < value)
                   numer++;
               else {
                   denom++;

                   // For 0.5, 1/1 overshoots, so denom becomes 2 and numer becomes round(1.0) = 1,
                   // giving 1/2.
                   numer = TypeConverter.castToInt32(MathHelper.round(value * (double)denom), 14);
                }

               d = (double) numer / TypeConverter.castToDouble(denom, 9);
           }

        return new Rational2(numer, denom);
    }

    /**
     * Converts a double to an approximate Rational object
     * equivalent to the double with a default precision.
     *
     * @param value The double to convert.
     * @return The converted Rational.
     */
    public static Rational2 approximate(double value) {
        return Rational2.approximate(value, epsilon);
    }

    /**
     * Converts a float to an approximate Rational object
     * equivalent to the float to the given precision.
     *
     * @param value The float to convert.
     * @param precision The precision.
     * @return The converted Rational.
     */
    public static Rational2 approximate(float value, double precision) {
        int numer;
        int denom;

        double epsilon2 = precision;

        numer = 1;
        denom = 1;

        double d = (double) numer / (double) denom;

        // The float is widened to double here, so the target is the float's exact binary value,
        // not its decimal literal.
        while (MathHelper.abs(d - value) > epsilon2) {
            if (d < value)
                numer++;
            else {
                denom++;

                // Unlike the double overload, value * denom is computed in float precision before
                // rounding.
                numer = TypeConverter.castToInt32(MathHelper.round(value * denom), 14);

            }

            d = (double) numer / TypeConverter.castToDouble(denom, 9);
        }

        return new Rational2(numer, denom);
    }

    /**
     * Converts a float to an approximate Rational object
     * equivalent to the float with a default precision.
     *
     * @param value The float to convert.
     * @return The converted Rational.
     */
    public static Rational2 approximate(float value) {
        return Rational2.approximate(value, epsilon);
    }

    /**
     * Returns a string representation of this object.
     */

    @Override
    public String toString() {
        // Two decimals followed by the stored fraction, e.g. 3/2 gives "1.50 (3/2)".
        return StringHelper.concat(DoubleHelper.toStringWithFormat(toDouble(), "F2"), " (", Int32Converter.toString(numerator), "/", Int32Converter.toString(denominator), TypeConverter.charToString(')'));
    }

    /**
     * Checks two Rationals for equality.
     *
     * @param value1 The first Rational.
     * @param value2 The second Rational.
     * @return  {@code true} if the values are equal;
     * otherwise, {@code false}.
     */
    public static boolean isEqual(Rational2 value1, Rational2 value2) {
        // Two nulls are equal; a null and a non-null never are.
        if ((TypeUtil.referenceEquals(value1, null)) || (TypeUtil.referenceEquals(value2, null))) {
            return (TypeUtil.referenceEquals(value1, null)) && (TypeUtil.referenceEquals(value2, null));
        }

        // Compares the stored terms, not the value: 1/2 and 2/4 are unequal.
        return (value1.numerator == value2.numerator) && (value1.denominator == value2.denominator);
    }

    /**
     * Checks two Rationals for inequality.
     *
     * @param value1 The first Rational.
     * @param value2 The second Rational.
     * @return  {@code true} if the values are not equal;
     * otherwise, {@code false}.
     */
    public static boolean isNotEqual(Rational2 value1, Rational2 value2) {
        return !isEqual(value1, value2);
    }

    /**
     * Checks a Rational for equality.
     *
     * @param value The object to check.
     * @return {@code true} if the object is equal to this object;
     * otherwise, {@code false}.
     */

    @Override
    public boolean equals(Object value) {
        Rational2 tmp = TypeConverter.as(value, Rational2.class);

        // this is never null, so the result is false whenever tmp is null.
        return Rational2.isEqual(this, tmp);
    }

    /**
     * Gets an value calculated from the properties of
     * this object which is expected to be the same for
     * two objects which are equal, and as different as
     * possible for objects which aren't equal.
     */

    @Override
    public int hashCode() {
        // Consistent with isEqual, since both use the same two fields. 1/2 and 2/1 collide, both
        // hashing to 3.
        return numerator ^ denominator;
    }
}
