package com.aspose.javascript;

/**
 * Walks a script syntax tree: each node's accept calls the method for its kind.
 */
public interface Visitor {
	void visitWrapper(WrapperNode node);

	void visitConditional(ConditionalNode node);

	void visitTernary(TernaryNode node);
}
