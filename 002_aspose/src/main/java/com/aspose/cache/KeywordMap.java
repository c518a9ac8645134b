package com.aspose.cache;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * {@link KeywordMap} a {@link ValueMap} keyed by keyword text: maps CSS keywords (and other names)
 * to values, and returns the default value for a keyword it does not hold. Keys are compared as
 * given, so callers lowercase them where case must not matter.
 */
public class KeywordMap<T> extends ValueMap<String, T> {

    public KeywordMap() {
    }

    public KeywordMap(T defaultValue) {
        super(defaultValue);
    }

    /**
     * Adds a keyword that the map does not hold yet; unlike put, a keyword already held is an
     * error.
     */
    public void add(String key, T value) {
        if (containsKey(key)) {
            throw new ArgumentException("An item with the same key has already been added.");
        }
        put(key, value);
    }
}
