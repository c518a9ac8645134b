package com.aspose.slides.records;

/**
 * The property list of an extended time node (record type 0xF13D).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeModifierAtom extends IndexedEffectList
{
    public TimeModifierAtom()
    {
    }
}
