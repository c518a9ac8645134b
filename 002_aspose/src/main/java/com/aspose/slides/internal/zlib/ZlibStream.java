package com.aspose.slides.internal.zlib;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * A stream that compresses (mode 0) or decompresses (mode 1) data in the zlib format of RFC 1950
 * (a deflate stream with a two-byte header and an Adler-32 checksum); otherwise it behaves as
 * {@link DeflateStream}.
 */
public class ZlibStream extends DeflateStream {

    public ZlibStream(SeekableStream stream, int mode) {
        this(stream, mode, 6, false);
    }

    public ZlibStream(SeekableStream stream, int mode, boolean leaveOpen) {
        this(stream, mode, 6, leaveOpen);
    }

    public ZlibStream(SeekableStream stream, int mode, int level, boolean leaveOpen) {
        super(FontSource.of(stream), mode, level, leaveOpen);
        core = new DeflateCodec(baseStream, mode, level, 1950, leaveOpen);
    }
}
