package com.aspose.slides.records;

/**
 * The round-trip theme atom of a slide or master (record type 0x040E), holding the theme part as a
 * zip package. The body is kept as read, byte for byte, and written back unchanged.
 */
public class StyleAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x040E;

    public StyleAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
