package com.aspose.slides.odf;

import com.aspose.slides.gradientfill.ValueHolder;

/**
 * A choice child whose value lives in a holder shared with its source: reading it gives the
 * holder's current value and setting it changes the holder.
 */
public class HolderStyleAttribute extends StyleAttribute
{
    public HolderStyleAttribute(String name, ValueHolder source)
    {
        this.name = name;
        this.value = source;
    }

    /**
     * The holder's current value when it is an element, else null.
     */
    @Override
    public ElementBase2 getElement()
    {
        Object held = value.get();
        return held instanceof ElementBase2 ? (ElementBase2) held : null;
    }
}
