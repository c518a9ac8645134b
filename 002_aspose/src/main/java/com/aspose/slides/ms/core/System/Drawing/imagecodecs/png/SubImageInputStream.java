package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageInputStreamImpl;

/**
 * A window of length bytes of another image input stream, starting at that stream's position when
 * created; reading moves the underlying stream along, and the end of the window is the end of this
 * stream.
 */
class SubImageInputStream extends ImageInputStreamImpl {
    private final ImageInputStream stream;
    private final long startPosition;
    private final int length;

    SubImageInputStream(ImageInputStream stream, int length) throws IOException {
        this.stream = stream;
        this.startPosition = stream.getStreamPosition();
        this.length = length;
    }

    @Override
    public int read() throws IOException {
        if (streamPos >= length) {
            return -1;
        }

        int value = stream.read();
        if (value >= 0) {
            streamPos++;
        }

        return value;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (streamPos >= length) {
            return -1;
        }

        int count = stream.read(b, off, (int) Math.min(len, length - streamPos));
        if (count > 0) {
            streamPos += count;
        }

        return count;
    }

    @Override
    public long length() {
        return length;
    }

    @Override
    public void seek(long pos) throws IOException {
        stream.seek(startPosition + pos);
        streamPos = pos;
    }
}
