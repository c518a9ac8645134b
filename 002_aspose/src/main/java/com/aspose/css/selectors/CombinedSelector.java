/*
 * Chains a selector with one more simple selector tested on the same element: both must match,
 * their specificities add, and the CSS text is the left text followed directly by the right with
 * no separator.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.css.AtRule;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class CombinedSelector extends Selector2 {

	private final Selector left;
	private final SimpleSelector right;

	public CombinedSelector(Selector left, SimpleSelector right) {
		this.left = left;
		this.right = right;
	}

	public Selector getLeft() {
		return left;
	}

	public SimpleSelector getRight() {
		return right;
	}

	@Override
	public int getSelectorKind() {
		return TypeConverter.toInt((short) 0, 7);
	}

	@Override
	public String toCssString() {
		return StringHelper.concat(getLeft().toCssString(), getRight().toCssString());
	}

	@Override
	public boolean matchesElement(NodeEditor element, String vendorIdPseudoExtension) {
		// Short-circuits, so the right part is tested only when the left already matched.
		return left.matchesElement(element, vendorIdPseudoExtension) && right.matches(element, vendorIdPseudoExtension);
	}

	@Override
	public int getSpecificity() {
		return getLeft().getSpecificity() + getRight().getSpecificity();
	}

	@Override
	public void setContext(AtRule context) {
		((SimpleSelectorBase)right).setOwner(context);
		((Selector2)left).setContext(context);
		super.setContext(context);
	}
}
