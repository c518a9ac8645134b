/*
 * Keeps an editable collection of MathTextPart values by delegating every operation to one private
 * List. The typed methods do the work. The overrides that take Object cast their argument to
 * MathTextPart and forward to the typed method, so any non-null value of another type fails with
 * ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

class ItemList implements IMathTextPartCollection {

    /**
     * The only state: every member reads or changes this list, and the final field is never
     * replaced.
     */
    private final List<MathTextPart> items = new List<MathTextPart>();

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final boolean isReadOnly() {
        // Always reports writable, which matches add, set, insert and remove all changing the list
        // directly.
        return false;
    }

    public final void add(MathTextPart item) {
        items.addItem(item);
    }

    @Override
    public final void clear() {
        items.clear();
    }

    public final boolean contains(MathTextPart item) {
        return items.containsItem(item);
    }

    public final void copyTo(MathTextPart[] array, int index) {
        items.copyToTArray(array, index);
    }

    public final boolean remove(MathTextPart item) {
        return items.removeItem(item);
    }

    @Override
    public final IGenericEnumerator<MathTextPart> iterator() {
        return items.iterator();
    }

    public final MathTextPart get(int index) {
        return items.get_Item(index);
    }

    public final void set(int index, MathTextPart value) {
        items.set_Item(index, value);
    }

    public final int indexOf(MathTextPart item) {
        return items.indexOf(item);
    }

    public final void insert(int index, MathTextPart item) {
        items.insertItem(index, item);
    }

    @Override
    public final void removeAt(int index) {
        items.removeAt(index);
    }

    /**
     * Bridges the untyped interface to set; a value of another type throws at the cast, before the
     * list is touched.
     */
    @Override
    public void set_Item(int index, Object value) {
        set(index, (MathTextPart) value);
    }

    @Override
    public Object get_Item(int index) {
        return get(index);
    }

    @Override
    public void insertItem(int index, Object item) {
        insert(index, (MathTextPart) item);
    }

    @Override
    public int indexOfItem(Object item) {
        return indexOf((MathTextPart) item);
    }

    @Override
    public boolean removeItem(Object item) {
        return remove((MathTextPart) item);
    }

    @Override
    public void copyToTArray(Object[] array, int index) {
        // The whole array is cast, so an Object[] that is not actually a MathTextPart[] throws
        // ClassCastException even when every element is a MathTextPart.
        copyTo((MathTextPart[]) array, index);
    }

    @Override
    public boolean containsItem(Object item) {
        return contains((MathTextPart) item);
    }

    @Override
    public void addItem(Object item) {
        add((MathTextPart) item);
    }

    public ItemList() {
    }


}
