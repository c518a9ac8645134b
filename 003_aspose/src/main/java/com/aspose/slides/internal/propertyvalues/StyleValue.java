/*
 * Holds a resolved CaseOption as a property value. fromSource parses text against a CaseKey.
 * StyleValueConverter asks any other value for its case option under the format's source and wraps
 * a non-empty result. The option passes through copy() on the way in and again before toString.
 */
package com.aspose.slides.internal.propertyvalues;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.helpers.CaseConverter;
import com.aspose.slides.internal.resolution.FormatInfo;
import com.aspose.slides.internal.resolution.ResolveContext;
import com.aspose.slides.internal.rendering.CaseKey;

public class StyleValue extends PropertyValue {
    protected CaseOption target = new CaseOption();

    public static StyleValue fromSource(CaseKey source, String input) {
        return new StyleValue(CaseConverter.parse(source, input).copy());
    }

    private StyleValue(CaseOption value) {
        value.copyTo(this.target);
    }

    @Override
    public CaseOption resolveCase(CaseKey key) {
        // The key is ignored, and the stored target itself is returned rather than a copy.
        return this.target;
    }

    @Override
    public String toString() {
        return CaseConverter.toText(this.target.copy());
    }

    @Override
    public Object getBoxedValue() {
        // Boxes to itself; because toString is overridden, PropertyValue.toString's empty output
        // for self-boxed values does not apply here.
        return this;
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    public static class StyleValueConverter extends PropertyConverter implements Cloneable {
        public StyleValueConverter(int propertyId) {
            super(propertyId);
        }

        @Override
        public PropertyValue convertValue(PropertyValue value, ResolveContext context, FormatInfo formatInfo) {
            if (ValueConverter.isInstanceOf(value, StyleValue.class)) {
                return value;
            }

            // An explicit format wins; otherwise the context's default is used. With neither, the
            // value is asked with a null key.
            FormatInfo format = formatInfo != null ? formatInfo : context.getDefaultFormat();
            CaseOption resolvedFlags = value.resolveCase(
                    format == null ? null : format.getSource()).copy();
            // Only a non-empty option becomes a StyleValue. An empty one goes to convertFallback,
            // which returns null unless a subclass overrides it.
            if (!resolvedFlags.isEmpty()) {
                return new StyleValue(resolvedFlags.copy());
            }

            return convertFallback(value, context, formatInfo);
        }
    }
}
