/*
 * Universal selector: it hands TypeSelector a null type name, accepts every element whatever the
 * two arguments are, and prints StringHelper.ASTERISK as its text.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

public class UniversalSelector extends TypeSelector {

	public UniversalSelector() {
		super(null);
	}

	@Override
	public String toCssString() {
		return StringHelper.ASTERISK;
	}

	@Override
	public boolean matchesElement(NodeEditor element, String vendorIdPseudoExtension) {
		return true;
	}

}
