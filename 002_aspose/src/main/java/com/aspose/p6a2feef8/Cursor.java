/*
 * Declares forward iteration through hasNext and next, plus remove.
 */
package com.aspose.p6a2feef8;

public interface Cursor<T>
{
    boolean hasNext();

    T next();

    void remove();
}
