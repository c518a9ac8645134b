package com.aspose.slides.Collections.Specialized;

import com.aspose.slides.Collections.IDictionary;

/**
 * Dictionary whose entries also keep an order and are reachable by index.
 */
public interface IOrderedDictionary extends IDictionary {
    Object get_Item(int index);

    void set_Item(int index, Object value);

    void insert(int index, Object key, Object value);

    void removeAt(int index);
}
