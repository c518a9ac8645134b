package com.aspose.slides.records;

/**
 * The motion behavior container of an extended time node (record type 0xF12E).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeColorAtom extends GeometryContainer
{
    public TimeColorAtom()
    {
    }
}
