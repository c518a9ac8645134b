package com.aspose.slides.records;

/**
 * The scale behavior container of an extended time node (record type 0xF130).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeFilterAtom extends ExtendedPositionContainer
{
    public TimeFilterAtom()
    {
    }
}
