package com.aspose.slides.drawing.nodes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.elements.Handler;

/**
 * A page element that holds other elements in drawing order; an added element gets this
 * container as its parent.
 */
public abstract class Connection extends HtmlNode {
    private final List<HtmlNode> children = new List<HtmlNode>();

    public void add(HtmlNode element) {
        element.setParent(this);
        this.children.addItem(element);
    }

    public void insert(int index, HtmlNode element) {
        element.setParent(this);
        this.children.insertItem(index, element);
    }

    public int getCount() {
        return this.children.size();
    }

    public HtmlNode getChild(int index) {
        return this.children.get_Item(index);
    }

    /**
     * Passes every child, in order, to the handler.
     */
    protected void acceptChildren(Handler handler) {
        for (int i = 0; i < this.children.size(); i++) {
            this.children.get_Item(i).accept(handler);
        }
    }
}
