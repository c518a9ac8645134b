package com.aspose.slides;

/**
 * Value-type metrics of a radical sign stretched over its base: its full width including the top
 * bar, its height and the thickness of the top bar.
 */
class RadicalMetrics
{
	public float width;
	public float height;
	public float ruleThickness;

	public RadicalMetrics duplicate()
	{
		RadicalMetrics result = new RadicalMetrics();
		result.width = width;
		result.height = height;
		result.ruleThickness = ruleThickness;
		return result;
	}
}
