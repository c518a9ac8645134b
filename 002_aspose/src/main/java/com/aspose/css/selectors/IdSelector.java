package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Id selector (#name): the element's id attribute must equal the value exactly.
 */
public class IdSelector extends AttributeSelector {

	public IdSelector(String name, String value) {
		super(null, name, value);
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		return element.hasAttribute(getName()) && StringHelper.equals(element.getAttribute(getName()), getValue());
	}

	/**
	 * An id weighs 100, more than any number of classes or attributes.
	 */
	@Override
	public int getSpecificity() {
		return 100;
	}

	@Override
	public short getSelectorType() {
		return 5;
	}

	@Override
	public String toCssString() {
		return StringHelper.concat("#", getValue());
	}
}
