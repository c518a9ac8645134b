package com.aspose.slides.Collections.wrappers;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.ms.convert.Internal;

/**
 * Wraps, not copies, the given list. Reads see later changes made through the original reference,
 * and every mutator throws.
 */
@Internal
public class ReadOnlyList<T> implements IGenericList<T> {
	private IGenericList<T> list;

	public ReadOnlyList(IGenericList<T> list) {
		if (list == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("list");

		this.list = list;
	}

	/// <summary>
	/// Adds an item to the <see cref="ICollection&lt;T&gt;" />.
	/// </summary>
	/// <param name="item">The object to add to the <see
	/// cref="ICollection&lt;T&gt;" />.</param>
	/// <exception cref="System.NotSupportedException">The <see
	/// cref="ICollection&lt;T&gt;" /> is read-only.</exception>
	public void addItem(T item) {
		throw new com.aspose.slides.exceptions.NotSupportedException();
	}

	/// <summary>
	/// Removes all items from the <see cref="ICollection&lt;T&gt;" />.
	/// </summary>
	/// <exception cref="System.NotSupportedException">The <see
	/// cref="ICollection&lt;T&gt;" /> is read-only.</exception>
	public void clear() {
		throw new com.aspose.slides.exceptions.NotSupportedException();
	}

	/// <summary>
	/// Determines whether the <see cref="ICollection&lt;T&gt;" /> contains a
	/// specific value.
	/// </summary>
	/// <param name="item">The object to locate in the <see
	/// cref="ICollection&lt;T&gt;" />.</param>
	/// <returns>
	/// <c>true</c> if <paramref name="item" /> is found in the <see
	/// cref="ICollection&lt;T&gt;" />; otherwise, <c>false</c>.
	/// </returns>
	public boolean containsItem(T item) {
		return list.containsItem(item);
	}

	/// <summary>
	/// Copies the elements of the <see cref="ICollection&lt;T&gt;" /> to an
	/// <see cref="Array"/>, starting at a particular <see
	/// cref="Array"/> index.
	/// </summary>
	/// <param name="array">The one-dimensional <see cref="Array" /> that is
	/// the destination of the elements copied from <see
	/// cref="ICollection&lt;T&gt;" />.</param>
	/// <param name="arrayIndex">The zero-based index in <paramref
	/// name="array" /> at which copying begins.</param>
	public void copyToTArray(T[] array, int arrayIndex) {
		list.copyToTArray(array, arrayIndex);
	}

	/// <summary>
	/// Returns an enumerator that iterates through the <see
	/// cref="IEnumerable&lt;T&gt;" />.
	/// </summary>
	/// <returns>A <see cref="IEnumerator&lt;T&gt;" /> that can be used to
	/// iterate through the collection.</returns>
	public IGenericEnumerator<T> iterator() {
		return list.iterator();
	}

	/// <summary>
	/// Determines the index of a specific item in the <see
	/// cref="IList&lt;T&gt;" />.
	/// </summary>
	/// <param name="item">The object to locate in the <see
	/// cref="IList&lt;T&gt;" />.</param>
	/// <returns>
	/// The index of <paramref name="item" /> if found in the list; otherwise,
	/// -1.
	/// </returns>
	public int indexOfItem(T item) {
		return list.indexOfItem(item);
	}

	/// <summary>
	/// Inserts an item to the <see cref="IList&lt;T&gt;" /> at the specified
	/// index.
	/// </summary>
	/// <param name="index">The zero-based index at which <paramref
	/// name="item" /> should be inserted.</param>
	/// <param name="item">The object to insert into the <see
	/// cref="IList&lt;T&gt;" />.</param>
	/// <exception cref="System.NotSupportedException">The <see
	/// cref="IList&lt;T&gt;" /> is read-only.</exception>
	public void insertItem(int index, T item) {
		throw new com.aspose.slides.exceptions.NotSupportedException();
	}

	/// <summary>
	/// Removes the first occurrence of a specific object from the <see
	/// cref="ICollection&lt;T&gt;" />.
	/// </summary>
	/// <param name="item">The object to remove from the <see
	/// cref="ICollection&lt;T&gt;" />.</param>
	/// <exception cref="System.NotSupportedException">The <see
	/// cref="ICollection&lt;T&gt;" /> is read-only.</exception>
	public boolean removeItem(T item) {
		throw new com.aspose.slides.exceptions.NotSupportedException();
	}

	/// <summary>
	/// Removes the <see cref="IList&lt;T&gt;" /> item at the specified index.
	/// </summary>
	/// <param name="index">The zero-based index of the item to remove.</param>
	/// <exception cref="System.NotSupportedException">The <see
	/// cref="IList&lt;T&gt;" /> is read-only.</exception>
	public void removeAt(int index) {
		throw new com.aspose.slides.exceptions.NotSupportedException();
	}

	/// <summary>
	/// Gets the number of elements contained in the <see
	/// cref="ICollection&lt;T&gt;" />.
	/// </summary>
	/// <returns>The number of elements contained in the <see
	/// cref="ICollection&lt;T&gt;" />.</returns>
	public int size() {
		return list.size();
	}

	/// <summary>
	/// Gets the inner list.
	/// </summary>
	protected IGenericList<T> getList() {
		return list;
	}

	/// <summary>
	/// Gets the <typeparamref name="T" /> at the specified index.
	/// </summary>
	/// <param name="index">The zero-based index of the <typeparamref
	/// name="T" /> to get.</param>
	/// <returns>The <typeparamref name="T" /> at the specified index.</returns>
	public T get_Item(int index) {
		return list.get_Item(index);
	}

	/// <summary>
	/// Setting an item is not supported.
	/// </summary>
	/// <exception cref="System.NotSupportedException">The <see
	/// cref="IList&lt;T&gt;" /> is read-only.</exception>
	public void set_Item(int index, T value) {
		throw new com.aspose.slides.exceptions.NotSupportedException();
	}

	/// <summary>
	/// Gets a <see cref="Boolean" /> value indicating whether the <see
	/// cref="ICollection&lt;T&gt;" /> is read-only.
	/// </summary>
	/// <returns><c>true</c> if the <see cref="ICollection&lt;T&gt;" /> is
	/// read-only; otherwise, <c>false</c>.</returns>
	public boolean isReadOnly() {
		return true;
	}

	/**
	 * The untyped indexOf throws rather than searching. Use indexOfItem for lookups.
	 */
	public int indexOf(Object value) {
		throw new com.aspose.slides.exceptions.NotSupportedException();
	}

	public void insert(int index, Object value) {
		throw new com.aspose.slides.exceptions.NotSupportedException();
	}

	public void add(Object value) {
		throw new com.aspose.slides.exceptions.NotSupportedException();
	}

	/**
	 * Reports false even though no mutator succeeds, so callers must check isReadOnly to learn
	 * that writes are refused.
	 */
	public boolean isFixed() {
		return false;
	}

	/**
	 * Returns the wrapper itself, not the inner list, so callers cannot reach a writable list
	 * through it.
	 */
	public Object getSelf() {
		return this;
	}

	public boolean isReadOnlyView() {
		return true;
	}

}
