package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.ICollection;

/**
 * Read-only collection of T as the public API exposes it: sized, copyable into an array and
 * enumerable both in the runtime's style (iterator) and as a plain Java iterator (iteratorJava).
 */
public interface IGenericCollection<T> extends ICollection<T>, IGenericEnumerable<T> {
    /**
     * Iterator in plain Java style: hasNext only looks ahead and next moves forward.
     */
    IGenericEnumerator<T> iteratorJava();
}
