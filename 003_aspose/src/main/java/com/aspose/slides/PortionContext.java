package com.aspose.slides;

/**
 * The layout context of one portion of a paragraph: the portion, the text it shows, its effective
 * format and where its text starts in the paragraph. An empty paragraph has one context without a
 * portion, carrying the format of the paragraph end.
 */
final class PortionContext
{
	public final BulletParameters owner;
	public final Portion portion;
	public final String text;
	public final EffectivePortionFormat format;
	/**
	 * The latin font name of the effective format, used when a run asks for no font of its own;
	 * null when the format names none.
	 */
	public final String fallbackName;
	private final int startIndex;
	/**
	 * The spacing the portion's characters are set with, as CharSpan reads it.
	 */
	public final SpacingContext fontContext;

	PortionContext(BulletParameters owner, Portion portion, String text, EffectivePortionFormat format, int startIndex)
	{
		this.owner = owner;
		this.portion = portion;
		this.text = text == null ? "" : text;
		this.format = format;
		this.startIndex = startIndex;
		IFontData latin = format == null ? null : format.getLatinFont();
		this.fallbackName = latin == null ? null : latin.getFontName();
		this.fontContext = new SpacingContext(format == null || Float.isNaN(format.getSpacing()) ? 0f : format.getSpacing());
	}

	/**
	 * The character spacing of a portion: the advance added after each character, in points (0
	 * when the format sets none).
	 */
	static final class SpacingContext
	{
		private final float spacing;

		SpacingContext(float spacing)
		{
			this.spacing = spacing;
		}

		/**
		 * The spacing added after each character of the portion.
		 */
		float getLineSpacing()
		{
			return spacing;
		}
	}

	/**
	 * Offset of the first character of this portion in the paragraph text.
	 */
	final int getStartIndex()
	{
		return startIndex;
	}

	/**
	 * The slide of the portion, or of the paragraph when there is no portion.
	 */
	final IBaseSlide getSlide()
	{
		return portion != null ? portion.getSlide() : owner.paragraph.getSlide();
	}
}
