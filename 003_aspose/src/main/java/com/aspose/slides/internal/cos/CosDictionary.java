/*
 * Maps PdfName keys to COS objects, with String overloads that convert keys through PdfName.of.
 * Writing comes in two modes: addItem and setItem only insert keys that are not yet present
 * (setItem with null removes the key), while put overwrites. Reading is either raw
 * (getItemIfPresent, getItem, tryGetObject) or resolved through getObject, which follows a
 * reference one level and maps the shared null object to null; every typed getter is built on
 * getObject and returns a default when the key is missing or holds another type. addMissingFrom
 * and mergeDefaults fill entries from another dictionary without replacing values already present.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class CosDictionary extends CosObject {
    private final Dictionary<PdfName, CosObject> entries;

    public final IGenericEnumerable<PdfName> getKeys() {
        return entries.getKeys();
    }

    public CosDictionary() {
        entries = new Dictionary<PdfName, CosObject>();
    }

    /**
     * dict must not be null, since its entries are read directly to fill the new map.
     */
    public CosDictionary(CosDictionary dict) {
        entries = new Dictionary<PdfName, CosObject>(dict.entries);
    }

    /**
     * Each String key becomes a PdfName and each wrapper is unwrapped with getCosObject; because
     * setItem is used, a wrapper whose COS object is null is not stored.
     */
    public static <TValue extends CosWrapper> CosDictionary fromDictionary(
            IGenericDictionary<String, TValue> dict) {
        CosDictionary retVal = new CosDictionary();

        Iterator<KeyValuePair<String, TValue>> iterator = dict.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, TValue> item = iterator.next();
                retVal.setItem(PdfName.of(item.getKey()), item.getValue().getCosObject());
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return retVal;
    }

    public final boolean containsKey(PdfName key) {
        return entries.containsKey(key);
    }

    public final boolean containsKey(String key) {
        PdfName name;
        name = PdfName.of(key);

        return entries.containsKey(name);
    }

    public final void addItem(PdfName key, CosObject value) {
        entries.addItem(key, value);
    }

    public final void addItem(String key, CosObject value) {
        PdfName name;
        name = PdfName.of(key);

        entries.addItem(name, value);
    }

    /**
     * Keeps the existing value for any key both dictionaries hold; a null other is a no-op.
     */
    public final void addMissingFrom(CosDictionary other) {
        if (other == null) {
            return;
        }

        Iterator<KeyValuePair<PdfName, CosObject>> iterator = other.entries.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<PdfName, CosObject> item = iterator.next();
                if (entries.containsKey(item.getKey())) {
                    continue;
                }

                entries.addItem(item.getKey(), item.getValue());
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Unlike addMissingFrom, defaultDict must not be null. Because setItem never replaces a
     * present key, defaults only fill gaps, but a default entry whose value is null removes that
     * key here. Size is skipped outright when this dictionary already has one.
     */
    public final void mergeDefaults(CosDictionary defaultDict) {
        Iterator<KeyValuePair<PdfName, CosObject>> iterator = defaultDict.getEntries().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<PdfName, CosObject> item = iterator.next();
                if (PdfName.Size.equals(item.getKey()) && entries.containsKey(PdfName.Size)) {
                    continue;
                }

                setItem(item.getKey(), item.getValue());
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns the live map, so adds or removes made through it change this dictionary.
     */
    public final Dictionary<PdfName, CosObject> getEntries() {
        return entries;
    }

    /**
     * A present key keeps its old value: setItem(/A, 1) followed by setItem(/A, 2) leaves 1 under
     * /A; use put to replace it.
     */
    public final void setItem(PdfName key, CosObject value) {
        if (value == null) {
            removeItem(key);
        }

        else if (!entries.containsKey(key)) {
            entries.addItem(key, value);
        }
    }

    /**
     * A null wrapper removes the key, just as a null value does in setItem.
     */
    public final void setValue(PdfName key, CosWrapper value) {
        CosObject obj = null;

        if (value != null) {
            obj = value.getCosObject();
        }
        setItem(key, obj);
    }

    /**
     * A null string removes the key; otherwise the text is stored as a name, but only if the key
     * is not already present.
     */
    public final void setName(PdfName key, String value) {
        PdfName name = null;

        if (value != null) {
            name = PdfName.of(value);
        }
        setItem(key, name);
    }

    /**
     * Stores the value under the key, replacing any value already there (unlike setItem).
     */
    public final void put(PdfName key, CosObject value) {
        entries.set_Item(key, value);
    }

    public final void removeItem(PdfName key) {
        entries.removeItemByKey(key);
    }

    /**
     * Returns the raw stored value, which may be a reference or the null object; null only when
     * the key is missing.
     */
    public final CosObject getItemIfPresent(PdfName key) {
        if (containsKey(key)) {
            return entries.get_Item(key);
        }
        return null;
    }

    /**
     * The value under key, with a reference (PdfObjectEntry) followed one level to the object it
     * stands for; null when the key is missing. The page, resource and font readers cast it to the
     * dictionary or array they expect, which in a file is often held by reference.
     */
    public final CosObject getValue(PdfName key) {
        CosObject obj = getItemIfPresent(key);
        if (ValueConverter.isInstanceOf(obj, PdfObjectEntry.class)) {
            obj = ((PdfObjectEntry) obj).getObject();
        }
        return obj;
    }

    /**
     * Raw lookup; the key string is turned into a PdfName once for the containment test and again
     * for the read.
     */
    public final CosObject getItem(String key) {
        PdfName name;

        if (containsKey(key)) {
            name = PdfName.of(key);

            return entries.get_Item(name);
        }
        return null;
    }

    /**
     * Accepts either a name (its text) or a string object (its string value) under the key; any
     * other type, a missing key or the null object gives null.
     */
    public final String getString(PdfName name) {
        String value = null;
        CosObject obj = getObject(name);

        if (obj != null) {
            if (ValueConverter.isInstanceOf(obj, PdfName.class)) {
                value = (obj instanceof PdfName)
                        ? ((PdfName) ((obj instanceof PdfName) ? obj : null)).getText()
                        : null;

            } else if (ValueConverter.isInstanceOf(obj, CosString.class)) {
                value = (obj instanceof CosString)
                        ? ((CosString) ((obj instanceof CosString) ? obj : null)).getString()
                        : null;
            }
        }
        return value;
    }

    public final PdfName getName(PdfName name) {
        PdfName value = null;
        CosObject obj = getObject(name);

        if (obj != null && ValueConverter.isInstanceOf(obj, PdfName.class)) {
            value = ValueConverter.castTo(obj, PdfName.class);

        }
        return value;
    }

    /**
     * defaultVal is returned when the key is missing, resolves to null, or holds something other
     * than a PdfBoolean.
     */
    public final boolean getBoolean(PdfName name, boolean defaultVal) {
        return getBooleanOrFallback(name, null, defaultVal);
    }

    public final boolean getBooleanOrFallback(PdfName name, PdfName alt, boolean defaultVal) {
        boolean retVal = defaultVal;
        CosObject obj = getObjectOrFallback(name, alt);
        if (obj != null && ValueConverter.isInstanceOf(obj, PdfBoolean.class)) {
            retVal = (obj instanceof PdfBoolean)
                    ? ((PdfBoolean) ((obj instanceof PdfBoolean) ? obj : null)).getValue()
                    : false;
        }
        return retVal;
    }

    /**
     * alt is consulted only when name is missing or resolves to null; a present value of the wrong
     * type still stops the fallback.
     */
    public final CosObject getObjectOrFallback(PdfName name, PdfName alt) {
        CosObject obj = getObject(name);
        if (obj == null && alt != null) {
            obj = getObject(alt);
        }
        return obj;
    }

    /**
     * Null when the key is missing or the resolved value is not a dictionary; stream objects pass,
     * since they extend CosDictionary.
     */
    public final CosDictionary getDictionary(PdfName name) {
        CosObject obj = getObject(name);
        if (ValueConverter.isInstanceOf(obj, CosDictionary.class)) {
            return (CosDictionary) ((obj instanceof CosDictionary) ? obj : null);
        } else {
            return null;
        }
    }

    /**
     * Null when the key is missing or the resolved value is not an array.
     */
    public final CosArray getArray(PdfName name) {
        CosObject obj = getObject(name);
        if (ValueConverter.isInstanceOf(obj, CosArray.class)) {
            return (CosArray) ((obj instanceof CosArray) ? obj : null);
        } else {
            return null;
        }
    }

    /**
     * -1 is the default, so a stored -1 cannot be told apart from a missing value.
     */
    public final int getIntValue(PdfName name) {
        return getIntOr(name, -1);
    }

    public final int getIntOr(PdfName name, int defaultVal) {
        return getIntOrFallback(name, null, defaultVal);
    }

    /**
     * Same as getIntOr: the number under name, or defaultVal when it is missing or not a number.
     */
    public final int getInt(PdfName name, int defaultVal) {
        return getIntOr(name, defaultVal);
    }

    /**
     * Example: with {/W 5}, getIntOrFallback(/Width, /W, 0) returns 5. If /Width held a string, it
     * would not be null, so /W would not be tried and the result would be 0.
     */
    public final int getIntOrFallback(PdfName name, PdfName alt, int defaultVal) {
        int retVal = defaultVal;
        CosObject obj = getObjectOrFallback(name, alt);

        if (obj != null && ValueConverter.isInstanceOf(obj, CosNumber.class)) {
            retVal = (obj instanceof CosNumber) ? ((CosNumber) ((obj instanceof CosNumber) ? obj : null)).intValue() : 0;
        }
        return retVal;
    }

    /**
     * Non-numeric or missing values give defaultVal; the value is resolved through getObject
     * first.
     */
    public final float getFloatOr(PdfName name, float defaultVal) {
        float retVal = defaultVal;
        CosObject obj = getObject(name);
        if (ValueConverter.isInstanceOf(obj, CosNumber.class)) {
            retVal = (obj instanceof CosNumber) ? ((CosNumber) ((obj instanceof CosNumber) ? obj : null)).floatValue()
                    : 0;
        }
        return retVal;
    }

    /**
     * -1 is the default for a missing or non-numeric value.
     */
    public final float getFloat(PdfName name) {
        return getFloatOr(name, -1);
    }

    /**
     * Null unless the resolved value is a CosNumber.
     */
    public final CosNumber getNumber(PdfName name) {
        CosNumber val = null;
        CosObject obj = getObject(name);

        if (obj != null && ValueConverter.isInstanceOf(obj, CosNumber.class)) {
            val = (obj instanceof CosNumber) ? (CosNumber) ((obj instanceof CosNumber) ? obj : null) : null;
        }
        return val;
    }

    /**
     * Uses a single lookup and returns the raw value without following references or mapping the
     * null object.
     */
    public CosObject tryGetObject(PdfName name) {
        CosObject[] ref_obj = {null};
        boolean ref_entry = this.entries.tryGetValue(name, ref_obj);
        CosObject obj = ref_obj[0];

        if (ref_entry) {
            return obj;
        }
        return null;
    }

    /**
     * Follows only one level: if the referenced object is itself a PdfObjectEntry, it is returned
     * as is.
     */
    public CosObject getObject(PdfName name) {
        CosObject obj = null;
        if (entries.containsKey(name)) {
            obj = entries.get_Item(name);
            if (ValueConverter.isInstanceOf(obj, PdfObjectEntry.class)) {
                obj = (obj instanceof PdfObjectEntry) ? ((PdfObjectEntry) obj).getObject() : null;
            }

            // An identity comparison with the shared null-object instance, unlike getValue, which
            // leaves that object in place.
            if (obj == CosObject.nullObject()) {
                // null means null value or empty entry.
                obj = null;
            }
        }

        return obj;
    }

    /**
     * Each pair is written as key, space, value, space inside "<< " and ">>"; an empty dictionary
     * gives "<< >>".
     */
    @Override
    public String toString() {

        StringAccumulator sb = new StringAccumulator();

        Iterator<KeyValuePair<PdfName, CosObject>> iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<PdfName, CosObject> item = iterator.next();
                sb.append(StringExtensions.format("{0} {1} ", item.getKey(), item.getValue()));
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return StringExtensions.format("<< {0}>>", sb);

    }
}
