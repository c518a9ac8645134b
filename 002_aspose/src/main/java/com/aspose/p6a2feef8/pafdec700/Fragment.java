package com.aspose.p6a2feef8.pafdec700;

import com.aspose.p6a2feef8.RenderContext;

/**
 * An element of a layout list, tied to the context it came from. The kind tests answer false
 * here and true in the subclass of that kind; an element that is none of box, glue or break is
 * special and is resolved later. A fragment is itself a ready list item.
 */
public abstract class Fragment implements RenderContext {
	private LayoutContext context;

	public Fragment(LayoutContext context) {
		this.context = context;
	}

	public LayoutContext getContext() {
		return context;
	}

	public void setContext(LayoutContext value) {
		context = value;
	}

	/**
	 * Returns the host that made this element, or null when it has no context.
	 */
	public LayoutHost getLayout() {
		return (context != null) ? context.getHost() : null;
	}

	public boolean isBox() {
		return false;
	}

	public boolean isGlue() {
		return false;
	}

	public boolean isBreakElement() {
		return false;
	}

	/** True for a break that must be taken. */
	public boolean isBreak() {
		return false;
	}

	public boolean isSpecial() {
		return true;
	}

	/** A fragment stands for itself. */
	@Override
	public Fragment getSettings() {
		return this;
	}

	/** A fragment is not expanded from a source. */
	@Override
	public Source getFactory() {
		return null;
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public boolean isCanceled() {
		return false;
	}
}
