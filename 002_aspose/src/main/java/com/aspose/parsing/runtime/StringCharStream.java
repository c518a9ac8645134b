package com.aspose.parsing.runtime;

/**
 * The characters of a text read one at a time by a lexer, with the line and column of the current
 * position. Line breaks (\n, \r\n, \r and form feed) each count as one line.
 */
public class StringCharStream {
    /**
     * What read and peek return past the end of the text.
     */
    public static final int EOF = -1;

    private final String text;
    private int index;
    private int line = 1;
    private int column;

    public StringCharStream(String text) {
        this.text = text == null ? "" : text;
    }

    /**
     * The character offset ahead of the current one (0 is the current one), or EOF.
     */
    public int peek(int offset) {
        int i = index + offset;
        return i < text.length() ? text.charAt(i) : EOF;
    }

    /**
     * Consumes and returns the current character, or returns EOF at the end.
     */
    public int read() {
        if (index >= text.length()) {
            return EOF;
        }
        char c = text.charAt(index++);
        if (c == '\n' || c == '\f' || (c == '\r' && peek(0) != '\n')) {
            line++;
            column = 0;
        } else {
            column++;
        }
        return c;
    }

    public int getIndex() {
        return index;
    }

    public int getLine() {
        return line;
    }

    public int getColumn() {
        return column;
    }

    /**
     * The text between two offsets.
     */
    public String substring(int start, int end) {
        return text.substring(start, end);
    }
}
