/*
 * Lets code that takes an InputStream read an ImageInputStream: each read goes straight to the
 * wrapped stream, so both share one position, and its -1 at the end passes through unchanged.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import java.io.IOException;
import java.io.InputStream;

import javax.imageio.stream.ImageInputStream;

/**
 * Reads an image input stream through the InputStream interface.
 */
class InputStreamAdapter extends InputStream {
    private final ImageInputStream stream;

    InputStreamAdapter(ImageInputStream stream) {
        this.stream = stream;
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return stream.read(b, off, len);
    }
}
