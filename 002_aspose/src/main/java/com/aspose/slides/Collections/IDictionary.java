package com.aspose.slides.Collections;

/**
 * Untyped collection of key/value pairs; keys are unique and non-null.
 */
public interface IDictionary extends ICollection {
    void addItem(Object key, Object value);

    void clear();

    /**
     * Tells whether the dictionary holds the key.
     */
    boolean contains(Object key);

    IDictionaryEnumerator iterator();

    void removeItem(Object key);

    boolean isFixedSize();

    boolean isReadOnly();

    Object get_Item(Object key);

    void set_Item(Object key, Object value);

    ICollection getKeys();

    ICollection getValues();
}
