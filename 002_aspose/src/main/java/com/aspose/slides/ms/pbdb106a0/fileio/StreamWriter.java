/*
 * Buffers characters in a fixed array and encodes them into bytes only when the array fills, on
 * flush or on dispose. flushChars is the one path to the stream: its first call decides once
 * whether to write the preamble, then it encodes the buffered characters and empties the buffer.
 * Dispose nulls the stream, and every later write or flush then fails in ensureOpen.
 */
package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.Encoder;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Writes characters to a stream in an encoding (the runtime's StreamWriter). The encoding's
 * preamble is written first when the stream is empty; characters are buffered until flush.
 */
public class StreamWriter extends TextWriter {

    /**
     * When all 1024 slots are used, the next character first triggers flushChars(false), so the
     * encoder may keep a half-finished character pair across blocks.
     */
    private static final int BUFFER_SIZE = 1024;

    private FontSource stream;
    private final Encodings encoding;
    private final Encoder encoder;
    private final char[] charBuffer = new char[BUFFER_SIZE];
    private int charPos;
    /**
     * Set on the first flushChars, so the preamble is weighed at most once per writer, even if the
     * stream's position returns to 0 later.
     */
    private boolean preambleChecked;

    /**
     * Writes to the stream in UTF-8 without a byte order mark.
     */
    public StreamWriter(SeekableStream stream) {
        this(stream, EncodingHolder.getDefault());
    }

    /**
     * Writes to the stream in the given encoding.
     */
    public StreamWriter(SeekableStream stream, Encodings encoding) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        if (!stream.canWrite()) {
            throw new ArgumentException("Stream was not writable.");
        }
        this.stream = FontSource.of(stream);
        this.encoding = encoding;
        this.encoder = encoding.getEncoder();
    }

    /**
     * Opens the file at path, appending to it or replacing it, and writes in UTF-8.
     */
    public StreamWriter(String path, boolean append) {
        this(openFile(path, append));
    }

    private static FileStream openFile(String path, boolean append) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        // 6 appends (and needs write-only access); 2 creates or replaces.
        return append ? new FileStream(path, 6, 2) : new FileStream(path, 2, 3);
    }

    /**
     * Gets the stream the writer writes to.
     */
    public FontSource getBaseStream() {
        return stream;
    }

    @Override
    public Encodings getEncoding() {
        return encoding;
    }

    @Override
    public void write(char value) {
        ensureOpen();
        // Flushing before storing keeps charPos within the array; the 1025th character goes in
        // only after the first 1024 are encoded.
        if (charPos == charBuffer.length) {
            flushChars(false);
        }
        charBuffer[charPos++] = value;
    }

    @Override
    public void write(char[] buffer, int index, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        ensureOpen();
        // Copies in chunks that fit the free space. For example, count 1500 with charPos 0 copies
        // 1024, flushes, then copies the remaining 476.
        while (count > 0) {
            if (charPos == charBuffer.length) {
                flushChars(false);
            }
            int n = Math.min(charBuffer.length - charPos, count);
            System.arraycopy(buffer, index, charBuffer, charPos, n);
            charPos += n;
            index += n;
            count -= n;
        }
    }

    @Override
    public void flush() {
        ensureOpen();
        // Passing true makes the encoder give up any state it holds before the stream itself is
        // flushed.
        flushChars(true);
        stream.flush();
    }

    @Override
    protected void dispose(boolean disposing) {
        try {
            // The finally block nulls the stream even if encoding or close throws, so the writer
            // always ends up closed.
            if (stream != null && disposing) {
                flushChars(true);
                stream.close();
            }
        } finally {
            stream = null;
            super.dispose(disposing);
        }
    }

    private void ensureOpen() {
        if (stream == null) {
            throw new ObjectDisposedException((String) null, "Cannot write to a closed TextWriter.");
        }
    }

    private void flushChars(boolean flushEncoder) {
        if (!preambleChecked) {
            preambleChecked = true;
            byte[] preamble = encoding.getPreamble();
            // A seekable stream not at position 0, such as one already holding text, gets no
            // preamble; a non-seekable one always gets it.
            if (preamble.length > 0 && (!stream.canSeek() || stream.getPosition() == 0)) {
                stream.write(preamble, 0, preamble.length);
            }
        }
        // The exact byte count is asked for first, so the array is sized to fit.
        int size = encoder.getByteCount(charBuffer, 0, charPos, flushEncoder);
        byte[] bytes = new byte[size];
        int n = encoder.getBytes(charBuffer, 0, charPos, bytes, 0, flushEncoder);
        charPos = 0;
        // n is 0 when nothing was buffered and the encoder held nothing, so an empty flush writes
        // no bytes.
        if (n > 0) {
            stream.write(bytes, 0, n);
        }
    }
}
