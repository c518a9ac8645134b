package com.aspose.slides.internal.iteration;

/**
 * A list iterator over untyped items: moves both ways through a list and reports the indexes
 * around its cursor.
 */
public interface ObjectListIterator {
    boolean hasNext();

    boolean hasPrevious();

    Object nextObject();

    Object previousObject();

    int nextIndex();

    int previousIndex();

    /**
     * Removes the item last passed.
     */
    void remove();

    void addObject(Object obj);

    void setObject(Object obj);
}
