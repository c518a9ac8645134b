package com.aspose.slides.internal.propertyvalues;

/**
 * One of the compound kinds of property value; a value of this kind answers asConst() with itself,
 * where every other value answers null.
 */
public abstract class ConstValue extends PropertyValue {
    @Override
    public ConstValue asConst() {
        return this;
    }
}
