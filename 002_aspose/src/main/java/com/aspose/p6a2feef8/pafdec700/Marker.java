package com.aspose.p6a2feef8.pafdec700;

/**
 * A box of a breaking list: content of a fixed width that is never broken inside.
 */
public class Marker extends Element2 {
	public Marker(int width, LayoutContext context, boolean auxiliary) {
		super(width, context, auxiliary);
	}

	@Override
	public boolean isBox() {
		return true;
	}

	@Override
	public String toString() {
		return "box w=" + getWidth();
	}
}
