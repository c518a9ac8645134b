package com.aspose.slides.internal.odf;

/**
 * A chart group element that can hold group-level data labels (c:dLbls).
 */
public interface ChartContainer
{
	/**
	 * The data labels of the group, or null when it has none.
	 */
	DataLabels getDataLabels();

	/**
	 * Adds the group-level data labels and returns them; a group holds one at most.
	 */
	DataLabels addDataLabels();
}
