package com.aspose.slides.internal.collections;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.StringComparer;

/**
 * Creates the generic dictionaries the font sources keep their lookups in.
 */
public final class DictionaryFactory {

    private DictionaryFactory() {
    }

    /**
     * A new empty dictionary whose keys compare by their own equality.
     */
    public static <TKey, TValue> Dictionary<TKey, TValue> create() {
        return new Dictionary<TKey, TValue>();
    }

    /**
     * A new empty dictionary keyed by strings compared ordinally (case matters).
     */
    @SuppressWarnings("unchecked")
    public static <TValue> Dictionary<String, TValue> createStringKeyed() {
        return new Dictionary<String, TValue>(StringComparer.getOrdinal());
    }
}
