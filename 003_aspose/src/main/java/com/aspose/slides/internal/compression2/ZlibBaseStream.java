package com.aspose.slides.internal.compression2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.errors.CompressionException;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The deflate engine under the GZIP stream: compresses what is written to it (mode 0) or
 * decompresses what is read from it (mode 1), between the caller and a captive stream, in the zlib
 * format of RFC 1950 (flavor 1950), raw deflate of RFC 1951 (flavor 1951) or GZIP of RFC 1952
 * (flavor 1952). For GZIP it reads and checks the header (keeping the stored file name and
 * comment) and the CRC-32 and length trailer; when writing, the caller writes the header and this
 * stream writes the trailer on close. The captive stream is closed with this one unless it is to be
 * left open.
 */
public class ZlibBaseStream extends FontSource {

    /** Counts of the compressed and uncompressed bytes that went through the codec. */
    public static final class Codec {
        /** Bytes given to the codec: uncompressed when writing, compressed when reading. */
        public long totalBytesIn;
        /** Bytes the codec produced: compressed when writing, uncompressed when reading. */
        public long totalBytesOut;
    }

    /** streamMode while writing. */
    public static final int WRITER = 0;
    /** streamMode while reading. */
    public static final int READER = 1;
    /** streamMode before the first read or write. */
    public static final int UNDEFINED = 2;

    /** The captive stream. */
    public final SeekableStream stream;
    /** Whether the stream writes, reads, or has done neither yet (WRITER, READER, UNDEFINED). */
    public int streamMode = UNDEFINED;
    /** The byte counts of the codec. */
    public final Codec codec = new Codec();
    /** Size of the GZIP header read, in bytes. */
    public int gzipHeaderByteCount;
    /** The file name of the GZIP header read, or null. */
    public String gzipFileName;
    /** The comment of the GZIP header read, or null. */
    public String gzipComment;
    /** The modification time of the GZIP header read, in seconds since 1970-01-01. */
    public int gzipMtime;

    private final int mode;
    private final int level;
    private final int flavor;
    private final boolean leaveOpen;
    private final CRC32 crc = new CRC32();
    private final byte[] workingBuffer = new byte[16384];
    private Deflater deflater;
    private Inflater inflater;
    private boolean finished;
    private boolean closed;
    /** How many bytes of workingBuffer the last refill of the inflater put there. */
    private int lastInputLength;

    public ZlibBaseStream(SeekableStream stream, int mode, int level, int flavor, boolean leaveOpen) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (mode != 0 && mode != 1) {
            throw new ArgumentOutOfRangeException("mode");
        }
        if (flavor != 1950 && flavor != 1951 && flavor != 1952) {
            throw new ArgumentOutOfRangeException("flavor");
        }
        this.stream = stream;
        this.mode = mode;
        this.level = level;
        this.flavor = flavor;
        this.leaveOpen = leaveOpen;
    }

    /** Whether the stream was made to compress (mode 0). */
    public boolean isCompressing() {
        return mode == 0;
    }

    /** The CRC-32 of the uncompressed bytes so far (GZIP flavor). */
    public int getCrc32() {
        return (int) crc.getValue();
    }

    private void checkOpen() {
        if (closed) {
            throw new ObjectDisposedException("ZlibBaseStream");
        }
    }

    private static void checkRange(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        if (offset < 0 || count < 0 || offset + count > buffer.length) {
            throw new ArgumentOutOfRangeException("count");
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        checkRange(buffer, offset, count);
        checkOpen();
        if (!isCompressing()) {
            throw new InvalidOperationException("Writing to a decompressing stream is not supported.");
        }
        if (streamMode == READER) {
            throw new InvalidOperationException("Cannot Write after Reading.");
        }
        if (streamMode == UNDEFINED) {
            streamMode = WRITER;
            deflater = new Deflater(level < 0 ? Deflater.DEFAULT_COMPRESSION : Math.min(level, 9), flavor != 1950);
        }
        if (count == 0) {
            return;
        }
        crc.update(buffer, offset, count);
        codec.totalBytesIn += count;
        deflater.setInput(buffer, offset, count);
        while (!deflater.needsInput()) {
            pump(Deflater.NO_FLUSH);
        }
    }

    private int pump(int flush) {
        int n = deflater.deflate(workingBuffer, 0, workingBuffer.length, flush);
        if (n > 0) {
            stream.write(workingBuffer, 0, n);
            codec.totalBytesOut += n;
        }
        return n;
    }

    @Override
    public void flush() {
        checkOpen();
        if (streamMode == WRITER) {
            int n;
            do {
                n = pump(Deflater.SYNC_FLUSH);
            } while (n == workingBuffer.length);
        }
        stream.flush();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        checkRange(buffer, offset, count);
        checkOpen();
        if (isCompressing()) {
            throw new InvalidOperationException("Reading from a compressing stream is not supported.");
        }
        if (streamMode == WRITER) {
            throw new InvalidOperationException("Cannot Read after Writing.");
        }
        if (streamMode == UNDEFINED) {
            streamMode = READER;
            inflater = new Inflater(flavor != 1950);
            if (flavor == 1952 && readGzipHeader() == 0) {
                // an empty captive stream holds no member: nothing to read
                finished = true;
            }
        }
        if (count == 0 || finished) {
            return 0;
        }
        int total = 0;
        try {
            while (total < count) {
                int n = inflater.inflate(buffer, offset + total, count - total);
                if (n > 0) {
                    crc.update(buffer, offset + total, n);
                    total += n;
                    codec.totalBytesOut += n;
                    continue;
                }
                if (inflater.finished()) {
                    endOfData();
                    break;
                }
                if (inflater.needsDictionary()) {
                    throw new CompressionException("A preset dictionary is needed.");
                }
                if (inflater.needsInput()) {
                    int read = stream.read(workingBuffer, 0, workingBuffer.length);
                    if (read <= 0) {
                        throw new CompressionException("The compressed data ended early.");
                    }
                    codec.totalBytesIn += read;
                    lastInputLength = read;
                    inflater.setInput(workingBuffer, 0, read);
                }
            }
        } catch (DataFormatException e) {
            throw new CompressionException("Bad compressed data: " + e.getMessage(), e);
        }
        return total;
    }

    /** At the end of the deflate data: gives back unread bytes, checks the GZIP trailer. */
    private void endOfData() {
        finished = true;
        int remaining = inflater.getRemaining();
        codec.totalBytesIn -= remaining;
        if (flavor != 1952) {
            return;
        }
        byte[] trailer = new byte[8];
        int have = Math.min(remaining, 8);
        System.arraycopy(workingBuffer, lastInputLength - remaining, trailer, 0, have);
        while (have < 8) {
            int n = stream.read(trailer, have, 8 - have);
            if (n <= 0) {
                throw new CompressionException("Missing or incomplete GZIP trailer.");
            }
            have += n;
        }
        int storedCrc = littleEndianInt(trailer, 0);
        int storedSize = littleEndianInt(trailer, 4);
        if (storedCrc != getCrc32()) {
            throw new CompressionException(String.format("Bad CRC32 in GZIP stream. (actual(%08X)!=expected(%08X))", getCrc32(), storedCrc));
        }
        if (storedSize != (int) codec.totalBytesOut) {
            throw new CompressionException(String.format("Bad size in GZIP stream. (actual(%d)!=expected(%d))", (int) codec.totalBytesOut, storedSize));
        }
    }

    private static int littleEndianInt(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }

    private int readHeaderByte() {
        byte[] one = new byte[1];
        if (stream.read(one, 0, 1) != 1) {
            throw new CompressionException("Bad GZIP header.");
        }
        gzipHeaderByteCount++;
        return one[0] & 0xFF;
    }

    /** Reads the GZIP header; 0 when the captive stream is empty, else the header's size. */
    private int readGzipHeader() {
        byte[] header = new byte[10];
        int n = stream.read(header, 0, 10);
        if (n == 0) {
            return 0;
        }
        while (n < 10) {
            int more = stream.read(header, n, 10 - n);
            if (more <= 0) {
                throw new CompressionException("Not a valid GZIP stream.");
            }
            n += more;
        }
        if ((header[0] & 0xFF) != 31 || (header[1] & 0xFF) != 139 || header[2] != 8) {
            throw new CompressionException("Bad GZIP header.");
        }
        gzipHeaderByteCount = 10;
        int flags = header[3] & 0xFF;
        gzipMtime = littleEndianInt(header, 4);
        if ((flags & 4) != 0) {
            int length = readHeaderByte() | readHeaderByte() << 8;
            for (int i = 0; i < length; i++) {
                readHeaderByte();
            }
        }
        if ((flags & 8) != 0) {
            gzipFileName = readZeroTerminated();
        }
        if ((flags & 16) != 0) {
            gzipComment = readZeroTerminated();
        }
        if ((flags & 2) != 0) {
            readHeaderByte();
            readHeaderByte();
        }
        return gzipHeaderByteCount;
    }

    private String readZeroTerminated() {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        int b;
        while ((b = readHeaderByte()) != 0) {
            bytes.write(b);
        }
        return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** Finishes the compressed data (and the GZIP trailer) and closes the captive stream unless left open. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        try {
            if (streamMode == WRITER) {
                deflater.finish();
                while (!deflater.finished()) {
                    pump(Deflater.NO_FLUSH);
                }
                if (flavor == 1952) {
                    byte[] trailer = new byte[8];
                    int c = getCrc32();
                    int size = (int) codec.totalBytesIn;
                    for (int i = 0; i < 4; i++) {
                        trailer[i] = (byte) (c >>> (8 * i));
                        trailer[4 + i] = (byte) (size >>> (8 * i));
                    }
                    stream.write(trailer, 0, 8);
                    codec.totalBytesOut += 8;
                }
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

    @Override
    public void dispose() {
        close();
    }

    @Override
    public boolean canRead() {
        checkOpen();
        return stream.canRead();
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        checkOpen();
        return stream.canWrite();
    }

    @Override
    public long getLength() {
        throw new NotSupportedException();
    }

    /** Bytes written to the captive stream when writing, uncompressed bytes read when reading. */
    @Override
    public long getPosition() {
        if (streamMode == WRITER) {
            return codec.totalBytesOut;
        }
        if (streamMode == READER) {
            return codec.totalBytesOut;
        }
        return 0;
    }

    @Override
    public void setPosition(long value) {
        throw new NotSupportedException();
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException();
    }

    @Override
    public void setLength(long value) {
        throw new NotSupportedException();
    }
}
