package com.aspose.slides.ms.convert.fileio;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.convert.text.EncodingHolder;

/**
 * Writes characters into a string builder (the runtime's StringWriter); toString gives what has
 * been written.
 */
public class StringWriter extends TextWriter {

    private final com.aspose.slides.ms.convert.text.StringBuilder accumulator;
    private final StringBuilder builder;
    private boolean isOpen = true;

    /**
     * Writes into a new, empty builder.
     */
    public StringWriter() {
        this.accumulator = null;
        this.builder = new StringBuilder();
    }

    /**
     * Writes into the given builder (a StringAccumulator too, which is one).
     */
    public StringWriter(com.aspose.slides.ms.convert.text.StringBuilder sb) {
        if (sb == null) {
            throw new ArgumentNullException("sb");
        }
        this.accumulator = sb;
        this.builder = null;
    }

    /**
     * Gets the encoding of the text, UTF-16 as in memory.
     */
    @Override
    public Encodings getEncoding() {
        return EncodingHolder.getUnicode();
    }

    @Override
    public void write(char value) {
        ensureOpen();
        if (builder != null) {
            builder.append(value);
        } else {
            accumulator.append(value);
        }
    }

    @Override
    public void write(String value) {
        ensureOpen();
        if (value == null) {
            return;
        }
        if (builder != null) {
            builder.append(value);
        } else {
            accumulator.append(value);
        }
    }

    /** Writes the text; same as write(String). */
    public void writeString(String value) {
        write(value);
    }

    /** Writes the character; same as write(char). */
    public void writeChar(char value) {
        write(value);
    }

    @Override
    public void write(char[] buffer, int index, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        write(new String(buffer, index, count));
    }

    @Override
    protected void dispose(boolean disposing) {
        isOpen = false;
        super.dispose(disposing);
    }

    private void ensureOpen() {
        if (!isOpen) {
            throw new ObjectDisposedException((String) null, "Cannot write to a closed TextWriter.");
        }
    }

    /**
     * Gives everything written so far.
     */
    @Override
    public String toString() {
        return builder != null ? builder.toString() : accumulator.toString();
    }
}
