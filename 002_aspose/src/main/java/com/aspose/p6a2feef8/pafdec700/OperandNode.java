/*
 * Holds an Extent operand, an Edge target and three flags for a child fragment. The flags are
 * fixed at construction, while the operand can be replaced through setOperand. Subclasses define
 * accept.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.engine.attributes.Extent;
import com.aspose.slides.ms.convert.text.StringBuilder;

public abstract class OperandNode extends ChildNode {
	private Extent operand;
	private boolean discard;
	private Edge target;
	private boolean first;
	private boolean last;

	/**
	 * op becomes discard, pad becomes first and border becomes last.
	 */
	public OperandNode(LayoutContext context, Extent value, Edge target, boolean op, boolean pad, boolean border) {
		super(context);
		this.operand = value;
		this.target = target;

		this.discard = op;
		this.first = pad;
		this.last = border;
	}

	@Override
	public boolean isDiscard() {
		return discard;
	}

	public Extent getOperand() {
		return operand;
	}

	public void setOperand(Extent op) {
		operand = op;
	}

	public Edge getTarget() {
		return target;
	}

	public boolean isFirst() {
		return first;
	}

	public boolean isLast() {
		return last;
	}

	public abstract void accept(Extent node);

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getTarget().getLabel()).append(", ");
		sb.append(operand.toString());
		if (isDiscard()) {
			sb.append("[discard]");
		} else {
			sb.append("[RETAIN]");
		}
		if (isFirst()) {
			sb.append("[first]");
		}
		if (isLast()) {
			sb.append("[last]");
		}
		return sb.toString();
	}
}
