package com.aspose.slides.records;

/**
 * The set behavior container of an extended time node (record type 0xF131).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeTransformAtom extends ObjectContainer
{
    public TimeTransformAtom()
    {
    }
}
