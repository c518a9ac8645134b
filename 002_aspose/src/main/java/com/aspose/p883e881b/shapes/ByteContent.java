package com.aspose.p883e881b.shapes;

import com.aspose.css.EncodedBytes;
import com.aspose.slides.ms.convert.text.EncodingHolder;

/**
 * Binary content, optionally with its encoding.
 */
public class ByteContent extends EncodedBytes {

    /**
     * Create a new Byte Content
     *
     * @param buffer the bytes
     */
    public ByteContent(byte[] buffer) {
        super(buffer);
    }

    /**
     * Create a new Byte Content
     *
     * @param buffer the bytes
     * @param encoding the encoding of the bytes
     */
    public ByteContent(byte[] buffer, EncodingHolder encoding) {
        super(buffer, encoding);
    }

}
