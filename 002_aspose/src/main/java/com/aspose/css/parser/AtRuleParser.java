/*
 * Turns a character stream into CSS tokens one at a time; CssTokenParser reads them through a
 * TokenStream. nextToken drops comments, records the start index, line and column, then tries the
 * token kinds in a fixed order and consumes the characters of the first kind that fits. token()
 * cuts the token's text from the recorded start to the stream's current index, so each reader must
 * leave the stream just past its own token. The stream position is the only state, so each call
 * begins where the last one stopped.
 */
package com.aspose.css.parser;

import com.aspose.parsing.runtime.StringCharStream;
import com.aspose.parsing.runtime.Token;

/**
 * Splits CSS text into tokens (CSS Syntax Level 3, without comments): identifiers, functions,
 * at-keywords, hashes, strings, urls, numbers, percentages, dimensions, whitespace, punctuation,
 * attribute match operators and single-character delimiters. Each token has its source text and,
 * where it differs, its value. Text that cannot form a token (an unclosed string) gives INVALID.
 */
public class AtRuleParser {
    /**
     * Token type codes. CssTokenParser compares against them and names them in its TYPE_NAMES
     * table of 119 entries, so a new code must stay below 119 and must not clash with a node type
     * there.
     */
    public static final int EOF = -1;
    public static final int INVALID = 0;
    public static final int ATKEYWORD = 12;
    public static final int CDC = 14;
    public static final int CDO = 15;
    public static final int COLON = 21;
    public static final int COMMA = 22;
    public static final int SUBSTRINGMATCH = 24;
    public static final int PREFIXMATCH = 28;
    public static final int DIMENSION = 31;
    public static final int DELIM = 32;
    public static final int DASHMATCH = 34;
    public static final int EQUALS = 35;
    public static final int FUNCTION = 42;
    public static final int HASH = 44;
    public static final int IDENT = 45;
    public static final int INCLUDES = 49;
    public static final int LBRACE = 60;
    public static final int LBRACKET = 61;
    public static final int LPAREN = 62;
    public static final int NUMBER = 80;
    public static final int PERCENTAGE = 88;
    public static final int RBRACE = 92;
    public static final int RBRACKET = 93;
    public static final int RPAREN = 94;
    public static final int WS = 99;
    public static final int SEMI = 101;
    public static final int SUFFIXMATCH = 105;
    public static final int STRING = 106;
    public static final int URI = 114;

    private final StringCharStream input;

    public AtRuleParser(StringCharStream input) {
        this.input = input;
    }

    /**
     * Reads the next token; at the end of the text, a token of type EOF.
     */
    public Token nextToken() {
        // Comments are dropped before the start position is taken, so a token's text never
        // includes a comment in front of it.
        skipComments();
        int start = input.getIndex();
        int line = input.getLine();
        int column = input.getColumn();
        int c = input.peek(0);
        if (c == StringCharStream.EOF) {
            return new Token(EOF, "", line, column);
        }
        // A whole run of whitespace becomes one WS token whose value is a single space while its
        // text keeps the original characters; for example newline, tab, space gives a
        // three-character text and the value " ".
        if (isWhitespace(c)) {
            while (isWhitespace(input.peek(0))) {
                input.read();
            }
            return token(WS, start, line, column, " ");
        }
        if (c == '"' || c == '\'') {
            return readString(start, line, column);
        }
        // A '#' makes a HASH only when a name character or an escape follows; otherwise it falls
        // through to a DELIM. The value drops the '#', so "#a1" gives the value "a1".
        if (c == '#' && (isNameChar(input.peek(1)) || isEscape(1))) {
            input.read();
            return token(HASH, start, line, column, readName());
        }
        // Numbers are tried before identifiers, so "-5px" is one DIMENSION rather than an
        // identifier "-5px"; "-x" fails startsNumber and is read as an identifier below.
        if (startsNumber()) {
            return readNumeric(start, line, column);
        }
        // CDC must be tested before identifiers: startsIdentifier accepts "--", so "-->" would
        // otherwise become the identifier "--" followed by a '>' delimiter.
        if (c == '-' && input.peek(1) == '-' && input.peek(2) == '>') {
            skip(3);
            return token(CDC, start, line, column, null);
        }
        // A name directly followed by '(' is a FUNCTION whose value is the name without the
        // parenthesis, so "rgb(" gives the value "rgb"; "url(" in any case instead reads the whole
        // url as one token.
        if (startsIdentifier(0)) {
            String name = readName();
            if (input.peek(0) == '(') {
                input.read();
                if (name.equalsIgnoreCase("url")) {
                    return readUrl(start, line, column);
                }
                return token(FUNCTION, start, line, column, name);
            }
            return token(IDENT, start, line, column, name);
        }
        // The '@' is consumed before the name, so the value lacks it: "@media" gives "media",
        // which parseAtRule compares in lower case.
        if (c == '@' && startsIdentifier(1)) {
            input.read();
            return token(ATKEYWORD, start, line, column, readName());
        }
        if (c == '<' && input.peek(1) == '!' && input.peek(2) == '-' && input.peek(3) == '-') {
            skip(4);
            return token(CDO, start, line, column, null);
        }
        // Two-character attribute operators: "~=" gives INCLUDES, "|=" DASHMATCH, and so on. Any
        // other character before '=' is left to the switch below, and a lone '=' there becomes
        // EQUALS.
        if (input.peek(1) == '=') {
            int type = c == '~' ? INCLUDES : c == '|' ? DASHMATCH : c == '^' ? PREFIXMATCH
                    : c == '$' ? SUFFIXMATCH : c == '*' ? SUBSTRINGMATCH : INVALID;
            if (type != INVALID) {
                skip(2);
                return token(type, start, line, column, null);
            }
        }
        // This branch consumes exactly one character. Characters without a case become DELIM
        // tokens whose text is that character; CssTokenParser matches delimiters such as '*', '.',
        // '|', '>', '+', '~' and '!' by that text.
        input.read();
        switch (c) {
            case ':':
                return token(COLON, start, line, column, null);
            case ';':
                return token(SEMI, start, line, column, null);
            case ',':
                return token(COMMA, start, line, column, null);
            case '{':
                return token(LBRACE, start, line, column, null);
            case '}':
                return token(RBRACE, start, line, column, null);
            case '[':
                return token(LBRACKET, start, line, column, null);
            case ']':
                return token(RBRACKET, start, line, column, null);
            case '(':
                return token(LPAREN, start, line, column, null);
            case ')':
                return token(RPAREN, start, line, column, null);
            case '=':
                return token(EQUALS, start, line, column, null);
            default:
                return token(DELIM, start, line, column, null);
        }
    }

    /**
     * The value is the decoded form (string contents, a name with escapes resolved) when one is
     * passed, and otherwise equals the text; numeric tokens pass null, so their value is their
     * source text.
     */
    private Token token(int type, int start, int line, int column, String value) {
        String text = input.substring(start, input.getIndex());
        return new ParsedToken(type, text, value == null ? text : value, line, column);
    }

    private void skip(int count) {
        for (int i = 0; i < count; i++) {
            input.read();
        }
    }

    /**
     * Comments may follow one another, hence the loop; an unclosed comment runs to the end of the
     * text.
     */
    private void skipComments() {
        while (input.peek(0) == '/' && input.peek(1) == '*') {
            skip(2);
            while (input.peek(0) != StringCharStream.EOF && !(input.peek(0) == '*' && input.peek(1) == '/')) {
                input.read();
            }
            skip(2);
        }
    }

    /**
     * The value leaves out the quotes and has escapes resolved, while the text keeps both. A raw
     * newline ends the string as INVALID without consuming the newline, so the next token starts
     * there; the end of the text ends it as an ordinary STRING.
     */
    private Token readString(int start, int line, int column) {
        int quote = input.read();
        StringBuilder value = new StringBuilder();
        while (true) {
            int c = input.peek(0);
            if (c == quote) {
                input.read();
                return token(STRING, start, line, column, value.toString());
            }
            if (c == StringCharStream.EOF) {
                return token(STRING, start, line, column, value.toString());
            }
            if (c == '\n' || c == '\r' || c == '\f') {
                return token(INVALID, start, line, column, value.toString());
            }
            // A backslash before a newline is a line continuation and adds nothing to the value;
            // "\r\n" counts as one newline, and a backslash at the very end is consumed and adds
            // nothing.
            if (c == '\\') {
                int next = input.peek(1);
                if (next == StringCharStream.EOF) {
                    input.read();
                } else if (next == '\n' || next == '\f') {
                    skip(2);
                } else if (next == '\r') {
                    skip(input.peek(2) == '\n' ? 3 : 2);
                } else {
                    input.read();
                    value.appendCodePoint(readEscape());
                }
            } else {
                value.append((char) input.read());
            }
        }
    }

    /**
     * Called with "url(" already consumed. A quoted url is read by readString and only its value
     * is kept; an unquoted one ends at whitespace or ')'. Anything other than whitespace before
     * the ')' makes the token INVALID after skipping through the next ')', so "url(a b)" gives
     * INVALID with the value "a".
     */
    private Token readUrl(int start, int line, int column) {
        while (isWhitespace(input.peek(0))) {
            input.read();
        }
        String value;
        int c = input.peek(0);
        if (c == '"' || c == '\'') {
            // readString's own token is discarded; the returned token's text still runs from the
            // "url(" start through the ')'.
            Token string = readString(input.getIndex(), line, column);
            value = ((ParsedToken) string).getValue();
        } else {
            StringBuilder sb = new StringBuilder();
            while (input.peek(0) != ')' && input.peek(0) != StringCharStream.EOF && !isWhitespace(input.peek(0))) {
                if (input.peek(0) == '\\' && isEscape(0)) {
                    input.read();
                    sb.appendCodePoint(readEscape());
                } else {
                    sb.append((char) input.read());
                }
            }
            value = sb.toString();
        }
        while (isWhitespace(input.peek(0))) {
            input.read();
        }
        if (input.peek(0) != ')') {
            while (input.peek(0) != ')' && input.peek(0) != StringCharStream.EOF) {
                input.read();
            }
            input.read();
            return token(INVALID, start, line, column, value);
        }
        input.read();
        return token(URI, start, line, column, value);
    }

    /**
     * Reads an optional sign, digits, a fraction only when a digit follows '.', and an exponent
     * only when a digit follows 'e' or its sign. So "1e" is not an exponent: it reads as a
     * DIMENSION with the unit "e".
     */
    private Token readNumeric(int start, int line, int column) {
        if (input.peek(0) == '+' || input.peek(0) == '-') {
            input.read();
        }
        while (isDigit(input.peek(0))) {
            input.read();
        }
        if (input.peek(0) == '.' && isDigit(input.peek(1))) {
            input.read();
            while (isDigit(input.peek(0))) {
                input.read();
            }
        }
        int e = input.peek(0);
        if ((e == 'e' || e == 'E') && (isDigit(input.peek(1))
                || ((input.peek(1) == '+' || input.peek(1) == '-') && isDigit(input.peek(2))))) {
            // Consumes the 'e' together with its sign or its first digit; the loop reads the
            // remaining digits.
            skip(2);
            while (isDigit(input.peek(0))) {
                input.read();
            }
        }
        if (input.peek(0) == '%') {
            input.read();
            return token(PERCENTAGE, start, line, column, null);
        }
        // A unit directly after the number makes one DIMENSION, so "12px" is a single token; the
        // unit is not stored apart from the text.
        if (startsIdentifier(0)) {
            readName();
            return token(DIMENSION, start, line, column, null);
        }
        return token(NUMBER, start, line, column, null);
    }

    /**
     * Reads name characters and escapes, giving the name with escapes resolved.
     */
    private String readName() {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int c = input.peek(0);
            if (isNameChar(c)) {
                sb.append((char) input.read());
            } else if (c == '\\' && isEscape(0)) {
                input.read();
                sb.appendCodePoint(readEscape());
            } else {
                return sb.toString();
            }
        }
    }

    /**
     * Reads the escape after a backslash: up to six hex digits and one following whitespace, or
     * one character.
     */
    private int readEscape() {
        int c = input.peek(0);
        if (isHexDigit(c)) {
            int code = 0;
            for (int i = 0; i < 6 && isHexDigit(input.peek(0)); i++) {
                code = code * 16 + Character.digit(input.read(), 16);
            }
            if (isWhitespace(input.peek(0))) {
                input.read();
            }
            // Zero, surrogate codes and codes above the Unicode range become U+FFFD; for example
            // "\41 " gives 'A' and consumes the trailing space, while "\0" gives U+FFFD.
            return code == 0 || code > 0x10FFFF || (code >= 0xD800 && code <= 0xDFFF) ? 0xFFFD : code;
        }
        return c == StringCharStream.EOF ? 0xFFFD : input.read();
    }

    /**
     * An escape is a backslash not followed by a newline; a backslash at the end of the text still
     * counts, and readEscape then yields U+FFFD.
     */
    private boolean isEscape(int offset) {
        int next = input.peek(offset + 1);
        return input.peek(offset) == '\\' && next != '\n' && next != '\r' && next != '\f';
    }

    /**
     * An identifier starts with a letter, '_', a non-ASCII character or an escape, or with '-'
     * followed by one of those or by a second '-'; so "-a" and "--x" start identifiers but "-1"
     * does not.
     */
    private boolean startsIdentifier(int offset) {
        int c = input.peek(offset);
        if (c == '-') {
            int next = input.peek(offset + 1);
            return isNameStart(next) || next == '-' || isEscape(offset + 1);
        }
        return isNameStart(c) || isEscape(offset);
    }

    /**
     * Matches the prefix readNumeric accepts: "+.5" and "-3" start numbers, while "." followed by
     * a letter and "-x" do not.
     */
    private boolean startsNumber() {
        int c = input.peek(0);
        if (c == '+' || c == '-') {
            c = input.peek(1);
            return isDigit(c) || (c == '.' && isDigit(input.peek(2)));
        }
        return isDigit(c) || (c == '.' && isDigit(input.peek(1)));
    }

    /**
     * Any code from 0x80 up counts as a name character, so non-ASCII letters need no escaping.
     */
    private static boolean isNameStart(int c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_' || c >= 0x80;
    }

    private static boolean isNameChar(int c) {
        return isNameStart(c) || isDigit(c) || c == '-';
    }

    private static boolean isDigit(int c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isHexDigit(int c) {
        return isDigit(c) || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }

    private static boolean isWhitespace(int c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f';
    }
}
