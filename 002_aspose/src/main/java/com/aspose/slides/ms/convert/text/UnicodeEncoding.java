package com.aspose.slides.ms.convert.text;

import java.nio.charset.StandardCharsets;

/**
 * UTF-16 (the runtime's UnicodeEncoding): little endian unless asked for big endian, with a byte
 * order mark as preamble unless asked not to have one.
 */
public class UnicodeEncoding extends CharsetEncoding {

    private final boolean byteOrderMark;

    /**
     * UTF-16 little endian with a byte order mark.
     */
    public UnicodeEncoding() {
        this(false, true);
    }

    /**
     * UTF-16 in the given byte order, with or without a byte order mark.
     */
    public UnicodeEncoding(boolean bigEndian, boolean byteOrderMark) {
        super(bigEndian ? 1201 : 1200, bigEndian ? StandardCharsets.UTF_16BE : StandardCharsets.UTF_16LE);
        this.byteOrderMark = byteOrderMark;
    }

    @Override
    public byte[] getPreamble() {
        return byteOrderMark ? super.getPreamble() : new byte[0];
    }
}
