package com.aspose.slides.drawing.elements;

import com.aspose.slides.Collections.Generic.List;

/**
 * A page element that holds other elements in drawing order; an added element gets this
 * container as its parent.
 */
public abstract class ElementContainer extends PageElement {
    private final List<PageElement> children = new List<PageElement>();

    public void add(PageElement element) {
        element.setParent(this);
        this.children.addItem(element);
    }

    public void insert(int index, PageElement element) {
        element.setParent(this);
        this.children.insertItem(index, element);
    }

    public int getCount() {
        return this.children.size();
    }

    public PageElement getChild(int index) {
        return this.children.get_Item(index);
    }

    /**
     * Passes every child, in order, to the handler.
     */
    void acceptChildren(Handler handler) {
        for (int i = 0; i < this.children.size(); i++) {
            this.children.get_Item(i).accept(handler);
        }
    }
}
