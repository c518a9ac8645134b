package com.aspose.html.document.nodes;

/**
 * A run of text (node type 3), with character references already replaced.
 */
public class ParsedTextNode extends ParsedNode {

    private final StringBuilder value = new StringBuilder();

    public ParsedTextNode(String value) {
        super(3, null, null);
        this.value.append(value);
    }

    public String getValue() {
        return value.toString();
    }

    /**
     * Adds text read right after this run.
     */
    public void append(String text) {
        value.append(text);
    }

    @Override
    public String getText() {
        return getValue();
    }
}
