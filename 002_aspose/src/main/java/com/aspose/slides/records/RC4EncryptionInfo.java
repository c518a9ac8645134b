package com.aspose.slides.records;

/**
 * The picture record of a JPEG picture (record type 0xF01D, instance 0x46A): the identifier of
 * the picture, a tag byte and the picture data.
 */
public class RC4EncryptionInfo extends EncryptionInfo
{
    public static final int RECORD_TYPE = 0xF01D;

    public RC4EncryptionInfo()
    {
        super(RECORD_TYPE, (short) 0x046A);
    }
}
