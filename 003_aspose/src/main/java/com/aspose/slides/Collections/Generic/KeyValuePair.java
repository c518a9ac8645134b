package com.aspose.slides.Collections.Generic;

/**
 * A key with its value, as dictionaries hand out their entries. It is a value: two pairs are
 * equal when their keys and values are equal, and Clone gives an independent copy.
 */
public final class KeyValuePair<TKey, TValue> {
    private TKey key;
    private TValue value;

    public KeyValuePair() {
    }

    public KeyValuePair(TKey key, TValue value) {
        this.key = key;
        this.value = value;
    }

    public TKey getKey() {
        return key;
    }

    public TValue getValue() {
        return value;
    }

    public KeyValuePair<TKey, TValue> Clone() {
        return new KeyValuePair<TKey, TValue>(key, value);
    }

    public void CloneTo(KeyValuePair<TKey, TValue> that) {
        that.key = key;
        that.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyValuePair))
            return false;
        KeyValuePair<?, ?> other = (KeyValuePair<?, ?>) obj;
        return java.util.Objects.equals(key, other.key) && java.util.Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(key) * 31 + java.util.Objects.hashCode(value);
    }

    /**
     * Formats as "[key, value]".
     */
    @Override
    public String toString() {
        return "[" + (key == null ? "" : key.toString()) + ", " + (value == null ? "" : value.toString()) + "]";
    }
}
