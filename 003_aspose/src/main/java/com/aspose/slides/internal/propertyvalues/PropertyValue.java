/*
 * Base for every property value, giving neutral defaults that subclasses override. By default
 * there is no mapping, no children, no raw, boxed, string or display value, type code 0 and the
 * DEFAULT case option. The as... accessors return null in this base. toString prints the boxed
 * value.
 */
package com.aspose.slides.internal.propertyvalues;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.rendering.CaseKey;
import com.aspose.slides.internal.url.NumericSource;
import com.aspose.slides.internal.url.ValueSource;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class PropertyValue {
    private String name;

    public final void setName(String newVal) {
        this.name = newVal;
    }

    public final String getName() {
        return this.name;
    }

    public ValueSource getMapped() { return null; }

    public CaseOption resolveCase(CaseKey key) {
        return CaseOption.DEFAULT;
    }

    public ConstValue asConst() {
        return null;
    }

    public PrivateValue asPrivateValue() {
        return null;
    }

    public FinalValue asFinalValue() {
        return null;
    }

    public InstanceValue asInstanceValue() {
        return null;
    }

    public ExtendsValue asExtendsValue() {
        return null;
    }

    public int getType() { return 0; }

    public final boolean isNullType() {
        // Code 9 is also the code that AutoLengthConverter turns into the auto form.
        return getType() == 9;
    }

    public char getChar() {
        return (char)0;
    }

    public List<PropertyValue> getChildren() {
        // CompositeResolver calls size() on this list, so a value resolved through children needs
        // a subclass that returns a list.
        return null;
    }

    public Object getRawValue() {
        return null;
    }

    public NumericSource asNumeric() { return null; }

    public String getStringValue() { return null; }

    public Object getBoxedValue() { return null; }

    public String toDisplayString() { return null; }

    @Override
    public String toString() {
        Object result = getBoxedValue();
        // Values that box to themselves print as empty rather than recursing; a null boxed value
        // also prints as empty.
        if (result != null && result != this) {
            return result.toString();
        }

        return StringExtensions.EMPTY;
    }
}
