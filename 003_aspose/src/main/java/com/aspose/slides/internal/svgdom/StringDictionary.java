/*
 * Stores SVG attributes as string pairs in a Dictionary whose keys compare ordinally and ignore
 * case. Typed methods do the work, and attribute-named aliases plus the Object-typed
 * IGenericDictionary overrides cast their arguments and forward to them. Looking up a missing key
 * returns null rather than throwing. setValue treats null as a request to remove the key.
 */
package com.aspose.slides.internal.svgdom;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.StringComparer;

public class StringDictionary implements IGenericDictionary{
    /**
     * Keys ignore case, so "Fill" and "fill" refer to the same entry.
     */
    private Dictionary<String, String> map;

    public StringDictionary(){
        map = new Dictionary<String, String>(StringComparer.getOrdinalIgnoreCase());
    }

    public StringDictionary(Dictionary<String, String> dictionary){
        // The new map is built from the given entries but compares keys with the case-insensitive
        // comparer.
        map = new Dictionary<String, String>(dictionary, StringComparer.getOrdinalIgnoreCase());
    }

    public final boolean hasKey(String key){
        return map.containsKey(key);
    }

    public final void add(String key, String value){
        map.addItem(key, value);
    }

    public final boolean removeKey(String key){
        return map.removeItemByKey(key);
    }

    /**
     * On success the value is written to value[0], so the array needs at least one slot.
     */
    public final boolean tryGetString(String key, String[] value){
        return map.tryGetValue(key, value);
    }

    /**
     * Returns null for a missing key and also for a key stored with a null value through add.
     */
    public final String getValue(String key){
        return map.containsKey(key) ? map.get_Item(key) : null;
    }

    /**
     * A null value removes an existing key, and does nothing when the key is absent. A non-null
     * value adds a new entry or replaces the old one, so setting "fill" twice keeps only the
     * second value.
     */
    public final void setValue(String key, String value){
        if (value == null && hasKey(key))
            removeKey(key);
        else if (value != null)
            if (!map.containsKey(key))
                add(key, value);
            else
                map.set_Item(key, value);
    }

    public final String get(String key){
        return getValue(key);
    }

    public final void set(String key, String value){
        setValue(key, value);
    }

    // Attribute-named forms used by the SVG tree code.
    public final boolean hasAttribute(String name){
        return hasKey(name);
    }

    public final String getAttribute(String name){
        return getValue(name);
    }

    public final void setAttribute(String name, String value){
        setValue(name, value);
    }

    /**
     * Like add, this fails on an attribute that is already present.
     */
    public final void addAttribute(String name, String value){
        add(name, value);
    }

    public final boolean removeAttribute(String name){
        return removeKey(name);
    }

    @Override
    public final IGenericCollection<String> getKeys(){
        return map.getKeys();
    }

    @Override
    public final IGenericCollection<String> getValues(){
        return map.getValues();
    }

    public final String getOrDefault(String key, String defaultValue){
        // The default is returned when the key is missing or when its stored value is null.
        return getFirstOrDefault(new String[]{key}, defaultValue);
    }

    public final String getFirstOrDefault(String[] keys, String defaultValue){
        String value = findFirstValue(keys);
        if (value == null)
            value = defaultValue;
        return value;
    }

    public final String getFirstValue(String key){
        return findFirstValue(new String[]{key});
    }

    /**
     * Keys are tried in array order and the first one present wins; an empty array yields null.
     */
    public final String findFirstValue(String[] keys){
        for (String key : keys){
            if (hasKey(key)){
                return map.get_Item(key);
            }
        }

        return null;
    }

    @Override
    public final IGenericEnumerator<KeyValuePair<String, String>> iterator(){
        return map.iterator();
    }

    public final void putEntry(String key, String value){
        map.addItem(key, value);
    }

    public final boolean removeEntry(String key){
        return map.removeItemByKey(key);
    }

    public final boolean tryGetStringRaw(String key, Object[] value){
        // The array must be a String[] at run time, or the cast throws ClassCastException.
        return tryGetString(key, (String[])value);
    }

    public final void addPair(KeyValuePair<String, String> item){
        throw new NotImplementedException();
    }

    @Override
    public final void clear(){
        map.clear();
    }

    public final boolean containsPair(KeyValuePair<String, String> item){
        throw new NotImplementedException();
    }

    public final void copyPairs(KeyValuePair<String, String>[] array, int arrayIndex){
        throw new NotImplementedException();
    }

    public final boolean removePair(KeyValuePair<String, String> item){
        throw new NotImplementedException();
    }

    @Override
    public final int size(){
        return map.size();
    }

    @Override
    public final boolean isReadOnly(){
        throw new NotImplementedException();
    }

    @Override
    public void set_Item(Object key, Object value){
        // The Object overrides cast their arguments to String, so a key or value of another type
        // throws ClassCastException. A null value removes the key, as in setValue.
        setValue((String)key, (String)value);
    }

    @Override
    public Object get_Item(Object key)
    {
        return getValue((String)key);
    }

    @Override
    public boolean tryGetValue(Object key, Object[] value)
    {
        return tryGetStringRaw((String)key, value);
    }

    @Override
    public boolean removeItemByKey(Object key)
    {

        return removeEntry((String)key);
    }

    @Override
    public boolean containsKey(Object key)
    {
        return hasKey((String)key);
    }

    @Override
    public void addItem(Object key, Object value)
    {

        // Goes through putEntry to map.addItem, the same call add uses.
        putEntry((String)key, (String)value);
    }

    @Override
    public boolean removeItem(Object item)
    {
        return removePair((KeyValuePair<String, String>)item);
    }

    @Override
    public void copyToTArray(Object[] array, int arrayIndex)
    {
        copyPairs((KeyValuePair<String, String>[])array, arrayIndex);
    }

    @Override
    public boolean containsItem(Object item)
    {
        return containsPair((KeyValuePair<String, String>)item);
    }

    @Override
    public void addItem(Object item)
    {
        addPair((KeyValuePair<String, String>)item);
    }
}
