package com.aspose.slides.internal.propertyvalues;

/**
 * One of the compound kinds of property value; a value of this kind answers asFinalValue() with itself,
 * where every other value answers null.
 */
public abstract class FinalValue extends PropertyValue {
    @Override
    public FinalValue asFinalValue() {
        return this;
    }
}
