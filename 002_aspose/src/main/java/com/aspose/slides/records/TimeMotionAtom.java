package com.aspose.slides.records;

/**
 * The command behavior container of an extended time node (record type 0xF132).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeMotionAtom extends HeaderFooterContainer2
{
    public TimeMotionAtom()
    {
    }
}
