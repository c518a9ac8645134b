package com.aspose.slides.internal.io;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Writes a sequence of characters (the runtime's TextWriter). Subclasses supply the writing of one
 * character and of a block; strings and lines are written through them.
 */
public abstract class TextWriter implements IDisposable {

    /**
     * Gets the encoding the characters are written in.
     */
    public abstract Encodings getEncoding();

    /**
     * Writes one character.
     */
    public abstract void write(char value);

    /**
     * Writes count characters of the buffer from index.
     */
    public void write(char[] buffer, int index, int count) {
        for (int i = 0; i < count; i++) {
            write(buffer[index + i]);
        }
    }

    /**
     * Writes all the characters.
     */
    public void write(char[] buffer) {
        if (buffer != null) {
            write(buffer, 0, buffer.length);
        }
    }

    /**
     * Writes a string; null writes nothing.
     */
    public void write(String value) {
        if (value != null) {
            char[] chars = value.toCharArray();
            write(chars, 0, chars.length);
        }
    }

    /**
     * Writes the text form of an object; null writes nothing.
     */
    public void write(Object value) {
        if (value != null) {
            write(value.toString());
        }
    }

    /**
     * Writes a line end.
     */
    public void writeLine() {
        write(System.lineSeparator());
    }

    /**
     * Writes a string and a line end.
     */
    public void writeLine(String value) {
        write(value);
        writeLine();
    }

    /**
     * Writes out anything buffered; subclasses that buffer override it.
     */
    public void flush() {
    }

    /**
     * Closes the writer and releases what it holds.
     */
    public void close() {
        dispose(true);
    }

    /**
     * Closes the writer; the same as close.
     */
    public void dispose() {
        close();
    }

    /**
     * Releases what the writer holds; subclasses that hold something override it.
     */
    protected void dispose(boolean disposing) {
    }
}
