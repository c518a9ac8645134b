package com.aspose.slides;

/**
 * The text of a shape, table cell or chart element: its paragraphs and its TextFrameFormat
 * (margins, wrapping, anchoring, autofit, text style). The frame's text is the paragraph texts
 * joined with '\r', the paragraph break the document model uses.
 */
public class TextFrame implements ITextFrame, ISlideComponent, ParentComponent
{
	private final ParentComponent parent;
	final TextFrameFormat textFrameFormat;
	private final ParagraphCollection paragraphs;

	/**
	 * Keeps the joined text of the paragraphs until a paragraph changes.
	 */
	final TextCache textCache = new TextCache();

	/**
	 * Creates an empty text frame held by the given shape, cell or chart element.
	 */
	public TextFrame(ParentComponent parent)
	{
		this.parent = parent;
		this.textFrameFormat = new TextFrameFormat(this);
		this.paragraphs = new ParagraphCollection(this);
	}

	public final TextFrameFormat getTextFrameFormat()
	{
		return this.textFrameFormat;
	}

	public final ParagraphCollection getParagraphs()
	{
		return this.paragraphs;
	}

	/**
	 * The color that placeholder colors (phClr) in this text resolve to: the font color of the
	 * style of the shape the frame is on, for this slide; null when the shape has no style or the
	 * style sets no font color.
	 */
	final FloatColor getShapeColor()
	{
		GeometryShape shape = this.parent instanceof GeometryShape ? (GeometryShape) this.parent : null;
		if (shape == null || shape.getShapeStyle() == null)
			return null;
		ColorFormat fontColor = (ColorFormat) shape.getShapeStyle().getFontColor();
		if (fontColor == null || fontColor.getColorType() == -1)
			return null;
		return fontColor.resolveRgbForSlide(getSlide());
	}

	/**
	 * The text of all paragraphs, joined with '\r'.
	 */
	public final String getText()
	{
		return getRawText();
	}

	/**
	 * Replaces the paragraphs with one paragraph per '\r'-separated line of the text; they take
	 * the format of the first old paragraph and portion.
	 */
	public final void setText(String value)
	{
		this.paragraphs.setText(value == null ? "" : value);
	}

	/**
	 * The stored text of all paragraphs, joined with '\r'.
	 */
	final String getRawText()
	{
		String text = this.textCache.text;
		if (text == null)
		{
			text = this.paragraphs.getText();
			this.textCache.text = text;
		}
		return text;
	}

	/**
	 * Whether the frame has no text.
	 */
	final boolean isEmpty()
	{
		return getRawText().length() == 0;
	}

	/**
	 * Takes the format of another frame and copies of its paragraphs.
	 */
	final void copyFrom(TextFrame source)
	{
		this.textFrameFormat.copyFrom(source.textFrameFormat);
		this.paragraphs.clear();
		for (int i = 0; i < source.paragraphs.getCount(); i++)
			this.paragraphs.add(new Paragraph((Paragraph)source.paragraphs.get_Item(i)));
	}

	/**
	 * The paragraph formats of the nine outline levels as this frame's text style gives them;
	 * a level the style leaves out gets the style's default paragraph format.
	 */
	final IParagraphFormat[] getLevelFormats()
	{
		ITextStyle style = this.textFrameFormat.getTextStyle();
		IParagraphFormat[] formats = new IParagraphFormat[9];
		for (int i = 0; i < formats.length; i++)
		{
			IParagraphFormat level = style.getLevel(i);
			formats[i] = level != null ? level : style.getDefaultParagraphFormat();
		}
		return formats;
	}

	/**
	 * The shape, cell or chart element that holds the frame.
	 */
	final ParentComponent getShape()
	{
		return this.parent;
	}

	public final ParentComponent getParent_Immediate()
	{
		return this.parent;
	}

	public final IBaseSlide getSlide()
	{
		ISlideComponent[] found = new ISlideComponent[1];
		ComponentLookup.findAncestor(ISlideComponent.class, this.parent, found);
		return found[0] != null ? found[0].getSlide() : null;
	}

	public final IPresentation getPresentation()
	{
		IPresentationComponent[] found = new IPresentationComponent[1];
		ComponentLookup.findAncestor(IPresentationComponent.class, this.parent, found);
		return found[0] != null ? found[0].getPresentation() : null;
	}

	/**
	 * The cached joined text; cleared by the paragraph collection on every change.
	 */
	static final class TextCache
	{
		private String text;

		void invalidate()
		{
			this.text = null;
		}
	}
}
