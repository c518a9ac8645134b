package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.pf4dd765c.p2cbca448.selector.NthExpression;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Base of the nth-child, nth-last-child, nth-of-type and nth-last-of-type pseudo-classes: the
 * element's 1-based position among its element siblings, counted from the front or the back and
 * among all siblings or only those with its tag name, must fit the nth expression.
 */
public abstract class PositionalSelector extends PseudoClassSelector2 {
	private final NthExpression expression;
	private final boolean forward;
	private final boolean anyType;

	protected PositionalSelector(NthExpression expression, String name, boolean forward, boolean anyType) {
		super(name);
		this.expression = expression;
		this.forward = forward;
		this.anyType = anyType;
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		// As with :first-child, an element whose parent is not an element never matches.
		if (element.getParentNode() == null || element.getParentNode().getNodeType() != 1)
			return false;

		int index = 1;
		for (Node2 current = forward ? element.getPreviousSibling() : element.getNextSibling(); current != null;
				current = forward ? current.getPreviousSibling() : current.getNextSibling()) {
			if (current.getNodeType() == 1
					&& (anyType || StringHelper.equals(((NodeEditor) current).getTagName(), element.getTagName())))
				index++;
		}
		return expression.matches(index);
	}

	@Override
	public short getSelectorType() {
		return 3;
	}

	/**
	 * For example ":nth-child(2N+1)".
	 */
	@Override
	public String toCssString() {
		return StringHelper.concatAll(":", getPseudoClassName(), expression.format(), ")");
	}
}
