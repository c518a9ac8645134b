/*
 * Matches form elements that lack a disabled attribute or whose disabled value does not compare
 * equal to "disabled", the complement of DisabledSelector among form elements.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

public class EnabledSelector extends PseudoClassSelector {

	public EnabledSelector() {
		super("enabled");
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		// Non-form elements match neither this selector nor DisabledSelector.
		if(!isFormElement(element))
			return false;

		if(!element.hasAttribute(AttributeNames.DISABLED))
			return true;
		
		return !(StringHelper.equalsWithOptions(AttributeNames.InputValues.DISABLED,element.getAttribute(AttributeNames.DISABLED), (short) 5));
	}

}
