package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Plain text pulled out of a piece of drawing markup: the text itself and, for each run taken from
 * the markup, where the run starts in the source and how long its text is. The text and the run
 * list grow together.
 */
class DrawingNode
{
	private final StringBuilder textBuilder = new StringBuilder();
	private final List<TextRun2> runs = new List<TextRun2>();

	/**
	 * The collected text; runs and separators are appended to it.
	 */
	final StringBuilder getTextBuilder()
	{
		return textBuilder;
	}

	/**
	 * The runs in the order they were appended.
	 */
	final List<TextRun2> getRuns()
	{
		return runs;
	}
}
