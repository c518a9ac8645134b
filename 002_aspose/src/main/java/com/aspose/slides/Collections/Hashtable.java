/*
 * Stores key–value pairs in a single array of buckets using open addressing with double hashing,
 * and exposes them both through dictionary-style methods (addItem, get_Item, set_Item, removeItem)
 * and through java.util.Map. Each bucket's int hash keeps the key's 31-bit hash in its low bits
 * and uses the sign bit as a collision mark, set whenever a probe walked past that occupied slot;
 * lookups stop at an empty slot or at a slot without the mark. Removed slots that carry the mark
 * keep the bucket array itself as their key, so later probes go on past them. Writers raise the
 * volatile modifying flag and bump version, which get_Item uses to retry reads and enumerators use
 * to detect changes. Serialization writes keys and values as parallel arrays, onDeserialization
 * rebuilds the table from them, and SynchronizedHashtable routes calls to a parent table, locking
 * its sync root for writes.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.runtime.serialization.IDeserializationCallback;
import com.aspose.slides.ms.convert.runtime.serialization.ISerializable;
import com.aspose.slides.exceptions.SerializationException;
import com.aspose.slides.ms.convert.runtime.serialization.SerializationInfo;
import com.aspose.slides.ms.convert.runtime.serialization.SerializationInfoEnumerator;
import com.aspose.slides.ms.convert.runtime.serialization.StreamingContext;
import com.aspose.slides.ms.pbdb106a0.threading.ManagedThread;
import com.aspose.slides.ms.core.collections.adapter.BitState;
import com.aspose.slides.ms.core.collections.adapter.MapHashtable;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.AbstractMap;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

@Internal
public class Hashtable implements ICollection, IDictionary, IEnumerable, IDeepCloneable, ISerializable, IDeserializationCallback, Map
{
    /**
     * Read-only Set over an ArrayBase that keySet, values or entrySet fills once; it is a
     * snapshot, so later table changes do not show in it, and every mutating method throws
     * RasterNotSupportedException.
     */
    private class ReadOnlySet implements Set
    {
        private ArrayBase backing;

        ReadOnlySet(ArrayBase backing)
        {
            this.backing = backing;
        }

        public int size()
        {
            return backing.size();
        }

        public boolean isEmpty()
        {
            return backing.size() == 0;
        }

        public boolean contains(Object item)
        {
            return backing.contains(item);
        }

        public java.util.Iterator iterator()
        {
            return backing.iterator();
        }

        public Object[] toArray()
        {
            // Copies through an ArrayBase wrapper so that the backing's own copyTo fills the plain
            // Java array.
            Object[] a = new Object[size()];
            ArrayBase array = ArrayBase.wrap(a);
            backing.copyTo(array, 0);
            return a;
        }

        public boolean add(Object e)
        {
            throw new RasterNotSupportedException("Collection is read only");
        }

        public boolean remove(Object o)
        {
            throw new RasterNotSupportedException("Collection is read only");
        }

        /**
         * Checks each element with contains on the backing, so an empty argument returns true.
         */
        public boolean containsAll(java.util.Collection c)
        {
            for (Object item : c)
            {
                if (!contains(item))
                    return false;
            }
            return true;
        }

        public boolean addAll(java.util.Collection c)
        {
            throw new RasterNotSupportedException("Collection is read only");
        }

        public boolean retainAll(java.util.Collection c)
        {
            throw new RasterNotSupportedException("Collection is read only");
        }

        public boolean removeAll(java.util.Collection c)
        {
            throw new RasterNotSupportedException("Collection is read only");
        }

        public void clear()
        {
            throw new RasterNotSupportedException("Collection is read only");
        }

        public Object[] toArray(Object[] a)
        {
            // Returns a fresh array of the same type unless the one given is large enough. In that
            // case the items are copied to its start and its tail is left as is.
            if (a.length < size())
                a = (Object[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size());
            ArrayBase array = ArrayBase.wrap(a);
            backing.copyTo(array, 0);
            return a;
        }
    }

    /**
     * Equality and hashing for keys; null means keys use their own equals and hashCode (see
     * getHash and keyEquals).
     */
    private IGenericEqualityComparer comparer;

    /**
     * Lock object that SynchronizedHashtable synchronizes on; the methods of the base table never
     * lock it.
     */
    private Object syncRoot = new Object();

    /**
     * Open-addressed slots. A key equal to this array reference marks a removed slot; the test
     * compares references, so a fresh array from resize carries no such markers.
     */
    private Hashtable.Bucket[] buckets;

    /**
     * Number of live entries, not counting removed markers; insert compares it with threshold
     * before each write.
     */
    private int count;

    /**
     * Raised by writers for the span of a bucket change so that get_Item can spin until the write
     * ends.
     */
    private volatile boolean modifying;

    private ICollection keysView;

    /**
     * Stored already scaled by 0.72, so a requested 1.0 is kept as 0.72.
     */
    private float loadFactor;

    /**
     * Entry count at which insert grows the table: loadFactor times the bucket count, truncated.
     */
    private int threshold;

    /**
     * Held between the serialization constructor and onDeserialization, then cleared.
     */
    private SerializationInfo serializationInfo;

    /**
     * Collision marks set since the last resize; when it exceeds threshold with more than 100
     * entries, insert rebuilds the table at the same size to drop stale marks.
     */
    private int collisionCount;

    private ICollection valuesView;

    /**
     * Bumped on every change; enumerators compare it with their starting value, and get_Item
     * rereads a bucket when it moves.
     */
    private volatile int version;

    public Hashtable()
    {
        // Zero capacity gives the minimum of 11 buckets.
        this(0, (float)1.0);
    }

    /**
     * Leaves buckets, threshold and loadFactor unset; only SynchronizedHashtable uses it, and that
     * class sends its overridden operations to a parent table instead.
     */
    Hashtable(boolean sync)
    {
    }

    public Hashtable(IDictionary dictionary)
    {
        this(dictionary, (float)1.0);
    }

    public Hashtable(IGenericEqualityComparer comparer)
    {
        this(0, (float)1.0, comparer);
    }

    public Hashtable(int capacity)
    {
        this(capacity, (float)1.0);
    }

    public Hashtable(IDictionary dictionary, IGenericEqualityComparer comparer)
    {
        this(dictionary, (float)1.0, comparer);
    }

    public Hashtable(IDictionary dictionary, float loadFactor)
    {
        this(dictionary, loadFactor, (IGenericEqualityComparer)null);
    }

    /** @deprecated */
    public Hashtable(IHashCodeProvider hcp, Comparator comparator)
    {
        this(0, (float)1.0, hcp, comparator);
    }

    public Hashtable(int capacity, IGenericEqualityComparer comparer)
    {
        this(capacity, (float)1.0, comparer);
    }

    public Hashtable(int capacity, float loadFactor)
    {
        if (capacity < 0)
        {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required");
        }
        // Accepts 0.1 to 1.0 inclusive; NaN needs the explicit check because every comparison with
        // NaN is false.
        if (loadFactor < (float)0.1 || loadFactor > (float)1.0 || Float.isNaN(loadFactor))
        {
            throw new ArgumentOutOfRangeException("loadFactor", StringHelper.format("Load factor needs to be between {0} and {1}", Double.valueOf(0.1), Double.valueOf(1.0)));
        }
        // Worked example: capacity 10 with factor 1.0 gives a stored factor of 0.72 and a raw size
        // of 10 / 0.72 ≈ 13.9, so the bucket count comes from BitState.getPrime(13). Capacity 0
        // gives raw size 0, 11 buckets and threshold (int)(0.72 × 11) = 7.
        this.loadFactor = (float)0.72 * loadFactor;
        double rawsize = capacity / this.loadFactor;
        // Raw sizes above Integer.MAX_VALUE cannot be cast to int for the bucket array.
        if (rawsize > 2.147483647E9)
        {
            throw new ArgumentException("Hashtable's capacity overflowed and went negative. Check load factor, capacity and the current size of the table");
        }
        int hashsize = (rawsize > 11.0) ? BitState.getPrime((int)rawsize) : 11;
        this.buckets = createBuckets(hashsize);
        this.threshold = (int)(this.loadFactor * hashsize);
        this.modifying = false;
    }

    /**
     * Leaves buckets null; the table cannot be used until onDeserialization reads the stored info.
     */
    protected Hashtable(SerializationInfo info, StreamingContext context)
    {
        serializationInfo = info;
    }

    /** @deprecated */
    public Hashtable(IDictionary dictionary, IHashCodeProvider hcp, Comparator comparator)
    {
        this(dictionary, (float)1.0, hcp, comparator);
    }

    public Hashtable(IDictionary dictionary, float loadFactor, IGenericEqualityComparer comparer)
    {
        // The delegated constructor call must come first, so a null dictionary is sized as 0
        // before the null check throws.
        this((dictionary != null) ? dictionary.size() : 0, loadFactor, comparer);
        if (dictionary == null)
        {
            throw new ArgumentNullException("d", "Dictionary cannot be null");
        }
        // Entries go in through addItem, so two source keys that the comparer treats as equal
        // raise ArgumentException.
        IDictionaryEnumerator iter = dictionary.iterator();
        while (iter.hasNext())
        {
            addItem(iter.getKey(), iter.getValue());
        }
    }

    /** @deprecated */
    public Hashtable(int capacity, IHashCodeProvider hcp, Comparator comparator)
    {
        this(capacity, (float)1.0, hcp, comparator);
    }

    public Hashtable(int capacity, float loadFactor, IGenericEqualityComparer comparer)
    {
        this(capacity, loadFactor);
        this.comparer = comparer;
    }

    /** @deprecated */
    public Hashtable(IDictionary dictionary, float loadFactor, IHashCodeProvider hcp, Comparator comparator)
    {
        this((dictionary != null) ? dictionary.size() : 0, loadFactor, hcp, comparator);
        if (dictionary == null)
        {
            throw new ArgumentNullException("d", "Dictionary cannot be null");
        }
        IDictionaryEnumerator iter = dictionary.iterator();
        while (iter.hasNext())
        {
            addItem(iter.getKey(), iter.getValue());
        }
    }

    /** @deprecated */
    public Hashtable(int capacity, float loadFactor, IHashCodeProvider hcp, Comparator comparator)
    {
        this(capacity, loadFactor);

        // Wraps the legacy comparator and hash code provider in one adapter; if both are null,
        // keys use their own equals and hashCode.
        if (hcp != null || comparator != null)
        {
            comparer = new ComparerAdapter(comparator, hcp);
        }
        else
        {
            comparer = null;
        }
    }

    /**
     * Throws ArgumentException if an equal key is already present, whereas set_Item overwrites it.
     */
    public void addItem(Object key, Object value)
    {
        insert(key, value, true);
    }

    public void clear()
    {
        // An empty table skips the scan and keeps its version unchanged.
        if (count == 0)
        {
            return;
        }

        modifying = true;

        // Every slot is wiped, collision marks and removed markers included, so the array is as
        // fresh as one from createBuckets.
        for (int i = 0; i < buckets.length; i++)
        {
            buckets[i].hash = 0;
            buckets[i].key = null;
            buckets[i].value = null;
        }

        count = 0;
        collisionCount = 0;
        incrementVersion();
        modifying = false;
    }

    /**
     * Builds a new table sized for the current count with the same comparer, then re-inserts each
     * live entry with set_Item; keys and values are placed by reference. Each insert bumps the
     * copied version, so the clone's version ends higher than the source's unless the source is
     * empty. The copied loadFactor is applied after the constructor has set the threshold from the
     * default factor.
     */
    public Object deepClone()
    {
        Hashtable.Bucket[] lbuckets = this.buckets;
        Hashtable t = new Hashtable(this.count, this.comparer);

        t.version = this.version;
        t.loadFactor = this.loadFactor;
        t.count = 0;

        // Walks from the last slot down, the same order the other scans use; slots holding the
        // removed marker are skipped.
        for (int i = lbuckets.length; --i >= 0;)
        {
            Object keyv = lbuckets[i].key;
            if ((keyv != null) && (keyv != lbuckets))
            {
                t.set_Item(keyv, lbuckets[i].value);
            }
        }
        return t;
    }

    public boolean contains(Object key)
    {
        return containsKey(key);
    }

    public boolean containsKey(Object key)
    {
        // Scratch bucket that receives a copy of each probed slot, so each test reads one
        // consistent key and hash.
        Hashtable.Bucket currentBucket = new Hashtable.Bucket();

        if (key == null)
        {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        Hashtable.Bucket[] lbuckets = buckets;
        long[] hcvHolder = {0L};
        long[] seedHolder = {0L};
        // Probe sequence: start at hash mod bucket count and step by seed. For example, with 11
        // buckets and hash 100 the start is 100 mod 11 = 1 and the seed is 1 + ((100 >> 5) + 1)
        // mod 10 = 5, so the probe visits 1, 6, 0, 5, 10, and so on.
        long hash = computeHash(key, lbuckets.length, hcvHolder, seedHolder);
        long hcv = hcvHolder[0];
        long seed = seedHolder[0];

        int ntry = 0;

        int bucketNumber = (int)((hcv & 0xffffffffL) % lbuckets.length);
        do
        {
            lbuckets[bucketNumber].copyInto(currentBucket);

            if (currentBucket.key == null)
            {
                return false;
            }
            // Compares only the low 31 bits, because the stored hash's sign bit is the collision
            // mark.
            if (((currentBucket.hash & 2147483647) == (hash & 0xffffffffL)) && keyEquals(currentBucket.key, key))
            {
                return true;
            }
            // Steps first, then stops if this slot never got a collision mark, because no key with
            // this probe path was pushed past it.
            bucketNumber = (int)((bucketNumber + ((seed & 0xffffffffL))) % lbuckets.length);
            if (currentBucket.hash >= 0)
            {
                return false;
            }
        }
        while (++ntry < lbuckets.length);
        // Reached only after visiting as many slots as the array holds.
        return false;
    }

    public boolean containsValue(Object value)
    {
        // A null value counts only for a live key; removed slots also hold null values and must
        // not match.
        if (value == null)
        {
            for (int i = buckets.length; --i >= 0;)
            {
                if (buckets[i].key != null && buckets[i].key != buckets && buckets[i].value == null)
                {
                    return true;
                }
            }
        }
        else
        {
            for (int i = buckets.length; --i >= 0;)
            {
                Object val = buckets[i].value;
                // Calls equals on the stored value rather than on the argument; removed slots hold
                // null and are skipped.
                if (val != null && val.equals(value))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Fills the array with DictionaryEntry copies from the last slot down, starting at arrayIndex;
     * callers check for room first.
     */
    private void copyEntriesTo(ArrayBase array, int arrayIndex)
    {
        Hashtable.Bucket[] lbuckets = this.buckets;
        for (int i = lbuckets.length; --i >= 0;)
        {
            Object keyv = lbuckets[i].key;
            if ((keyv != null) && (keyv != this.buckets))
            {
                array.setElement(new DictionaryEntry(keyv, lbuckets[i].value).Clone(), arrayIndex++);
            }
        }
    }

    /**
     * Writes live keys from the last slot down. copyValuesTo walks in the same order, so the two
     * arrays line up index by index, which getObjectData relies on.
     */
    void copyKeysTo(ArrayBase array, int arrayIndex)
    {
        Hashtable.Bucket[] lbuckets = this.buckets;
        for (int i = lbuckets.length; --i >= 0;)
        {
            Object keyv = lbuckets[i].key;
            if ((keyv != null) && (keyv != this.buckets))
            {
                array.setElement(keyv, arrayIndex++);
            }
        }
    }

    public void copyTo(ArrayBase array, int arrayIndex)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array", "Array cannot be null");
        }
        if (array.getRank() != 1)
        {
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
        }
        if (arrayIndex < 0)
        {
            throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
        }
        // The count must fit between arrayIndex and the end of the array.
        if (array.getLength() - arrayIndex < this.count)
        {
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length");
        }
        copyEntriesTo(array, arrayIndex);
    }

    void copyValuesTo(ArrayBase array, int arrayIndex)
    {
        Hashtable.Bucket[] lbuckets = this.buckets;
        for (int i = lbuckets.length; --i >= 0;)
        {
            Object keyv = lbuckets[i].key;
            if ((keyv != null) && (keyv != this.buckets))
            {
                array.setElement(lbuckets[i].value, arrayIndex++);
            }
        }
    }

    /**
     * Targets about twice the current bucket count, passed through BitState.getPrime.
     */
    private void grow()
    {
        resize(BitState.getPrime(buckets.length * 2));
    }

    /**
     * Mode 3, so next returns each entry as a DictionaryEntry.
     */
    public IDictionaryEnumerator iterator()
    {
        return new Hashtable.HashtableEnumerator(this, 3);
    }

    /**
     * Uses the comparer's hash when one is set and otherwise the key's own hashCode; computeHash
     * then masks off the sign bit.
     */
    protected int getHash(Object key)
    {
        if (comparer != null)
        {
            return comparer.hashCode(key);
        }
        return key.hashCode();
    }

    public void getObjectData(SerializationInfo info, StreamingContext context)
    {
        if (info == null)
        {
            throw new ArgumentNullException("info");
        }
        // Writes the stored, already scaled factor, which onDeserialization reads back without
        // rescaling.
        info.addFloat("LoadFactor", loadFactor);
        info.addInt("Version", version);

        // Adapter-wrapped legacy comparers are split back into Comparer and HashCodeProvider
        // entries; any other comparer goes under KeyComparer, which onDeserialization prefers.
        if (comparer == null)
        {
            info.addValue("Comparer", null, TypeConverter.getType(Comparator.class));
            info.addValue("HashCodeProvider", null, TypeConverter.getType(IHashCodeProvider.class));
        }
        else if (comparer instanceof Hashtable.ComparerAdapter)
        {
            ComparerAdapter ca = TypeConverter.castAs(comparer, ComparerAdapter.class);
            info.addValue("Comparer", ca.getComparator(), TypeConverter.getType(Comparator.class));
            info.addValue("HashCodeProvider", ca.getHashCodeProvider(), TypeConverter.getType(IHashCodeProvider.class));
        }
        else
        {
            info.addValue("KeyComparer", comparer, TypeConverter.getType(IGenericEqualityComparer.class));
        }

        info.addInt("HashSize", buckets.length);

        // The arrays are exactly count long; copyKeysTo and copyValuesTo fill them in the same
        // slot order, so Keys[i] pairs with Values[i].
        Object[] keys = new Object[count];
        Object[] values = new Object[count];

        copyKeysTo(ArrayBase.wrap(keys), 0);
        copyValuesTo(ArrayBase.wrap(values), 0);

        info.addValue("Keys", keys, TypeConverter.getType(Object[].class));
        info.addValue("Values", values, TypeConverter.getType(Object[].class));
    }

    /**
     * Returns the 31-bit hash and passes back, through one-element arrays, the same value and the
     * probe step. The step is 1 plus a value below bucketCount − 1, so it lies between 1 and
     * bucketCount − 1 and is never zero; hash 100 with 11 buckets gives step 5.
     */
    private long computeHash(Object key, int bucketCount, long[] justHash, long[] seed)
    {
        long H = getHash(key) & 2147483647;
        justHash[0] = H;
        seed[0] = 1 + (((((justHash[0] & 0xffffffffL) >> 5) + 1)) % (bucketCount - 1));
        return H;
    }

    private void insert(Object key, Object nvalue, boolean add)
    {
        if (key == null)
        {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        // Grows before probing, so a table at its threshold is enlarged even when the key would
        // only overwrite an existing value.
        if (count >= threshold)
        {
            grow();
        }
        else
        {
            // Many collision marks make misses probe long chains; a same-size rebuild clears the
            // marks and the removed markers.
            if (collisionCount > threshold && count > 100)
            {
                rehash();
            }
        }

        long[] hcvHolder = {0L};
        long[] seedHolder = {0L};
        long hash = computeHash(key, buckets.length, hcvHolder, seedHolder);
        long hcv = hcvHolder[0];
        long seed = seedHolder[0];
        int ntry = 0;
        int emptySlotNumber = -1;
        int bucketNumber = (int)((hcv & 0xffffffffL) % buckets.length);
        do
        {
            // Remembers the first removed slot that has a collision mark. The new key can go
            // there, but the probe must go on to make sure the key is not stored further along.
            if (emptySlotNumber == -1 && buckets[bucketNumber].key == buckets && buckets[bucketNumber].hash < 0)
            {
                emptySlotNumber = bucketNumber;
            }
            // A null key, or a removed marker without a collision mark, ends the chain. The key is
            // therefore absent and is placed here or in the remembered removed slot.
            if (buckets[bucketNumber].key == null || (buckets[bucketNumber].key == buckets && ((buckets[bucketNumber].hash & 2147483648L) == 0)))
            {
                if (emptySlotNumber != -1)
                {
                    bucketNumber = emptySlotNumber;
                }
                modifying = true;
                buckets[bucketNumber].value = nvalue;
                buckets[bucketNumber].key = key;
                // OR keeps the slot's collision mark while adding the 31-bit hash; the low bits
                // are zero in a fresh, cleared or removed slot.
                buckets[bucketNumber].hash |= (int)((hash & 0xffffffffL));
                count++;
                incrementVersion();
                modifying = false;
                return;
            }
            // Same hash bits and an equal key: add mode rejects it, and set mode replaces only the
            // value and leaves count alone.
            if (((buckets[bucketNumber].hash & 2147483647) == (hash & 0xffffffffL)) && keyEquals(buckets[bucketNumber].key, key))
            {
                if (add)
                {
                    throw new ArgumentException(StringHelper.format("Item has already been added. Key in dictionary: '{0}'  Key being added: '{1}'", buckets[bucketNumber].key, key));
                }
                modifying = true;
                buckets[bucketNumber].value = nvalue;
                incrementVersion();
                modifying = false;
                return;
            }
            // Marks the slot as walked past so that lookups for this chain keep probing beyond it.
            // Once a reusable slot is found, no further marks are needed, because the key will
            // land before those slots.
            if (emptySlotNumber == -1 && buckets[bucketNumber].hash >= 0)
            {
                buckets[bucketNumber].hash |= (int)(2147483648L);
                collisionCount++;
            }
            bucketNumber = (int)((bucketNumber + ((seed & 0xffffffffL))) % buckets.length);
        }
        while (++ntry < buckets.length);
        // All slots were probed without reaching a free one, so only a remembered removed slot can
        // take the key.
        if (emptySlotNumber == -1)
        {
            throw new ImageOutputException("Hashtable insert failed. Load factor too high.");
        }
        modifying = true;

        buckets[emptySlotNumber].value = nvalue;
        buckets[emptySlotNumber].key = key;
        buckets[emptySlotNumber].hash |= (int)((hash & 0xffffffffL));
        count++;
        incrementVersion();
        modifying = false;
    }

    /**
     * The removed marker never equals a key. With a comparer, its equals decides; otherwise a null
     * stored key equals nothing.
     */
    protected boolean keyEquals(Object item, Object key)
    {
        if (TypeUtil.referenceEquals(buckets, item))
        {
            return false;
        }
        if (comparer != null)
        {
            return comparer.equals(item, key);
        }
        return (item != null) && item.equals(key);
    }

    public void onDeserialization(Object sender)
    {
        // Runs only on a table built by the serialization constructor; a table that already has
        // buckets ignores the call.
        if (buckets == null)
        {
            if (this.serializationInfo == null)
            {
                throw new SerializationException("OnDeserialization method was called while the object was not being deserialized.");
            }
            int hashsize = 0;
            Comparator c = null;
            IHashCodeProvider hcp = null;
            Object[] serKeys = null;
            Object[] serValues = null;
            SerializationInfoEnumerator enumerator = this.serializationInfo.getEnumerator();

            while (enumerator.hasNext())
            {
                // Looks up the entry name in serializedFieldNames, whose order gives the case
                // numbers, from LoadFactor at 0 to Values at 6.
                switch (serializedFieldNames.indexOf(enumerator.getName()))
                {
                    case 0:
                        loadFactor = this.serializationInfo.getFloat("LoadFactor");
                        continue;
                    case 1:
                        hashsize = this.serializationInfo.getInt("HashSize");
                        continue;
                    case 2:
                        comparer = (IGenericEqualityComparer)this.serializationInfo.getValue("KeyComparer", TypeConverter.getType(IGenericEqualityComparer.class));
                        continue;
                    case 3:
                        c = (Comparator)this.serializationInfo.getValue("Comparer", TypeConverter.getType(Comparator.class));
                        continue;
                    case 4:
                        hcp = (IHashCodeProvider)this.serializationInfo.getValue("HashCodeProvider", TypeConverter.getType(IHashCodeProvider.class));
                        continue;
                    case 5:
                        serKeys = (Object[])this.serializationInfo.getValue("Keys", TypeConverter.getType(Object[].class));
                        continue;
                    case 6:
                        serValues = (Object[])this.serializationInfo.getValue("Values", TypeConverter.getType(Object[].class));
                }
            }
            // The threshold uses the stored, already scaled factor and the saved bucket count.
            threshold = (int)(loadFactor * hashsize);
            // A KeyComparer read from the data wins; the legacy pair is wrapped only when no
            // KeyComparer was read.
            if (comparer == null && (c != null || hcp != null))
            {
                comparer = new ComparerAdapter(c, hcp);
            }
            buckets = createBuckets(hashsize);
            if (serKeys == null)
            {
                throw new SerializationException("The Keys for this dictionary are missing");
            }
            if (serValues == null)
            {
                throw new SerializationException("The Values for this dictionary are missing");
            }
            if (serKeys.length != serValues.length)
            {
                throw new SerializationException("The keys and values arrays have different sizes");
            }
            // Entries go in with add mode, so keys that the comparer treats as equal raise
            // ArgumentException, while a null key raises SerializationException first.
            for (int i = 0; i < serKeys.length; i++)
            {
                if (serKeys[i] == null)
                {
                    throw new SerializationException("One of the serialized keys is null");
                }
                insert(serKeys[i], serValues[i], true);
            }
            // Version is restored after the inserts, because each insert bumped it.
            version = this.serializationInfo.getInt("Version");
            this.serializationInfo = null;
        }
    }

    /**
     * Places an entry into a fresh array during resize without equality checks, because the keys
     * come from a table that already held them as distinct. It steps with the same seed formula as
     * computeHash and sets collision marks on the slots it passes, counting them again in
     * collisionCount.
     */
    private void insertForRehash(Hashtable.Bucket[] lbuckets, Object key, Object nvalue, int hash)
    {
        long seed = 1 + ((((((hash & 0xffffffffL)) >> (long)5) + 1)) % (lbuckets.length - 1));
        int bucketNumber = (int)((hash & 0xffffffffL) % lbuckets.length);
        // The target array is new, so the first slot with a null key is free; the old array
        // reference compared here never appears in it.
        for (; (lbuckets[bucketNumber].key != null) &&
                (lbuckets[bucketNumber].key != buckets);)
        {
            if (lbuckets[bucketNumber].hash >= 0)
            {
                lbuckets[bucketNumber].hash |= (int)(2147483648L);
                collisionCount++;
            }
            bucketNumber = (int)((bucketNumber + ((seed & 0xffffffffL))) % lbuckets.length);
        }
        lbuckets[bucketNumber].value = nvalue;
        lbuckets[bucketNumber].key = key;
        lbuckets[bucketNumber].hash |= hash;
    }

    /**
     * Same-size rebuild that drops removed markers and collision marks that no longer lead
     * anywhere.
     */
    private void rehash()
    {
        resize(buckets.length);
    }

    private void resize(int newSize)
    {
        // Counted again from zero as insertForRehash lays out the new array.
        collisionCount = 0;
        Hashtable.Bucket[] U = createBuckets(newSize);
        for (int i = 0; i < buckets.length; i++)
        {
            Hashtable.Bucket currentBucket = buckets[i].copy();
            if ((currentBucket.key != null) && (currentBucket.key != buckets))
            {
                // Only the 31-bit hash is carried over; marks are rebuilt for the new layout.
                insertForRehash(U, currentBucket.key, currentBucket.value, (currentBucket.hash & 2147483647));
            }
        }
        // The new array is published under the modifying flag and a version bump, so get_Item
        // retries and enumerators see the change.
        modifying = true;
        buckets = U;
        threshold = (int)(loadFactor * newSize);
        incrementVersion();
        modifying = false;
    }

    /**
     * A key that is absent makes this a silent no-op.
     */
    public void removeItem(Object key)
    {
        Hashtable.Bucket currentBucket = new Hashtable.Bucket();

        if (key == null)
        {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        long[] hcvHolder = {0L};
        long[] seedHolder = {0L};
        long hash = computeHash(key, buckets.length, hcvHolder, seedHolder);
        long hcv = hcvHolder[0];
        long seed = seedHolder[0];
        int ntry = 0;

        int bucketNumber = (int)((hcv & 0xffffffffL) % buckets.length);
        do
        {
            buckets[bucketNumber].copyInto(currentBucket);

            if (((currentBucket.hash & 2147483647) == (hash & 0xffffffffL)) && keyEquals(currentBucket.key, key))
            {
                modifying = true;
                // Keep only the collision bit; a slot that had collisions is marked removed by pointing its key at the bucket array.
                buckets[bucketNumber].hash = (int)((buckets[bucketNumber].hash & 2147483648L));
                if (buckets[bucketNumber].hash != 0)
                    buckets[bucketNumber].key = buckets;
                else
                    buckets[bucketNumber].key = null;
                buckets[bucketNumber].value = null;
                // The count drops, but the slot stays a removed marker until the next clear or
                // resize.
                count--;
                incrementVersion();
                modifying = false;
                return;
            }
            // As in lookups, the chain ends after a slot that has no collision mark.
            bucketNumber = (int)((bucketNumber + ((seed & 0xffffffffL))) % buckets.length);
            if (currentBucket.hash >= 0)
            {
                return;
            }
        }
        while (++ntry < buckets.length);
    }

    /**
     * Returns a wrapper that routes calls to the given table and locks its sync root for writes;
     * the given table can still be used directly.
     */
    public static Hashtable sync(Hashtable table)
    {
        if (table == null)
        {
            throw new ArgumentNullException("table");
        }
        return new Hashtable.SynchronizedHashtable(table);
    }

    /**
     * Array sized by count and filled from the last slot down; it is a copy and does not follow
     * later changes.
     */
    Hashtable.KeyValueEntry[] entrySnapshot()
    {
        Hashtable.KeyValueEntry[] entries = new Hashtable.KeyValueEntry[count];
        int entryIndex = 0;
        Hashtable.Bucket[] lbuckets = this.buckets;
        for (int i = lbuckets.length; --i >= 0;)
        {
            Object keyv = lbuckets[i].key;
            if ((keyv != null) && (keyv != this.buckets))
            {
                entries[entryIndex++] = new Hashtable.KeyValueEntry(keyv, lbuckets[i].value);
            }
        }
        return entries;
    }

    private void incrementVersion()
    {
        ++version;
    }

    /**
     * Every slot gets its own Bucket object, so the table can update slot fields in place without
     * null checks.
     */
    private Hashtable.Bucket[] createBuckets(int capacity)
    {
        Hashtable.Bucket[] lbuckets = new Hashtable.Bucket[capacity];
        for (int i = 0; i < lbuckets.length; i++)
        {
            lbuckets[i] = new Hashtable.Bucket();
        }
        return lbuckets;
    }

    public int size()
    {
        return this.count;
    }

    protected IGenericEqualityComparer getEqualityComparer()
    {
        return comparer;
    }

    public boolean isFixedSize()
    {
        return false;
    }

    public boolean isReadOnly()
    {
        return false;
    }

    public boolean isSynchronized()
    {
        return false;
    }

    /**
     * Returns null both when the key is absent and when it maps to null; containsKey tells the two
     * apart.
     */
    public Object get_Item(Object key)
    {
        Hashtable.Bucket currentBucket = new Hashtable.Bucket();

        if (key == null)
        {
            throw new ArgumentNullException("key", "Key cannot be null");
        }

        // Local reference to the array, so a concurrent resize that swaps buckets cannot mix two
        // arrays within one probe.
        Hashtable.Bucket[] lbuckets = buckets;
        long[] hcvHolder = {0L};
        long[] seedHolder = {0L};
        long hash = computeHash(key, lbuckets.length, hcvHolder, seedHolder);
        long hcv = hcvHolder[0];
        long seed = seedHolder[0];
        int ntry = 0;

        int bucketNumber = (int)((hcv & 0xffffffffL) % lbuckets.length);
        do
        {
            int currentversion;
            int spin = 0;
            // Re-read the bucket until no writer changed the table meanwhile.
            do
            {
                currentversion = this.version;

                lbuckets[bucketNumber].copyInto(currentBucket);
                // Every eighth try sleeps 1 ms to let a writer finish.
                spin++;
                if (spin % 8 == 0)
                    ManagedThread.sleep(1);
            }
            while (modifying || (currentversion != this.version));
            // An empty slot ends the chain: the key is absent.
            if (currentBucket.key == null)
            {
                return null;
            }
            if (((currentBucket.hash & 2147483647) == (hash & 0xffffffffL)) && keyEquals(currentBucket.key, key))
            {
                return currentBucket.value;
            }
            bucketNumber = (int)((bucketNumber + ((seed & 0xffffffffL))) % lbuckets.length);
            if (currentBucket.hash >= 0)
            {
                return null;
            }
        }
        while (++ntry < lbuckets.length);
        return null;
    }

    /**
     * Adds or overwrites, and never throws for an existing key.
     */
    public void set_Item(Object key, Object value)
    {
        insert(key, value, false);
    }

    /**
     * Created on first use and reused afterwards; the view reads the live table, unlike keySet,
     * which copies.
     */
    public ICollection getKeys()
    {
        if (this.keysView == null)
        {
            keysView = new Hashtable.KeysCollection(this);
        }

        return keysView;
    }

    public Object getSyncRoot()
    {
        return syncRoot;
    }

    public ICollection getValues()
    {
        if (this.valuesView == null)
        {
            valuesView = new Hashtable.ValuesCollection(this);
        }

        return valuesView;
    }

    public boolean isEmpty()
    {
        return size() == 0;
    }

    public Object get(Object key)
    {
        return get_Item(key);
    }

    /**
     * Looks the key up before writing, so the return value is the previous value, or null when the
     * key was absent or mapped to null.
     */
    public Object put(Object key, Object value)
    {
        Object ret = get_Item(key);
        set_Item(key, value);
        return ret;
    }

    public Object remove(Object key)
    {
        // Returns the previous value in the same way; removeItem does nothing when the key is
        // absent.
        Object ret = get_Item(key);
        removeItem(key);
        return ret;
    }

    /**
     * Copies through put, so each key of m overwrites an equal key already here.
     */
    public void putAll(Map m)
    {
        for (Object key : m.keySet())
        {
            this.put(key, m.get(key));
        }
    }

    public Set keySet()
    {
        // Snapshot copy of the keys, wrapped in a read-only set.
        ArrayBase a = ArrayBase.wrap(new Object[size()]);
        getKeys().copyTo(a, 0);
        return new ReadOnlySet(a);
    }

    public java.util.Collection values()
    {
        // Also a snapshot; values may repeat, and each copy is kept as its own element.
        ArrayBase a = ArrayBase.wrap(new Object[size()]);
        getValues().copyTo(a, 0);
        return new ReadOnlySet(a);
    }

    /**
     * Copies each entry into a SimpleEntry, so setValue on one changes only that copy, not the
     * table.
     */
    public Set entrySet()
    {
        Hashtable.KeyValueEntry[] pairs = entrySnapshot();
        Map.Entry[] entries = new Map.Entry[pairs.length];
        for (int i = 0; i < entries.length; i++)
        {
            entries[i] = new AbstractMap.SimpleEntry<>(pairs[i].getKey(), pairs[i].getValue());
        }
        return new ReadOnlySet(ArrayBase.wrap(entries));
    }

    public int getVersion()
    {
        return version;
    }

    /**
     * Hands out entrySnapshot arrays for a given non-null table.
     */
    private static class EntryArraySource
    {
        private Hashtable hashtable;

        public EntryArraySource(Hashtable hashtable)
        {
            if (hashtable == null)
            {
                throw new ArgumentNullException("hashtable");
            }
            this.hashtable = hashtable;
        }

        public Hashtable.KeyValueEntry[] toEntryArray()
        {
            return hashtable.entrySnapshot();
        }
    }

    private static class KeyValueEntry
    {
        private Object key;
        private Object value;

        public KeyValueEntry(Object key, Object value)
        {
            this.value = value;
            this.key = key;
        }

        public Object getKey()
        {
            return key;
        }

        public Object getValue()
        {
            return value;
        }
    }

    /**
     * One slot: key, value and a hash word whose sign bit is the collision mark. Readers copy it
     * with copyInto to get all three fields together.
     */
    private static class Bucket extends Struct
    {
        public Object key;

        public Object value;

        public int hash;

        public Bucket()
        {
            // Instantiated by Hashtable.
        }

        public void copyInto(Hashtable.Bucket bucket)
        {
            bucket.key = key;
            bucket.value = value;
            bucket.hash = hash;
        }

        public Hashtable.Bucket copy()
        {
            Hashtable.Bucket bucket = new Hashtable.Bucket();
            copyInto(bucket);
            return bucket;
        }

        public Object clone()
        {
            return copy();
        }

        /**
         * Value equality over all three fields, collision mark included.
         */
        private boolean sameAs(Hashtable.Bucket obj)
        {
            return TypeUtil.areEqual(obj.key, key) &&
                    TypeUtil.areEqual(obj.value, value) &&
                    (obj.hash == hash);
        }

        public boolean equals(Object obj)
        {
            if (TypeUtil.referenceEquals(null, obj))
            {
                return false;
            }
            if (TypeUtil.referenceEquals(this, obj))
            {
                return true;
            }
            if (!(obj instanceof Hashtable.Bucket))
            {
                return false;
            }
            return sameAs((Hashtable.Bucket)obj);
        }

        public static boolean areEqual(Hashtable.Bucket bucket1, Hashtable.Bucket bucket2)
        {
            return bucket1.equals(bucket2);
        }

        public int hashCode()
        {
            // Combines the key and value hashes as 31 × (31 × keyHash + valueHash), then adds the
            // hash word.
            int hashCode = 31 * ((31 * (key != null ? (key.hashCode()) : (0))) + (value != null ? (value.hashCode()) : (0)));
            return hashCode + hash;
        }

        public Object Clone()
        {
            return copy();
        }

        public void CloneTo(Object dest)
        {
            copyInto((Hashtable.Bucket)dest);
        }
    }

    /**
     * Walks bucket slots from the end toward index 0 and yields keys, values or entries according
     * to mode. Each hasNext call moves to the next live slot and caches its key and value, so one
     * hasNext pairs with the reads for that entry. Any change to the table after creation makes
     * hasNext and reset throw.
     */
    @Internal
    private static class HashtableEnumerator implements IDictionaryEnumerator, IEnumerator
    {
        private int index;

        private boolean valid;

        private Object currentKey;

        private Object currentValue;

        /**
         * Modes: 1 for keys (KeysCollection), 2 for values (ValuesCollection), 3 for
         * DictionaryEntry (Hashtable.iterator).
         */
        static final int MODE_ENTRY = 3;

        private int mode;

        private Hashtable table;

        static final int MODE_KEY = 1;

        static final int MODE_VALUE = 2;

        private int expectedVersion;

        HashtableEnumerator(Hashtable table, int getObjRet_ObjMode_LONG)
        {
            this.table = table;
            // Starts past the end because hasNext decrements before reading.
            this.index = table.buckets.length;
            this.expectedVersion = table.version;
            this.valid = false;
            this.mode = getObjRet_ObjMode_LONG;
        }

        public boolean hasNext()
        {
            if (expectedVersion != table.version)
            {
                throw new ImageOutputException("Collection was modified; enumeration operation may not execute");
            }
            // Empty slots and removed markers are skipped.
            for (; index > 0;)
            {
                index--;
                Object keyv = table.buckets[index].key;
                if ((keyv != null) && (keyv != table.buckets))
                {
                    currentKey = keyv;
                    currentValue = table.buckets[index].value;
                    valid = true;
                    return true;
                }
            }

            // After the end, next and the getters throw until reset.
            valid = false;
            return false;
        }

        public void reset()
        {
            if (expectedVersion != table.version)
            {
                throw new ImageOutputException("Collection was modified; enumeration operation may not execute");
            }
            // Restarts the scan but keeps the original expected version, so a table that has
            // changed still cannot be enumerated.
            valid = false;
            index = table.buckets.length;
            currentKey = null;
            currentValue = null;
        }

        public Object next()
        {
            if (!valid)
            {
                throw new ImageOutputException("Enumeration has either not started or has already finished");
            }
            // next does not advance; it returns the item cached by the last hasNext.
            if (mode == Hashtable.HashtableEnumerator.MODE_KEY)
            {
                return currentKey;
            }
            if (mode == Hashtable.HashtableEnumerator.MODE_VALUE)
            {
                return currentValue;
            }
            return new DictionaryEntry(currentKey, currentValue);
        }

        public DictionaryEntry getEntry()
        {
            if (!valid)
            {
                throw new ImageOutputException("Enumeration has either not started or has already finished");
            }
            return new DictionaryEntry(currentKey, currentValue);
        }

        public Object getKey()
        {
            if (!valid)
            {
                throw new ImageOutputException("Enumeration has not started. Call HasNext");
            }
            return currentKey;
        }

        public Object getValue()
        {
            if (!valid)
            {
                throw new ImageOutputException("Enumeration has either not started or has already finished");
            }
            return currentValue;
        }

        public void remove()
        {
            throw new RasterNotSupportedException();
        }
    }

    /**
     * Live view of the keys: size and copyTo read the table at call time, and the iterator runs in
     * key mode.
     */
    @Internal
    private static class KeysCollection implements ICollection, IEnumerable
    {
        private Hashtable hashtable;

        KeysCollection(Hashtable hashtable)
        {
            this.hashtable = hashtable;
        }

        public void copyTo(ArrayBase array, int arrayIndex)
        {
            if (array == null)
            {
                throw new ArgumentNullException("array", "Array cannot be null");
            }

            if (array.getRank() != 1)
            {
                throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
            }

            if (arrayIndex < 0)
            {
                throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
            }

            if (array.getLength() - arrayIndex < this.hashtable.size())
            {
                throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length");
            }

            this.hashtable.copyKeysTo(array, arrayIndex);
        }

        public IEnumerator iterator()
        {
            return new Hashtable.HashtableEnumerator(hashtable, 1);
        }

        public int size()
        {
            return hashtable.size();
        }

        public boolean isSynchronized()
        {
            return hashtable.isSynchronized();
        }

        public Object getSyncRoot()
        {
            return hashtable.getSyncRoot();
        }
    }

    /**
     * Live view of the values, with the same checks as KeysCollection and an iterator in value
     * mode.
     */
    @Internal
    private static class ValuesCollection implements ICollection, IEnumerable
    {
        private Hashtable hashtable;

        ValuesCollection(Hashtable hashtable)
        {
            this.hashtable = hashtable;
        }

        public void copyTo(ArrayBase array, int arrayIndex)
        {
            if (array == null)
            {
                throw new ArgumentNullException("array", "Array cannot be null");
            }

            if (array.getRank() != 1)
            {
                throw new ArgumentException("Only single dimensional arrays are supported for the requested action");
            }

            if (arrayIndex < 0)
            {
                throw new ArgumentOutOfRangeException("arrayIndex", "Non-negative number required");
            }

            if (array.getLength() - arrayIndex < this.hashtable.size())
            {
                throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length");
            }

            this.hashtable.copyValuesTo(array, arrayIndex);
        }

        public IEnumerator iterator()
        {
            return new Hashtable.HashtableEnumerator(hashtable, 2);
        }

        public int size()
        {
            return hashtable.size();
        }

        public boolean isSynchronized()
        {
            return hashtable.isSynchronized();
        }

        public Object getSyncRoot()
        {
            return hashtable.getSyncRoot();
        }
    }

    /**
     * Wrapper whose own buckets stay unset; its overridden members go to parent. Writes, clear,
     * deepClone, containsValue, copyTo, getKeys and getValues lock the parent's sync root, while
     * get_Item, contains, containsKey, iterator, size and entrySnapshot call the parent without
     * the lock.
     */
    @Internal
    private static class SynchronizedHashtable extends Hashtable
    {
        protected Hashtable parent;

        SynchronizedHashtable(Hashtable parent)
        {
            // Uses the constructor that allocates no buckets.
            super(false);
            this.parent = parent;
        }

        SynchronizedHashtable(SerializationInfo info, StreamingContext context)
        {
            super(info, context.copy());
            // getObjectData below stores the parent under ParentTable; without it the wrapper has
            // nothing to route calls to.
            this.parent = (Hashtable)info.getValue("ParentTable", TypeConverter.getType(Hashtable.class));

            if (this.parent == null)
            {
                throw new SerializationException("Insufficient state to return the real object");
            }
        }

        public void addItem(Object key, Object value)
        {
            synchronized (parent.getSyncRoot())
            {
                parent.addItem(key, value);
            }
        }

        public void clear()
        {
            synchronized (parent.getSyncRoot())
            {
                parent.clear();
            }
        }

        public Object deepClone()
        {
            synchronized (parent.getSyncRoot())
            {
                // The clone is wrapped again, so the result is also synchronized, around its own
                // parent.
                return Hashtable.sync((Hashtable)parent.deepClone());
            }
        }

        public boolean contains(Object key)
        {
            return parent.contains(key);
        }

        public boolean containsKey(Object key)
        {
            return parent.containsKey(key);
        }

        public boolean containsValue(Object keyValue)
        {
            synchronized (parent.getSyncRoot())
            {
                return parent.containsValue(keyValue);
            }
        }

        public void copyTo(ArrayBase array, int arrayIndex)
        {
            synchronized (parent.getSyncRoot())
            {
                parent.copyTo(array, arrayIndex);
            }
        }

        public IDictionaryEnumerator iterator()
        {
            return parent.iterator();
        }

        public void getObjectData(SerializationInfo info, StreamingContext context)
        {
            if (info == null)
            {
                throw new ArgumentNullException("info");
            }
            // Only the parent is written; the wrapper's own fields are never serialized.
            info.addValue("ParentTable", parent, TypeConverter.getType(Hashtable.class));
        }

        public void onDeserialization(Object sender)
        {
            // Do nothing!
        }

        public void removeItem(Object key)
        {
            synchronized (parent.getSyncRoot())
            {
                parent.removeItem(key);
            }
        }

        Hashtable.KeyValueEntry[] entrySnapshot()
        {
            return parent.entrySnapshot();
        }

        public int size()
        {
            return parent.size();
        }

        public boolean isFixedSize()
        {
            return parent.isFixedSize();
        }

        public boolean isReadOnly()
        {
            return parent.isReadOnly();
        }

        public boolean isSynchronized()
        {
            // Reports true, while the key and value views obtained through getKeys and getValues
            // report the parent's false.
            return true;
        }

        public Object get_Item(Object key)
        {
            return parent.get_Item(key);
        }

        public void set_Item(Object key, Object value)
        {
            synchronized (parent.getSyncRoot())
            {
                parent.set_Item(key, value);
            }
        }

        public ICollection getKeys()
        {
            synchronized (parent.getSyncRoot())
            {
                return parent.getKeys();
            }
        }

        public Object getSyncRoot()
        {
            return parent.getSyncRoot();
        }

        public ICollection getValues()
        {
            synchronized (parent.getSyncRoot())
            {
                return parent.getValues();
            }
        }
    }

    /**
     * Turns a legacy Comparator and hash code provider pair into the equality comparer the table
     * uses: two keys are equal when compare returns 0, and hashing uses the provider when one is
     * present.
     */
    @Internal
    private static class ComparerAdapter implements IGenericEqualityComparer
    {
        private Comparator comparator;

        private IHashCodeProvider hashCodeProvider;

        ComparerAdapter(Comparator comparator, IHashCodeProvider hashCodeProvider)
        {
            this.comparator = comparator;
            this.hashCodeProvider = hashCodeProvider;
        }

        /**
         * Order of checks: the same reference gives 0, null sorts before anything else, then the
         * comparator decides, then the first argument's Comparable; otherwise ArgumentException is
         * thrown.
         */
        public int compare(Object a, Object b)
        {
            if (a == b)
            {
                return 0;
            }

            if (a == null)
            {
                return -1;
            }

            if (b == null)
            {
                return 1;
            }

            if (comparator != null)
            {
                return comparator.compare(a, b);
            }

            java.lang.Comparable cmp = TypeConverter.castAs(a, java.lang.Comparable.class);

            if (cmp != null)
            {
                return cmp.compareTo(b);
            }
            else
            {
                throw new ArgumentException("At least one object must implement java.lang.Comparable");
            }
        }

        public boolean equals(Object x, Object y)
        {
            return this.equalsT(x, y);
        }

        public int hashCode(Object obj)
        {
            return hashCodeT(obj);
        }

        public boolean equalsT(Object a, Object b)
        {
            return (compare(a, b) == 0);
        }

        /**
         * Null is rejected here; the table's own entry points reject null keys before hashing.
         */
        public int hashCodeT(Object obj)
        {
            if (obj == null)
            {
                throw new ArgumentNullException("obj");
            }
            if (hashCodeProvider != null)
            {
                return hashCodeProvider.hashCode(obj);
            }
            return obj.hashCode();
        }

        Comparator getComparator()
        {
            return comparator;
        }

        IHashCodeProvider getHashCodeProvider()
        {
            return hashCodeProvider;
        }
    }

    /**
     * Names of serialized entries; each name's index is the case number used in onDeserialization.
     * Version is read separately there.
     */
    private static final StringSwitchMap serializedFieldNames = new StringSwitchMap(
            "LoadFactor", "HashSize", "KeyComparer", "Comparer", "HashCodeProvider", "Keys", "Values");

    /**
     * A null map gives null rather than an empty table; any other map is wrapped in a
     * MapHashtable.
     */
    public static Hashtable fromJava(Map map)
    {
        if (map == null)
            return null;
        return new MapHashtable(map);
    }
    
    /**
     * No conversion is needed because the table already implements Map, so the same object is
     * returned.
     */
    public static Map toJava(Hashtable hashtable)
    {
        return hashtable;
    }
}
