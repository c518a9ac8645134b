package com.aspose.slides.internal.propertyvalues;

/**
 * One of the compound kinds of property value; a value of this kind answers asInstanceValue() with itself,
 * where every other value answers null.
 */
public abstract class InstanceValue extends PropertyValue {
    @Override
    public InstanceValue asInstanceValue() {
        return this;
    }
}
