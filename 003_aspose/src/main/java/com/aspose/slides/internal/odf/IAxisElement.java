package com.aspose.slides.internal.odf;

/**
 * An axis element with tick label and tick mark skips (catAx, serAx): creates each of those
 * children once.
 */
public interface IAxisElement
{
	/**
	 * Creates the tickLblSkip child; a second call throws.
	 */
	IntValElement3 createTickLblSkip();

	/**
	 * Creates the tickMarkSkip child; a second call throws.
	 */
	IntValElement3 createTickMarkSkip();
}
