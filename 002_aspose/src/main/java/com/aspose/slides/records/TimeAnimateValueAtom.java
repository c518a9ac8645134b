package com.aspose.slides.records;

/**
 * The iterate data atom of an extended time node (record type 0xF140).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeAnimateValueAtom extends AnimationNode
{
    public TimeAnimateValueAtom()
    {
    }
}
