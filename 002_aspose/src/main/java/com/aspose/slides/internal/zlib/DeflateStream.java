/*
 * Presents a DEFLATE codec as a stream. In mode 0 it compresses what is written into the base
 * stream, and in mode 1 it decompresses what is read from it; all the work is delegated to a
 * DeflateCodec. After close or dispose, a flag makes the setters and the I/O calls throw
 * DisposedException. The stream cannot seek or report a length, and its position is a running byte
 * count kept by the codec. Static helpers wrap an in-memory stream to compress or decompress a
 * whole string or byte array in one call.
 */
package com.aspose.slides.internal.zlib;
import com.aspose.slides.ms.convert.InvalidStateException;

import com.aspose.slides.ms.convert.DisposedException;
import com.aspose.slides.ms.convert.FinalizerHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

public class DeflateStream extends FontSource
{
    /**
     * The codec holds the mode, level, buffer size, window bits and byte counters that the
     * accessors below read and change.
     */
    DeflateCodec core;
    FontSource baseStream;
    private boolean disposed;

    public DeflateStream(FontSource baseStream, int mode, int level) {
        this(baseStream, mode, level, false);
    }

    public DeflateStream(FontSource stream, int mode) {
        this(stream, mode, 6, false);
    }

    public DeflateStream(FontSource stream, int mode, boolean leaveOpen) {
        this(stream, mode, 6, leaveOpen);
    }

    public DeflateStream(com.aspose.slides.internal.io.SeekableStream stream, int mode, boolean leaveOpen) {
        this(FontSource.of(stream), mode, 6, leaveOpen);
    }

    /**
     * Every other constructor ends here. The level defaults to 6 and leaveOpen to false unless
     * given, and leaveOpen is only forwarded to the codec.
     */
    public DeflateStream(FontSource baseStream, int mode, int level, boolean leaveOpen) {
        this.baseStream = baseStream;
        core = new DeflateCodec(baseStream, mode, level, 1951, leaveOpen);
    }

    public int getLevel() {
        return core.level;
    }

    public void setLevel(int value) {
        if (disposed) {
            throw new DisposedException("DeflateStream");
        }
        core.level = value;
    }

    public int getBufferSize() {
        return core.bufferSize;
    }

    public void setBufferSize(int value) {
        if (disposed) {
            throw new DisposedException("DeflateStream");
        }

        // The size may only change while the codec's working buffer is still unset, and after that
        // this throws. Values below 1024 are rejected, so 512 throws while 1024 is accepted.
        if (core.workingBuffer != null) {
            throw new InvalidStateException("The working buffer is already set.");
        }

        if (value < 1024) {
            throw new InvalidStateException(StringHelper.format("Don't be silly. {0} bytes?? Use a bigger buffer, at least {1}.", value, 1024));
        }

        core.bufferSize = value;

    }


    public int getWindowBits() {
        return core.windowBits;
    }

    public void setWindowBits(int value) {
        if (disposed) {
            throw new DisposedException("DeflateStream");
        }
        core.windowBits = value;
    }

    public long getTotalIn() {
        return core.zStream.totalIn;
    }

    public long getTotalOut() {
        return core.zStream.totalOut;
    }

    /**
     * Only the first call closes the codec, and the flag turns later calls into no-ops for this
     * class. The base dispose still runs every time because it sits in the finally block.
     */
    protected void dispose(Boolean disposing) {
        try {
            if (!disposed) {
                if (disposing && (core != null)) {
                    core.close();
                }

                disposed = true;
            }
        } finally {
            super.dispose(disposing);
        }
    }

    @Override
    public boolean canRead() {
        if (disposed) {
            throw new DisposedException("DeflateStream");
        }
        return core.stream.canRead();
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        if (disposed) {
            throw new DisposedException("DeflateStream");
        }
        return core.stream.canWrite();
    }

    @Override
    public void flush() {
        if (disposed) {
            throw new DisposedException("DeflateStream");
        }
        core.flush();
    }

    @Override
    public long getLength() {
        throw new UnsupportedOperation();
    }

    @Override
    public long getPosition() {
        // mode 0 compresses, mode 1 decompresses
        if (core.mode == 0) {
            // Compress mode reports totalOut, the bytes produced so far. Decompress mode reports
            // totalIn, the compressed bytes consumed. Any other mode gives 0.
            return core.zStream.totalOut;
        }
        if (core.mode == 1) {
            return core.zStream.totalIn;
        }

        return 0;
    }

    @Override
    public void setPosition(long value) {
        throw new UnsupportedOperation();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (disposed) {
            throw new DisposedException("DeflateStream");
        }
        return core.read(buffer, offset, count);
    }

    @Override
    public long seek(long offset, int origin) {
        throw new UnsupportedOperation();
    }

    @Override
    public void setLength(long value) {
        throw new UnsupportedOperation();
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        if (disposed) {
            throw new DisposedException("DeflateStream");
        }
        core.write(bytes, offset, length);
    }

    /**
     * Compresses a string into a byte array at compression level 9.
     *
     * @param text - A string to compress
     * @return - The compressed bytes.
     */
    public static byte[] compressString(String text) {
        // The result is copied out with toArray before the finally block closes the in-memory
        // stream. The DeflateStream, set to compress at level 9, is handed to DeflateCodec to
        // write the text.
        ByteStream ms = new ByteStream();
        try {
            DeflateCodec.compressString(text, new DeflateStream(ms, 0, 9));
            return ms.toArray();
        } finally {
            if (ms != null) {
                ms.close();
            }
        }
    }

    /**
     * Compresses a byte array into a byte array at compression level 9.
     *
     * @param uncompressed - A byte array to compress
     * @return - The compressed bytes.
     */
    public static byte[] compressBytes(byte[] uncompressed) {
        ByteStream ms = new ByteStream();
        try {
            DeflateCodec.compressBytes(uncompressed, new DeflateStream(ms, 0, 9));
            return ms.toArray();
        } finally {
            if (ms != null) {
                ms.close();
            }
        }
    }


    /**
     * Decompresses a byte array into a string.
     *
     * @param compressed A byte array to uncompress
     * @return The uncompressed string.
     */
    public static String decompressToString(byte[] compressed) {
        // The input array backs the in-memory stream, which is read in mode 1 at the default
        // level, and the same array is also passed to the codec helper.
        ByteStream ms = new ByteStream(compressed);
        try {
            return DeflateCodec.decompressToString(compressed, new DeflateStream(ms, 1));
        } finally {
            if (ms != null) {
                ms.close();
            }
        }
    }

    /**
     * Decompresses a byte array into a byte array.
     *
     * @param compressed A byte array to uncompress
     * @return The uncompressed bytes.
     */
    public static byte[] decompressBytes(byte[] compressed) {
        ByteStream ms = new ByteStream(compressed);
        try {
            return DeflateCodec.decompressBytes(compressed, new DeflateStream(ms, 1));
        } finally {
            if (ms != null) {
                ms.close();
            }
        }
    }

    @Override
    public void close() {
        // Shares the disposed flag with dispose, so a second close, or a close after dispose,
        // releases nothing. Unlike dispose, this path does not call the base dispose. Finalization
        // is suppressed afterwards.
        releaseResources(true);
        FinalizerHelper.suppress(this);
    }

    protected void releaseResources(boolean disposing) {
        try {
            if (!disposed) {
                if (disposing && (core != null)) {
                    core.close();
                }

                disposed = true;
            }
        } finally {
        }
    }

}
