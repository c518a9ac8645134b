package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Class selector (.name): the element's class attribute, a list of words separated by white
 * space, must hold the value as one of its words.
 */
public class ClassSelector extends AttributeSelector {

	public ClassSelector(String name, String value) {
		super(null, name, value);
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		return AttributeWordSelector.containsWord(element.hasAttribute(getName()) ? element.getAttribute(getName()) : null, getValue());
	}

	@Override
	public short getSelectorType() {
		return 9;
	}

	@Override
	public String toCssString() {
		return StringHelper.concat(".", getValue());
	}
}
