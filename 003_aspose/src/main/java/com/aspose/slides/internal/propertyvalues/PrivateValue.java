package com.aspose.slides.internal.propertyvalues;

/**
 * One of the compound kinds of property value; a value of this kind answers asPrivateValue() with itself,
 * where every other value answers null.
 */
public abstract class PrivateValue extends PropertyValue {
    @Override
    public PrivateValue asPrivateValue() {
        return this;
    }
}
