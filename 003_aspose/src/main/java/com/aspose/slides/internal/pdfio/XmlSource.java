package com.aspose.slides.internal.pdfio;

import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.utils.StreamUtils;
import com.aspose.slides.ms.System.IDisposable;

import java.io.ByteArrayOutputStream;

/**
 * Reads the bytes of a PDF file or content stream as PDF tokens: white space and comments,
 * words, names, literal and hexadecimal strings. The bytes are read into memory once; the
 * position can be moved back and forth.
 */
public class XmlSource implements IDisposable {
    private byte[] data;
    private int position;

    public XmlSource(SeekableStream stream) {
        stream.seek(0, 0);
        this.data = StreamUtils.toByteArray(stream);
    }

    public XmlSource(byte[] data) {
        this.data = data;
    }

    /** PDF white space: NUL, tab, line feed, form feed, carriage return and space. */
    public static boolean isWhitespace(int ch) {
        return ch == 0 || ch == 9 || ch == 10 || ch == 12 || ch == 13 || ch == 32;
    }

    /** White space or the end of the data (-1), as may follow a keyword. */
    public static boolean isSpaceOrReturn(int ch) {
        return ch == -1 || ch == 65535 || isWhitespace(ch);
    }

    /** The PDF delimiters ( ) < > [ ] { } / %. */
    public static boolean isDelimiter(int ch) {
        return ch == '(' || ch == ')' || ch == '<' || ch == '>' || ch == '[' || ch == ']' || ch == '{'
                || ch == '}' || ch == '/' || ch == '%';
    }

    public final boolean isEof() {
        return position >= data.length;
    }

    public final long getPosition() {
        return position;
    }

    public final long getLength() {
        return data.length;
    }

    public final void seek(long pos) {
        position = (int) Math.max(0, Math.min(pos, data.length));
    }

    /** The next byte without consuming it, or -1 at the end. */
    public final int peek() {
        return position < data.length ? data[position] & 255 : -1;
    }

    /** The next byte as a char without consuming it; (char) -1 at the end. */
    public final char peekChar() {
        return (char) peek();
    }

    /** Consumes and returns the next byte, or -1 at the end. */
    public final int read() {
        if (position >= data.length) {
            position = data.length + 1;
            return -1;
        }
        return data[position++] & 255;
    }

    /** Steps back over the last byte read. */
    public final void unread() {
        if (position > 0) {
            position--;
        }
    }

    /** Copies the next bytes into the buffer and returns how many there were. */
    public final int readBytes(byte[] buffer) {
        int count = Math.max(0, Math.min(buffer.length, data.length - position));
        System.arraycopy(data, position, buffer, 0, count);
        position += count;
        return count;
    }

    /** Returns the next count bytes (fewer at the end). */
    public final byte[] readBytes(int count) {
        byte[] buffer = new byte[Math.max(0, Math.min(count, data.length - position))];
        readBytes(buffer);
        return buffer;
    }

    /** Steps back over count bytes. */
    public final void rewind(int count) {
        position = Math.max(0, position - count);
    }

    /** Skips white space and comments (from % to the end of the line). */
    public final void skipSpaces() {
        while (position < data.length) {
            int ch = data[position] & 255;
            if (ch == '%') {
                while (position < data.length && data[position] != 10 && data[position] != 13) {
                    position++;
                }
            } else if (isWhitespace(ch)) {
                position++;
            } else {
                break;
            }
        }
    }

    /** Reads the rest of the current line, without its end of line bytes. */
    public final String readLine() {
        StringAccumulator str = new StringAccumulator();
        while (position < data.length && data[position] != 10 && data[position] != 13) {
            str.append((char) (data[position++] & 255));
        }
        if (position < data.length && data[position] == 13) {
            position++;
        }
        if (position < data.length && data[position] == 10) {
            position++;
        }
        return str.toString();
    }

    /** Reads a run of regular characters, up to white space or a delimiter. */
    public final String readWord() {
        skipSpaces();
        StringAccumulator str = new StringAccumulator();
        int ch;
        while ((ch = peek()) != -1 && !isWhitespace(ch) && !isDelimiter(ch)) {
            str.append((char) read());
        }
        return str.toString();
    }

    /** Reads a word, or a single delimiter character when a delimiter comes first. */
    public final String readRawToken() {
        skipSpaces();
        String word = readWord();
        if (word.length() == 0 && !isEof()) {
            return String.valueOf((char) read());
        }
        return word;
    }

    /** Reads count characters, fewer at the end. */
    public final String readChars(int count) {
        StringAccumulator str = new StringAccumulator();
        for (int i = 0; i < count && position < data.length; i++) {
            str.append((char) read());
        }
        return str.toString();
    }

    /** Reads a name that starts with '/', with its #xx escapes decoded. */
    public final PdfName readName() {
        skipSpaces();
        if (peek() == '/') {
            read();
        }
        StringAccumulator str = new StringAccumulator();
        int ch;
        while ((ch = peek()) != -1 && !isWhitespace(ch) && !isDelimiter(ch)) {
            read();
            if (ch == '#' && position + 1 < data.length && PdfName.hexDigitValue(data[position]) >= 0
                    && PdfName.hexDigitValue(data[position + 1]) >= 0) {
                ch = PdfName.hexDigitValue(read()) * 16 + PdfName.hexDigitValue(read());
            }
            str.append((char) ch);
        }
        return PdfName.of(str.toString());
    }

    /** Reads a literal string in parentheses or a hexadecimal string in angle brackets. */
    public final CosString readString() {
        skipSpaces();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int ch = read();
        if (ch == '<') {
            int high = -1;
            while ((ch = read()) != -1 && ch != '>') {
                int digit = PdfName.hexDigitValue(ch);
                if (digit < 0) {
                    continue;
                }
                if (high < 0) {
                    high = digit;
                } else {
                    bytes.write(high * 16 + digit);
                    high = -1;
                }
            }
            // An odd last digit stands for the high half of a byte whose low half is zero.
            if (high >= 0) {
                bytes.write(high * 16);
            }
            return new CosString(bytes.toByteArray());
        }
        int depth = 1;
        while ((ch = read()) != -1) {
            if (ch == '(') {
                depth++;
            } else if (ch == ')') {
                if (--depth == 0) {
                    break;
                }
            } else if (ch == '\\') {
                ch = read();
                switch (ch) {
                    case 'n': ch = 10; break;
                    case 'r': ch = 13; break;
                    case 't': ch = 9; break;
                    case 'b': ch = 8; break;
                    case 'f': ch = 12; break;
                    case 13:
                        // A backslash at the end of a line joins the lines.
                        if (peek() == 10) {
                            read();
                        }
                        continue;
                    case 10:
                        continue;
                    default:
                        if (ch >= '0' && ch <= '7') {
                            int value = ch - '0';
                            for (int i = 0; i < 2 && peek() >= '0' && peek() <= '7'; i++) {
                                value = value * 8 + (read() - '0');
                            }
                            ch = value & 255;
                        }
                        break;
                }
                if (ch == -1) {
                    break;
                }
            }
            bytes.write(ch);
        }
        return new CosString(bytes.toByteArray());
    }

    /** Finds the next occurrence of the text from the current position; -1 when there is none. */
    public final long indexOf(String text) {
        outer:
        for (int i = position; i <= data.length - text.length(); i++) {
            for (int j = 0; j < text.length(); j++) {
                if ((data[i + j] & 255) != text.charAt(j)) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Finds the last occurrence of the text; -1 when there is none. */
    public final long lastIndexOf(String text) {
        outer:
        for (int i = data.length - text.length(); i >= 0; i--) {
            for (int j = 0; j < text.length(); j++) {
                if ((data[i + j] & 255) != text.charAt(j)) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    @Override
    public final void dispose() {
        data = new byte[0];
        position = 0;
    }
}
