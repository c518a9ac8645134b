package com.aspose.parsing.runtime.tree;

import com.aspose.css.parser.ParsedToken;
import com.aspose.parser.tree.css.CharSource;
import com.aspose.parsing.runtime.Token;
import com.aspose.slides.Collections.Generic.List;

/**
 * A node of a parse tree. A leaf holds one token; a node made by the parser has a type of its
 * own, the source text it covers and the indexes of its first and last token.
 */
public class TokenTreeNode implements CharSource {
    private final Token token;
    private final int type;
    private String text;
    private int tokenStartIndex;
    private int tokenStopIndex;
    private final List<CharSource> children = new List<CharSource>();
    private TokenTreeNode parent;

    /**
     * A leaf for a token.
     */
    public TokenTreeNode(Token token) {
        this.token = token;
        this.type = token.getType();
        this.text = token.getText();
        this.tokenStartIndex = token.getIndex();
        this.tokenStopIndex = token.getIndex();
    }

    /**
     * A node of the given type covering the tokens from start to stop (inclusive) with their
     * text.
     */
    public TokenTreeNode(int type, String text, int tokenStartIndex, int tokenStopIndex) {
        this.token = null;
        this.type = type;
        this.text = text;
        this.tokenStartIndex = tokenStartIndex;
        this.tokenStopIndex = tokenStopIndex;
    }

    /**
     * The token of a leaf, or null for a node made by the parser.
     */
    public Token getToken() {
        return token;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * The token's value (an identifier unescaped, a string without its quotes), else the text.
     */
    @Override
    public String getValue() {
        return token instanceof ParsedToken ? ((ParsedToken) token).getValue() : text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public CharSource getChild(int index) {
        return children.get_Item(index);
    }

    @Override
    public void addChild(CharSource child) {
        TokenTreeNode node = (TokenTreeNode) child;
        if (node.parent != null) {
            node.parent.children.removeItem(node);
        }
        node.parent = this;
        children.addItem(node);
    }

    @Override
    public void deleteChild(int index) {
        TokenTreeNode node = (TokenTreeNode) children.get_Item(index);
        children.removeAt(index);
        node.parent = null;
    }

    @Override
    public CharSource getParent() {
        return parent;
    }

    @Override
    public int getChildIndex() {
        return parent == null ? 0 : parent.children.indexOf(this);
    }

    @Override
    public int getLine() {
        if (token != null) {
            return token.getLine();
        }
        return children.size() == 0 ? 0 : children.get_Item(0).getLine();
    }

    @Override
    public int getColumn() {
        if (token != null) {
            return token.getColumn();
        }
        return children.size() == 0 ? 0 : children.get_Item(0).getColumn();
    }

    @Override
    public int getTokenStartIndex() {
        return tokenStartIndex;
    }

    @Override
    public int getTokenStopIndex() {
        return tokenStopIndex;
    }

    @Override
    public String toTreeString() {
        if (children.size() == 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder("(").append(text);
        for (CharSource child : children) {
            sb.append(' ').append(child.toTreeString());
        }
        return sb.append(')').toString();
    }

    /**
     * The text the node covers.
     */
    @Override
    public String toString() {
        return text;
    }
}
