/*
 * Represents a length that is either the keyword auto or a four-part LengthParts value, and
 * converts incoming values into that form. A non-auto value is built through create, while the
 * auto form is only produced by AutoLengthConverter when the incoming value's getType() is 9. An
 * AutoLength passed to the converter is returned unchanged.
 */
package com.aspose.slides.internal.propertyvalues;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.resolution.FormatInfo;
import com.aspose.slides.internal.resolution.ResolveContext;
import com.aspose.slides.internal.url.LengthParts;
import com.aspose.slides.internal.url.ValueSource;
import com.aspose.slides.ms.System.BooleanExtensions;

public class AutoLength extends PropertyValue {
    /**
     * Null for the auto form, because the no-argument constructor never sets it, so getUnit
     * returns null there.
     */
    protected LengthParts parts;
    private final boolean auto;

    public static AutoLength fromResource(ResolveContext context) {
        return ValueConverter.castTo(context.getOption(71), AutoLength.class);
    }

    public static AutoLength create(ValueSource newVal0, ValueSource newVal1, ValueSource newVal2, ValueSource newVal3) {
        return new AutoLength(new LengthParts(newVal0, newVal1, newVal2, newVal3));
    }

    private AutoLength(LengthParts parts) {
        this.parts = parts;
        this.auto = false;
    }

    private AutoLength() {
        this.auto = true;
    }

    public final boolean isAuto() {
        return this.auto;
    }

    public final LengthParts getUnit() {
        return this.parts;
    }

    @Override
    public String toString() {
        return isAuto() ? "auto" : this.parts.toString();
    }

    @Override
    public int hashCode() {
        // All auto values share one hash, while the others take the hash of their parts.
        return this.auto ? BooleanExtensions.hashCodeOf(this.auto) : this.parts.hashCode();
    }

    public static class AutoLengthConverter extends PropertyConverter implements Cloneable {

        public AutoLengthConverter(int propertyId) {
            super(propertyId);
        }

        @Override
        public PropertyValue convertValue(PropertyValue value, ResolveContext context, FormatInfo formatInfo) {
            if (ValueConverter.isInstanceOf(value, AutoLength.class)) {
                return value;
            }

            // Code 9 is the same test PropertyValue.isNullType makes. Anything else goes to
            // convertFallback, which returns null unless a subclass overrides it.
            return value.getType() == 9
                    ? new AutoLength()
                    : convertFallback(value, context, formatInfo);
        }
    }
}
