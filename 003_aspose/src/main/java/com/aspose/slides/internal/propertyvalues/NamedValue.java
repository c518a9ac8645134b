/*
 * Pairs a keyword with an integer code; the code is reported through getType and the keyword is
 * the boxed value. Two NamedValues are equal only when both code and keyword match.
 * NamedValueConverter passes NamedValues through unchanged and hands anything else to the base
 * conversion.
 */
package com.aspose.slides.internal.propertyvalues;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.helpers.Equality;
import com.aspose.slides.internal.resolution.FormatInfo;
import com.aspose.slides.internal.resolution.ResolveContext;

public class NamedValue extends PropertyValue {
    private int code;

    private String keyword;

    private NamedValue(int code, String keyword) {
        this.code = code;
        this.keyword = keyword;
    }

    public static NamedValue create(int code, String keyword) {
        return new NamedValue(code, keyword);
    }

    @Override
    public int getType() {
        return code;
    }

    @Override
    public Object getBoxedValue() {
        return this.keyword;
    }

    @Override
    public boolean equals(Object obj) {
        NamedValue namedv = ValueConverter.castTo(obj, NamedValue.class);
        if (namedv != null) {
            return this.code == namedv.code
                    && Equality.areEqual(this.keyword, namedv.keyword);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines both fields that equals compares, so values that compare equal hash alike.
        return code + keyword.hashCode();
    }

    public static class NamedValueConverter extends PropertyConverter implements Cloneable {
        public NamedValueConverter(int propertyId) {
            super(propertyId);
        }

        @Override
        public PropertyValue getCachedValue(String name) {
            PropertyValue cached = super.getCachedValue(name);
            return cached;
        }

        @Override
        public PropertyValue convertValue(PropertyValue value, ResolveContext context, FormatInfo formatInfo) {
            // PropertyConverter.convertValue returns null, so for a non-NamedValue
            // resolveChildValue goes on to its cached-name lookup.
            return ValueConverter.isInstanceOf(value, NamedValue.class)
                    ? value
                    : super.convertValue(value, context, formatInfo);
        }
    }

}
