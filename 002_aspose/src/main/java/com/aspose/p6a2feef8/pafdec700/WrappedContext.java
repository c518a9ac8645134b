package com.aspose.p6a2feef8.pafdec700;

/**
 * A context that a host puts around the context of one of its children's elements, so that the
 * element can be traced back through every host that passed it on.
 */
public class WrappedContext extends LayoutContext {
	private final LayoutContext inner;

	public WrappedContext(LayoutHost host, LayoutContext inner) {
		super(host);
		this.inner = inner;
	}

	/**
	 * Returns the child's context this one wraps.
	 */
	@Override
	public LayoutContext getParent() {
		return inner;
	}
}
