package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.text.StringAccumulator;

/**
 * Plain text pulled out of a piece of drawing markup: the text itself and, for each run taken from
 * the markup, where the run starts in the source and how long its text is. The text and the run
 * list grow together.
 */
class DrawingNode
{
	private final StringAccumulator textBuilder;
	private final List<TextRun2> runs = new List<TextRun2>();

	/**
	 * A node with no text yet.
	 */
	DrawingNode()
	{
		this(new StringAccumulator());
	}

	/**
	 * A node over text already collected; later runs are appended to the same builder.
	 */
	DrawingNode(StringAccumulator text)
	{
		this.textBuilder = text;
	}

	/**
	 * The collected text; runs and separators are appended to it.
	 */
	final StringAccumulator getTextBuilder()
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
