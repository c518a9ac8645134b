package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;

/**
 * Ordered list of mesh vertices.
 */
public final class PointList2 {
	private final List<ShapeVertex> items = new List<ShapeVertex>();

	public int getSize() {
		return this.items.size();
	}

	public int getCapacity() {
		return this.items.getCapacity();
	}

	public void setCapacity(int value) {
		this.items.setCapacity(value);
	}

	public ShapeVertex getElement(int index) {
		return this.items.get_Item(index);
	}

	public void add(ShapeVertex element) {
		this.items.addItem(element);
	}

	public void addAll(PointList2 elements) {
		for (int i = 0; i < elements.getSize(); i++) {
			this.items.addItem(elements.getElement(i));
		}
	}

	/**
	 * Replaces the whole content by the given vertices, in their order.
	 */
	public void setElements(IGenericEnumerable<ShapeVertex> elements) {
		this.items.clear();
		this.items.addRange(elements);
	}

	public void insert(int index, ShapeVertex element) {
		this.items.insertItem(index, element);
	}

	/**
	 * Removes the first occurrence; a vertex not in the list is ignored.
	 */
	public void remove(ShapeVertex element) {
		this.items.removeItem(element);
	}

	/**
	 * Position of the first occurrence, or -1.
	 */
	public int indexOf(ShapeVertex element) {
		return this.items.indexOf(element);
	}

	public void clear() {
		this.items.clear();
	}
}
