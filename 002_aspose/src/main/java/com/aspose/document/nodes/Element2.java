/*
 * Base class for the element tree: each element owns an ordered child list and an AttributeMap,
 * and subclasses implement write to emit themselves to a ContentWriter. The element also acts as
 * its own enumerator, delegating reset, hasNext and next to the child iterator stored by the last
 * iterator() call. So iterator() must run before those methods, and a second iterator() call
 * replaces the shared cursor.
 */
package com.aspose.document.nodes;

import com.aspose.pa2137a2a.xmlexport.ContentWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;

public abstract class Element2 implements IEnumerable, IEnumerator {
    private final List<Element2> children = new List<Element2>();

    private IEnumerator childIterator;
    private AttributeMap attributes;

    public Element2(AttributeMap attributes) {
        this.attributes = attributes;
    }

    public Element2() {
        attributes = new AttributeMap();
    }

    public void addChild(Element2 child) {
        children.addItem(child);
    }

    public abstract void write(ContentWriter writer);

    public int getChildCount() {
        return children.size();
    }

    public void reset() {
        childIterator.reset();
    }

    public boolean hasNext() {
        return childIterator.hasNext();
    }

    public IEnumerator iterator() {
        childIterator = children.iterator();
        reset();
        return childIterator;
    }

    public Element2 getChild(int childNumber) {
        return children.get_Item(childNumber);
    }

    public AttributeMap getAttributes() {
        return attributes;
    }

    public Object next()
    {
        return childIterator.next();
    }

    public void remove()
    {
        throw new UnsupportedOperationException();
    }
}
