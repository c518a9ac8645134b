package com.aspose.slides.records;

/**
 * The kinsoku container of the 2000 document extension (record type 0x0FC8).
 * It is the record the reader makes for that type, so it can be handled under either name.
 */
public class HeaderInfo extends FontEntityAtom2
{
    public HeaderInfo()
    {
    }
}
