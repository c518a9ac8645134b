package com.aspose.slides.internal.fontstate;

import com.aspose.slides.internal.text.Encodings;

/**
 * The outcome of fetching an external resource: its bytes, with their content type and text
 * encoding when known, or the error that stopped the fetch.
 */
public class ResourceResponse {
    private final byte[] data;
    private final String contentType;
    private final Encodings encoding;
    private final RuntimeException error;

    /**
     * A response holding the given bytes (null when the resource was not found), of unknown
     * content type and encoding.
     */
    public ResourceResponse(byte[] data) {
        this(data, null, null, null);
    }

    public ResourceResponse(byte[] data, String contentType, Encodings encoding, RuntimeException error) {
        this.data = data;
        this.contentType = contentType;
        this.encoding = encoding;
        this.error = error;
    }

    /**
     * The bytes of the resource; null when there are none.
     */
    public final byte[] getData() {
        return data;
    }

    /**
     * The content (MIME) type of the resource; null when unknown.
     */
    public final String getContentType() {
        return contentType;
    }

    /**
     * The text encoding of the resource; null when unknown.
     */
    public final Encodings getEncoding() {
        return encoding;
    }

}
