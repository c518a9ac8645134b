package com.aspose.cache;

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
}
