/*
 * Carries loaded resource content: a byte array together with its encoding, plus an optional
 * stream and content type. The stream and content type start null and are set later.
 */
package com.aspose.xml;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public class ResourceData {

    private byte[] data;
    private EncodingHolder encoding;
    private FontSource stream;
    private String contentType;

    /**
     * Uses EncodingHolder.getDefault() when the caller supplies no encoding.
     */
    public ResourceData(byte[] data) {
        this(data, EncodingHolder.getDefault());
        this.data = data;
    }

    public ResourceData(byte[] data, EncodingHolder encoding) {
        this.data = data;
        this.encoding = encoding;
    }

    /**
     * Returns the array the constructor received, so changes made by either side are visible to
     * the other.
     */
    public byte[] getData() {
        return data;
    }

    public FontSource getStream() {
        return stream;
    }

    public void setStream(FontSource stream) {
        this.stream = stream;
    }

    public EncodingHolder getEncoding() {
        return encoding;
    }

    public void setEncoding(EncodingHolder encoding) {
        this.encoding = encoding;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
