/*
 * Read-only list of resolved fill formats. Items are reached by index or through two enumerators
 * of the same element type: iterator, in the runtime's generic style, and iteratorJava.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.ICollection;

/**
 * Read-only effective values of fill format collection settings, resolved through inheritance.
 */
public interface IFillFormatCollectionEffectiveData extends IGenericEnumerable<IFillFormatEffectiveData>, ICollection<IFillFormatEffectiveData> {
    IFillFormatEffectiveData get_Item(int index);

    IGenericEnumerator<IFillFormatEffectiveData> iterator();

    IGenericEnumerator<IFillFormatEffectiveData> iteratorJava();
}
