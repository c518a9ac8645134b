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

	PortionContext(BulletParameters owner, Portion portion, String text, EffectivePortionFormat format, int startIndex)
	{
		this.owner = owner;
		this.portion = portion;
		this.text = text == null ? "" : text;
		this.format = format;
		this.startIndex = startIndex;
		IFontData latin = format == null ? null : format.getLatinFont();
		this.fallbackName = latin == null ? null : latin.getFontName();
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
