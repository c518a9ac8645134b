package com.aspose.slides.ms.javaio.wrappers;

import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.io.OutputStream;

/**
 * A write action bound to a java.io.OutputStream: writeTo writes to a stream whose bytes
 * HuffmanEncoder.execute then copies into the output.
 */
public abstract class HuffmanWriter {
    private final OutputStream output;

    public HuffmanWriter(OutputStream output) {
        this.output = output;
    }

    /**
     * The java.io stream that receives the written bytes.
     */
    public OutputStream getOutput() {
        return output;
    }

    /**
     * Writes the content to the given stream.
     */
    public abstract void writeTo(FontSource stream);
}
