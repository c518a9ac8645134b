/*
 * Keeps PathNode references in insertion order inside a library List and forwards each operation
 * to it. It adds helpers that append a whole NodeList2 or an array.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

import java.util.Comparator;

final class NodeList2 {
    /**
     * Assigned by both constructors, so it is set before any method runs. The int constructor
     * passes n straight to the List constructor.
     */
    private List<PathNode> items;

    public int size() {
        return this.items.size();
    }

    public int capacity() {
        return this.items.getCapacity();
    }

    public void setCapacity(int n) {
        this.items.setCapacity(n);
    }

    public PathNode itemAt(int n) {
        return this.items.get_Item(n);
    }

    public void setItemAt(int n, PathNode value) {
        this.items.set_Item(n, value);
    }

    public NodeList2() {
        this.items = new List<PathNode>();
    }

    public NodeList2(int n) {
        this.items = new List<PathNode>(n);
    }

    public void add(PathNode item) {
        this.items.addItem(item);
    }

    /**
     * Appends value's nodes in their order. Only references are added, so the same PathNode
     * objects end up held by both lists.
     */
    public void addAll(NodeList2 value) {
        for (int i = 0; i < value.size(); i++) {
            this.items.addItem(value.itemAt(i));
        }
    }

    public void remove(PathNode item) {
        this.items.removeItem(item);
    }

    public void sort(Comparator<PathNode> comparator) {
        this.items.sort(comparator);
    }

    /**
     * Adds elements in array order. A null array throws NullPointerException on value.length
     * before anything is added.
     */
    public void addRange(PathNode[] value) {
        for (int i = 0; i < value.length; i++) {
            this.items.addItem(value[i]);
        }
    }

    public void insert(int n, PathNode item) {
        this.items.insertItem(n, item);
    }

    public int indexOf(PathNode item) {
        return this.items.indexOf(item);
    }

    public void removeRange(int index, int count) {
        this.items.removeRange(index, count);
    }

    public void reverse() {
        this.items.reverse();
    }

    public void clear() {
        this.items.clear();
    }
}
