/*
 * Wraps a text node as a Labeled item. Its label is the node's text, read on each call, and its
 * order is always 0.
 */
package com.aspose.drawing.internal;

public class ElementAdapter implements Labeled {
    private com.aspose.drawing.nodes.drawing2d.TextNode element;

    public ElementAdapter(com.aspose.drawing.nodes.drawing2d.TextNode element) {
        this.element = element;
    }

    public com.aspose.drawing.nodes.drawing2d.TextNode getElement() {
        return element;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public String getLabel() {
        return element.getText();
    }
}
