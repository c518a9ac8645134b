package com.aspose.slides.records;

/**
 * The time node atom of an extended time node (record type 0xF127).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeNodeAtom extends EffectTimingNode
{
    public TimeNodeAtom()
    {
    }
}
