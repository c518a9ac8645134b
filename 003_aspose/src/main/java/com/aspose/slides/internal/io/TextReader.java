package com.aspose.slides.internal.io;

import com.aspose.slides.ms.System.IDisposable;

/**
 * Reads a sequence of characters (the runtime's TextReader). Subclasses supply read and peek; lines
 * and the rest of the text are read through them.
 */
public abstract class TextReader implements IDisposable {

    /**
     * Gives the next character without taking it, or -1 at the end.
     */
    public abstract int peek();

    /**
     * Takes the next character, or gives -1 at the end.
     */
    public abstract int read();

    /**
     * Reads up to count characters into buffer at index; returns how many were read, 0 at the end.
     */
    public int read(char[] buffer, int index, int count) {
        int n = 0;
        while (n < count) {
            int ch = read();
            if (ch == -1) {
                break;
            }
            buffer[index + n++] = (char) ch;
        }
        return n;
    }

    /**
     * Reads a line, without its end ("\n", "\r" or "\r\n"); gives null at the end.
     */
    public String readLine() {
        StringBuilder line = new StringBuilder();
        while (true) {
            int ch = read();
            if (ch == -1) {
                return line.length() > 0 ? line.toString() : null;
            }
            if (ch == '\r' || ch == '\n') {
                if (ch == '\r' && peek() == '\n') {
                    read();
                }
                return line.toString();
            }
            line.append((char) ch);
        }
    }

    /**
     * Reads all the characters left.
     */
    public String readToEnd() {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        while ((n = read(buffer, 0, buffer.length)) != 0) {
            text.append(buffer, 0, n);
        }
        return text.toString();
    }

    /**
     * Closes the reader and releases what it holds.
     */
    public void close() {
        dispose(true);
    }

    /**
     * Closes the reader; the same as close.
     */
    public void dispose() {
        close();
    }

    /**
     * Releases what the reader holds; subclasses that hold something override it.
     */
    protected void dispose(boolean disposing) {
    }
}
