package com.aspose.slides.records;

/**
 * The footer field of a text block (type 0x0FFA): the character position where the footer text
 * is shown.
 */
public class HeaderFooterAtom extends RecordBase
{
    public static final int RECORD_TYPE = 0x0FFA;

    public HeaderFooterAtom(TextBlock parent)
    {
        super(parent, RECORD_TYPE);
    }
}
