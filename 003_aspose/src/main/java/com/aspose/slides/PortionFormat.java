package com.aspose.slides;

/**
 * The format of a text portion (run) on a slide, or the default portion format of a paragraph
 * format: everything of BasePortionFormat plus bookmark, click and mouse-over hyperlinks and the
 * smart-tag state. Values live in a HyperlinkPortionFormat data object; a value that is not set
 * is taken from the paragraph, the shape's text style and the master when the effective format is
 * built.
 */
public class PortionFormat extends BasePortionFormat implements IPortionFormat, IHyperlinkContainer
{
	private final PortionFontHolder fontHolder;
	private final HyperlinkPortionFormat format;

	/**
	 * Creates a format with nothing set and no owner.
	 */
	public PortionFormat()
	{
		this(null);
	}

	/**
	 * Creates a format with nothing set, held by the given portion or paragraph format (may be
	 * null).
	 */
	public PortionFormat(ParentComponent parent)
	{
		super(parent);
		this.fontHolder = new PortionFontHolder(this);
		this.format = new HyperlinkPortionFormat(this);
		this.data = this.format;
	}

	final PortionFontHolder getFontHolder()
	{
		return this.fontHolder;
	}

	public final String getBookmarkId() { return this.format.getBookmarkId(); }

	public final void setBookmarkId(String value) { this.format.setBookmarkId(value); }

	public final IHyperlink getHyperlinkClick() { return this.format.getHyperlinkClick(); }

	public final void setHyperlinkClick(IHyperlink value) { this.format.setHyperlinkClick(value); }

	public final IHyperlink getHyperlinkMouseOver() { return this.format.getHyperlinkMouseOver(); }

	public final void setHyperlinkMouseOver(IHyperlink value) { this.format.setHyperlinkMouseOver(value); }

	public final IHyperlinkManager getHyperlinkManager() { return this.format.getHyperlinkManager(); }

	public final boolean getSmartTagClean() { return this.format.getSmartTagClean(); }

	public final void setSmartTagClean(boolean value) { this.format.setSmartTagClean(value); }

	/**
	 * Whether the text of the portion must not be wrapped (set by the readers for text that
	 * keeps to one line).
	 */
	final boolean isNoWrap() { return this.format.getSmartTagFlag(); }

	final void setNoWrap(boolean value) { this.format.setSmartTagFlag(value); }

	/**
	 * The format with every value resolved through the inheritance chain.
	 */
	public final IPortionFormatEffectiveData getEffective()
	{
		return getEffectiveInternal();
	}

	/**
	 * Created once, then refreshed on every call so the values follow later changes of this
	 * format and of the formats it inherits from.
	 */
	final EffectivePortionFormat getEffectiveInternal()
	{
		if (effectiveData == null)
			effectiveData = new EffectivePortionFormat(this);
		effectiveData.updateEffective(EffectivePortionFormat.class);
		return effectiveData;
	}

	private EffectivePortionFormat effectiveData;

	/**
	 * Whether this format sets its own font height (an unset height is NaN).
	 */
	final boolean isFontHeightSet()
	{
		return !Float.isNaN(getFontHeight());
	}

	/**
	 * Takes every value of the source (a slide or chart portion format), unset ones included.
	 */
	final void copyFrom(BasePortionFormat source)
	{
		this.format.readFromBase(source);
	}

	/**
	 * Whether text of this format takes the font colour of its shape's style: the format is
	 * present and leaves its fill undefined, so no colour of its own overrides the style's.
	 */
	static boolean isSupported(PortionFormat format)
	{
		return format != null && format.getFillFormat().getFillType() == FillType.NotDefined;
	}

	/**
	 * Takes the values the source has set and keeps the others.
	 */
	final void mergeFrom(PortionFormat source)
	{
		this.format.applyFrom(source);
	}

	/**
	 * Writes the values set here into the target.
	 */
	final void applyTo(PortionFormat target)
	{
		this.format.writeTo(target);
	}

	/**
	 * Fills the values not set here from the source.
	 */
	final void fillUnsetFrom(PortionFormat source)
	{
		this.format.applyDefaults(source);
	}

	/**
	 * Replaces every value with the values of an effective format.
	 */
	final void loadFromState(EffectivePortionFormat state)
	{
		this.format.copyFrom(state);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		return obj instanceof IBasePortionFormat && this.format.equals(obj);
	}
}
