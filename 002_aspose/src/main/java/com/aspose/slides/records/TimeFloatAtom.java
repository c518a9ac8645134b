package com.aspose.slides.records;

/**
 * The sequence data atom of an extended time node (record type 0xF141).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeFloatAtom extends TimeAtom
{
    public TimeFloatAtom()
    {
    }
}
