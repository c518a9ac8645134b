package com.aspose.parser.tree.css;

/**
 * A node of the CSS parse tree: its token type, the text it covers and its child nodes. A leaf
 * node stands for one token of the source, with the line and column the token starts at.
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

    /**
     * Appends a node as the last child, taking it from its former parent's child list.
     */
    void addChild(CharSource child);

    /**
     * Removes the child at the index; the children after it move down one place.
     */
    void deleteChild(int index);

    /**
     * The enclosing node, or null for the root.
     */
    CharSource getParent();

    /**
     * The position of this node among its parent's children.
     */
    int getChildIndex();

    /**
     * The 1-based line the node's first token starts on.
     */
    int getLine();

    /**
     * The 0-based column the node's first token starts at.
     */
    int getColumn();

    /**
     * The index in the token stream of the node's first token.
     */
    int getTokenStartIndex();

    /**
     * The index in the token stream of the node's last token.
     */
    int getTokenStopIndex();

    /**
     * The node's text followed by that of its children, in tree notation: a leaf gives its text, a
     * node with children gives (text child child ...).
     */
    String toTreeString();
}
