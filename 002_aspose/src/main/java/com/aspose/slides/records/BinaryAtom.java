package com.aspose.slides.records;

/**
 * The behavior container of a behavior (record type 0xF12A).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class BinaryAtom extends MasterTextContainer
{
    public BinaryAtom()
    {
    }
}
