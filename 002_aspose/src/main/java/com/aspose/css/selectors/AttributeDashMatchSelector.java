package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Attribute selector [name|="value"]: the attribute equals the value or starts with the value
 * followed by "-", as language codes do ("en" matches "en-US").
 */
public class AttributeDashMatchSelector extends AttributeSelector {

	public AttributeDashMatchSelector(String namespace, String name, String value) {
		super(namespace, name, value);
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		if (!matchesAttribute(element)) {
			return false;
		}
		String actual = resolveAttribute(element);
		return actual != null && (actual.equals(getValue()) || actual.startsWith(getValue() + "-"));
	}

	@Override
	public short getSelectorType() {
		return 8;
	}

	@Override
	public String toCssString() {
		return StringHelper.concatAll("[", getName(), "|=\"", getValue(), "\"]");
	}
}
