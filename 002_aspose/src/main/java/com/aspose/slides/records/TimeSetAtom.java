package com.aspose.slides.records;

/**
 * The effect behavior container of an extended time node (record type 0xF12D).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeSetAtom extends BehaviorContainer
{
    public TimeSetAtom()
    {
    }
}
