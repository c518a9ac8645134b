package com.aspose.slides;

/**
 * The format of a text frame: margins, wrapping, anchoring, autofit, columns, rotation, vertical
 * text type, its own text style (list style) and 3D text settings. The state lives in
 * TextFrameFormatImpl; this class is the name the document model uses.
 */
public class TextFrameFormat extends TextFrameFormatImpl
{
	/**
	 * Creates an unset text frame format held by the given parent (a text frame, a chart text
	 * format ...).
	 */
	public TextFrameFormat(ParentComponent parent)
	{
		super(parent);
	}

	private EffectiveTextFrameFormat effectiveData;

	/**
	 * The forceAA setting of the frame's body properties: 1 forces anti-aliasing, 0 turns it off,
	 * -1 leaves it unset (no attribute is written).
	 */
	private byte forceAntiAlias = -1;

	final byte getForceAntiAliasInternal()
	{
		return forceAntiAlias;
	}

	final void setForceAntiAliasInternal(byte value)
	{
		forceAntiAlias = value;
		markChanged();
	}

	/**
	 * The spcFirstLastPara setting of the frame's body properties (the paragraph spacing before
	 * the first and after the last paragraph is honoured): 1 on, 0 off, -1 unset.
	 */
	private byte spcFirstLastPara = -1;

	final byte getSpcFirstLastPara()
	{
		return spcFirstLastPara;
	}

	final void setSpcFirstLastPara(byte value)
	{
		spcFirstLastPara = value;
		markChanged();
	}

	/**
	 * The rtlCol setting of the frame's body properties (columns run right to left): 1 on, 0 off,
	 * -1 unset.
	 */
	private byte rightToLeftColumns = -1;

	final byte getRightToLeftColumns()
	{
		return rightToLeftColumns;
	}

	final void setRightToLeftColumns(byte value)
	{
		rightToLeftColumns = value;
		markChanged();
	}

	/**
	 * The four margins of any text frame format as a new rectangle (left, top, right, bottom);
	 * unset sides stay NaN.
	 */
	static RectangleD marginsOf(ITextFrameFormat format)
	{
		return new RectangleD(format.getMarginLeft(), format.getMarginTop(), format.getMarginRight(), format.getMarginBottom());
	}

	/**
	 * The text frame format with every value resolved through the inheritance chain (own values, then the
	 * placeholder on the layout and master, then the theme).
	 */
	@Override
	public ITextFrameFormatEffectiveData getEffective()
	{
		return getEffectiveData();
	}

	/**
	 * Created once, then refreshed on every call so the values follow later changes along the
	 * chain.
	 */
	final EffectiveTextFrameFormat getEffectiveData()
	{
		if (effectiveData == null)
			effectiveData = new EffectiveTextFrameFormat(this);
		effectiveData.updateEffective(EffectiveTextFrameFormat.class);
		return effectiveData;
	}
}
