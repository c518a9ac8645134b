package com.aspose.slides.internal.resources;

import com.aspose.slides.internal.text.Encodings;

/**
 * The loaded bytes of an external resource with the text encoding to decode them with
 * (UTF-8 unless given).
 */
public class DocumentContainer {
    private final byte[] data;
    private final Encodings encoding;

    public DocumentContainer(byte[] data) {
        this(data, Encodings.getUtf8());
    }

    public DocumentContainer(byte[] data, Encodings encoding) {
        this.data = data;
        this.encoding = encoding;
    }

    public final byte[] getData() {
        return data;
    }

    public final Encodings getEncoding() {
        return encoding;
    }
}
