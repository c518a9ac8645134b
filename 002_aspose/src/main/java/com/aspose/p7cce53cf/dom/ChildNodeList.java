/*
 * A live, filtered view of the nodes under an owner node. Each constructor turns a different name
 * specification into one filter object: a qualified name, a set of names, a namespace plus local
 * name, or any of these with key-value pairs and a mode. Every constructor but the first, which
 * leaves the filter null, also passes the owner document's string-table entry for "*". itemAt,
 * getCount and iterator each build a fresh TreeWalker from the owner document with the owner as
 * root and that filter. Results therefore reflect the tree at the time of the call rather than a
 * stored snapshot.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.markup.w3c.dom2.traversal.TreeWalker;
import com.aspose.xml.dom.filters.NodeNameIterable;
import com.aspose.xml.dom.filters.NodeNameSetIterable;

public class ChildNodeList extends NodeList2 implements IDisposable {
	private Node2 owner;
	private NodeNameIterable filter;

	/**
	 * Unlike the other constructors, this one never calls owner.getOwnerDocument2(), so the
	 * owner's document is not needed until the list is read.
	 */
	public ChildNodeList(Node2 owner) {
		this.owner = owner;
		this.filter = null;
	}

	/**
	 * The name is normalized with StringHelper.normalize before it reaches the filter; owner and
	 * its owner document must be non-null here.
	 */
	public ChildNodeList(Node2 owner, String qualifiedName) {
		this.owner = owner;
		this.filter = new NodeNameIterable(StringHelper.normalize(qualifiedName), owner.getOwnerDocument2()
				.getStringTable().add("*"));
	}

	public ChildNodeList(Node2 owner, String qualifiedName, IGenericEnumerable<KeyValuePair<String, String>> pairs,
			int mode) {
		this.owner = owner;
		this.filter = new NodeNameSetIterable(StringHelper.normalize(qualifiedName), pairs, mode,
				owner.getOwnerDocument2().getStringTable().add("*"));
	}

	public ChildNodeList(Node2 owner, IGenericEnumerable<String> names) {
		this.owner = owner;
		this.filter = new NodeNameIterable(names, owner.getOwnerDocument2().getStringTable().add("*"));
	}

	public ChildNodeList(Node2 owner,
			IGenericDictionary<String, IGenericEnumerable<KeyValuePair<String, String>>> pairsByName,
			int mode) {
		this.owner = owner;
		this.filter = new NodeNameSetIterable(pairsByName, mode, owner.getOwnerDocument2()
				.getStringTable().add("*"));
	}

	public ChildNodeList(Node2 owner, String namespaceUri, String localName) {
		this.owner = owner;
		this.filter = new NodeNameIterable(namespaceUri, localName, owner.getOwnerDocument2().getStringTable()
				.add("*"));
	}

	public ChildNodeList(Node2 owner, String namespaceUri, String localName,
			IGenericEnumerable<KeyValuePair<String, String>> pairs, int mode) {
		this.owner = owner;
		this.filter = new NodeNameSetIterable(namespaceUri, localName, pairs, mode, owner
				.getOwnerDocument2().getStringTable().add("*"));
	}

	public ChildNodeList(Node2 owner, IGenericEnumerable<KeyValuePair<String, String>> qualifiedNames,
			boolean flag) {
		this.owner = owner;
		this.filter = new NodeNameIterable(qualifiedNames, owner.getOwnerDocument2().getStringTable().add("*"),
				flag);
	}

	public ChildNodeList(
			Node2 owner,
			IGenericDictionary<KeyValuePair<String, String>, IGenericEnumerable<KeyValuePair<String, String>>> pairsByQualifiedName,
			int mode, boolean flag) {
		this.owner = owner;
		this.filter = new NodeNameSetIterable(pairsByQualifiedName, mode, owner.getOwnerDocument2()
				.getStringTable().add("*"), flag);
	}

	@Override
	public com.aspose.p7cce53cf.dom2.Node2 itemAt(int index) {
		// The bound check calls getCount, which walks every match once, so each call costs one
		// full walk plus a partial one. An index equal to the count still passes: with three
		// matches and index 3, the fourth getNextNode call returns the null that getCount relies
		// on, and that null is returned.
		if (index >= 0 && index <= this.getCount()) {
			TreeWalker traversal = this.owner.getOwnerDocument2().createTreeWalker(this.owner, 1, this.filter, false);
			try {
				while (true) {
					com.aspose.p7cce53cf.dom2.Node2 node = traversal.getNextNode();
					if (index == 0) {
						return node;
					}

					--index;
				}
			} finally {
				if (traversal != null) {
					traversal.dispose();
				}

			}
		} else {
			return null;
		}
	}

	@Override
	public int getCount() {
		int count = 0;
		TreeWalker traversal = this.owner.getOwnerDocument2().createTreeWalker(this.owner, 1, this.filter, false);
		try {
			while (traversal.getNextNode() != null) {
				++count;
			}
			return count;
		} finally {
			if (traversal != null) {
				traversal.dispose();
			}

		}
	}

	@Override
	public IGenericEnumerator<com.aspose.p7cce53cf.dom2.Node2> iterator() {
		// The walker is handed to NodeIterator, which disposes it in its own dispose; nothing here
		// releases it.
		TreeWalker traversal = this.owner.getOwnerDocument2().createTreeWalker(this.owner, 1, this.filter, false);
		return new NodeIterator(traversal);
	}

	/**
	 * After dispose the owner is null, so itemAt, getCount and iterator would throw
	 * NullPointerException.
	 */
	@Override
	public void dispose() {
		this.owner = null;
		this.filter = null;
	}
}
