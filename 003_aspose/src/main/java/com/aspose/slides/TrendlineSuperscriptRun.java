package com.aspose.slides;

import com.aspose.slides.internal.imaging3.LongOption;

/**
 * A raised run of a trendline label, such as the "2" of "R2": drawn at two thirds of the label's
 * font size and set at the top of the label line, so it sits above the baseline of the runs
 * beside it.
 */
class TrendlineSuperscriptRun extends TrendlineTextRun
{
	TrendlineSuperscriptRun(TrendlineBase owner, String text)
	{
		super(owner, text);
	}

	@Override
	protected LongOption getTextStyle()
	{
		LongOption font = super.getTextStyle();
		return LongOption.create(font.getFamily(), font.getSize() * 2.0f / 3.0f, font.getStyle());
	}
}
