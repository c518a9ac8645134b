package com.aspose.slides.ms.javaio.wrappers;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/**
 * Runs a write action against an in-memory stream and copies the bytes written into the
 * action's java.io.OutputStream.
 */
public final class HuffmanEncoder {
    private HuffmanEncoder() {
    }

    /**
     * Runs the writer and flushes its output stream.
     */
    public static void execute(HuffmanWriter writer) {
        ByteStream buffer = new ByteStream();
        writer.writeTo(buffer);
        try {
            writer.getOutput().write(buffer.getBuffer(), 0, (int) buffer.getLength());
            writer.getOutput().flush();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
