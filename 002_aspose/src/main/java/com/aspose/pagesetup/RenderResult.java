package com.aspose.pagesetup;

import com.aspose.html.dom.nodes.Document;
import com.aspose.html.rendering.engine.nodes.DocumentIndex;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.NodeIndex;
import com.aspose.slides.drawing.elements.Frame;

/**
 * Document and pages are read from the index once, at construction. Replacing the index's roots
 * later is not reflected here.
 */
public class RenderResult {
    private Document document;

    private Frame[] pages;

    private NodeIndex renderer;

    public RenderResult(NodeIndex renderer) {
        this.renderer = renderer;
        this.document = renderer.getContext();
        this.pages = renderer.getRoots();
    }

    public Document getDocument() {
        return document;
    }

    public Frame[] getPages() {
        return pages;
    }

    /**
     * Returns the same index the constructor received.
     */
    public DocumentIndex getRenderer() {
        return this.renderer;
    }
}
