package com.aspose.p6a2feef8.pafdec700;

/**
 * The space of a breaking list that a block puts before or after its content. Its kind tells
 * whether it is the leading or the trailing space, so the block can adjust the right count when
 * the space is stretched or shrunk, or reset it when the space is dropped at a break.
 */
public class FlagNode extends Visitor {
	private final FlagKind kind;

	public FlagNode(int width, int stretch, int shrink, FlagKind kind, LayoutContext context, boolean auxiliary) {
		super(width, stretch, shrink, context, auxiliary);
		this.kind = kind;
	}

	public FlagKind getKind() {
		return kind;
	}

	@Override
	public String toString() {
		return super.toString() + " kind=" + kind;
	}
}
