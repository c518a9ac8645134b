package com.aspose.slides.records;

/**
 * The metafile picture of an OLE object (record type 0xFC1): mapping mode, extent and metafile
 * bytes, kept as read.
 */
public class ClientTextRecord extends RawAtom
{
    public static final int RECORD_TYPE = 0xFC1;

    public ClientTextRecord()
    {
        super(RECORD_TYPE);
    }
}
