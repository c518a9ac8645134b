package com.aspose.slides.Collections.wrappers;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Forwards every call to the wrapped list. addItem, removeItem and set_Item route through
 * insertItem, removeAt and setItemAt, so a subclass that overrides those three sees every change.
 */
@Internal
public class SynchronizedList<T> implements IGenericList<T> {

	private IGenericList<T> list;
    private Object syncRoot;
	private Object syncLock = new Object();

	/**
	 * Only this constructor sets the sync root up front. With a caller's list it is resolved on
	 * first request.
	 */
	public SynchronizedList() {
		List<T> l = new List<T>();
		this.syncRoot = l.getSyncRoot();
		this.list = l;
	}

	/**
	 * The given list is wrapped, not copied, so changes made through either reference are visible
	 * in both.
	 */
	public SynchronizedList(IGenericList<T> list) {
		if (list == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("list");

		this.list = list;
	}

	/**
	 * Adds an item to the <see cref="ICollection&lt;T&gt;"/>.
	 *
	 * @param item The object to add to the <see
	 * cref="ICollection&lt;T&gt;"/>.
	 */
	public void addItem(T item) {
		// Goes through insertItem, so overrides of insertItem also apply to appends.
		insertItem(list.size(), item);
	}

	/**
	 * Removes all items from the <see cref="ICollection&lt;T&gt;"/>.
	 */
	public void clear() {
		list.clear();
	}

	/**
	 * Determines whether the <see cref="ICollection&lt;T&gt;"/> contains a
	 * specific value.
	 *
	 * @param item The object to locate in the <see
	 * cref="ICollection&lt;T&gt;"/>.
	 * @return true if <paramref name="item"/> is found in the <see
	 * cref="ICollection&lt;T&gt;"/>; otherwise, false.
	 */
	public boolean containsItem(T item) {
		return list.containsItem(item);
	}

	/**
	 * Copies the elements of the <see cref="ICollection&lt;T&gt;"/> to an
	 * <see cref="Array"/>, starting at a particular <see cref="Array"/> index.
	 *
	 * @param array The one-dimensional <see cref="Array"/> that is the
	 * destination of the elements copied from <see
	 * cref="ICollection&lt;T&gt;"/>.
	 * @param arrayIndex The zero-based index in <paramref name="array"/> at
	 * which copying begins.
	 */
	public void copyToTArray(T[] array, int arrayIndex) {
		list.copyToTArray(array, arrayIndex);
	}

	/**
	 * Returns an enumerator that iterates through the <see
	 * cref="IEnumerable&lt;T&gt;"/>.
	 *
	 * @return A <see cref="IEnumerator&lt;T&gt;"/> that can be used to iterate
	 * through the collection.
	 */
	public IGenericEnumerator<T> iterator() {
		return list.iterator();
	}

	/**
	 * Gets the inner list.
	 *
	 */
	protected IGenericList<T> getList() {
		return list;
	}

	/**
	 * Removes the first occurrence of a specific object from the <see
	 * cref="ICollection&lt;T&gt;"/>.
	 *
	 * @param item The object to remove from the <see
	 * cref="ICollection&lt;T&gt;"/>.
	 * @return true if <paramref name="item"/> was successfully removed from the
	 * <see cref="ICollection&lt;T&gt;"/> ; otherwise, false. This method also
	 * returns false if <paramref name="item"/> is not found in the original
	 * <see cref="ICollection&lt;T&gt;"/>.
	 */
	public boolean removeItem(T item) {
		// Returns false without changing anything when the item is absent. Otherwise removal goes
		// through removeAt so overrides see it.
		int index = indexOfItem(item);
		if (index == -1) {
			return false;
		}

		removeAt(index);

		return true;
	}

	/**
	 * Determines the index of a specific item in the <see
	 * cref="IList&lt;T&gt;"/>.
	 *
	 * @param item The object to locate in the <see
	 * cref="IList&lt;T&gt;"/>.
	 * @return The index of <paramref name="item"/> if found in the list;
	 * otherwise, -1.
	 */
	public int indexOfItem(T item) {
		return list.indexOfItem(item);
	}

	/**
	 * Inserts an item to the <see cref="IList&lt;T&gt;"/> at the specified
	 * index.
	 *
	 * @param index The zero-based index at which <paramref name="item"/> should
	 * be inserted.
	 * @param item The object to insert into the <see
	 * cref="IList&lt;T&gt;"/>.
	 */
	public void insertItem(int index, T item) {
		list.insertItem(index, item);
	}

	/**
	 * Removes the <see cref="IList&lt;T&gt;"/> item at the specified index.
	 *
	 * @param index The zero-based index of the item to remove.
	 */
	public void removeAt(int index) {
		list.removeAt(index);
	}

	/**
	 * Gets the number of elements contained in the <see
	 * cref="ICollection&lt;T&gt;"/>.
	 *
	 * @return The number of elements contained in the <see
	 * cref="ICollection&lt;T&gt;"/>.
	 */
	public int size() {
		return list.size();
	}

	/**
	 * Gets the <typeparamref name="T"/> at the specified index.
	 *
	 * @param index The zero-based index of the <typeparamref name="T"/> to get.
	 * @return The <typeparamref name="T"/> at the specified index.
	 */
	public T get_Item(int index) {

		return list.get_Item(index);
	}

	/**
	 * Sets the <typeparamref name="T"/> at the specified index.
	 *
	 * @param index The zero-based index of the <typeparamref name="T"/> to set.
	 */
	public void set_Item(int index, T value) {
		// Delegates to setItemAt so subclasses have one place to intercept replacement.
		setItemAt(index, value);
	}

	/**
	 * Sets the item at the specified index.
	 *
	 */
	protected void setItemAt(int index, T item) {
		list.set_Item(index, item);
	}

	/**
	 * Gets a <see cref="Boolean"/> value indicating whether the <see
	 * cref="ICollection&lt;T&gt;"/> is read-only.
	 *
	 * @return true if the <see cref="ICollection&lt;T&gt;"/> is read-only;
	 * otherwise, false.
	 */
	public boolean isReadOnly() {
		return list.isReadOnly();
	}

	public Object lazySyncRoot() {
		return ensureSyncRoot();
	}

	// Uses the inner collection's sync root when it has one, else a lazily created lock object.
	private Object ensureSyncRoot() {
		if (this.syncRoot == null) {
			Object collection = TypeConverter.tryCast(list, ICollection.class);
			if (collection != null) {
				syncRoot = ((ICollection) collection).getSyncRoot();
			} else {
				synchronized (syncLock) {
					if (syncRoot == null) {
						syncRoot = new Object();
					}
				}
			}
		}

		return syncRoot;
	}

	public ICollection asCollection() {
		return new ICollection() {

			public int size() {
				return list.size();
			}

			public boolean isSynchronized() {
				return false;
			}

			public Object getSyncRoot() {
				return ensureSyncRoot();
			}

			public void copyTo(ArrayBase array, int arrayIndex) {
				// The target array's elements must be assignable to T, or the cast fails.
				list.copyToTArray((T[]) (Object[]) ArrayBase.unwrap(array), arrayIndex);
			}

			public IEnumerator iterator() {
				return list.iterator();
			}
		};
	}

	/**
	 * Untyped view over the same list. Values are cast to T unchecked, so a value of the wrong
	 * type passes here and fails later where it is used as T.
	 */
	public IList asList() {
		return new IList() {

			public boolean isFixedSize() {
				return false;
			}

			public boolean isReadOnly() {
				return list.isReadOnly();
			}

			public Object get_Item(int index) {
				return list.get_Item(index);
			}

			public void set_Item(int index, Object value) {
				list.set_Item(index, (T)value);
			}

			public int addItem(Object value) {
				// The returned index is the size before the add, i.e. where an append lands.
				int index = list.size();
				list.addItem((T)value);
				return index;

			}

			public void removeItem(Object value) {
				list.removeItem((T)value);
			}

			public void insertItem(int index, Object value) {
				list.insertItem(index, (T)value);

			}

			public void removeAt(int index) {
				list.removeAt(index);
			}

			public void clear() {
				list.clear();
			}

			public boolean contains(Object value) {
				return list.containsItem((T)value);

			}

			public int indexOf(Object value) {
				return list.indexOfItem((T)value);
			}

			public int size() {
				return list.size();
			}

			public boolean isSynchronized() {
				return false;
			}

			public Object getSyncRoot() {
				return ensureSyncRoot();
			}

			public void copyTo(ArrayBase array, int arrayIndex) {
				// Goes through the outer class rather than the inner list, so an override of
				// copyToTArray applies.
				SynchronizedList.this.copyToTArray((T[]) (Object[]) ArrayBase.unwrap(array), arrayIndex);
			}

			public IEnumerator iterator() {
				return list.iterator();
			}

		};
	}
}
