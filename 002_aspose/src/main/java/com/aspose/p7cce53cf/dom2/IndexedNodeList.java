/*
 * Keeps nodes in insertion order and finds them by linear scan, either by node name or by local
 * name plus namespace URI. Replace and set put the new node in the place of the first match, or
 * append it when none matches. Every insertion and removal calls onItemAdded or onItemRemoved
 * after the list changes, so subclasses can react; NodeEnumerator exposes the same items as Node2.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.convert.StringHelper;

public class IndexedNodeList<T extends Node2> implements NodeList2<T> {
	/**
	 * Adapts an enumerator of T to one of Node2 by delegation; remove is not supported.
	 */
	private static class NodeEnumerator<T extends Node2> implements IGenericEnumerator<Node2> {
		private IGenericEnumerator<T> enumerator;
				
		public NodeEnumerator(IGenericEnumerator<T> enumerator) {
			this.enumerator = enumerator;
		}
		
		@Override
		public boolean hasNext() {
			return enumerator.hasNext();
		}

		@Override
		public void reset() {
			enumerator.reset();
		}

		public T nextNode() {
			return enumerator.next();
		}

		@Override
		public void dispose() {
			enumerator.dispose();
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Node2 next() {
			return nextNode();
		}
		
	}
	
	private List<T> items;
	private static final String WILDCARD = "*";
	/**
	 * Set once in the constructor and passed to every StringHelper.areEqual call that compares
	 * names here.
	 */
	private final short nodeIndex;
		
	/**
	 * Returns the index of the first node whose name matches, or -1; cost grows with the list
	 * length.
	 */
	private int indexOfName(String name) {
		int count = size();
		for (int i = 0; i < count; i++) {
			if (StringHelper.areEqual(items.get_Item(i).getNodeName(), name, nodeIndex)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Takes localName first, the reverse of the public namespace methods, which swap their
	 * arguments when calling it; a namespace of "*" matches any node namespace.
	 */
	private int indexOfNameNs(String localName, String namespaceUri) {
		int count = size();
		for (int i = 0; i < count; i++) {
			T node = items.get_Item(i);
			if (StringHelper.areEqual(node.getLocalName(), localName, nodeIndex) &&
				(WILDCARD.equals(namespaceUri) || StringHelper.areEqual(node.getNamespaceUri(), namespaceUri, nodeIndex))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Appends without checking for an existing node of the same name, so duplicates can enter
	 * through this method.
	 */
	public T addItem(T node) {
		items.addItem(node);
		onItemAdded(node);
		return node;
	}		
	
	protected T removeItemAt(int index) {
		T node = items.get_Item(index);
		items.removeAt(index);
		onItemRemoved(node);
		return node;
	}
	
	/**
	 * Removing then inserting at the same index keeps the position: for [a, b, c] and a new b2 at
	 * index 1, removal leaves [a, c], insertion gives [a, b2, c], and b is returned; onItemRemoved
	 * fires before onItemAdded.
	 */
	private T replaceItemAt(int index, T node) {
		T old = removeItemAt(index);
		insertItemAt(index, node);
		return old;
	}
	
	private T insertItemAt(int index, T node) {
		items.insertItem(index, node);
		onItemAdded(node);
		return node;
	}
	
	public IndexedNodeList(short nodeIndex) {
		this.nodeIndex = nodeIndex;
		items = new List<T>();
	}
	
	protected void onItemAdded(T node) {
	}

	protected void onItemRemoved(T node) {
	}
	
	@Override
	public int size() {
		if (items != null)
			return items.size();
		return 0;
	}

	public Node2 getNodeByName(String name) {
		return findByName(name);
	}

	public Node2 removeNodeByName(String name) {
		return removeByName(name);
	}

	public Node2 getNodeByNameNs(String namespaceUri, String localName) {
		return findByNameNs(namespaceUri, localName);
	}

	public Node2 removeNodeByNameNs(String namespaceUri, String localName) {
		return removeByNameNs(namespaceUri, localName);
	}
	
	public IGenericEnumerator<Node2> getNodeEnumerator() {
		return new NodeEnumerator<T>(iterator());
	}
	
	@Override
	public T findByName(String name) {
		int index = indexOfName(name);
		if (index >= 0)
			return items.get_Item(index);
		return null;
	}

	@Override
	public T replaceItem(T node) {
		if (node == null)
			return null;
		int index = indexOfName(node.getNodeName());
		if (index == -1) {
			addItem(node);
			return null;
		}
		return replaceItemAt(index, node);
	}

	@Override
	public T removeByName(String name) {
		int index = indexOfName(name);
		if (index >= 0)
			return removeItemAt(index);
		return null;
	}

	@Override
	public T getItem(int index) {
		// Out-of-range indexes give null rather than throwing.
		if (index >= 0 && index < items.size())
			return items.get_Item(index);
		else
			return null;
	}

	@Override
	public T findByNameNs(String namespaceUri, String localName) {
		int index = indexOfNameNs(localName, namespaceUri);
		if (index >= 0)
			return items.get_Item(index);
		return null;
	}

	@Override
	public T setItem(T node) {
		if (node == null)
			return null;
		int index = indexOfNameNs(node.getLocalName(), node.getNamespaceUri());
		if (index == -1) {
			addItem(node);
			return null;
		}
		return replaceItemAt(index, node);
	}

	@Override
	public T removeByNameNs(String namespaceUri, String localName) {
		int index = indexOfNameNs(localName, namespaceUri);
		if (index >= 0)
			return removeItemAt(index);
		return null;
	}

	@Override
	public IGenericEnumerator<T> iterator() {
		return items.iterator();
	}

	public IEnumerator getEnumerator() {
		return iterator();
	}

}
