/*
 * Abstract keyword-valued token: every instance reports kind 1 to Token and carries a short value
 * set at construction, read back through getExtends. Subclasses supply typed access. There are
 * float, int and text setters and float and int getters keyed by a short type, plus getters that
 * return the value as a CounterStyle, BoxValues, ShorthandValues or KeywordPair.
 * ShorthandValues.toValue relies on getFloat((short) 1) for each of its four tokens.
 */
package com.aspose.css;

public abstract class KeywordToken extends Token {
    public static final short KEYWORD_NONE = 0;
    public static final short KEYWORD_IF = 1;
    public static final short KEYWORD_FOR = 2;
    public static final short KEYWORD_INT = 3;
    public static final short KEYWORD_NEW = 4;
    public static final short KEYWORD_TRY = 5;
    public static final short KEYWORD_BYTE = 6;
    public static final short KEYWORD_CASE = 7;
    public static final short KEYWORD_CHAR = 8;
    public static final short KEYWORD_ELSE = 9;
    public static final short KEYWORD_GOTO = 10;
    public static final short KEYWORD_LONG = 11;
    public static final short KEYWORD_THIS = 12;
    public static final short KEYWORD_VOID = 13;
    public static final short KEYWORD_BREAK = 14;
    public static final short KEYWORD_CATCH = 15;
    public static final short KEYWORD_CLASS = 16;
    public static final short KEYWORD_CONST = 17;
    public static final short KEYWORD_FINAL = 18;
    public static final short KEYWORD_FLOAT = 19;
    public static final short KEYWORD_SHORT = 20;
    public static final short KEYWORD_SUPER = 21;
    public static final short KEYWORD_THROW = 22;
    public static final short KEYWORD_WHILE = 23;
    public static final short KEYWORD_DOUBLE = 24;
    public static final short KEYWORD_IMPORT = 25;
    public static final short KEYWORD_NATIVE = 26;
    public static final short KEYWORD_PUBLIC = 27;
    public static final short KEYWORD_RETURN = 28;
    public static final short KEYWORD_STATIC = 29;

    /**
     * No setter exists, so the value passed by the subclass constructor stays for the token's
     * lifetime.
     */
    private short extendsValue;

    protected KeywordToken(short extendsValue) {
        // Kind 1 equals Token.KIND_THROWS, and Token.equals compares only kind, so keyword tokens
        // are all equal to each other under that equality unless a subclass overrides it.
        super((short) 1);
        this.extendsValue = extendsValue;
    }

    public short getExtends() {
        return extendsValue;
    }

    public abstract void setFloat(short type, float value);

    public abstract float getFloat(short type);

    public abstract void setInt(short type, int value);

    public abstract int getInt(short type);

    public abstract void setText(short type, String text);

    public abstract String getText();

    public abstract CounterStyle getCounterStyle();

    public abstract BoxValues getBoxValues();

    public abstract ShorthandValues getShorthand();

    public abstract KeywordPair getPair();
}
