package com.aspose.slides;

/**
 * The shape algorithm of a diagram layout (type "sp"): the node holds a single shape, which takes
 * the width and height its constraints give the node. The parent's algorithm places it.
 */
class TextAlgorithm extends SmartArtAlgorithm {
    @Override
    public boolean layoutNode(LayoutNode node) {
        // Key 61 is the width and key 15 the height of the node.
        node.getStats().setWidth(node.getValue(61));
        node.getStats().setHeight(node.getValue(15));
        return true;
    }
}
