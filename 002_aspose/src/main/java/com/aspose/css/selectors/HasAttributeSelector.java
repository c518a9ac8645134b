package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Attribute presence selector ([name]): matches when the element has the attribute, whatever its
 * value.
 */
public class HasAttributeSelector extends AttributeSelector {

	public HasAttributeSelector(String name, String value) {
		super(null, name, value);
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		return matchesAttribute(element);
	}

	@Override
	public String toCssString() {
		return StringHelper.concatAll("[", getName(), "]");
	}
}
