package com.aspose.slides.records;

/**
 * The notes atom (record type 0x03F1, version 1) of a notes container: the identifier of the
 * slide the notes belong to, the slide flags and two unused bytes. The slide identifier is the
 * value of the base record.
 */
public class SlideInfoAtom extends PropertyRecord
{
    public static final int RECORD_TYPE = 0x03F1;

    public SlideInfoAtom()
    {
        getHeader().setRecordType(RECORD_TYPE);
        getHeader().setVersion((byte) 1);
        version = 0;
    }

    /**
     * The identifier of the slide these notes belong to.
     */
    public long getSlideId()
    {
        return getValue();
    }
}
