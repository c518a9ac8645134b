package com.aspose.slides.Collections.Generic;

/**
 * Typed collection of key/value pairs with unique keys.
 */
public interface IGenericDictionary<TKey, TValue> extends IGenericCollection<KeyValuePair<TKey, TValue>> {
    boolean containsKey(TKey key);

    void addItem(TKey key, TValue value);

    /**
     * Removes the entry with the key; false when there was none.
     */
    boolean removeItemByKey(TKey key);

    /**
     * Looks the key up. When found, stores its value in value[0] and returns true; otherwise
     * stores the default (null) and returns false.
     */
    boolean tryGetValue(TKey key, Object[] value);

    /**
     * Returns the value of the key; throws KeyNotFoundException when the key is absent.
     */
    TValue get_Item(TKey key);

    /**
     * Sets the value of the key, adding the entry when the key is absent.
     */
    void set_Item(TKey key, TValue value);

    IGenericCollection<TKey> getKeys();

    IGenericCollection<TValue> getValues();
}
