/*
 * Wraps a growable list of edges and passes size, capacity, indexed access, insertion, removal,
 * sorting and binary search through to it. insertSorted uses binarySearch and insert together to
 * keep the list in order. This only works if the list is already sorted in the order that
 * binarySearch compares by.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

import java.util.Comparator;

public final class ElementList {

	private List<Edge> items;

	public int getSize() {
		return this.items.size();
	}

	public int getCapacity() {
		return this.items.getCapacity();
	}

	public void setCapacity(int value) {
		this.items.setCapacity(value);
	}

	public Edge getElement(int index) {
		return this.items.get_Item(index);
	}

	public void setElement(int index, Edge value) {
		this.items.set_Item(index, value);
	}

	public ElementList() {
		this.items = new List<Edge>();
	}

	public ElementList(int capacity) {
		this.items = new List<Edge>(capacity);
	}

	public void add(Edge element) {
		this.items.addItem(element);
	}

	public void addAll(ElementList elements) {
		for (int i = 0; i < elements.getSize(); i++) {
			this.items.addItem(elements.getElement(i));
		}
	}

	public void remove(Edge element) {
		this.items.removeItem(element);
	}

	public void removeAt(int index) {
		this.items.removeAt(index);
	}

	public void sort(Comparator<Edge> compare) {
		this.items.sort(compare);
	}

	public int binarySearch(Edge key) {
		return this.items.binarySearch(key);
	}

	public void addElements(Edge[] entities) {
		for (int i = 0; i < entities.length; i++) {
			this.items.addItem(entities[i]);
		}
	}

	public void insert(int i, Edge item) {
		this.items.insertItem(i, item);
	}

	public void insertSorted(Edge item) {
		// A negative result is read as the complement of the insertion point, so -3 becomes ~(-3)
		// = 2. On a match the new item goes straight after the matched element.
		int position = this.binarySearch(item);
		if (position < 0)
			this.insert(~position, item);
		else
			this.insert(position + 1, item);
	}

	public void clear() {
		this.items.clear();
	}

}
