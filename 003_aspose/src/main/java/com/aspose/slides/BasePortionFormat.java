package com.aspose.slides;

/**
 * Common part of the text portion formats of slides and charts: fonts, sizes, fills, lines,
 * effects, highlight and the packed tri-state flags. The values live in a BasePortionFormatImpl
 * data object that shares this format's sub-formats (line, fill, effect, highlight colour,
 * underline line and fill, indentation bits); this class hands every property through to it.
 */
public abstract class BasePortionFormat extends PVIObject implements IBasePortionFormat, IVersionedComponent
{
	private final LineFormat lineFormat;
	private final FillFormat fillFormat;
	private final EffectFormat effectFormat;
	private final ColorFormat highlightColor;
	private final LineFormat underlineLineFormat;
	private final FillFormat underlineFillFormat;
	private final BitFlags indentation;

	/**
	 * The data object; each subclass creates it right after this constructor has built the
	 * sub-formats it shares.
	 */
	BasePortionFormatImpl data;

	BasePortionFormat(ParentComponent parent)
	{
		super(parent);
		this.lineFormat = new LineFormat(this);
		this.fillFormat = new FillFormat(this);
		this.effectFormat = new EffectFormat(this);
		this.highlightColor = new ColorFormat(this);
		this.underlineLineFormat = new LineFormat(this);
		this.underlineFillFormat = new FillFormat(this);
		this.indentation = new BitFlags();
	}

	final LineFormat getLineFormatImpl() { return this.lineFormat; }

	final FillFormat getFillFormatImpl() { return this.fillFormat; }

	final EffectFormat getEffectFormatImpl() { return this.effectFormat; }

	final ColorFormat getHighlightColorImpl() { return this.highlightColor; }

	final LineFormat getUnderlineLineFormatImpl() { return this.underlineLineFormat; }

	final FillFormat getUnderlineFillFormatImpl() { return this.underlineFillFormat; }

	final BitFlags getIndentationImpl() { return this.indentation; }

	/**
	 * The indentation bits; all bits set means not defined.
	 */
	final BitFlags getIndentation() { return this.indentation; }

	/**
	 * The packed tri-state fields (bold, italic, underline, caps, strikethrough ...).
	 */
	final int getFlagBits() { return this.data.getFlagBits(); }

	/**
	 * The flag word as the effective data reads it: the same packed fields.
	 */
	final int getFlags() { return this.data.getFlagBits(); }

	/**
	 * Bit 19 of the packed flags, set on a new format.
	 */
	final boolean isDefaultFlag() { return this.data.readBit(19); }

	public final ILineFormat getLineFormat() { return this.data.getLineFormat(); }

	public final IFillFormat getFillFormat() { return this.data.getFillFormat(); }

	public final IEffectFormat getEffectFormat() { return this.data.getEffectFormat(); }

	public final IColorFormat getHighlightColor() { return this.data.getHighlightColor(); }

	public final ILineFormat getUnderlineLineFormat() { return this.data.getUnderlineLineFormat(); }

	public final IFillFormat getUnderlineFillFormat() { return this.data.getUnderlineFillFormat(); }

	public final byte getFontBold() { return this.data.getFontBold(); }

	public final void setFontBold(byte value) { this.data.setFontBold(value); }

	public final byte getFontItalic() { return this.data.getFontItalic(); }

	public final void setFontItalic(byte value) { this.data.setFontItalic(value); }

	public final byte getKumimoji() { return this.data.getKumimoji(); }

	public final void setKumimoji(byte value) { this.data.setKumimoji(value); }

	/**
	 * The dirty mark of the run (its text changed since the last spelling check), kept with the
	 * other run properties.
	 */
	final boolean isDirty() { return this.data.isDirty(); }

	final void setDirty(boolean value) { this.data.setDirty(value); }

	public final byte getNormaliseHeight() { return this.data.getNormaliseHeight(); }

	public final void setNormaliseHeight(byte value) { this.data.setNormaliseHeight(value); }

	public final byte getProofDisabled() { return this.data.getProofDisabled(); }

	public final void setProofDisabled(byte value) { this.data.setProofDisabled(value); }

	public final byte getFontUnderline() { return this.data.getFontUnderline(); }

	public final void setFontUnderline(byte value) { this.data.setFontUnderline(value); }

	public final byte getTextCapType() { return this.data.getTextCapType(); }

	public final void setTextCapType(byte value) { this.data.setTextCapType(value); }

	public final byte getStrikethroughType() { return this.data.getStrikethroughType(); }

	public final void setStrikethroughType(byte value) { this.data.setStrikethroughType(value); }

	/**
	 * Whether the underline has its own line format: -1 not defined, 0 no, 1 yes.
	 */
	public final byte isHardUnderlineLine() { return this.data.getHardUnderlineLine(); }

	public final void setHardUnderlineLine(byte value) { this.data.setHardUnderlineLine(value); }

	/**
	 * Whether the underline has its own fill: -1 not defined, 0 no, 1 yes.
	 */
	public final byte isHardUnderlineFill() { return this.data.getHardUnderlineFill(); }

	public final void setHardUnderlineFill(byte value) { this.data.setHardUnderlineFill(value); }

	public final float getFontHeight() { return this.data.getFontHeight(); }

	public final void setFontHeight(float value) { this.data.setFontHeight(value); }

	public final IFontData getLatinFont() { return this.data.getLatinFont(); }

	public final void setLatinFont(IFontData value) { this.data.setLatinFont(value); }

	public final IFontData getEastAsianFont() { return this.data.getEastAsianFont(); }

	public final void setEastAsianFont(IFontData value) { this.data.setEastAsianFont(value); }

	public final IFontData getComplexScriptFont() { return this.data.getComplexScriptFont(); }

	public final void setComplexScriptFont(IFontData value) { this.data.setComplexScriptFont(value); }

	public final IFontData getSymbolFont() { return this.data.getSymbolFont(); }

	public final void setSymbolFont(IFontData value) { this.data.setSymbolFont(value); }

	public final float getEscapement() { return this.data.getEscapement(); }

	public final void setEscapement(float value) { this.data.setEscapement(value); }

	public final float getKerningMinimalSize() { return this.data.getKerningMinimalSize(); }

	public final void setKerningMinimalSize(float value) { this.data.setKerningMinimalSize(value); }

	public final String getLanguageId() { return this.data.getLanguageId(); }

	public final void setLanguageId(String value) { this.data.setLanguageId(value); }

	public final String getAlternativeLanguageId() { return this.data.getAlternativeLanguageId(); }

	public final void setAlternativeLanguageId(String value) { this.data.setAlternativeLanguageId(value); }

	public final float getSpacing() { return this.data.getSpacing(); }

	public final void setSpacing(float value) { this.data.setSpacing(value); }

	/**
	 * True while nothing is set: every value is at its "not defined" marker.
	 */
	public final boolean isDefault() { return this.data.isDefault(); }

	/**
	 * Puts every value back to "not defined".
	 */
	void reset()
	{
		this.data.reset();
	}

	@Override
	public final IPresentationComponent getParent_IPresentationComponent()
	{
		return this.data.getParent_IPresentationComponent();
	}

	/**
	 * The data's version, which includes the versions of the shared sub-formats.
	 */
	@Override
	public final long getVersion()
	{
		return this.data.getVersion();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof IBasePortionFormat))
			return false;
		return BasePortionFormatImpl.isSameFormat(this.data, (IBasePortionFormat)obj);
	}

	@Override
	public int hashCode()
	{
		return this.data.getFlagBits();
	}
}
