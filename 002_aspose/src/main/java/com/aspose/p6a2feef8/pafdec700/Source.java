package com.aspose.p6a2feef8.pafdec700;

import com.aspose.p6a2feef8.RenderContext;
import com.aspose.slides.Collections.Generic.List;

/**
 * A run of layout elements that is laid out as one piece, such as the elements of a paragraph
 * or of a stack of blocks. In a list of items it stands for its elements: it is not ready as one
 * element, and its elements are read through getFactory.
 */
public abstract class Source extends List<RenderContext> implements RenderContext {
	/**
	 * Appends next when it continues this run and returns true. Otherwise this run is closed and
	 * false is returned.
	 */
	public abstract boolean matches(Source next);

	/**
	 * Ends this run. Returns this run, or null when nothing was left in it.
	 */
	public abstract Source close();

	/**
	 * Makes host the owner of every element: each element's context is wrapped in a context of
	 * host, which host then numbers.
	 */
	public void setOwner(LayoutHost host) {
		for (RenderContext item : this) {
			Fragment element = item.getSettings();
			element.setContext(host.trackPosition(new WrappedContext(host, element.getContext())));
		}
	}

	/** A run is not one element; its elements are read through getFactory. */
	@Override
	public Fragment getSettings() {
		return null;
	}

	@Override
	public Source getFactory() {
		return this;
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public boolean isCanceled() {
		return true;
	}
}
