package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The layout definition elements of one branch of a choose element, in document order.
 */
class LayoutNodeList2 extends List<SmartArtAlgorithmBase> {
    public final void addNode(SmartArtAlgorithmBase node) {
        addItem(node);
    }
}
