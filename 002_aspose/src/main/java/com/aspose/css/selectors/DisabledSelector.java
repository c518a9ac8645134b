/*
 * Matches form elements whose disabled attribute is present and whose value compares equal to
 * "disabled".
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

public class DisabledSelector extends PseudoClassSelector {

	public DisabledSelector() {
		super("disabled");
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		if(!isFormElement(element))
			return false;

		if(! element.hasAttribute(AttributeNames.DISABLED))
			return false;
		
		// Presence alone is not enough: a form element with disabled="" fails here and is matched
		// by EnabledSelector instead.
		return (StringHelper.equalsWithOptions(AttributeNames.InputValues.DISABLED,element.getAttribute(AttributeNames.DISABLED), (short) 5));
	}
}
