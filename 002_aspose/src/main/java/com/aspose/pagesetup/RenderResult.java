/*
 * Result of DocumentRenderer.renderDocument. The document context and page frames are read from
 * the NodeIndex once, in the constructor, so a later setRoots on that index does not change
 * getPages.
 */
package com.aspose.pagesetup;

import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.NodeResolver;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.NodeIndex;
import com.aspose.slides.drawing.elements.Frame;

public class RenderResult {
    private Node3 document;

    private Frame[] pages;

    private NodeIndex renderer;

    public RenderResult(NodeIndex renderer) {
        this.renderer = renderer;
        this.document = renderer.getContext();
        this.pages = renderer.getRoots();
    }

    public Node3 getDocument() {
        return document;
    }

    public Frame[] getPages() {
        return pages;
    }

    public NodeResolver getRenderer() {
        return this.renderer;
    }
}
