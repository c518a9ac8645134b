package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * The :checked pseudo-class: a checkbox or radio input with the checked attribute, or an option
 * with the selected attribute.
 */
public class CheckedPseudoClassSelector extends PseudoClassSelector {

	public CheckedPseudoClassSelector() {
		super(CHECKED);
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		String tag = StringHelper.toLowerCase(element.getTagName());
		if (ElementNames.FormElementNames.OPTION.equals(tag)) {
			return element.hasAttribute("selected");
		}
		if (!ElementNames.FormElementNames.INPUT.equals(tag) || !element.hasAttribute(AttributeNames.CHECKED)) {
			return false;
		}
		String type = element.getAttribute(AttributeNames.TYPE);
		return StringHelper.equalsWithOptions(AttributeNames.InputValues.CHECKBOX, type, (short) 5)
				|| StringHelper.equalsWithOptions(AttributeNames.InputValues.RADIO, type, (short) 5);
	}
}
