package com.aspose.slides.internal.collections;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;

/**
 * A Dictionary&lt;TKey, TValue&gt; built the way some files build their generic dictionaries: with
 * the classes of its keys and values (which stand in for the generic type arguments the runtime
 * keeps) and an optional initial capacity.
 */
public class TypedDictionary<TKey, TValue> extends Dictionary<TKey, TValue> {

    public TypedDictionary(Class<TKey> keyClass, Class<TValue> valueClass) {
        this(keyClass, valueClass, 0);
    }

    public TypedDictionary(Class<TKey> keyClass, Class<TValue> valueClass, int capacity) {
        super(capacity);
    }

    /** The key/value pairs, in the dictionary's enumeration order (the dictionary itself). */
    public IGenericEnumerable<KeyValuePair<TKey, TValue>> entries() {
        return this;
    }
}
