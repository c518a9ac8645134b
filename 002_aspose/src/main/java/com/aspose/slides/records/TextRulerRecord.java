package com.aspose.slides.records;

/**
 * The ruler of a text block (type 0x0FA6): default tab size, tab stops and per-level margins and
 * indents. The body is kept as read and written back unchanged.
 */
public class TextRulerRecord extends ParentRecord
{
    public static final int RECORD_TYPE = 0x0FA6;

    public TextRulerRecord(TextBlock parent)
    {
        super(parent);
        getHeader().setRecordType(RECORD_TYPE);
    }
}
