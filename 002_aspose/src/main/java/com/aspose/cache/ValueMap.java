package com.aspose.cache;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * {@link ValueMap} a dictionary of key/value pairs that returns a default value for missing keys.
 */
public class ValueMap<TKey, T> {
    private Dictionary<TKey, T> entries = new Dictionary<>();
    private T defaultValue;

    public ValueMap() {
    }

    public ValueMap(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Add paired key, value.
     *
     * @param key   key
     * @param value value of key
     */
    public void put(TKey key, T value) {

        // An existing key is overwritten, so a key is stored at most once.
        if (entries.containsKey(key)) {
            entries.set_Item(key, value);
        } else {
            entries.addItem(key, value);
        }

    }

    /**
     * Get key's value
     *
     * @param key the key
     * @return the value of key, or the default value if the key is missing
     */
    public T get(TKey key) {
        // The containsKey check tells a key stored with the default value apart from a missing
        // one. Missing keys yield defaultValue, which is null after the no-argument constructor.
        if (entries.containsKey(key)) {
            return entries.get_Item(key);
        }
        return defaultValue;
    }

    /**
     * Remove the key
     *
     * @param key the key
     */
    public void remove(TKey key) {
        entries.removeItemByKey(key);
    }

    /**
     * Determines whether the map contains specific key
     *
     * @param key the key
     * @return <code>true</code> if contains, otherwise<code>false</code>
     */
    public boolean containsKey(TKey key) {
        return entries.containsKey(key);
    }

    /**
     * Get the number of entries.
     *
     * @return number of entries.
     */
    public int size(){
        return entries.size();
    }


}
