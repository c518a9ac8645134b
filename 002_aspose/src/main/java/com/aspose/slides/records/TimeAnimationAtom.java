package com.aspose.slides.records;

/**
 * The color behavior container of an extended time node (record type 0xF12C).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class TimeAnimationAtom extends TextStyleContainer2
{
    public TimeAnimationAtom()
    {
    }
}
