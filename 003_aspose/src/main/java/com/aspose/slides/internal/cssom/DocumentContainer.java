package com.aspose.slides.internal.cssom;

import com.aspose.slides.internal.text.Encodings;

/**
 * The bytes of a loaded style sheet with the encoding to decode them in, when known.
 */
public class DocumentContainer {
    private final byte[] content;
    private final Encodings encoding;

    /**
     * A container of the given bytes (null for none) of unknown encoding.
     */
    public DocumentContainer(byte[] content) {
        this(content, null);
    }

    public DocumentContainer(byte[] content, Encodings encoding) {
        this.content = content;
        this.encoding = encoding;
    }

    /**
     * The bytes; null when nothing was loaded.
     */
    public final byte[] getContent() {
        return content;
    }

    /**
     * The encoding; null when the loader did not know it.
     */
    public final Encodings getEncoding() {
        return encoding;
    }
}
