package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Attribute selector [name="value"]: the attribute must be present and equal the value exactly.
 */
public class AttributeEqualsSelector extends AttributeSelector {

	public AttributeEqualsSelector(String namespace, String name, String value) {
		super(namespace, name, value);
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		return matchesAttribute(element) && StringHelper.equals(resolveAttribute(element), getValue());
	}
}
