/*
 * Wraps a StreamContext as a tree node with child nodes and an optional Link handler. Once a
 * handler is set, resolve rebuilds the element one time. The outermost Link in the handler's
 * parent chain goes first. HtmlElement children stay in the element, and every other child is
 * moved under the handler.
 */
package com.aspose.apsrender;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.drawing.elements.Link;
import com.aspose.slides.drawing.elements.StreamContext;
import com.aspose.slides.ms.lang.TypeConverter;

public class ElementNode
{
    private StreamContext element;
    private List<ElementNode> children;
    private Link handler = null;
    private boolean resolved = false;

    public StreamContext getElement() {
        return element;
    }

    public List<ElementNode> getChildren() {
        return children;
    }

    public ElementNode(StreamContext element)
    {
        children = new List<ElementNode>();
        this.element = element;
    }

    public void addChild(ElementNode child)
    {
        children.addItem(child);
    }

    public void render(HtmlNode visitor)
    {
        element.add(visitor);
    }

    public String getName()
    {
        return element != null ? element.getName() : null;
    }

    public Link getHandler() {
        return handler;
    }

    public void setHandler(Link value) {
        handler = value;
    }

    /**
     * Walks getParent upward while the parent is a Link and returns the topmost Link in that
     * chain; a handler whose parent is not a Link comes back unchanged.
     */
    private Link unwrapHandler(Link h)
    {
        if (TypeConverter.isType(h.getParent(), Link.class))
            return unwrapHandler((Link)h.getParent());
        return h;
    }

    public void resolve()
    {
        // Returns early without a handler or element, and on every call after the first, so the
        // element is rebuilt only once.
        if (handler == null || element == null || resolved)
            return;
        resolved = true;
        StreamContext nElement = new StreamContext();
        nElement.setName(element.getName());
        nElement.add(unwrapHandler(handler));
        for (int i = 0; i < element.getCount(); ++i)
            if (TypeConverter.isType(element.getChild(i), HtmlElement.class))
                nElement.add(element.getChild(i));
            else
                handler.add(element.getChild(i));
        element = nElement;
    }
}
