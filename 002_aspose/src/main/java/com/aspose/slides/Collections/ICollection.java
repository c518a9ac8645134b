package com.aspose.slides.Collections;

import com.aspose.slides.ms.System.ArrayBase;

/**
 * A sized sequence that can copy itself into an array and names the object to lock on when
 * callers synchronize access to it.
 */
public interface ICollection<T> extends IEnumerable<T> {
    int size();

    boolean isSynchronized();

    Object getSyncRoot();

    /**
     * Copies the elements into array, the first one at index.
     */
    void copyTo(ArrayBase array, int index);
}
