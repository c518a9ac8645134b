package com.aspose.slides.records;

/**
 * The date field of a text block (type 0x0FF8): the character position where the current date
 * is shown in the default format.
 */
public class DateTimeAtom extends RecordBase
{
    public static final int RECORD_TYPE = 0x0FF8;

    public DateTimeAtom(TextBlock parent)
    {
        super(parent, RECORD_TYPE);
    }
}
