package com.aspose.drawing.nodes.drawing2d;

/**
 * A drawn node that carries text, which adapters use as its label.
 */
public interface TextNode {
    String getText();
}
