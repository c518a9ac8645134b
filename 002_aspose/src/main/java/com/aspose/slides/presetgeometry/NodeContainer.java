package com.aspose.slides.presetgeometry;

/**
 * Ordered store of shape nodes, kept by a shape collection for its top-level nodes and by a group
 * for its children. A node is held at most once; add and addFirst move a node already held.
 */
interface NodeContainer
{
	int getCount();

	ShapeNode[] toArray();

	boolean contains(ShapeNode shape);

	void add(ShapeNode shape);

	void addFirst(ShapeNode shape);

	/**
	 * Returns the node before the given one, or null for the first node.
	 */
	ShapeNode getPrevious(ShapeNode shape);

	/**
	 * Returns the node after the given one, or null for the last node.
	 */
	ShapeNode getNext(ShapeNode shape);
}
