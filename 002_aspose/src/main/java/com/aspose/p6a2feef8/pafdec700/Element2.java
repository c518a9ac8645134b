package com.aspose.p6a2feef8.pafdec700;

/**
 * An element of a line or page breaking list with a width: a box, a space or a break
 * opportunity. MIN_VALUE is the penalty that forbids a break; its negative forces one.
 */
public abstract class Element2 extends Fragment {
	/** The penalty at or above which a break is never taken (and whose negative forces one). */
	public static final int MIN_VALUE = 1000;

	private final int width;

	private final boolean auxiliary;

	protected Element2(int width, LayoutContext context, boolean auxiliary) {
		super(context);
		this.width = width;
		this.auxiliary = auxiliary;
	}

	public int getWidth() {
		return width;
	}

	/** The penalty of breaking here: only a break opportunity carries one; other elements cost nothing to break at. */
	public int getWeight() {
		return 0;
	}

	/** Only a space stretches. */
	public int getStretch() {
		return 0;
	}

	/** Only a space shrinks. */
	public int getShrink() {
		return 0;
	}

	/** True for an element added by the layout itself rather than for content. */
	public boolean isAuxiliary() {
		return auxiliary;
	}

	/** Elements with a width are resolved already. */
	@Override
	public boolean isSpecial() {
		return false;
	}
}
