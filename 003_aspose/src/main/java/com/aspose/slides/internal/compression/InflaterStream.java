package com.aspose.slides.internal.compression;

import com.aspose.slides.internal.compression2.ZlibBaseStream;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * A zlib (RFC 1950), raw deflate (RFC 1951) or GZIP (RFC 1952) stream under the name the PDF flate
 * filter uses; everything is {@link ZlibBaseStream}'s (mode 0 compresses what is written, mode 1
 * decompresses what is read).
 */
public class InflaterStream extends ZlibBaseStream {

    public InflaterStream(SeekableStream stream, int mode, int level, int flavor, boolean leaveOpen) {
        super(stream, mode, level, flavor, leaveOpen);
    }
}
