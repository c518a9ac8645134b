/*
 * Forwards list operations to an inner generic list. add goes through insertItem, removeItem goes
 * through removeAt, and set_Item goes through setItemInner, so a subclass can override those three
 * hooks to see every change. It also supplies a sync root, taken from the inner list when possible
 * or created lazily, and views of itself as a non-generic collection and list.
 */
package com.aspose.slides.Collections.wrappers;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.runtime.util.DefaultValue;
import com.aspose.slides.runtime.system.NullArgumentException;
import com.aspose.slides.runtime.system.TypeMarker;

@TypeMarker
public class SyncList<T> implements IGenericList<T> {
    /**
     * Package-private so classes in this package can reach the inner list directly.
     */
    IGenericList<T> innerList;
    private Object syncRoot;
    /**
     * Guards only the lazy creation of a fallback sync root.
     */
    private Object syncLock = new Object();

    public SyncList() {
        com.aspose.slides.Collections.Generic.List<T> list =
                new com.aspose.slides.Collections.Generic.List<T>();
        // The default list's own sync root is used, so resolveSyncRoot never has to compute one
        // for this constructor.
        this.syncRoot = list.getSyncRoot();
        this.innerList = list;
    }

    public SyncList(IGenericList<T> innerList) {
        if (innerList == null)
            throw new NullArgumentException("list");

        // syncRoot stays null here and is filled on first request.
        this.innerList = innerList;
    }

    @Override
    public void addItem(T item) {
        // Appends by inserting at the current size, so overrides of insertItem also see appended
        // items.
        insertItem(innerList.size(), item);
    }

    @Override
    public void clear() {
        innerList.clear();
    }

    @Override
    public boolean containsItem(T item) {
        return innerList.containsItem(item);
    }

    @Override
    public void copyToTArray(T[] array, int index) {
        innerList.copyToTArray(array, index);
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return innerList.iterator();
    }

    protected IGenericList<T> getInnerList() {
        return innerList;
    }

    @Override
    public boolean removeItem(T item) {
        // Finds the item first, then removes it through removeAt so that overrides of removeAt
        // take part.
        int index = indexOfItem(item);
        if (index == -1)
            return false;

        removeAt(index);
        return true;
    }

    @Override
    public int indexOfItem(T item) {
        return innerList.indexOfItem(item);
    }

    @Override
    public void insertItem(int index, T item) {
        innerList.insertItem(index, item);
    }

    @Override
    public void removeAt(int index) {
        innerList.removeAt(index);
    }

    @Override
    public int size() {
        return innerList.size();
    }

    @Override
    public T get_Item(int index) {
        return innerList.get_Item(index);
    }

    @Override
    public void set_Item(int index, T item) {
        setItemInner(index, item);
    }

    protected void setItemInner(int index, T item) {
        innerList.set_Item(index, item);
    }

    @Override
    public boolean isReadOnly() {
        return innerList.isReadOnly();
    }


    /**
     Returns the sync root.
     */
    public Object getSyncRoot() {
        return resolveSyncRoot();
    }

    final Object resolveSyncRoot() {
        if (this.syncRoot == null) {
            // If the inner list is a non-generic collection, its sync root is shared, so locking
            // either object locks the same thing.
            com.aspose.slides.Collections.ICollection coll = DefaultValue.tryCast(this.innerList, ICollection.class);
            if (coll != null) {
                this.syncRoot = coll.getSyncRoot();
            }
            else {
                synchronized (this.syncLock) {
                    if (this.syncRoot == null) {
                        this.syncRoot = new Object();
                    }
                }
            }
        }
        return this.syncRoot;
    }

    public ICollection asCollection() {
        return new SyncCollection(this) ;
    }

    public IList asList() {
        return new SyncListView(this);
    }

}
