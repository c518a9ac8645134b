package com.aspose.slides.drawing.nodes;

import com.aspose.slides.drawing.elements.Handler;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

/**
 * Base of the elements of a laid-out page: pages, groups, text runs, images, paths and fields.
 * An element may carry an id and belongs to at most one container, its parent.
 */
public abstract class HtmlNode {
    private Connection parent;
    private String id;
    private AffineMatrix transform;
    private String order;

    /**
     * The container this element was added to, or null.
     */
    public Connection getParent() {
        return this.parent;
    }

    void setParent(Connection value) {
        this.parent = value;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String value) {
        this.id = value;
    }

    /**
     * The element's place in the drawing order of its page, as the page description writes it
     * (a decimal number), or null when not given.
     */
    public String getOrder() {
        return this.order;
    }

    public void setOrder(String value) {
        this.order = value;
    }

    /**
     * The transform from this element's coordinates to its container's, or null for none.
     */
    public AffineMatrix getTransform() {
        return this.transform;
    }

    public void setTransform(AffineMatrix value) {
        this.transform = value;
    }

    /**
     * Passes this element, and for containers its children in order, to the handler.
     */
    public abstract void accept(Handler handler);
}
