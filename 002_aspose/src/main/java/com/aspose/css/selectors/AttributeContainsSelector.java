/*
 * Matches an element whose attribute value holds the selector's value anywhere inside it, and
 * writes the selector back as [name*="value"].
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Attribute selector [name*="value"]: the attribute contains the value; an empty value
 * matches nothing.
 */
public class AttributeContainsSelector extends AttributeSelector {

	public AttributeContainsSelector(String namespace, String name, String value) {
		super(namespace, name, value);
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		// A null or empty value fails before the element is read. Otherwise, for the value "ab",
		// the attribute "cabd" matches and "acb" does not.
		if (StringHelper.isNullOrEmpty(getValue()) || !matchesAttribute(element)) {
			return false;
		}
		String actual = resolveAttribute(element);
		return actual != null && actual.contains(getValue());
	}

	@Override
	public String toCssString() {
		return StringHelper.concatAll("[", getName(), "*=\"", getValue(), "\"]");
	}
}
