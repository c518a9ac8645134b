package com.aspose.css.selectors;

import com.aspose.css.AtRule;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Negation pseudo-class :not(selector): matches the elements that its argument does not match.
 */
public class NotSelector extends PseudoClassSelector2 {
	private final Selector2 selector;

	public NotSelector(Selector2 selector) {
		super(NOT);
		this.selector = selector;
	}

	public Selector2 getSelector() {
		return selector;
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		return !selector.matchesElement(element, null);
	}

	/**
	 * The negation itself adds nothing; it weighs what its argument weighs.
	 */
	@Override
	public int getSpecificity() {
		return selector.getSpecificity();
	}

	@Override
	public short getSelectorType() {
		return 2;
	}

	@Override
	public String toCssString() {
		return StringHelper.concatAll(":", NOT, selector.toCssString(), ")");
	}

	/**
	 * The argument resolves namespace prefixes through the same rule.
	 */
	@Override
	public void setOwner(AtRule owner) {
		super.setOwner(owner);
		selector.setContext(owner);
	}
}
