package com.aspose.slides.Collections.ObjectModel;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.wrappers.ReadOnlyList;

/**
 * A read-only view of a list under the name some files use: it wraps, not copies, the given list;
 * reads see later changes made through the original list and every mutator throws. All members
 * are ReadOnlyList's.
 */
public class ReadOnlyCollection<T> extends ReadOnlyList<T> {
    public ReadOnlyCollection(IGenericList<T> list) {
        super(list);
    }
}
