/*
 * Named string tags that can be added, read, tested and removed by name, listed by name, and
 * enumerated as name-value pairs.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;

/**
 * A collection of tag items.
 */
public interface ITagCollection extends IGenericEnumerable<KeyValuePair<String, String>> {
    void add(String string, String string2);

    boolean contains(String string);

    String[] getNamesOfTags();

    String get_Item(String string);

    void remove(String string);

    int size();
}
