/*
 * Adapts any NodeList2 into a NamedItemCollection by forwarding the count, indexing and iteration
 * to the wrapped list, and by delegating name lookup to ElementListWrapper.findByIdOrName.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.NodeList2;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;

class NamedItemCollectionWrapper extends NamedItemCollection {

    /**
     * The list is not copied, so the wrapper reflects whatever the wrapped list holds at each
     * call.
     */
    private final NodeList2 wrapped;

    public NamedItemCollectionWrapper(NodeList2 wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Node2 itemAt(int index) {
        return wrapped.itemAt(index);
    }

    @Override
    public int getCount() {
        return wrapped.getCount();
    }

    @Override
    public IGenericEnumerator<Node2> iterator() {
        return wrapped.iterator();
    }

    @Override
    public Node2 namedItem(String name) {
        return ElementListWrapper.findByIdOrName(name, wrapped);
    }

}
