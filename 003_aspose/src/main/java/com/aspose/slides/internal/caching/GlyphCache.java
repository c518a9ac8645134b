package com.aspose.slides.internal.caching;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of computed values (such as measured glyph widths) with a fixed capacity. Keys are
 * compared and hashed through the given comparer; once the capacity is reached, adding a new key
 * drops the least recently used entry.
 */
public final class GlyphCache<K, V>
{
    private final int capacity;
    private final IGenericEqualityComparer<K> comparer;
    private final LinkedHashMap<Key, V> entries;

    /**
     * The key and value types are those of the cached entries; capacity is the most entries kept.
     */
    public GlyphCache(Class<?> keyType, Class<?> valueType, int capacity, IGenericEqualityComparer<K> comparer)
    {
        this.capacity = capacity;
        this.comparer = comparer;
        this.entries = new LinkedHashMap<Key, V>(16, 0.75f, true)
        {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Key, V> eldest)
            {
                return size() > GlyphCache.this.capacity;
            }
        };
    }

    /**
     * Looks the key up; when found, stores its value in value[0], marks it as recently used and
     * returns true.
     */
    public boolean tryGet(K key, V[] value)
    {
        Key wrapped = new Key(key);
        V found = entries.get(wrapped);
        if (found == null && !entries.containsKey(wrapped))
        {
            return false;
        }
        value[0] = found;
        return true;
    }

    /**
     * Adds or replaces the value of the key.
     */
    public void put(K key, V value)
    {
        entries.put(new Key(key), value);
    }

    public void clear()
    {
        entries.clear();
    }

    public int size()
    {
        return entries.size();
    }

    /** A key that compares and hashes through the cache's comparer. */
    private final class Key
    {
        private final K value;
        private final int hash;

        Key(K value)
        {
            this.value = value;
            this.hash = comparer.hashCodeT(value);
        }

        @Override
        public int hashCode()
        {
            return hash;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object obj)
        {
            return obj instanceof GlyphCache.Key && comparer.equalsT(value, ((Key) obj).value);
        }
    }
}
