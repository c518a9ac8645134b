package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * Writes numbers in big-endian byte order to a stream, under the name some font writers use;
 * everything is {@link TableWriter}'s.
 */
public class BigEndianWriter extends TableWriter {

    public BigEndianWriter(SeekableStream stream) {
        super(stream);
    }
}
