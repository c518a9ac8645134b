/*
 * Pairs a byte array with the encoding used to read it. The one-argument constructor falls back to
 * EncodingHolder.getDefault(), and the array is stored and returned as the same reference.
 */
package com.aspose.css;

import com.aspose.slides.ms.convert.text.EncodingHolder;

public class EncodedBytes {
    private byte[] data;
    private EncodingHolder encoding;

    public EncodedBytes(byte[] data) {
        this(data, EncodingHolder.getDefault());
        this.data = data;
    }

    public EncodedBytes(byte[] data, EncodingHolder encoding) {
        this.data = data;
        this.encoding = encoding;
    }

    public byte[] getData() {
        return data;
    }

    public EncodingHolder getEncoding() {
        return encoding;
    }

}
