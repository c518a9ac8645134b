package com.aspose.p6a2feef8.pafdec700;

import com.aspose.engine.attributes.Extent;

/**
 * A space of a breaking list: a width that may stretch and shrink, and a break opportunity when
 * it follows a box.
 */
public class Visitor extends Element2 {
	private int stretch;

	private int shrink;

	public Visitor(int width, int stretch, int shrink, LayoutContext context, boolean auxiliary) {
		super(width, context, auxiliary);
		this.stretch = stretch;
		this.shrink = shrink;
	}

	/** A space taking the preferred size of the extent, stretching to its maximum and shrinking to its minimum. */
	public Visitor(Extent extent, LayoutContext context, boolean auxiliary) {
		this(extent.getSize(), extent.getGrow(), extent.getShrink(), context, auxiliary);
	}

	@Override
	public boolean isGlue() {
		return true;
	}

	@Override
	public int getStretch() {
		return stretch;
	}

	@Override
	public int getShrink() {
		return shrink;
	}

	@Override
	public String toString() {
		return "glue w=" + getWidth() + " stretch=" + stretch + " shrink=" + shrink;
	}
}
