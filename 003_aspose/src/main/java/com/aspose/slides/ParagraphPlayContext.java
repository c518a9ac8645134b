package com.aspose.slides;

/**
 * A paragraph animated in a slide show frame: the frame drawn with the paragraph's picture
 * passed through an effect player.
 */
final class ParagraphPlayContext implements PlaybackSource
{
	private final Paragraph paragraph;
	private final PlayingContext context;

	ParagraphPlayContext(Paragraph paragraph, PlayingContext context)
	{
		this.paragraph = paragraph;
		this.context = context;
	}

	public final void requestRedraw(PlaybackListener listener)
	{
		context.addLayer(paragraph, listener);
	}
}
