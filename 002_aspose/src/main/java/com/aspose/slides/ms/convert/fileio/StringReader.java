/*
 * Hands out the characters of a held string through a cursor that each read advances, while peek
 * looks without moving it. Every read first checks that the string is still held, and disposing
 * drops it so later reads throw.
 */
package com.aspose.slides.ms.convert.fileio;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.io.TextReader;

/**
 * Reads the characters of a string (the runtime's StringReader).
 */
public class StringReader extends TextReader {

    private String text;
    /**
     * Index of the next character to return; it starts at 0 and never passes the string's length.
     */
    private int position;

    public StringReader(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        this.text = s;
    }

    private void ensureOpen() {
        if (text == null) {
            throw new ObjectDisposedException((String) null, "Cannot read from a closed TextReader.");
        }
    }

    @Override
    public int peek() {
        ensureOpen();
        // Gives -1 once the cursor has reached the end of the text.
        return position < text.length() ? text.charAt(position) : -1;
    }

    @Override
    public int read() {
        ensureOpen();
        return position < text.length() ? text.charAt(position++) : -1;
    }

    @Override
    public int read(char[] buffer, int index, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        ensureOpen();
        // Example: with 10 characters, position 7 and count 5, n is 3; a count of zero or less
        // returns 0.
        int n = Math.min(count, text.length() - position);
        if (n <= 0) {
            return 0;
        }
        text.getChars(position, position + n, buffer, index);
        position += n;
        return n;
    }

    @Override
    public String readToEnd() {
        ensureOpen();
        String rest = text.substring(position);
        // Parks the cursor at the end, so later reads give -1 or 0.
        position = text.length();
        return rest;
    }

    @Override
    protected void dispose(boolean disposing) {
        text = null;
        super.dispose(disposing);
    }
}
