/*
 * Adapts any java.util.Map to the Hashtable API by passing every read, write and enumeration to
 * the wrapped map, so changes show on both sides. Fail-fast enumeration rests on a version number:
 * when the wrapped map is itself a Hashtable its own version is used, otherwise ownVersion, which
 * put, remove, addItem, set_Item, putAll and clear raise. The keys and values views are
 * KeysCollection and ValuesCollection objects that read owner.map directly on each call.
 */
package com.aspose.slides.ms.core.collections.adapter;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IDictionaryEnumerator;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.runtime.serialization.SerializationInfo;
import com.aspose.slides.ms.convert.runtime.serialization.StreamingContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapHashtable extends Hashtable {
    /**
     * The caller's map is held as is, not copied, so outside changes to it are visible here.
     */
    Map map;
    /**
     * Seeded from the wrapped Hashtable's version at construction; only consulted when the wrapped
     * map is not a Hashtable.
     */
    private int ownVersion;

    public MapHashtable(Map map)
    {
        this.map = map;
        if (map instanceof Hashtable)
            this.ownVersion = ((Hashtable) map).getVersion();
    }

    @Override
    public int getVersion()
    {
        // A wrapped Hashtable tracks its own changes, so its version takes priority over
        // ownVersion.
        return (map instanceof Hashtable) ? ((Hashtable) map).getVersion() : this.ownVersion;
    }


    /* (non-Javadoc)
     * @see Hashtable#addItem(Object, Object)
     */
    @Override
    public void addItem(Object key, Object value)
    {
        map.put(key, value);
        ownVersion++;
    }

    /* (non-Javadoc)
     * @see Hashtable#clear()
     */
    @Override
    public void clear()
    {
        map.clear();
        ownVersion++;
    }

    /* (non-Javadoc)
     * @see Hashtable#deepClone()
     */
    @Override
    public Object deepClone()
    {
        // The copy is a java.util.Hashtable holding the same key and value references; being a
        // java.util.Hashtable, it throws NullPointerException on a null key or value.
        Map result = new java.util.Hashtable(map.size());
        Iterator it = map.keySet().iterator();
        while (it!=null && it.hasNext())
        {
            Object key = it.next();
            result.put(key, map.get(key));
        }
        return result;
    }

    /* (non-Javadoc)
     * @see Hashtable#contains(Object)
     */
    @Override
    public boolean contains(Object key)
    {
        // Checks keys, exactly like containsKey.
        return map.containsKey(key);
    }

    /* (non-Javadoc)
     * @see Hashtable#containsKey(Object)
     */
    @Override
    public boolean containsKey(Object key)
    {
        return map.containsKey(key);
    }

    /* (non-Javadoc)
     * @see Hashtable#containsValue(Object)
     */
    @Override
    public boolean containsValue(Object value)
    {
        return map.containsValue(value);
    }

    /* (non-Javadoc)
     * @see Hashtable#copyTo(ArrayBase, int)
     */
    @Override
    public void copyTo(ArrayBase array, int arrayIndex)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array", "Array cannot be null");
        }
        // Checks run in order: null array, rank, negative index, then room; e.g. length 5, index 3
        // and 3 entries leaves 2 slots and throws.
        if (array.getRank() != 1)
        {
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
        }
        if (arrayIndex < 0)
        {
            throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
        }
        if (array.getLength() - arrayIndex < size())
        {
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length");
        }

        Iterator entries = map.keySet().iterator();
        while (entries!=null && entries.hasNext())
        {
            Object key = entries.next();
            // Each slot gets a cloned DictionaryEntry whose value is looked up again by key.
            array.setElement( new DictionaryEntry(key, map.get(key)).Clone(), arrayIndex++);
        }
    }

    @Override
    public IDictionaryEnumerator iterator()
    {
        return new IDictionaryEnumerator()
        {
            private Map.Entry currentEntry = null;
            // Captured once when the enumerator is made; reset leaves it unchanged, so any version
            // change after creation makes hasNext throw.
            private int expectedVersion = MapHashtable.this.getVersion();

            // Walks the wrapped map's live entry set.
            private Iterator entryIterator = MapHashtable.this.entrySet().iterator();

            @Override
            public DictionaryEntry getEntry()
            {
                // currentEntry is null before the first next and after reset, which this guard
                // rejects.
                if (currentEntry == null)
                    throw new InvalidOperationException("Enumeration has either not started or has already finished");
                return new DictionaryEntry(currentEntry.getKey(), currentEntry.getValue());
            }

            @Override
            public Object getKey()
            {
                if (currentEntry == null)
                    throw new InvalidOperationException("Enumeration has either not started or has already finished");
                return currentEntry.getKey();
            }

            @Override
            public Object getValue()
            {
                if (currentEntry == null)
                    throw new InvalidOperationException("Enumeration has either not started or has already finished");
                return currentEntry.getValue();
            }

            @Override
            public Object next()
            {
                // Only hasNext checks the version; next relies on the wrapped iterator, which
                // throws once entries run out.
                Object entry = entryIterator.next();
                currentEntry = (Map.Entry) entry;
                return entry;
            }

            @Override
            public boolean hasNext()
            {
                if (expectedVersion != MapHashtable.this.getVersion())
                    throw new InvalidOperationException("Collection was modified; enumeration operation may not execute");
                return entryIterator.hasNext();
            }

            @Override
            public void reset()
            {
                entryIterator = MapHashtable.this.entrySet().iterator();
                currentEntry = null;
            }

            @Override
            public void remove()
            {
                // Removes through the wrapped iterator, deleting the entry from the backing map
                // without changing ownVersion.
                entryIterator.remove();
            }
        };
    }


    /* (non-Javadoc)
     * @see Hashtable#getHash(Object)
     */
    @Override
    protected int getHash(Object key) {
        return map.hashCode();
    }

    /* (non-Javadoc)
     * @see Hashtable#getObjectData(SerializationInfo, StreamingContext)
     */
    @Override
    public void getObjectData(SerializationInfo serializationInfo, StreamingContext streamingContext) {
    }

    /* (non-Javadoc)
     * @see Hashtable#keyEquals(Object, Object)
     */
    @Override
    protected boolean keyEquals(Object hashtableKey, Object key) {
        // A null stored key never matches, even a null lookup key.
        return (hashtableKey != null && hashtableKey.equals(key));
    }

    /* (non-Javadoc)
     * @see Hashtable#onDeserialization(Object)
     */
    @Override
    public void onDeserialization(Object sender) {
    }

    /* (non-Javadoc)
     * @see Hashtable#removeItem(Object)
     */
    @Override
    public void removeItem(Object key) {
        // Unlike remove, this does not raise ownVersion.
        map.remove(key);
    }

    /* (non-Javadoc)
     * @see Hashtable#size()
     */
    @Override
    public int size() {
        return map.size();
    }
    /* (non-Javadoc)
      * @see Hashtable#getEqualityComparer()
      */
    @Override
    protected IGenericEqualityComparer getEqualityComparer()
    {
        // With no comparer, key equality is left to the wrapped map.
        return null;
    }
    /* (non-Javadoc)
     * @see Hashtable#isFixedSize()
     */
    @Override
    public boolean isFixedSize() {
        return false;
    }
    /* (non-Javadoc)
     * @see Hashtable#isReadOnly()
     */
    @Override
    public boolean isReadOnly() {
        return false;
    }

    /* (non-Javadoc)
     * @see Hashtable#isSynchronized()
     */
    @Override
    public boolean isSynchronized() {
        return false;
    }

    /* (non-Javadoc)
     * @see Hashtable#get_Item(Object)
     */
    @Override
    public Object get_Item(Object key) {
        return map.get(key);
    }

    /* (non-Javadoc)
     * @see Hashtable#set_Item(Object, Object)
     */
    @Override
    public void set_Item(Object key, Object value) {
        map.put(key, value);
        ownVersion++;
    }

    /* (non-Javadoc)
     * @see Hashtable#getKeys()
     */
    @Override
    public ICollection getKeys() {
        // A new view each call; it reads owner.map live, so it reflects later changes.
        return new KeysCollection(this);
    }

    /* (non-Javadoc)
     * @see Hashtable#getSyncRoot()
     */
    @Override
    public Object getSyncRoot() {
        return this;
    }

    /* (non-Javadoc)
     * @see Hashtable#getValues()
     */
    @Override
    public ICollection getValues() {
        return new ValuesCollection(this);
    }

    // JDK map methods

    @Override
    public boolean isEmpty()
    {
        return map.size()==0;
    }
    @Override
    public Object get(Object key)
    {
        return map.get(key);
    }

    @Override
    public Object put(Object key, Object value)
    {
        // Raised before delegating, so the version changes even when put stores an equal value.
        ownVersion++;
        return map.put(key, value);
    }
    @Override
    public Object remove(Object key)
    {
        ownVersion++;
        return map.remove(key);
    }
    @Override
    public void putAll(Map t)
    {
        map.putAll(t);
        ownVersion++;
    }
    @Override
    public Set keySet()
    {
        // These are the wrapped map's own views, and changes made through them are not counted in
        // ownVersion.
        return map.keySet();
    }
    @Override
    public Collection values()
    {
        return map.values();
    }
    @Override
    public Set entrySet()
    {
        return map.entrySet();
    }

}
