package com.aspose.slides.internal.fonts;

/**
 * One record of the character category table: a range of code points and the category they
 * share (as the Arabic joining types: 1 join causing, 2 dual joining, 4 right joining,
 * 5 transparent).
 */
public class CharProperty
{
    /** The first code point of the range. */
    public final int first;
    /** The last code point of the range. */
    public final int last;
    /** The category of the range. */
    public final int category;

    public CharProperty(int first, int last, int category)
    {
        this.first = first;
        this.last = last;
        this.category = category;
    }
}
