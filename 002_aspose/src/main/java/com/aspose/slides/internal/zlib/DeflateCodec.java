package com.aspose.slides.internal.zlib;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.errors.CompressionException;
import com.aspose.slides.ms.convert.InvalidStateException;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The engine under the compressing streams: it compresses (mode 0) or decompresses (mode 1) the
 * data passing between the caller and an inner stream, in the raw deflate format of RFC 1951
 * (flavor 1951) or the zlib format of RFC 1950 (flavor 1950). The first read or write fixes the
 * direction: writing feeds the caller's data through the codec into the inner stream, reading
 * pulls the inner stream's data through the codec to the caller. Closing finishes the data and
 * closes the inner stream unless it is to be left open.
 */
final class DeflateCodec {

    /** Counts of the bytes that went into and came out of the codec. */
    static final class Counters {
        long totalIn;
        long totalOut;
    }

    private static final int NOT_STARTED = 0;
    private static final int WRITING = 1;
    private static final int READING = 2;

    final FontSource stream;
    final int mode;
    int level;
    int bufferSize = 16384;
    byte[] workingBuffer;
    int windowBits = 15;
    final Counters zStream = new Counters();

    private final int flavor;
    private final boolean leaveOpen;
    private Deflater deflater;
    private Inflater inflater;
    private int direction = NOT_STARTED;
    private boolean endOfInput;
    private boolean closed;

    DeflateCodec(FontSource stream, int mode, int level, int flavor, boolean leaveOpen) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (mode != 0 && mode != 1) {
            throw new ArgumentOutOfRangeException("mode");
        }
        if (flavor != 1950 && flavor != 1951) {
            throw new ArgumentOutOfRangeException("flavor");
        }
        this.stream = stream;
        this.mode = mode;
        this.level = level;
        this.flavor = flavor;
        this.leaveOpen = leaveOpen;
    }

    private boolean compressing() {
        return mode == 0;
    }

    private void start(int wanted) {
        if (closed) {
            throw new InvalidStateException("The stream is closed.");
        }
        if (direction == NOT_STARTED) {
            direction = wanted;
            workingBuffer = new byte[bufferSize];
            boolean nowrap = flavor == 1951;
            if (compressing()) {
                deflater = new Deflater(level < 0 ? Deflater.DEFAULT_COMPRESSION : Math.min(level, 9), nowrap);
            } else {
                inflater = new Inflater(nowrap);
            }
        } else if (direction != wanted) {
            throw new InvalidStateException("Cannot Read after Writing, or Write after Reading.");
        }
    }

    void write(byte[] buffer, int offset, int count) {
        checkRange(buffer, offset, count);
        start(WRITING);
        if (count == 0) {
            return;
        }
        zStream.totalIn += count;
        if (compressing()) {
            deflater.setInput(buffer, offset, count);
            while (!deflater.needsInput()) {
                pumpDeflater(Deflater.NO_FLUSH);
            }
        } else {
            inflater.setInput(buffer, offset, count);
            pumpInflaterToStream();
        }
    }

    void flush() {
        if (direction == WRITING && !closed) {
            if (compressing()) {
                int n;
                do {
                    n = pumpDeflater(Deflater.SYNC_FLUSH);
                } while (n == workingBuffer.length);
            }
            stream.flush();
        }
    }

    int read(byte[] buffer, int offset, int count) {
        checkRange(buffer, offset, count);
        start(READING);
        int total = 0;
        try {
            while (total < count) {
                int n = compressing()
                        ? deflater.deflate(buffer, offset + total, count - total)
                        : inflater.inflate(buffer, offset + total, count - total);
                if (n > 0) {
                    total += n;
                    zStream.totalOut += n;
                    continue;
                }
                if (compressing() ? deflater.finished() : inflater.finished()) {
                    break;
                }
                if (!compressing() && inflater.needsDictionary()) {
                    throw new CompressionException("A preset dictionary is needed.");
                }
                if (compressing() ? deflater.needsInput() : inflater.needsInput()) {
                    if (!fillInput()) {
                        if (!compressing()) {
                            // The inner stream ended before the compressed data did.
                            break;
                        }
                        deflater.finish();
                    }
                    continue;
                }
                break;
            }
        } catch (DataFormatException e) {
            throw new CompressionException("Bad compressed data: " + e.getMessage(), e);
        }
        return total;
    }

    /** Reads the next piece of the inner stream into the codec; false at the end of it. */
    private boolean fillInput() {
        if (endOfInput) {
            return false;
        }
        int n = stream.read(workingBuffer, 0, workingBuffer.length);
        if (n <= 0) {
            endOfInput = true;
            return false;
        }
        zStream.totalIn += n;
        if (compressing()) {
            deflater.setInput(workingBuffer, 0, n);
        } else {
            inflater.setInput(workingBuffer, 0, n);
        }
        return true;
    }

    private int pumpDeflater(int flushMode) {
        int n = deflater.deflate(workingBuffer, 0, workingBuffer.length, flushMode);
        if (n > 0) {
            stream.write(workingBuffer, 0, n);
            zStream.totalOut += n;
        }
        return n;
    }

    private void pumpInflaterToStream() {
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(workingBuffer, 0, workingBuffer.length);
                if (n == 0) {
                    if (inflater.needsDictionary()) {
                        throw new CompressionException("A preset dictionary is needed.");
                    }
                    break;
                }
                stream.write(workingBuffer, 0, n);
                zStream.totalOut += n;
            }
        } catch (DataFormatException e) {
            throw new CompressionException("Bad compressed data: " + e.getMessage(), e);
        }
    }

    /** Finishes the data written so far and closes the inner stream unless it is left open. */
    void close() {
        if (closed) {
            return;
        }
        try {
            if (direction == WRITING && compressing()) {
                deflater.finish();
                while (!deflater.finished()) {
                    pumpDeflater(Deflater.NO_FLUSH);
                }
                stream.flush();
            } else if (direction == WRITING) {
                stream.flush();
            }
        } finally {
            closed = true;
            if (deflater != null) {
                deflater.end();
            }
            if (inflater != null) {
                inflater.end();
            }
            if (!leaveOpen) {
                stream.close();
            }
        }
    }

    private static void checkRange(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        if (offset < 0 || count < 0 || offset + count > buffer.length) {
            throw new ArgumentOutOfRangeException("offset");
        }
    }

    /** Writes the UTF-8 bytes of text through the compressing stream and closes it. */
    static void compressString(String text, FontSource compressor) {
        compressBytes(text.getBytes(StandardCharsets.UTF_8), compressor);
    }

    /** Writes the bytes through the compressing stream and closes it. */
    static void compressBytes(byte[] data, FontSource compressor) {
        try {
            compressor.write(data, 0, data.length);
        } finally {
            compressor.close();
        }
    }

    /** Reads the decompressing stream to its end as UTF-8 text and closes it. */
    static String decompressToString(byte[] compressed, FontSource decompressor) {
        return new String(decompressBytes(compressed, decompressor), StandardCharsets.UTF_8);
    }

    /** Reads the decompressing stream to its end and closes it. */
    static byte[] decompressBytes(byte[] compressed, FontSource decompressor) {
        ByteArrayOutputStream output = new ByteArrayOutputStream(compressed.length * 2 + 16);
        byte[] buffer = new byte[4096];
        try {
            int n;
            while ((n = decompressor.read(buffer, 0, buffer.length)) > 0) {
                output.write(buffer, 0, n);
            }
        } finally {
            decompressor.close();
        }
        return output.toByteArray();
    }
}
