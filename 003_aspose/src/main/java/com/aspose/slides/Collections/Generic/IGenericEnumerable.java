package com.aspose.slides.Collections.Generic;

import com.aspose.slides.Collections.IEnumerable;

/**
 * Typed sequence whose enumerator hands out elements of T; walkable with a for-each loop.
 */
public interface IGenericEnumerable<T> extends IEnumerable<T> {
    IGenericEnumerator<T> iterator();
}
