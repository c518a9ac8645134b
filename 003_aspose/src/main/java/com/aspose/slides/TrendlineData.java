/*
 * Holds trendline label pieces and extensions that TrendlineSerializer.readTrendline captures from
 * a trendline element, so that writeTrendline can put them back on save. Every field starts null
 * or unset and changes only through its setter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.Layout;
import com.aspose.slides.internal.odf.NumFmtElement;
import com.aspose.slides.internal.odf.ShapeProperties2;

class TrendlineData extends BaseElement {
	private Layout labelsData = null;
	private NumFmtElement numberFormat = null;
	private ShapeProperties2 spPr = null;
	/**
	 * Holds the trendline label's extensions, while labelTextProps holds the extensions of the
	 * trendline element itself.
	 */
	private Extension labelLayout;
	private Extension labelTextProps;

	public Layout getLabelsData() {
		return labelsData;
	}
	public void setLabelsData(Layout value) {
		labelsData = value;
	}

	public NumFmtElement getNumberFormat() {
		return numberFormat;
	}
	public void setNumberFormat(NumFmtElement value) {
		numberFormat = value;
	}

	public ShapeProperties2 getSpPr() {
		return spPr;
	}
	public void setSpPr(ShapeProperties2 value) {
		spPr = value;
	}

	public Extension getLabelTextProps() {
		return labelTextProps;
	}
	public void setLabelTextProps(Extension value) {
		labelTextProps = value;
	}

	public Extension getLabelLayout() {
		return labelLayout;
	}
	public void setLabelLayout(Extension value) {
		labelLayout = value;
	}
}
