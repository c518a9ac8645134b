package com.aspose.css;

/**
 * The kinds a style sheet rule reports from getKind, numbered as in the CSS object model.
 */
public final class RuleType {
    public static final short UNKNOWN = 0;
    public static final short STYLE = 1;
    public static final short CHARSET = 2;
    public static final short IMPORT = 3;
    public static final short MEDIA = 4;
    public static final short FONT_FACE = 5;
    public static final short PAGE = 6;
    public static final short COUNTER_STYLE = 11;

    private RuleType() {
    }
}
