package com.aspose.p6a2feef8.pafdec700;

/**
 * A break opportunity of a breaking list: breaking here costs the penalty and adds the width to
 * the line that ends here. A penalty of MIN_VALUE forbids the break, -MIN_VALUE forces it. A
 * flagged break is one that should not follow another flagged break (a hyphen).
 */
public class StyleMarker extends Element2 {
	private int penalty;

	private boolean flagged;

	private int code = -1;

	public StyleMarker(int width, int penalty, boolean flagged, LayoutContext context, boolean auxiliary) {
		super(width, context, auxiliary);
		this.penalty = penalty;
		this.flagged = flagged;
	}

	@Override
	public boolean isBreakElement() {
		return true;
	}

	@Override
	public int getWeight() {
		return penalty;
	}

	public boolean isFlagged() {
		return flagged;
	}

	/** The break class (column 28, page 104, line 75, auto 9), or -1 when the break has none. */
	public int getCode() {
		return code;
	}

	/** A penalty of -MIN_VALUE is a break that must be taken. */
	@Override
	public boolean isBreak() {
		return penalty == -MIN_VALUE;
	}

	@Override
	public String toString() {
		return "penalty p=" + penalty + (flagged ? " flagged" : "") + " w=" + getWidth();
	}
}
