package com.aspose.html.document.nodes;

/**
 * A markup declaration or a comment (node type 2). For a doctype the tag name is the whole
 * declaration as written, such as &lt;!DOCTYPE html&gt;; for a comment it is the comment text.
 */
public class ParsedElement extends ParsedNode {

    private final String tagName;

    public ParsedElement(String tagName) {
        super(2, null, null);
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * A declaration holds no text of the document.
     */
    @Override
    public String getText() {
        return "";
    }
}
