/*
 * Holds an ordered list of COS objects and offers two kinds of access: raw (getItem,
 * getItemOrNull, getItemsOfType, iterator, and the typed getIntOr/getStringOr), which return
 * stored items as they are, and resolved (getObject, toFloatArray, getStringObject), which follow
 * a PdfObjectEntry reference one level and turn the shared null object into Java null. Typed
 * getters return a default instead of failing when the index is past the end or the item has
 * another type. setFloatArray and toFloatArray convert the whole array to and from a float[].
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class CosArray extends CosObject
        implements IGenericEnumerable<CosObject> {
    /**
     * Backing store for every member; items keep their insertion order and may include references
     * and the null object.
     */
    private final List<CosObject> items = new List<CosObject>();

    public final int size() {
        return items.size();
    }

    /**
     * The number of stored items (the same as size).
     */
    public final int getCount() {
        return items.size();
    }

    /**
     * The stored item at an index, as is (no unwrapping); an index past the end throws.
     */
    public final CosObject getItem(int index) {
        return items.get_Item(index);
    }

    public final void add(CosObject obj) {
        items.addItem(obj);
    }

    public final void removeAt(int index) {
        items.removeAt(index);
    }

    /**
     * Unwraps a reference to the object it stands for, so callers see the target rather than the
     * PdfObjectEntry.
     */
    public final CosObject getObject(int index) {
        Object obj = items.get_Item(index);

        if (ValueConverter.isInstanceOf(obj, PdfObjectEntry.class)) {
            obj = ((PdfObjectEntry) ((obj instanceof PdfObjectEntry) ? obj : null)).getObject();
        }
        // Both Java null and the shared null object come back as null, so callers need only one
        // check.
        if (obj == null || obj.equals(CosObject.nullObject())) {
            obj = null;
        }
        return (CosObject) obj;
    }

    public final CosObject getItemOrNull(int index) {
        // Only the upper bound is checked: with two items, index 2 returns null instead of
        // throwing.
        if (items.size() > index) {
            return this.items.get_Item(index);
        }
        return null;
    }

    /**
     * -1 is the default, so a stored -1 and a missing or non-numeric item look the same to the
     * caller.
     */
    public final int getInt(int index) {
        return getIntOr(index, -1);
    }

    /**
     * Reads the raw item without following references, so a number held through a PdfObjectEntry
     * yields defaultVal.
     */
    public final int getIntOr(int index, int defaultVal) {
        int retVal = defaultVal;
        if (index < size()) {
            CosObject obj = items.get_Item(index);
            if (ValueConverter.isInstanceOf(obj, CosNumber.class)) {
                retVal = ((CosNumber) obj).intValue();
            }
        }
        return retVal;
    }

    public final String getString(int index) {
        return getStringOr(index, null);
    }

    /**
     * Only PdfName items count; a CosString at the index gives defaultVal, and the item is not
     * unwrapped.
     */
    public final String getStringOr(int index, String defaultVal) {
        String retVal = defaultVal;
        if (index < size()) {
            CosObject obj = items.get_Item(index);
            if (ValueConverter.isInstanceOf(obj, PdfName.class)) {
                retVal = ((PdfName) ((obj instanceof PdfName) ? obj : null)).getText();

            }
        }
        return retVal;
    }

    /**
     * Goes through getObject, so referenced numbers are followed; any non-number becomes 0, e.g.
     * [1 /A 2.5] gives {1, 0, 2.5}.
     */
    public final float[] toFloatArray() {
        float[] retVal = new float[size()];
        for (int i = 0; i < size(); i++) {
            CosObject obj = getObject(i);

            retVal[i] = ValueConverter.isInstanceOf(obj, CosNumber.class)
                    ? ((CosNumber) ((obj instanceof CosNumber) ? obj : null)).floatValue()
                    : 0;
        }
        return retVal;
    }

    /**
     * Replaces all existing items; each value is stored as a new CosReal, so an empty input leaves
     * the array empty.
     */
    public final void setFloatArray(float[] value) {
        items.clear();
        for (float v : value) {
            this.add(new CosReal(v));
        }
    }

    /**
     * Renders each item followed by a space between "[ " and "]", e.g. two numbers give "[ 1 2 ]"
     * and an empty array gives "[ ]".
     */
    @Override
    public String toString() {

        StringAccumulator sb = new StringAccumulator();
        sb.append("[ ");
        {
            Iterator<CosObject> iterator = items.iterator();
            try {
                while (iterator.hasNext()) {
                    CosObject obj = iterator.next();
                    sb.append(obj);
                    sb.append(' ');
                }
            } finally {
                // The iterator is released only if it implements IDisposable, and the finally
                // block does this even when appending an item throws.
                if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        sb.append("]");
        return sb.toString();

    }

    /**
     * Null when the resolved item is missing, null or not a CosString.
     */
    public final CosString getStringObject(int index) {
        CosString str = null;
        CosObject obj = getObject(index);
        if (obj != null && ValueConverter.isInstanceOf(obj, CosString.class)) {
            str = ValueConverter.castTo(obj, CosString.class);
        }
        return str;
    }

    @Override
    public final IGenericEnumerator<CosObject> iterator() {
        return items.iterator();
    }

    /**
     * Tests the raw items, so references are not followed; matches keep their order in the array.
     */
    public final <T> List<T> getItemsOfType(Class<T> clazz) {
        List<T> retVal = new List<T>();
        for (int i = 0; i < items.size(); i++) {
            if (ValueConverter.isInstanceOf(items.get_Item(i), clazz)) {
                retVal.addItem(ValueConverter.castTo(items.get_Item(i), clazz));
            }
        }
        return retVal;
    }
}
