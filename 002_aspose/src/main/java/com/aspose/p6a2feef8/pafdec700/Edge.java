package com.aspose.p6a2feef8.pafdec700;

/**
 * A side of a block along the block-progression direction. There is one instance per side, so
 * sides compare by identity.
 */
public final class Edge {
	/** The side where a block starts. */
	public static final Edge BEFORE = new Edge("before");

	/** The side where a block ends. */
	public static final Edge AFTER = new Edge("after");

	private final String label;

	private Edge(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	@Override
	public String toString() {
		return label;
	}
}
