package com.aspose.slides.internal.encodingmap;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encodings.BaseEncoding;
import com.aspose.slides.internal.fonts.GlyphNameTable;

/**
 * The text of each character code of a PDF font: read from a character map (CMap) stream (its
 * bfchar and bfrange sections), or made from a simple encoding.
 */
public class EncodingMapping {
    private final Dictionary<Integer, String> texts = new Dictionary<Integer, String>();
    private final Dictionary<Integer, Integer> entries = new Dictionary<Integer, Integer>();
    private final Dictionary<Integer, Integer> codeEntries = new Dictionary<Integer, Integer>();
    private int lookupIndex = -1;

    /**
     * Reads the map from the decoded bytes of a CMap stream.
     */
    public EncodingMapping(byte[] data) {
        List<String> tokens = tokenize(data);
        int i = 0;
        while (i < tokens.size()) {
            String token = tokens.get_Item(i++);
            if ("beginbfchar".equals(token)) {
                while (i + 1 < tokens.size() && !"endbfchar".equals(tokens.get_Item(i))) {
                    addText(hexValue(tokens.get_Item(i)), hexText(tokens.get_Item(i + 1)));
                    i += 2;
                }
            } else if ("beginbfrange".equals(token)) {
                while (i + 2 < tokens.size() && !"endbfrange".equals(tokens.get_Item(i))) {
                    int first = hexValue(tokens.get_Item(i));
                    int last = hexValue(tokens.get_Item(i + 1));
                    i += 2;
                    if ("[".equals(tokens.get_Item(i))) {
                        // One destination string per code of the range.
                        i++;
                        for (int code = first; i < tokens.size() && !"]".equals(tokens.get_Item(i)); code++, i++) {
                            addText(code, hexText(tokens.get_Item(i)));
                        }
                        i++;
                    } else {
                        // The last character of the destination counts up along the range.
                        String start = hexText(tokens.get_Item(i++));
                        for (int code = first; code <= last && start.length() > 0; code++) {
                            char lastChar = (char) (start.charAt(start.length() - 1) + (code - first));
                            addText(code, start.substring(0, start.length() - 1) + lastChar);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the map of a simple encoding: each one-byte code maps to the character of its glyph
     * name; codes without a glyph, or whose name the glyph list does not know, are left out.
     */
    public EncodingMapping(BaseEncoding encoding) {
        for (int code = 0; code < 256; code++) {
            String name = encoding.getGlyphName(code);
            if (name != null) {
                char ch = GlyphNameTable.DEFAULT.getChar(name);
                if (ch != 0) {
                    addText(code, String.valueOf(ch));
                }
            }
        }
    }

    /**
     * Code to character, for every code whose text is one character long or longer (the first
     * character counts).
     */
    public final Dictionary<Integer, Integer> getEntries() {
        return entries;
    }

    /**
     * Character to code: the reverse of getEntries; where several codes show one character, the
     * code read first wins.
     */
    public final Dictionary<Integer, Integer> getCodeEntries() {
        return codeEntries;
    }

    /**
     * The code that maps to a space, or -1 when no code does.
     */
    public final int getLookupIndex() {
        return lookupIndex;
    }

    /**
     * The text of the big-endian code in length bytes from offset, or null when the map has none.
     */
    public final String decodeBytes(byte[] data, int offset, int length) {
        int code = 0;
        for (int i = offset; i < offset + length; i++) {
            code = (code << 8) | (data[i] & 0xFF);
        }
        return texts.containsKey(code) ? texts.get_Item(code) : null;
    }

    private void addText(int code, String text) {
        texts.set_Item(code, text);
        if (text.length() > 0) {
            entries.set_Item(code, (int) text.charAt(0));
            if (!codeEntries.containsKey((int) text.charAt(0)))
                codeEntries.addItem((int) text.charAt(0), code);
            if (lookupIndex == -1 && " ".equals(text)) {
                lookupIndex = code;
            }
        }
    }

    private static int hexValue(String token) {
        int value = 0;
        for (int i = 0; i < token.length(); i++) {
            int digit = Character.digit(token.charAt(i), 16);
            if (digit >= 0) {
                value = (value << 4) | digit;
            }
        }
        return value;
    }

    /**
     * A destination hex string is UTF-16BE; a name destination gives the character of the glyph
     * name (nothing for an unknown name).
     */
    private static String hexText(String token) {
        if (token.startsWith("/")) {
            char ch = GlyphNameTable.DEFAULT.getChar(token.substring(1));
            return ch == 0 ? "" : String.valueOf(ch);
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < token.length(); i++) {
            if (Character.digit(token.charAt(i), 16) >= 0) {
                digits.append(token.charAt(i));
            }
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i + 4 <= digits.length(); i += 4) {
            text.append((char) Integer.parseInt(digits.substring(i, i + 4), 16));
        }
        if (digits.length() % 4 == 2) {
            text.append((char) Integer.parseInt(digits.substring(digits.length() - 2), 16));
        }
        return text.toString();
    }

    /**
     * Splits the stream into hex strings (kept without brackets), brackets of arrays, and words;
     * comments are skipped.
     */
    private static List<String> tokenize(byte[] data) {
        List<String> tokens = new List<String>();
        int i = 0;
        while (i < data.length) {
            char c = (char) (data[i] & 0xFF);
            if (c == '%') {
                while (i < data.length && data[i] != '\n' && data[i] != '\r') {
                    i++;
                }
            } else if (c == '<' && i + 1 < data.length && data[i + 1] != '<') {
                int start = ++i;
                while (i < data.length && data[i] != '>') {
                    i++;
                }
                tokens.addItem(new String(data, start, i - start, java.nio.charset.StandardCharsets.ISO_8859_1));
                i++;
            } else if (c == '[' || c == ']') {
                tokens.addItem(String.valueOf(c));
                i++;
            } else if (Character.isWhitespace(c) || c == '<' || c == '>') {
                i++;
            } else {
                int start = i;
                while (i < data.length) {
                    char d = (char) (data[i] & 0xFF);
                    if (Character.isWhitespace(d) || d == '<' || d == '>' || d == '[' || d == ']' || (d == '/' && i > start)) {
                        break;
                    }
                    i++;
                }
                tokens.addItem(new String(data, start, i - start, java.nio.charset.StandardCharsets.ISO_8859_1));
            }
        }
        return tokens;
    }
}
