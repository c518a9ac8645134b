package com.aspose.slides.records;

/**
 * The font embedding flags atom of the 2002 document extension (record type 0x32C8).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class NotesAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x32C8;

    public NotesAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
