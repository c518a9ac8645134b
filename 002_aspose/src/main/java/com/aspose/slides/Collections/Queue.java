package com.aspose.slides.Collections;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * Untyped first-in, first-out collection; null elements are allowed.
 */
public class Queue {
    private final java.util.LinkedList<Object> items = new java.util.LinkedList<Object>();

    public int size() {
        return items.size();
    }

    public void enqueue(Object obj) {
        items.addLast(obj);
    }

    /**
     * Removes and returns the oldest element; throws InvalidOperationException when empty.
     */
    public Object dequeue() {
        if (items.isEmpty())
            throw new InvalidOperationException("Queue empty.");
        return items.removeFirst();
    }

    public void clear() {
        items.clear();
    }
}
