package com.aspose.fo.style;

import com.aspose.slides.ms.convert.StringHelper;

class EntityDeclaration {
	private String value;
	private String name;

	public EntityDeclaration(String name, String value) {
		this.value = value;
		this.name = name;
	}

	// #region Props

	public String getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	// #endregion

	// Formats this entity as a DTD <!ENTITY> declaration.
	public String toEntityDeclaration() {
		// Name and value are inserted as given, with no escaping; for example, name nbsp and value
		// &#160; give <!ENTITY nbsp "&#160;">.
		return StringHelper.format("<!ENTITY {0} \"{1}\">", name, value);
	}
}
