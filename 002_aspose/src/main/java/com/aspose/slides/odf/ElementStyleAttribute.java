package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.ValueHolder;

/**
 * A choice child that holds an element, kept with the name it is written under.
 */
public class ElementStyleAttribute<T extends ElementBase2> extends StyleAttribute
{
    public ElementStyleAttribute(String name, T element)
    {
        this.name = name;
        this.value = new ValueHolder(element);
    }

    /**
     * The element itself.
     */
    @Override
    public ElementBase2 getElement()
    {
        return (ElementBase2) value.get();
    }
}
