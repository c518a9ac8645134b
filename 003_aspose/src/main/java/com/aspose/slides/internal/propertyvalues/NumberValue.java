/*
 * Holds a numeric property value, keeping whole numbers as Integer (or Long at Integer.MAX_VALUE
 * and above) and fractional ones as Double, so equality and hashing compare that boxed form. It
 * acts as its own NumericSource, ignores any style source when asked for its value, and maps to a
 * pixel unit. IntNumberConverter rounds raw numbers to a positive int, and DoubleNumberConverter
 * wraps them as numbers. Both hand NamedValue inputs to InheritedValue.resolve and leave inputs
 * without a raw value to convertFallback.
 */
package com.aspose.slides.internal.propertyvalues;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.helpers.Equality;
import com.aspose.slides.internal.resolution.FormatInfo;
import com.aspose.slides.internal.resolution.ResolveContext;
import com.aspose.slides.internal.rendering.CaseKey;
import com.aspose.slides.internal.url.NumericSource;
import com.aspose.slides.internal.url.StyleSource;
import com.aspose.slides.internal.url.ValueSource;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IndexMath;

public class NumberValue extends PropertyValue implements NumericSource {
    private final Object numericValue;

    private NumberValue(double value) {
        // whole numbers are kept as int or long, everything else as double
        if (value != IndexMath.floor(value)) {
            numericValue = value;
        } else {
            // 3.0 is whole and below the limit, so it is stored as Integer 3. A whole value such
            // as 3e9 is stored as a Long, while 2.5 never reaches here and stays a Double.
            if (value < Integer.MAX_VALUE)
                numericValue = ValueConverter.toInt32(value, 14);
            else
                numericValue = ValueConverter.toInt64(value, 14);
        }
    }

    private NumberValue(int value) {
        numericValue = value;
    }

    public static NumberValue fromDouble(double value) {
        return new NumberValue(value);
    }

    public static NumberValue fromInt(int value) {
        return new NumberValue(value);
    }

    @Override
    public final int getKind() {
        // Kind 0 marks a plain number; ObjectValue reports 1.
        return 0;
    }

    @Override
    public final double doubleValue() {
        return ConvertHelper.toDouble(numericValue);
    }

    @Override
    public final double doubleValue(StyleSource source) {
        return doubleValue();
    }

    @Override
    public final int intValue() {
        return ValueConverter.castNonNull(numericValue, int.class).intValue();
    }

    @Override
    public final int intValue(StyleSource source) {
        return intValue();
    }

    @Override
    public final boolean isNumber() {
        return true;
    }

    @Override
    public Object getRawValue() {
        return numericValue;
    }

    @Override
    public Object getBoxedValue() {
        return numericValue;
    }

    @Override
    public NumericSource asNumeric() {
        return this;
    }

    @Override
    public ValueSource getMapped() {
        // Treats the number as a pixel count, so 12 becomes a 12 px unit, without the dpi divider
        // that PixelConverter applies.
        return PixelUnit.create(this.doubleValue(), "px");
    }

    @Override
    public CaseOption resolveCase(CaseKey key) {
        // Returns the inherit option for every key.
        return CaseOption.inheritValue();
    }

    /**
     * Flags are not stored, so the call has no effect.
     */
    @Override
    public final void setFlags(int newVal) {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        NumberValue other = ValueConverter.castTo(obj, NumberValue.class);
        if (other == null) {
            return false;
        }

        // Because whole doubles are boxed as Integer, fromDouble(2.0) and fromInt(2) are equal,
        // both holding Integer 2, while 2.5 and 2 are not.
        return Equality.areEqual(this.numericValue, other.numericValue);
    }

    @Override
    public int hashCode() {
        // numericValue is never null here, since each constructor assigns it.
        return this.numericValue.hashCode();
    }

    public static class IntNumberConverter extends PropertyConverter implements Cloneable {

        public IntNumberConverter(int propertyId) {
            super(propertyId);
        }

        @Override
        public PropertyValue convertValue(PropertyValue value, ResolveContext context, FormatInfo formatInfo) {
            if (ValueConverter.isInstanceOf(value, NamedValue.class)) {
                return InheritedValue.resolve(value);
            }

            Object raw = value.getRawValue();
            if (raw != null) {
                double doubleValue = ConvertHelper.toDouble(raw);
                // Rounds and then forces at least 1: 2.6 becomes 3, while 0.4 rounds to 0 and is
                // raised to 1. Negative results are raised to 1 as well.
                int intValue = ValueConverter.toInt32(IndexMath.round(doubleValue), 14);
                if (intValue <= 0) intValue = 1;

                return fromInt(intValue);
            }

            return convertFallback(value, context, formatInfo);
        }
    }

    public static class DoubleNumberConverter extends PropertyConverter implements Cloneable {

        public DoubleNumberConverter(int propertyId) {
            super(propertyId);
        }

        @Override
        public PropertyValue convertValue(PropertyValue value, ResolveContext context, FormatInfo formatInfo) {
            // An existing NumberValue is returned as is, so whole numbers keep their Integer form.
            if (ValueConverter.isInstanceOf(value, NumberValue.class)) return value;
            if (ValueConverter.isInstanceOf(value, NamedValue.class))
                return InheritedValue.resolve(value);

            Object raw = value.getRawValue();
            if (raw != null)
                return NumberValue.fromDouble((ValueConverter.castNonNull(raw, double.class)).doubleValue());

            return convertFallback(value, context, formatInfo);
        }
    }
}
