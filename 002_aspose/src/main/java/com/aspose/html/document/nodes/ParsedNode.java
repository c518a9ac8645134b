package com.aspose.html.document.nodes;

import com.aspose.slides.Collections.Generic.List;

/**
 * A node of the plain tree that HtmlParser reads from markup: the document (node type 9) or an
 * element (node type 1). Declarations and comments (type 2) and text (type 3) are the subclasses.
 */
public class ParsedNode {

    private final int nodeType;
    private final String elementName;
    private final List<ParsedNode> children = new List<ParsedNode>();
    private final List<ParsedAttribute> attributes;

    /**
     * Creates the document node that holds the top-level nodes.
     */
    public ParsedNode() {
        this(9, null, null);
    }

    /**
     * Creates an element with the given lower-case name and no attributes yet.
     */
    public ParsedNode(String elementName) {
        this(1, elementName, new List<ParsedAttribute>());
    }

    protected ParsedNode(int nodeType, String elementName, List<ParsedAttribute> attributes) {
        this.nodeType = nodeType;
        this.elementName = elementName;
        this.attributes = attributes;
    }

    /**
     * 1 for an element, 2 for a declaration or comment, 3 for text, 9 for the document.
     */
    public int getNodeType() {
        return nodeType;
    }

    public String getElementName() {
        return elementName;
    }

    public List<ParsedNode> getChildren() {
        return children;
    }

    /**
     * The attributes of an element in the order read; null for the other node types.
     */
    public List<ParsedAttribute> getAttributes() {
        return attributes;
    }

    public void appendChild(ParsedNode child) {
        children.addItem(child);
    }

    public ParsedNode getLastChild() {
        return children.size() == 0 ? null : children.get_Item(children.size() - 1);
    }

    /**
     * The text of the node and of all text below it, in document order.
     */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (ParsedNode child : children) {
            text.append(child.getText());
        }
        return text.toString();
    }

    /**
     * The content as read: for an element the same as getText.
     */
    public String getContent() {
        return getText();
    }
}
