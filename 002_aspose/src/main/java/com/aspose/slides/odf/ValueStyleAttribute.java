package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.ValueHolder;

/**
 * A choice child that holds a simple value (a flag, a number, a text, a date, a duration or a
 * GUID), kept with the name it is written under.
 */
public class ValueStyleAttribute<T> extends StyleAttribute
{
    public ValueStyleAttribute(String name, T value)
    {
        this.name = name;
        this.value = new ValueHolder(value);
    }

    /**
     * The held value when it is an element; a simple value is no element, so this gives null.
     */
    @Override
    public ElementBase2 getElement()
    {
        Object held = value.get();
        return held instanceof ElementBase2 ? (ElementBase2) held : null;
    }
}
