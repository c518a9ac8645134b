package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A collection of paragraph items.
 */
public interface IParagraphCollection {
    void add(IParagraph paragraph);

    void clear();

    boolean contains(IParagraph paragraph);

    int getCount();

    IParagraph get_Item(int index);

    void insert(int index, IParagraph paragraph);

    IGenericEnumerator<IParagraph> iterator();

    boolean remove(IParagraph paragraph);

    void removeAt(int index);
}
