package com.aspose.slides;

/**
 * A length in an ink document: a number and the name of its unit (for example 0.05 and "cm").
 */
class InkDimension {

	private float value;
	public final float getValue() {
		return value;
	}
	public final void setValue(float value) {
		this.value = value;
	}

	private String units;
	public final String getUnits() {
		return units;
	}
	public final void setUnits(String value) {
		units = value;
	}
}
