package com.aspose.parser.tree.css;

/**
 * A node of the CSS parse tree: its token type, the text it covers and its child nodes.
 */
public interface CharSource {
    int getType();

    /**
     * The value of the node's token; getText gives the source text it was read from.
     */
    String getValue();

    String getText();

    int getChildCount();

    CharSource getChild(int index);
}
