package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;

/**
 * Ordered list of mesh triangles.
 */
public final class TriangleList {
	private final List<MeshTriangle> items = new List<MeshTriangle>();

	public int getSize() {
		return this.items.size();
	}

	public int getCapacity() {
		return this.items.getCapacity();
	}

	public void setCapacity(int value) {
		this.items.setCapacity(value);
	}

	public MeshTriangle getElement(int index) {
		return this.items.get_Item(index);
	}

	public void add(MeshTriangle element) {
		this.items.addItem(element);
	}

	/**
	 * Removes the first occurrence; a triangle not in the list is ignored.
	 */
	public void remove(MeshTriangle element) {
		this.items.removeItem(element);
	}

	/**
	 * Position of the first occurrence by identity, or -1.
	 */
	public int indexOf(MeshTriangle element) {
		return this.items.indexOf(element);
	}

	public void clear() {
		this.items.clear();
	}
}
