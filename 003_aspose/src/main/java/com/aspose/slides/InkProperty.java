package com.aspose.slides;

/**
 * A named ink property whose name is not one the reader knows; it keeps the name and the text
 * value so that it can be written back unchanged.
 */
class InkProperty {

	private String name;
	public final String getName() {
		return name;
	}
	public final void setName(String value) {
		name = value;
	}

	private String value;
	public final String getValue() {
		return value;
	}
	public final void setValue(String value) {
		this.value = value;
	}
}
