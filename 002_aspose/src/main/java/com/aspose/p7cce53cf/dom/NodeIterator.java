/*
 * Adapts a TreeWalker to the enumerator interface: hasNext advances the walker, and next reads the
 * walker's current node. Every next must therefore follow a hasNext, and two hasNext calls in a
 * row skip a node.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.markup.w3c.dom2.traversal.TreeWalker;

class NodeIterator implements IGenericEnumerator {
	private TreeWalker walker;
	private Node2 current;

	public NodeIterator(TreeWalker treeWalker) {
		if (treeWalker == null) {
			throw new ArgumentNullException("treeWalker");
		} else {
			this.walker = treeWalker;
		}
	}

	/**
	 * The walker is disposed and cleared, so any later call throws NullPointerException.
	 */
	@Override
	public void dispose() {
		this.walker.dispose();
		this.walker = null;
	}

	@Override
	public boolean hasNext() {
		this.current = this.walker.getNextNode();
		return this.current != null;
	}

	@Override
	public void reset() {
		this.walker.setCurrentNode(this.walker.getRootNode());
	}

	public Node2 nextNode() {
		return this.walker.getCurrentNode();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Object next() {
		return this.nextNode();
	}
}
