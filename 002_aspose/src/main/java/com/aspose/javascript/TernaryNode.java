/*
 * Syntax tree node holding three sub-expressions fixed at construction, passed to visitTernary by
 * accept; toString prints them as first (second, third), so a, b and c give "a (b, c)".
 */
package com.aspose.javascript;

import com.aspose.slides.ms.convert.StringHelper;

public class TernaryNode extends Expression {
	private Expression first;
	private Expression second;
	private Expression third;

	public Expression getFirst() {
		return first;
	}

	public Expression getSecond() {
		return second;
	}

	public Expression getThird() {
		return third;
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visitTernary(this);
	}

	public TernaryNode(Expression first, Expression second,
			Expression third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public String toString() {
		return StringHelper
				.concat(new String[] { first.toString(), " (", second
						.toString(), ", ", third.toString(), ")" });
	}
}
