package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.convert.text.Decoder;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Reads the characters of a stream in an encoding (the runtime's StreamReader). Unless told
 * otherwise it takes the encoding from a byte order mark at the start, and skips that mark.
 */
public class StreamReader extends TextReader {

    private static final int BUFFER_SIZE = 4096;

    private FontSource stream;
    private Encodings encoding;
    private Decoder decoder;
    private final boolean detectEncoding;
    private boolean checkPreamble = true;
    private final byte[] byteBuffer = new byte[BUFFER_SIZE];
    private int byteLength;
    private int bytePos;
    private char[] charBuffer;
    private int charLength;
    private int charPos;
    private boolean endOfBytes;

    /**
     * Reads the stream as UTF-8, or in the encoding its byte order mark names.
     */
    public StreamReader(SeekableStream stream) {
        this(stream, EncodingHolder.getDefault(), true);
    }

    /**
     * Reads the stream as UTF-8; detectEncoding says whether a byte order mark may name another.
     */
    public StreamReader(SeekableStream stream, boolean detectEncoding) {
        this(stream, EncodingHolder.getDefault(), detectEncoding);
    }

    /**
     * Reads the stream in the given encoding, or in the one its byte order mark names.
     */
    public StreamReader(SeekableStream stream, Encodings encoding) {
        this(stream, encoding, true);
    }

    /**
     * Reads the stream in the given encoding; detectEncoding says whether a byte order mark may
     * name another.
     */
    public StreamReader(SeekableStream stream, Encodings encoding, boolean detectEncoding) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        if (!stream.canRead()) {
            throw new ArgumentException("Stream was not readable.");
        }
        this.stream = FontSource.of(stream);
        this.encoding = encoding;
        this.decoder = encoding.getDecoder();
        this.detectEncoding = detectEncoding;
        this.charBuffer = new char[encoding.getMaxCharCount(BUFFER_SIZE + 4)];
    }

    /**
     * Opens the file at path and reads it as UTF-8, or in the encoding its byte order mark names.
     */
    public StreamReader(String path) {
        this(new FileStream(path, 3, 1), EncodingHolder.getDefault(), true);
    }

    /**
     * Gets the stream the reader reads from.
     */
    public FontSource getBaseStream() {
        return stream;
    }

    /**
     * Gets the encoding the text is read in; a byte order mark at the start, if it is looked for,
     * has been taken into account.
     */
    public EncodingHolder getCurrentEncoding() {
        ensureOpen();
        if (checkPreamble && byteLength == 0 && !endOfBytes) {
            readBytes();
            detectPreamble();
        }
        return (EncodingHolder) encoding;
    }

    /**
     * Whether every character has been read.
     */
    public boolean isEnd() {
        ensureOpen();
        return charPos >= charLength && readBuffer() == 0;
    }

    @Override
    public int peek() {
        ensureOpen();
        if (charPos >= charLength && readBuffer() == 0) {
            return -1;
        }
        return charBuffer[charPos];
    }

    @Override
    public int read() {
        ensureOpen();
        if (charPos >= charLength && readBuffer() == 0) {
            return -1;
        }
        return charBuffer[charPos++];
    }

    @Override
    public int read(char[] buffer, int index, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        ensureOpen();
        int n = 0;
        while (n < count) {
            if (charPos >= charLength && readBuffer() == 0) {
                break;
            }
            int take = Math.min(count - n, charLength - charPos);
            System.arraycopy(charBuffer, charPos, buffer, index + n, take);
            charPos += take;
            n += take;
        }
        return n;
    }

    @Override
    protected void dispose(boolean disposing) {
        try {
            if (disposing && stream != null) {
                stream.close();
            }
        } finally {
            stream = null;
            super.dispose(disposing);
        }
    }

    private void ensureOpen() {
        if (stream == null) {
            throw new ObjectDisposedException((String) null, "Cannot read from a closed TextReader.");
        }
    }

    /**
     * Reads more bytes after those not yet decoded.
     */
    private void readBytes() {
        if (bytePos > 0) {
            System.arraycopy(byteBuffer, bytePos, byteBuffer, 0, byteLength - bytePos);
            byteLength -= bytePos;
            bytePos = 0;
        }
        int n = stream.read(byteBuffer, byteLength, byteBuffer.length - byteLength);
        if (n == 0) {
            endOfBytes = true;
        }
        byteLength += n;
    }

    /**
     * Looks for a byte order mark at the start: when detecting, one names the encoding; the
     * encoding's own mark is skipped either way.
     */
    private void detectPreamble() {
        while (byteLength < 4 && !endOfBytes) {
            readBytes();
        }
        checkPreamble = false;
        int b0 = byteLength > 0 ? byteBuffer[0] & 0xFF : -1;
        int b1 = byteLength > 1 ? byteBuffer[1] & 0xFF : -1;
        int b2 = byteLength > 2 ? byteBuffer[2] & 0xFF : -1;
        int b3 = byteLength > 3 ? byteBuffer[3] & 0xFF : -1;
        if (detectEncoding) {
            if (b0 == 0xFE && b1 == 0xFF) {
                useEncoding(EncodingHolder.getBigEndianUnicode(), 2);
                return;
            }
            if (b0 == 0xFF && b1 == 0xFE) {
                if (b2 == 0 && b3 == 0 && byteLength >= 4) {
                    useEncoding(EncodingHolder.getEncoding(12000), 4);
                } else {
                    useEncoding(EncodingHolder.getUnicode(), 2);
                }
                return;
            }
            if (b0 == 0xEF && b1 == 0xBB && b2 == 0xBF) {
                useEncoding(EncodingHolder.getUtf8(), 3);
                return;
            }
            if (b0 == 0 && b1 == 0 && b2 == 0xFE && b3 == 0xFF) {
                useEncoding(EncodingHolder.getEncoding(12001), 4);
                return;
            }
        }
        byte[] preamble = encoding.getPreamble();
        if (preamble.length > 0 && byteLength >= preamble.length) {
            for (int i = 0; i < preamble.length; i++) {
                if (byteBuffer[i] != preamble[i]) {
                    return;
                }
            }
            bytePos = preamble.length;
        }
    }

    private void useEncoding(Encodings detected, int markLength) {
        encoding = detected;
        decoder = detected.getDecoder();
        bytePos = markLength;
        int needed = detected.getMaxCharCount(BUFFER_SIZE + 4);
        if (charBuffer.length < needed) {
            charBuffer = new char[needed];
        }
    }

    /**
     * Decodes the next block of bytes into the character buffer; returns how many characters it
     * holds, 0 at the end.
     */
    private int readBuffer() {
        charLength = 0;
        charPos = 0;
        while (charLength == 0) {
            if (bytePos >= byteLength) {
                if (endOfBytes) {
                    return 0;
                }
                bytePos = 0;
                byteLength = 0;
                readBytes();
                if (byteLength == 0) {
                    return 0;
                }
            }
            if (checkPreamble) {
                detectPreamble();
                if (bytePos >= byteLength) {
                    continue;
                }
            }
            charLength = decoder.getChars(byteBuffer, bytePos, byteLength - bytePos, charBuffer, 0);
            bytePos = byteLength;
        }
        return charLength;
    }
}
