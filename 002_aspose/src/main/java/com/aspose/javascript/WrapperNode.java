/*
 * Syntax tree node holding one expression set at construction, passed to visitWrapper by accept.
 */
package com.aspose.javascript;

public class WrapperNode extends Node2 {
	private Expression operand;

	public Expression getOperand() {
		return operand;
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitWrapper(this);
	}

	public WrapperNode(Expression operand) {
		this.operand = operand;
	}
}
