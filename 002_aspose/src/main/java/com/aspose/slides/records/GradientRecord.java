package com.aspose.slides.records;

/**
 * The headers and footers container of a slide (record type 0x0FD9).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class GradientRecord extends TextStyleList
{
    public GradientRecord()
    {
    }
}
