/*
 * Reads bytes from a SeekableStream through an in-memory window, with a position counted from the
 * start of the data. For a seekable stream, the window holds at most 64 KB and is reloaded by seek
 * whenever the position leaves it. For a non-seekable stream, the buffer only grows: fillBuffer
 * appends and doubles it, and streamLength tracks the bytes read so far. readByte returns 0x10000
 * at end of data, and the protected copy constructor moves ownership of the stream to the new
 * reader.
 */
package com.aspose.slides;

class BufferedStreamReader {
    private byte[] buffer;
    private int bufferOffset;
    private int bufferCount;
    private int streamLength;
    private int bufferPos;
    private com.aspose.slides.internal.io.SeekableStream stream;
    private boolean leaveOpen;

    public BufferedStreamReader(com.aspose.slides.internal.io.SeekableStream stream, boolean leaveOpen) {
        this.stream = stream;
        this.leaveOpen = leaveOpen;

        if (this.stream.canSeek()) {
            streamLength = (int)this.stream.getLength();
            bufferCount = com.aspose.slides.ms.System.IndexMath.min(streamLength, 64 * 1024);
            // Integer.MAX_VALUE puts the window out of reach, so the seek(0) below misses it and
            // loads the buffer from the stream.
            bufferOffset = Integer.MAX_VALUE;
        } else {
            bufferOffset = 0;
            bufferCount = 0;
            streamLength = 0;
        }

        // Non-seekable streams start with 1024 bytes, which fillBuffer doubles when full; an empty
        // seekable stream also gets 1024.
        buffer = (new byte[bufferCount > 0 ? bufferCount : 1024]);

        if (streamLength > 0) {
            seek(0);
        } else {
            bufferOffset = 0;
            bufferPos = 0;
        }

        // When the first load returned the whole stream, no further reads are needed and an owned
        // stream can be closed at once. For example, a 10,000-byte stream read in one go gives
        // bufferCount 10,000.
        if (bufferCount == streamLength && this.stream.canSeek()) {
            closeStreamIfOwned();
        }
    }

    protected BufferedStreamReader(BufferedStreamReader src) {
        buffer = src.buffer;
        bufferOffset = src.bufferOffset;
        bufferCount = src.bufferCount;
        streamLength = src.streamLength;
        bufferPos = src.bufferPos;
        stream = src.stream;
        // The source gives up its stream, so only the new reader can close it; both keep using the
        // same buffer array.
        src.stream = null;
        leaveOpen = src.leaveOpen;
    }

    protected final void closeStreamIfOwned() {
        if (!leaveOpen && stream != null) {
            stream.close();
            stream = null;
        }
    }

    public int readByte() {
        if (bufferPos < bufferCount) {
            return (int)buffer[bufferPos++] & 0xFF;
        }

        // Past the window but inside the known length: reload the window starting at the current
        // position.
        if (getPosition() < streamLength) {
            seek(getPosition());
            return (int)buffer[bufferPos++] & 0xFF;
        }

        // For non-seekable input the buffer is extended with more data instead of being reloaded.
        if (stream != null && !stream.canSeek() && fillBuffer() > 0) {
            return (int)buffer[bufferPos++] & 0xFF;
        }

        // End of data marker, outside the byte range
        return 0x10000;
    }

    /**
     * Restores the position through seek, so peeking never consumes a byte; at end of data it also
     * yields 0x10000.
     */
    public final int peekByte() {
        int pos = getPosition();
        int result = readByte();
        seek(pos);
        return result;
    }

    public final int getPosition() {
        return bufferPos + bufferOffset;
    }

    public final void seek(int pos) {
        // A non-seekable stream cannot jump, so it is read forward until the buffer reaches pos or
        // the stream runs out.
        if (pos >= streamLength && stream != null && !stream.canSeek()) {
            while (pos >= streamLength && fillBuffer() > 0)
                ;
        }

        // pos equal to streamLength is allowed and means end of data.
        if (pos < 0 || pos > streamLength) {
            throw new BufferAccessException(com.aspose.slides.ms.System.StringExtensions.concat("buffer out of bounds access, position: ", com.aspose.slides.ms.System.IntegerParser.format(pos)));
        }

        if (pos >= bufferOffset && pos < bufferOffset + bufferCount) {
            bufferPos = pos - bufferOffset;
        } else if (stream != null && stream.canSeek()) {
            stream.seek(pos, 0);
            bufferCount = stream.read(buffer, 0, buffer.length);
            bufferOffset = pos;
            bufferPos = 0;
        } else {
            // pos is outside the buffer and cannot be loaded, so the position is set to
            // streamLength, the end of data.
            bufferPos = streamLength - bufferOffset;
        }
    }

    private int fillBuffer() {
        // bytesLeft is the free space after the held bytes. When none is left the buffer doubles:
        // 1024 full bytes become a 2048-byte array with 1024 bytes free.
        int bytesLeft = buffer.length - bufferCount;

        if (bytesLeft == 0) {
            byte[] newBuffer = new byte[bufferCount * 2];
            com.aspose.slides.ms.System.ArrayBase.copyArray(com.aspose.slides.ms.System.ArrayBase.wrap(buffer), com.aspose.slides.ms.System.ArrayBase.wrap(newBuffer), bufferCount);
            buffer = newBuffer;
            bytesLeft = bufferCount;
        }

        int numRead = stream.read(buffer, bufferCount, bytesLeft);

        if (numRead > 0) {
            bufferCount += numRead;
            // Without a seekable length, the known length is simply what has been read so far.
            streamLength = bufferCount;
            return numRead;
        }

        return 0;
    }
}
