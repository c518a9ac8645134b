package com.aspose.slides.internal.propertyvalues;

/**
 * One of the compound kinds of property value; a value of this kind answers asExtendsValue() with itself,
 * where every other value answers null.
 */
public abstract class ExtendsValue extends PropertyValue {
    @Override
    public ExtendsValue asExtendsValue() {
        return this;
    }
}
