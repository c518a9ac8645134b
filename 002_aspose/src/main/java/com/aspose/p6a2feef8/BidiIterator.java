/*
 * Declares a two-way list iterator with positions plus remove, set and add.
 */
package com.aspose.p6a2feef8;

public interface BidiIterator<T>
{
    boolean hasNext();

    T next();

    boolean hasPrevious();

    T previous();

    int nextIndex();

    int previousIndex();

    void remove();

    void set(T item);

    void add(T item);
}
