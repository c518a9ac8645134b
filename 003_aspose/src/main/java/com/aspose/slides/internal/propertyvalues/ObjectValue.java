/*
 * Base for values that are objects in their own right: they box and map to themselves, report kind
 * 1 and ignore flags. PixelConverter turns inputs into such values. A NamedValue is wrapped in a
 * ShortValue, an ObjectValue passes through, and a NumberValue becomes a pixel unit scaled by 72
 * over the default format's dpi. Anything else uses its own mapping or, if it has none,
 * convertFallback.
 */
package com.aspose.slides.internal.propertyvalues;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.resolution.FormatInfo;
import com.aspose.slides.internal.resolution.ResolveContext;
import com.aspose.slides.internal.url.NumericSource;
import com.aspose.slides.internal.url.ValueSource;

public abstract class ObjectValue extends PropertyValue implements ValueSource {
    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final void setFlags(int newVal) {
    }

    @Override
    public NumericSource asNumeric() {
        return this;
    }

    @Override
    public ValueSource getMapped() {
        return this;
    }

    @Override
    public Object getBoxedValue() {
        return this;
    }

    public static class PixelConverter extends PropertyConverter implements Cloneable {
        public PixelConverter(int propertyId) {
            super(propertyId);
        }

        @Override
        public PropertyValue convertValue(PropertyValue value, ResolveContext context, FormatInfo formatInfo) {
            if (ValueConverter.isInstanceOf(value, NamedValue.class)) {
                return new ShortValue(value);
            } else if (ValueConverter.isInstanceOf(value, ObjectValue.class)) {
                return value;
            } else if (ValueConverter.isInstanceOf(value, NumberValue.class)) {
                // At 96 dpi the divider is 72 / 96 = 0.75. This branch comes before the getMapped
                // one because NumberValue.getMapped builds a pixel unit without the divider.
                float baseDivider = (72.0f / context.getDefaultFormat().getSource().getDpi());
                return PixelUnit.create(value.asNumeric().doubleValue(), "px", baseDivider);
            } else {
                ValueSource result = value.getMapped();
                if (result != null) {
                    // The mapped source is returned as the property value itself.
                    return (PropertyValue)result;
                }

                return convertFallback(value, context, formatInfo);
            }
        }
    }

}
