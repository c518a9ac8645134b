package com.aspose.slides;

/**
 * Value-type font measures that place a superscript: the rule thickness, the skew of the base and
 * the italic correction, all in output units.
 */
class ScriptSpacing
{
	public float ruleThickness;
	public float skew;
	public float italicCorrection;

	public ScriptSpacing copy()
	{
		ScriptSpacing result = new ScriptSpacing();
		result.ruleThickness = ruleThickness;
		result.skew = skew;
		result.italicCorrection = italicCorrection;
		return result;
	}
}
