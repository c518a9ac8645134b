package com.aspose.slides.drawing.nodes;

import com.aspose.slides.drawing.elements.Handler;

/**
 * Base of the elements of a laid-out page: pages, groups, text runs, images, paths and fields.
 * An element may carry an id and belongs to at most one container, its parent.
 */
public abstract class HtmlNode {
    private Connection parent;
    private String id;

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
     * Passes this element, and for containers its children in order, to the handler.
     */
    protected abstract void accept(Handler handler);
}
