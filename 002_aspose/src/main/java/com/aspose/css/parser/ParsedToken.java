package com.aspose.css.parser;

import com.aspose.parser.tree.css.CharSource;
import com.aspose.parsing.runtime.Token;

/**
 * A CSS token with its value as well as its source text: an identifier, hash or at-keyword name
 * with escapes resolved, a string without its quotes, a function name without its "(".
 */
public class ParsedToken extends Token {
    private final String value;

    public ParsedToken(int type, String text, String value, int line, int column) {
        super(type, text, line, column);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The name a selector part carries: the value of a leaf, or of the last child of a node.
     */
    public static String textOf(CharSource node) {
        return node.getChildCount() == 0 ? node.getValue() : node.getChild(node.getChildCount() - 1).getValue();
    }

    /**
     * The value of a node, with escapes resolved.
     */
    public static String unescapedTextOf(CharSource node) {
        return node.getValue();
    }

    /**
     * The source text of a node as written, without the "#" of a hash.
     */
    public static String rawTextOf(CharSource node) {
        String text = node.getText();
        return text.startsWith("#") ? text.substring(1) : text;
    }
}
