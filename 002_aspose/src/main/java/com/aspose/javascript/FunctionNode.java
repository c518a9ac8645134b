/*
 * Syntax tree node holding a callee node, an arguments value and a body, all null until set;
 * accept passes the node to the visitor's visitFunction method.
 */
package com.aspose.javascript;

public class FunctionNode extends Node2 {
	private Node2 callee;
	private Alphabet arguments;
	private ShapePathStop body;

	public FunctionNode() {
	}

	public Node2 getCallee() {
		return callee;
	}

	public void setCallee(Node2 value) {
		callee = value;
	}

	public Alphabet getArguments() {
		return arguments;
	}

	public void setArguments(Alphabet value) {
		arguments = value;
	}

	public ShapePathStop getBody() {
		return body;
	}

	public void setBody(ShapePathStop value) {
		body = value;
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitFunction(this);
	}
}
