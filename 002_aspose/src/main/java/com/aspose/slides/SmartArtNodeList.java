/*
 * Holds an ordered list of SmartArtTreeNode objects, with indexed access, appending, membership
 * checks and iteration all delegated to one backing list. toList flattens the whole subtree. It
 * appends each stored node in order and then recurses into that node's own children list, so the
 * result is a pre-order listing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SmartArtNodeList implements IGenericEnumerable<SmartArtTreeNode> {
    public SmartArtTreeNode get(int i) {
        return this.items.get_Item(i);
    }

    public int size() {
        return this.items.size();
    }

    public void add(SmartArtTreeNode item) {
        this.items.addItem(item);
    }

    public void addAll(IGenericEnumerable<SmartArtTreeNode> items) {
        this.items.addRange(items);
    }

    public boolean contains(SmartArtTreeNode smartArtTreeNode) {
        return this.items.containsItem(smartArtTreeNode);
    }

    /**
     * Returns a fresh list; the stored items are read but not altered.
     */
    public List<SmartArtTreeNode> toList() {
        List<SmartArtTreeNode> list = new List<SmartArtTreeNode>();
        this.collectDescendants(list);
        return list;
    }

    @Override
    public IGenericEnumerator<SmartArtTreeNode> iterator() {
        return this.items.iterator();
    }

    /**
     * Pre-order: with stored nodes [A, B], where A has one child C, the output is A, C, B.
     */
    private void collectDescendants(List<SmartArtTreeNode> list) {
        Iterator<SmartArtTreeNode> iterator = this.items.iterator();
        try {
            while (iterator.hasNext()) {
                SmartArtTreeNode smartArtTreeNode = iterator.next();
                list.addItem(smartArtTreeNode);
                // getChildren creates an empty list on demand, so leaf nodes end the recursion
                // without a null check.
                smartArtTreeNode.getChildren().collectDescendants(list);
            }
        } finally {
            // Disposes the iterator when it implements IDisposable, even if the walk throws.
            if (TypeConverter.isInstance((Object) iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * The order of add and addAll calls is the order that get, iterator and toList report.
     */
    private List<SmartArtTreeNode> items = new List<SmartArtTreeNode>();
}
