package com.aspose.p6a2feef8.pafdec700;

import com.aspose.slides.Collections.Generic.List;

/**
 * A break opportunity between two pieces of content whose penalty is settled later, when the
 * spaces, borders and paddings around it are resolved. It keeps the elements that were waiting
 * in the constraints when it was made; they go before and after the break.
 */
public class LineBox extends ChildNode {
	private int width;

	private int penalty;

	private int breakClass;

	private List<ChildNode> pendingBefore;

	private List<ChildNode> pendingAfter;

	/** A break of no particular class (-1). */
	public LineBox(LayoutContext context, int penalty, Constraints constraints) {
		this(context, penalty, -1, constraints);
	}

	public LineBox(LayoutContext context, int penalty, int breakClass, Constraints constraints) {
		this(context, 0, penalty, breakClass, constraints);
	}

	public LineBox(LayoutContext context, int width, int penalty, int breakClass, Constraints constraints) {
		super(context);
		this.width = width;
		this.penalty = penalty;
		this.breakClass = breakClass;
		this.pendingBefore = constraints.getBeforeMarks();
		this.pendingAfter = constraints.getAfterMarks();
	}

	/** A break is kept whatever comes around it. */
	@Override
	public boolean isDiscard() {
		return false;
	}

	public int getWidth() {
		return width;
	}

	public int getBreakPenalty() {
		return penalty;
	}

	public void setBreakPenalty(int value) {
		penalty = value;
	}

	/** A penalty of -MIN_VALUE is a break that must be taken. */
	@Override
	public boolean isBreak() {
		return penalty == -Element2.MIN_VALUE;
	}

	/** Drops the waiting elements, for a break moved to a place where they no longer apply. */
	public void prepare() {
		pendingBefore = null;
		pendingAfter = null;
	}

	@Override
	public String toString() {
		return "break p=" + penalty + " w=" + width + " class=" + breakClass;
	}
}
