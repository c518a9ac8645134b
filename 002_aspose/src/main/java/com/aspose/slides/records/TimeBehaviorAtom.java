package com.aspose.slides.records;

/**
 * The rotation behavior container of an extended time node (record type 0xF12F).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeBehaviorAtom extends PositionContainer
{
    public TimeBehaviorAtom()
    {
    }
}
