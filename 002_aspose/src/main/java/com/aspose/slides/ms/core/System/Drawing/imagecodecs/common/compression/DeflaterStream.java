package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.compression;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.util.zip.Deflater;

/**
 * Compresses the bytes written to it with deflate and writes the result to a stream, in the zlib
 * format (two-byte header, Adler-32 checksum) or as raw deflate data. Dispose finishes the data.
 */
public class DeflaterStream {
    private final FontSource output;
    private final Deflater deflater;
    private final boolean leaveOpen;
    private final byte[] buffer = new byte[8192];
    private boolean disposed;

    /**
     * @param output     the stream the compressed data goes to
     * @param level      the compression level, 0 to 9
     * @param zlibFormat true for the zlib format, false for raw deflate data
     * @param leaveOpen  true to leave the output stream open on dispose
     */
    public DeflaterStream(FontSource output, int level, boolean zlibFormat, boolean leaveOpen) {
        this.output = output;
        this.deflater = new Deflater(level, !zlibFormat);
        this.leaveOpen = leaveOpen;
    }

    public void write(byte[] data, int offset, int count) {
        deflater.setInput(data, offset, count);
        while (!deflater.needsInput()) {
            drain(Deflater.NO_FLUSH);
        }
    }

    /**
     * Writes out all data compressed so far, ending on a byte boundary.
     */
    public void flush() {
        int n;
        do {
            n = drain(Deflater.SYNC_FLUSH);
        } while (n == buffer.length);
    }

    /**
     * Finishes the compressed data and writes the rest of it; closes the output stream unless it
     * is to be left open.
     */
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        deflater.finish();
        while (!deflater.finished()) {
            drain(Deflater.NO_FLUSH);
        }
        deflater.end();
        if (!leaveOpen) {
            output.close();
        }
    }

    private int drain(int flush) {
        int n = deflater.deflate(buffer, 0, buffer.length, flush);
        if (n > 0) {
            output.write(buffer, 0, n);
        }
        return n;
    }
}
