package com.aspose.fop.nodes.layout;

/**
 * A piece of laid-out content that can describe itself as text, for tallies and diagnostics.
 */
public interface LayoutNode {
    String getText();
}
