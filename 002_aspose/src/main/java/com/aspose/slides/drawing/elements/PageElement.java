package com.aspose.slides.drawing.elements;

/**
 * Base of the elements of a laid-out page: pages, groups, text runs, images, paths and fields.
 * An element belongs to at most one container, its parent.
 */
public abstract class PageElement {
    private PageElement parent;

    /**
     * The container this element was added to, or null.
     */
    public PageElement getParent() {
        return this.parent;
    }

    void setParent(PageElement value) {
        this.parent = value;
    }

    /**
     * Passes this element, and for containers its children in order, to the handler.
     */
    protected abstract void accept(Handler handler);
}
