package com.aspose.css.prefix;

import com.aspose.slides.ms.system.Enum;

/**
 * Base of the CSS keyword enumerations (display, float, font-style ...): each constant is one
 * keyword of a property, and its number is the one the keyword's converter writes and reads.
 */
public abstract class KeywordEnum<T extends KeywordEnum<T>> extends Enum<T>
{
    protected KeywordEnum()
    {
    }

    protected KeywordEnum(int value)
    {
        super(value);
    }

    /**
     * The number of this keyword, the same as getValue; the converters switch on it.
     */
    public int getIndex()
    {
        return getValue();
    }
}
