package com.aspose.slides.Collections;

/**
 * A sequence that can be walked with an enumerator. It is also a java.lang.Iterable, so a
 * for-each loop walks it.
 */
public interface IEnumerable<T> extends Iterable<T> {
    /**
     * Returns a new enumerator positioned before the first element.
     */
    IEnumerator<T> iterator();
}
