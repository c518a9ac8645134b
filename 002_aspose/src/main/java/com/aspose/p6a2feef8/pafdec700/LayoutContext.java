package com.aspose.p6a2feef8.pafdec700;

/**
 * Marks where an element of a layout list came from: the host that made it and, for contexts
 * that wrap another one, the inner context. A plain context wraps nothing. The index is -1 until
 * a host numbers its contexts.
 */
public class LayoutContext {
	private final LayoutHost host;

	private int index = -1;

	public LayoutContext(LayoutHost host) {
		this.host = host;
	}

	public LayoutHost getHost() {
		return host;
	}

	/**
	 * Returns the wrapped inner context. A plain context wraps none and returns null.
	 */
	public LayoutContext getParent() {
		return null;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int value) {
		index = value;
	}

	/**
	 * Returns the host of the context found by going level steps inward, or null when the chain
	 * of contexts ends before that.
	 */
	public LayoutHost getChildAt(int level) {
		LayoutContext ctx = this;
		for (int i = 0; i < level && ctx != null; i++) {
			ctx = ctx.getParent();
		}
		return (ctx != null) ? ctx.getHost() : null;
	}
}
