package com.aspose.javascript;

/**
 * A node of a script syntax tree. Each node kind hands itself to the matching method of a
 * {@link Visitor}.
 */
public abstract class Node2 {
	public abstract void accept(Visitor visitor);
}
