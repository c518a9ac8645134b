package com.aspose.slides.Collections;

/**
 * A key and its value, as a dictionary hands them out when enumerated. It is a value: equal
 * when key and value are equal, and Clone gives an independent copy.
 */
public final class DictionaryEntry {
    private Object key;
    private Object value;

    public DictionaryEntry() {
    }

    public DictionaryEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public DictionaryEntry Clone() {
        return new DictionaryEntry(key, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DictionaryEntry))
            return false;
        DictionaryEntry other = (DictionaryEntry) obj;
        return java.util.Objects.equals(key, other.key) && java.util.Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(key) * 31 + java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "[" + key + ", " + value + "]";
    }
}
