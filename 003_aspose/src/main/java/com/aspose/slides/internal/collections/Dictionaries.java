package com.aspose.slides.internal.collections;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;

/**
 * Helpers for generic dictionaries.
 */
public final class Dictionaries {

    private Dictionaries() {
    }

    /**
     * A new dictionary holding the same entries as the given one; later changes to either do not
     * reach the other.
     */
    public static <TKey, TValue> Dictionary<TKey, TValue> copyOf(IGenericDictionary<TKey, TValue> source) {
        return new Dictionary<TKey, TValue>(source);
    }
}
