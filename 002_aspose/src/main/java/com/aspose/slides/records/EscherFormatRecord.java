package com.aspose.slides.records;

/**
 * Secondary Office Drawing property table of a shape (record type 0xF121); laid out and read like
 * the main property table.
 */
public class EscherFormatRecord extends EscherOptRecord
{
    public static final int RECORD_TYPE = 0xF121;

    public EscherFormatRecord()
    {
        getHeader().setRecordType(RECORD_TYPE);
    }
}
