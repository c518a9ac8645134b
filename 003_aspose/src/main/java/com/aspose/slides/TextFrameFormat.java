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
	 * How the text is drawn when the shape has a 3D scene: 1 when it is drawn in the scene with
	 * the shape, 0 when it is kept flat in front of it (see getKeepTextFlat).
	 */
	final int getRenderType()
	{
		return getKeepTextFlat() ? 0 : 1;
	}

	/**
	 * A converter from margins given along the text (as it reads) to the margins of this frame's
	 * sides, for the frame's current text vertical type.
	 */
	final MarginConverter getMarginConverter()
	{
		return new MarginConverter(getTextVerticalType());
	}

	/**
	 * Turns margins given along the text into the margins of the frame's sides. Text turned a
	 * quarter clockwise (vertical types 1, 4 and 5) has its left side at the frame's top; text
	 * turned a quarter counterclockwise (type 2) has its left side at the frame's bottom; any
	 * other type keeps the sides as they are.
	 */
	static final class MarginConverter
	{
		private final byte verticalType;

		MarginConverter(byte verticalType)
		{
			this.verticalType = verticalType;
		}

		/**
		 * The frame margins (left, top, right, bottom) for the given text margins.
		 */
		RectangleD convert(RectangleD textMargins)
		{
			switch (verticalType)
			{
				case 1:
				case 4:
				case 5:
					return new RectangleD(textMargins.bottom, textMargins.left, textMargins.top, textMargins.right);
				case 2:
					return new RectangleD(textMargins.top, textMargins.right, textMargins.bottom, textMargins.left);
				default:
					return textMargins.copy();
			}
		}
	}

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
