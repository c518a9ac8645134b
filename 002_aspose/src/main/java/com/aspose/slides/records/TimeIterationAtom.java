package com.aspose.slides.records;

/**
 * The animate behavior container of an extended time node (record type 0xF12B).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeIterationAtom extends StyleContainer
{
    public TimeIterationAtom()
    {
    }
}
