package com.aspose.slides.internal.metafilerecords;

import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.ms.convert.ByteConverter;

import java.util.Arrays;

/**
 * A META_TEXTOUT record of a Windows metafile ([MS-WMF] 2.3.3.20): the byte count of the string,
 * the string padded to whole words, then the y and x of the start point.
 */
public class TextOutRecord extends WmfRecord {
    /**
     * The record function of META_TEXTOUT.
     */
    public static final int META_TEXTOUT = 0x0521;

    public TextOutRecord(byte[] parameters) {
        super(META_TEXTOUT, parameters);
    }

    /**
     * The number of bytes of the string.
     */
    public final int getTextLength() {
        return ByteConverter.toUInt16(getParameters(), 0);
    }

    /**
     * The bytes of the string, in the character set of the selected font.
     */
    public final byte[] getText() {
        return Arrays.copyOfRange(getParameters(), 2, 2 + getTextLength());
    }

    public final int getX() {
        return ByteConverter.toInt16(getParameters(), getPointOffset() + 2);
    }

    public final int getY() {
        return ByteConverter.toInt16(getParameters(), getPointOffset());
    }

    private int getPointOffset() {
        return 2 + ((getTextLength() + 1) & ~1);
    }
}
