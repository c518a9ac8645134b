/*
 * Keeps one canonical instance for each group of values that the supplied comparer finds equal,
 * and counts how often that instance has been handed out. deduplicate registers a value or reuses
 * the canonical one, and release runs the callback and lowers the count. When a count reaches 0,
 * the entry leaves both dictionaries.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.exceptions.InvalidOperationException;

class RefCountedRegistry<TObj, TEqualityComparer extends IGenericEqualityComparer<TObj>, TNoValue> implements IFormatCache<TObj, TNoValue> {
    private final Dictionary<TObj, TObj> canonicalValues;
    /**
     * Counts are keyed through IdentityComparer rather than the caller's comparer. Their keys must
     * match those of canonicalValues, or InvalidOperationException is thrown.
     */
    private final Dictionary<TObj, Integer> refCounts = new Dictionary<TObj, Integer>(new IdentityComparer());
    private final TNoValue noValue;

    public RefCountedRegistry(TEqualityComparer iEqualityComparer, TNoValue noValue) {
        this.canonicalValues = new Dictionary<TObj, TObj>(iEqualityComparer);
        this.noValue = noValue;
    }

    @Override
    public final boolean isRegistered(TObj value) {
        if (value == null) return false;

        return refCounts.containsKey(value);
    }

    @Override
    public final void release(TObj value, ReleaseCallback<TObj> releaseCallback) {
        if (!isRegistered(value)) return;

        TObj key = value;
        releaseCallback.onRelease(value);
        decrement(key);
    }

    @Override
    public final TNoValue getNoValue() {
        return this.noValue;
    }

    @Override
    public final void deduplicate(TObj[] value) {
        Object[] refValue = new Object[1];
        // value[0] is an in/out slot: registering A and then an equal B replaces B in the slot
        // with A and raises A's count to 2.
        boolean tryGetValue = canonicalValues.tryGetValue(value[0], refValue);
        TObj _value = (TObj)refValue[0];

        if (tryGetValue) {
            if (!refCounts.containsKey(_value))
                throw new InvalidOperationException("Consistency of value registry is broken");
            value[0] = _value;
            refCounts.set_Item(_value, refCounts.get_Item(_value) + 1);
        } else {
            if (refCounts.containsKey(value[0]))
                throw new InvalidOperationException("Consistency of value registry is broken");

            canonicalValues.addItem(value[0], value[0]);
            refCounts.addItem(value[0], 1);
        }
    }

    private void decrement(TObj key) {
        if (!refCounts.containsKey(key)) throw new InvalidOperationException("Consistency of value registry is broken");

        if (!canonicalValues.containsKey(key)) {
            throw new InvalidOperationException("Consistency of value registry is broken");
        }

        refCounts.set_Item(key, refCounts.get_Item(key) - 1);
        // At zero both entries are dropped, so the next equal value becomes the new canonical
        // instance.
        if (refCounts.get_Item(key) == 0) {
            canonicalValues.removeItemByKey(key);
            refCounts.removeItemByKey(key);
        }
    }

    /**
     * Drops all entries without calling any release callback.
     */
    void clear() {
        if (canonicalValues != null)
            canonicalValues.clear();
        refCounts.clear();
    }

}
