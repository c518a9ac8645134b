package com.aspose.parsing.runtime;

/**
 * A token read by a lexer: its type, its source text, where it starts (1-based line, 0-based
 * column) and its index in the token stream.
 */
public class Token {
    private final int type;
    private final String text;
    private final int line;
    private final int column;
    private int index = -1;

    public Token(int type, String text, int line, int column) {
        this.type = type;
        this.text = text;
        this.line = line;
        this.column = column;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getLine() {
        return line;
    }

    public int getColumn() {
        return column;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    @Override
    public String toString() {
        return text;
    }
}
