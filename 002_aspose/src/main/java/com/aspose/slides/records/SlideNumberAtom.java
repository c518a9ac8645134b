package com.aspose.slides.records;

/**
 * The slide number field of a text block (type 0x0FD8): the character position where the slide
 * number is shown.
 */
public class SlideNumberAtom extends RecordBase
{
    public static final int RECORD_TYPE = 0x0FD8;

    public SlideNumberAtom(TextBlock parent)
    {
        super(parent, RECORD_TYPE);
    }
}
