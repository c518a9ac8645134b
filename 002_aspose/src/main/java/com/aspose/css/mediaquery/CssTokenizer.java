/*
 * An abstract tokenizer that reads text one character at a time and appends each character it
 * reads to a growing buffer, so that a token's text is a slice of that buffer. The constructor
 * reads the first character at once, and `current` then always holds the lookahead character,
 * which is already buffered. `nextToken` marks the slice start, lets the subclass's `scan` consume
 * characters and set `type`, then marks the slice end, which `getLexeme` copies out. `dispose`
 * releases the reader, after which no more characters may be read.
 */
package com.aspose.css.mediaquery;

import com.aspose.pf4dd765c.p2cbca448.tokenizer.UnitParser;
import com.aspose.parser.tree.css.CharSource;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.fileio.StringReader;
import com.aspose.slides.ms.lang.TypeConverter;

public abstract class CssTokenizer implements IDisposable {
    private StringReader reader;
    private String text;
    private char[] buffer;
    private int bufferLength;
    protected int current;
    protected int type;
    private int tokenStart;
    private int tokenEnd;
    private boolean skipSpaces;
    protected static final int END_OF_INPUT = TypeConverter.convertInt(LexicalUnit.TYPE_UNKNOWN, 7);

    protected CssTokenizer(String text, boolean skipSpaces) {
        buffer = new char[128];
        this.text = text;
        this.skipSpaces = skipSpaces;
        reader = new StringReader(getText());
        // Reading eagerly puts the first character at buffer[0], which `nextToken` expects as the
        // start of the first token.
        current = readChar();
    }

    protected CssTokenizer(CharSource token) {
        this(token.getValue(), false);
    }

    public String getText() {
        return text;
    }

    public static CssTokenizer create(CharSource token) {
        return new UnitParser(token);
    }

    public char[] getBuffer() {
        return buffer;
    }

    protected int readChar() {
        // With `skipSpaces` set, spaces (code 32) are consumed without being buffered, so they
        // never appear in any lexeme.
        current = reader.read();

        // Skip runs of spaces when requested.
        if (skipSpaces && current == 32) {
            while (true) {
                current = reader.read();
                if (current != 32) {
                    break;
                }
            }
        }

        // End of input (-1) is never stored, so `bufferLength` stops growing once the text is used
        // up.
        if (current == -1) {
            return current;
        }

        // Grow the buffer by doubling it when full.
        if (bufferLength == buffer.length) {
            char[] temp = new char[buffer.length + buffer.length];
            System.arraycopy(buffer, 0, temp, 0, buffer.length);
            buffer = temp;
        }

        buffer[bufferLength++] = TypeConverter.toChar(current, 9);
        return current;
    }

    public String getLexeme() {
        return StringHelper.fromChars(buffer, tokenStart, tokenEnd - tokenStart);
    }

    public int nextToken() {
        // The token starts one before the end because its first character was already buffered as
        // the lookahead; after the constructor reads "a", bufferLength is 1 and tokenStart is 0.
        tokenStart = bufferLength - 1;
        scan();
        // A subclass that read characters past its token reports them through `getExtraLength`, so
        // they are left out of the lexeme.
        tokenEnd = bufferLength - getExtraLength();
        return type;
    }

    protected abstract void scan();

    protected int getExtraLength() {
        return 0;
    }

    /**
     * Buffers every remaining character up to end of input.
     */
    protected void readAll() {
        do {
            readChar();
        }
        while (current != -1);
    }

    @Override
    public void dispose() {
        // Clearing the field makes a second call do nothing.
        if (reader != null) {
            reader.dispose();
            reader = null;
        }
    }
}
