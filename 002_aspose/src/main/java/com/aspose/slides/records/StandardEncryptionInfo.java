package com.aspose.slides.records;

/**
 * The picture record of a PNG picture (record type 0xF01E, instance 0x6E0): the identifier of the
 * picture, a tag byte and the picture data.
 */
public class StandardEncryptionInfo extends EncryptionInfo
{
    public static final int RECORD_TYPE = 0xF01E;

    public StandardEncryptionInfo()
    {
        super(RECORD_TYPE, (short) 0x06E0);
    }
}
