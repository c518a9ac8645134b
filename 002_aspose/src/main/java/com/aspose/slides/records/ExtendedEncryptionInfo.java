package com.aspose.slides.records;

/**
 * The picture record of a device independent bitmap without its file header (record type 0xF01F,
 * instance 0x7A8): the identifier of the picture, a tag byte and the picture data.
 */
public class ExtendedEncryptionInfo extends EncryptionInfo
{
    public static final int RECORD_TYPE = 0xF01F;

    public ExtendedEncryptionInfo()
    {
        super(RECORD_TYPE, (short) 0x07A8);
    }
}
