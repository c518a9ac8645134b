package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.runtime.system.ArgumentException;

import java.io.InputStream;

/**
 * The runtime's Stream under the name this part of the code gives it. All behaviour lives in
 * {@link SeekableStream}; every concrete stream (FileStream, MemoryStream, ByteStream...) extends
 * this class, so it can be handed to code written against either name.
 */
public abstract class FontSource extends SeekableStream {

    /**
     * Wraps a java.io.InputStream as a read-only seekable stream; its content is read in at once.
     * Returns null for null.
     */
    public static FontSource fromJava(InputStream input) {
        if (input == null) {
            return null;
        }
        return new MemoryStream(readAll(input), false);
    }

    /**
     * Starts a read of up to count bytes into buffer at offset; the read runs at once, then
     * callback (if any) is called with the handle. endRead gives the number of bytes read.
     */
    public AsyncResult beginRead(final byte[] buffer, final int offset, final int count, StreamContext callback,
            Object state) {
        IoCall call = new IoCall(callback, state) {
            @Override
            public void invoke() {
                bytes = read(buffer, offset, count);
            }
        };
        return AsyncInvoker.beginInvoke(call);
    }

    /**
     * Waits for a read started by beginRead and gives the number of bytes it read; an exception the
     * read threw is thrown here.
     */
    public int endRead(AsyncResult asyncResult) {
        return finish(asyncResult).bytes;
    }

    /**
     * Starts a write of count bytes from buffer at offset; the write runs at once, then callback (if
     * any) is called with the handle.
     */
    public AsyncResult beginWrite(final byte[] buffer, final int offset, final int count, StreamContext callback,
            Object state) {
        IoCall call = new IoCall(callback, state) {
            @Override
            public void invoke() {
                write(buffer, offset, count);
                bytes = count;
            }
        };
        return AsyncInvoker.beginInvoke(call);
    }

    /**
     * Waits for a write started by beginWrite; an exception the write threw is thrown here.
     */
    public void endWrite(AsyncResult asyncResult) {
        finish(asyncResult);
    }

    private IoCall finish(AsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException("asyncResult");
        }
        if (!(asyncResult instanceof IoCall) || ((IoCall) asyncResult).owner != this) {
            throw new ArgumentException("The IAsyncResult object was not returned from this stream.", "asyncResult");
        }
        AsyncInvoker.endInvoke(null, asyncResult);
        return (IoCall) asyncResult;
    }

    /**
     * One read or write run through AsyncInvoker, holding its stream and its byte count.
     */
    private abstract class IoCall extends AsyncCall {
        final FontSource owner = FontSource.this;
        int bytes;

        IoCall(StreamContext callback, Object state) {
            super(null, callback, state);
        }
    }

    /**
     * Gives the stream under this name: itself when it already is a FontSource, otherwise a view
     * that reads, writes and seeks through it. Returns null for null.
     */
    public static FontSource of(SeekableStream stream) {
        if (stream == null || stream instanceof FontSource) {
            return (FontSource) stream;
        }
        return new StreamView(stream);
    }

    /**
     * A FontSource that hands every call on to another stream.
     */
    private static final class StreamView extends FontSource {
        private final SeekableStream inner;

        StreamView(SeekableStream inner) {
            this.inner = inner;
        }

        @Override
        public boolean canRead() {
            return inner.canRead();
        }

        @Override
        public boolean canSeek() {
            return inner.canSeek();
        }

        @Override
        public boolean canWrite() {
            return inner.canWrite();
        }

        @Override
        public long getLength() {
            return inner.getLength();
        }

        @Override
        public long getPosition() {
            return inner.getPosition();
        }

        @Override
        public void setPosition(long value) {
            inner.setPosition(value);
        }

        @Override
        public void flush() {
            inner.flush();
        }

        @Override
        public long seek(long offset, int origin) {
            return inner.seek(offset, origin);
        }

        @Override
        public void setLength(long value) {
            inner.setLength(value);
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            return inner.read(buffer, offset, count);
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            inner.write(buffer, offset, count);
        }

        @Override
        public int readByte() {
            return inner.readByte();
        }

        @Override
        public void writeByte(byte value) {
            inner.writeByte(value);
        }

        @Override
        public void close() {
            inner.close();
        }
    }
}
