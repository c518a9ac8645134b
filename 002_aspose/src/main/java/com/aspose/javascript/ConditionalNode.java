/*
 * Syntax tree node with settable left and right child nodes and an item list that starts empty and
 * is changed in place; accept hands the node to the visitor's visitConditional method.
 */
package com.aspose.javascript;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.IList;

public class ConditionalNode extends Node2 {
	private Node2 left;
	private IList items = new ArrayList();
	private Node2 right;

	public Node2 getLeft() {
		return left;
	}

	public void setLeft(Node2 value) {
		left = value;
	}

	public IList getItems() {
		return items;
	}

	public Node2 getRight() {
		return right;
	}

	public void setRight(Node2 value) {
		right = value;
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitConditional(this);
	}
}
