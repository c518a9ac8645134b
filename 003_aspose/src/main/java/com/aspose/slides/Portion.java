package com.aspose.slides;

/**
 * A run of text with one format inside a paragraph. The portion keeps its text, its own
 * PortionFormat and, for a slide number or date, the Field it shows. While it is in a paragraph's
 * PortionCollection that paragraph is its parent, and every change of the text is reported to the
 * paragraph.
 */
public class Portion implements IPortion, ISlideComponent, ParentComponent
{
	private String text;
	/** Made on first use, once the portion is in place, so that it takes the font table of its presentation. */
	private PortionFormat portionFormat;
	private Field field;
	private Paragraph parentParagraph;

	/**
	 * Creates an empty portion with nothing set in its format.
	 */
	public Portion()
	{
		this("");
	}

	/**
	 * Creates a portion with the given text.
	 */
	public Portion(String text)
	{
		this.text = text == null ? "" : text;
	}

	/**
	 * Creates an empty portion whose format is a copy of the given format.
	 */
	public Portion(PortionFormat format)
	{
		this("");
		this.getPortionFormat().copyFrom(format);
	}

	/**
	 * Creates a detached copy of a portion: text, format and field.
	 */
	public Portion(Portion source)
	{
		this(source.text);
		this.getPortionFormat().copyFrom(source.getPortionFormat());
		if (source.field != null)
		{
			this.field = new Field(this, source.field.getType());
			this.field.setFieldId(source.field.getFieldId());
		}
	}

	public final PortionFormat getPortionFormat()
	{
		if (this.portionFormat == null)
			this.portionFormat = new PortionFormat(this);
		return this.portionFormat;
	}

	/**
	 * The text of the portion; never null.
	 */
	public final String getText()
	{
		return this.text;
	}

	public final void setText(String value)
	{
		setRawText(value);
	}

	/**
	 * The text as stored, without any field value filled in.
	 */
	final String getRawText()
	{
		return this.text;
	}

	/**
	 * Replaces the text (null is stored as empty) and tells the paragraph.
	 */
	final void setRawText(String value)
	{
		if (value == null)
			value = "";
		if (!value.equals(this.text))
		{
			this.text = value;
			onChanged();
		}
	}

	/**
	 * Whether the portion has any text.
	 */
	final boolean hasText()
	{
		return this.text.length() > 0;
	}

	/**
	 * The field shown by the portion, or null.
	 */
	public final Field getField()
	{
		return this.field;
	}

	final boolean hasField()
	{
		return this.field != null;
	}

	/**
	 * Makes the portion show a field of the given DrawingML type ("slidenum", "datetime1" ...).
	 */
	public final void addField(String fieldType)
	{
		addField(new FieldType(fieldType));
	}

	/**
	 * Makes the portion show a field of the given type; a field it had is replaced.
	 */
	public final void addField(IFieldType fieldType)
	{
		this.field = new Field(this, fieldType);
		onChanged();
	}

	public final void removeField()
	{
		if (this.field != null)
		{
			this.field = null;
			onChanged();
		}
	}

	/**
	 * Takes every format value of another portion.
	 */
	final void copyFormatFrom(Portion source)
	{
		this.getPortionFormat().copyFrom(source.getPortionFormat());
	}

	/**
	 * The paragraph the portion is in, or null.
	 */
	final Paragraph getParentParagraph()
	{
		return this.parentParagraph;
	}

	final void setParentParagraph(Paragraph value)
	{
		this.parentParagraph = value;
	}

	public final ParentComponent getParent_Immediate()
	{
		return this.parentParagraph;
	}

	public final IBaseSlide getSlide()
	{
		return this.parentParagraph != null ? this.parentParagraph.getSlide() : null;
	}

	public final IPresentation getPresentation()
	{
		return this.parentParagraph != null ? this.parentParagraph.getPresentation() : null;
	}

	private void onChanged()
	{
		if (this.parentParagraph != null)
			this.parentParagraph.onChanged();
	}

	/**
	 * The text the portion shows: for a slide number field on a slide whose numbers are shown,
	 * the slide number (when known, that is positive); otherwise the stored text.
	 */
	final String getDisplayText(Presentation presentation, boolean renderSlideNumber, int slideNumber)
	{
		if (this.field != null && this.field.getType() != null && renderSlideNumber && slideNumber > 0
				&& "slidenum".equals(((FieldType) this.field.getType()).getInternalString()))
			return Integer.toString(slideNumber);
		return this.text;
	}
}
