package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Attribute selector [name~="value"]: the attribute is a list of words separated by white space,
 * one of which equals the value.
 */
public class AttributeWordSelector extends AttributeSelector {

	public AttributeWordSelector(String namespace, String name, String value) {
		super(namespace, name, value);
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		return matchesAttribute(element) && containsWord(resolveAttribute(element), getValue());
	}

	@Override
	public short getSelectorType() {
		return 7;
	}

	@Override
	public String toCssString() {
		return StringHelper.concatAll("[", getName(), "~=\"", getValue(), "\"]");
	}

	/**
	 * True when the white-space separated list holds the word; an empty word or a word with
	 * white space in it is never found.
	 */
	static boolean containsWord(String list, String word) {
		if (list == null || word == null || word.length() == 0) {
			return false;
		}
		for (String item : list.split("[ \\t\\n\\r\\f]+")) {
			if (item.equals(word)) {
				return true;
			}
		}
		return false;
	}
}
