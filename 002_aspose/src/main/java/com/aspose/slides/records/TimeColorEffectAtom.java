package com.aspose.slides.records;

/**
 * The client visual element container of an extended time node (record type 0xF13C).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeColorEffectAtom extends EffectFilter
{
    public TimeColorEffectAtom()
    {
    }
}
