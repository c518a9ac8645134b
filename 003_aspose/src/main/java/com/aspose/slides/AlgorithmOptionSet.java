package com.aspose.slides;

import com.aspose.slides.internal.odf.Algorithm;

/**
 * Settings of the shape algorithm, which places a single shape. The algorithm takes no
 * parameters, so its settings are the base defaults whatever the element lists.
 */
class AlgorithmOptionSet extends FormulaBase
{
	public AlgorithmOptionSet(Algorithm algorithm)
	{
	}
}
