package com.aspose.slides.Collections;

import java.util.Iterator;

/**
 * Cursor over a sequence. hasNext moves to the next element and tells whether there is one;
 * next returns the element at the cursor without moving. So hasNext is called once before each
 * next, which is also the order a for-each loop uses. reset moves back before the first element.
 */
public interface IEnumerator<T> extends Iterator<T> {
    void reset();
}
