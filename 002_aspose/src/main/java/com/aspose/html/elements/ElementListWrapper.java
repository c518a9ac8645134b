/*
 * Adapts a NodeCollection as a NamedItemCollection2. Count, iteration and index lookups go
 * straight to the wrapped collection, and name lookups search its nodes' ID, then NAME,
 * attributes.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.AttributeNode;
import com.aspose.p7cce53cf.dom2.NodeCollection;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.convert.StringHelper;

public class ElementListWrapper extends NamedItemCollection2 {
    private NodeCollection delegate;

    public ElementListWrapper(NodeCollection delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public IGenericEnumerator<Node2> iterator() {
        return delegate.iterator();
    }

    @Override
    public Node2 findNamedItem(String name) {
        return findByIdOrName(name, delegate);
    }

    /**
     * Makes two full passes, so an ID match on any node beats a NAME match on an earlier one.
     * Within a pass the first node in iteration order wins, and attributes that are absent or have
     * a null value are skipped. Null comes back when neither pass matches, including for an empty
     * collection.
     */
    public static Node2 findByIdOrName(String name, NodeCollection nodes) {
        // Check by ID.
        for (Node2 node : nodes) {
            AttributeNode attr = node.getAttributes().getNamedItem("ID");
            if (attr != null && attr.getValue() != null && StringHelper.equals(attr.getValue(), name, (short) 5)) {
                return node;
            }
        }

        // Then Check by Name.
        for (Node2 node : nodes) {
            AttributeNode attr = node.getAttributes().getNamedItem("NAME");
            if (attr != null && attr.getValue() != null && StringHelper.equals(attr.getValue(), name, (short) 5)) {
                return node;
            }
        }

        return null;
    }

    @Override
    public Node2 itemAt(int index) {
        return delegate.itemAt(index);
    }
}
