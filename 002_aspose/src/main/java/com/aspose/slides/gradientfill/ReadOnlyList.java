/*
 * Wraps a List as a fixed-size, read-only IGenericList. Reads such as size, get_Item, indexOf,
 * contains, copying and iteration go to the source. Every method that would change the list, and
 * also isSynchronized and getSyncRoot, throws RasterNotSupportedException.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.RasterNotSupportedException;

public class ReadOnlyList<T> implements IGenericList<T> {
	ReadOnlyList(List<T> source) {
		if (source == null)
			throw new ArgumentNullException();
		this.source = source;
	}
	/**
	 * Converts the Java list with List.fromJava first, so the null check in the other constructor
	 * applies to the converted List, not to this argument.
	 */
	public ReadOnlyList(java.util.List<T> source) {
		this(List.fromJava(source));
	}
	public int size() {
		return source.size();
	}
	public boolean isFixedSize() {
		return true;
	}
	public boolean isReadOnly() {
		return true;
	}
	public boolean isSynchronized() {
		throw new RasterNotSupportedException();
	}
	public Object getSyncRoot() {
		throw new RasterNotSupportedException();
	}
	public void addItem(Object value) {
		throw new RasterNotSupportedException();
	}
	public void clear() {
		throw new RasterNotSupportedException();
	}
	/**
	 * Returns false when the cast to T throws ClassCastException, which is swallowed. Otherwise it
	 * reports whether the source contains value.
	 */
	public boolean containsChecked(Object value) {
		boolean ok = false;
		try {
			T x = (T)value;
			ok = true;
		}
		catch (ClassCastException e) {
			Util.ignoreException(e);
		}
		return ok && source.containsItem((T)value);
	}
	public void copyToTArray(T[] array, int index) {
		source.copyToTArray(array, index);
	}
	public void addRange(ArrayBase values, int idx) {
		throw new RasterNotSupportedException();
	}
	public boolean containsItem(T item) {
		return source.containsItem(item);	
	}
	public IGenericEnumerator<T> iterator() {
		return source.iterator();
	}
	public int indexOfItem(T value) {
		return source.indexOf(value);
	}
	/**
	 * Returns -1 when the cast throws ClassCastException; otherwise it returns the source's
	 * indexOf result.
	 */
	public int indexOfChecked(Object value) {
		try {
			return source.indexOf((T)value);
		}
		catch (ClassCastException e) {
			Util.ignoreException(e);
		}
		return -1;
	}
	public void insertItem(int index, Object value) {
		throw new RasterNotSupportedException();
	}
	public boolean removeItem(T value) {
		throw new RasterNotSupportedException();
	}
	public void removeAt(int index) {
		throw new RasterNotSupportedException();
	}
	public T get_Item(int index) {
		return source.get_Item(index);
	}
	public void set_Item(int index, T value) {
		throw new RasterNotSupportedException();
	}
	
	private final List<T> source;
}
