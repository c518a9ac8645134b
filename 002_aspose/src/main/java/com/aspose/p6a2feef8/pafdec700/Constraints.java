package com.aspose.p6a2feef8.pafdec700;

import com.aspose.engine.attributes.Extent;
import com.aspose.slides.Collections.Generic.List;

/**
 * What a host hands to a child it lays out: flag bits, the width the child may use, the room
 * left along the block direction, the break types before and after, the indents and the
 * stretch factor of the line, and the border and padding elements that are still waiting to be
 * placed before and after the child.
 * <p>
 * Flag bits: 0x10 no break before the child, 0x20 first area of the parent, 0x80 last area of
 * the parent.
 */
public class Constraints {
	private static final int SUPPRESS_BREAK_BEFORE = 0x10;
	private static final int FIRST_AREA = 0x20;
	private static final int LAST_AREA = 0x80;

	/** Break type of "auto": no forced break. */
	private static final int BREAK_AUTO = 9;

	private int flags;

	private int limit;

	private Extent space = Extent.ZERO;

	private int breakType = BREAK_AUTO;
	private int pendingBreakType = BREAK_AUTO;

	private double scale;

	private int spaceBefore;

	private int startIndent;
	private int endIndent;

	private List<ChildNode> beforeMarks;
	private List<ChildNode> afterMarks;

	private KeepState leadingState = KeepState.NONE;
	private KeepState trailingState = KeepState.NONE;

	private int reference;

	public Constraints(int flags) {
		this.flags = flags;
	}

	/**
	 * Copies everything except the waiting border and padding elements.
	 */
	public Constraints(Constraints source) {
		this.flags = source.flags;
		this.limit = source.limit;
		this.space = source.space;
		this.breakType = source.breakType;
		this.pendingBreakType = source.pendingBreakType;
		this.scale = source.scale;
		this.spaceBefore = source.spaceBefore;
		this.startIndent = source.startIndent;
		this.endIndent = source.endIndent;
		this.leadingState = source.leadingState;
		this.trailingState = source.trailingState;
		this.reference = source.reference;
	}

	/** Sets the given flag bits. */
	public void setFlag(int flag) {
		setFlag(flag, true);
	}

	public void setFlag(int flag, boolean value) {
		if (value) {
			flags |= flag;
		} else {
			flags &= ~flag;
		}
	}

	public boolean isLast() {
		return (flags & LAST_AREA) != 0;
	}

	/** The width the child may use. */
	public int getLimit() {
		return limit;
	}

	public void setLimit(int value) {
		limit = value;
	}

	/** How far the line is stretched (positive) or shrunk (negative), as a share of its grow or shrink. */
	public double getScale() {
		return scale;
	}

	public int getSpaceBefore() {
		return spaceBefore;
	}

	/**
	 * Takes copies of the waiting elements of source.
	 */
	public void copyFrom(Constraints source) {
		if (source.afterMarks != null) {
			afterMarks = new List<ChildNode>(source.afterMarks);
		}
		if (source.beforeMarks != null) {
			beforeMarks = new List<ChildNode>(source.beforeMarks);
		}
	}

	/** The elements waiting to be placed before the child, or null when there are none. */
	public List<ChildNode> getBeforeMarks() {
		return beforeMarks;
	}

	/** The elements waiting to be placed after the child, or null when there are none. */
	public List<ChildNode> getAfterMarks() {
		return afterMarks;
	}

	/** The width of the reference area the content is laid out in. */
	public int getReference() {
		return reference;
	}

	public void setReference(int value) {
		reference = value;
	}

}
