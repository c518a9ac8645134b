package com.aspose.slides;

/**
 * A run of text in a math paragraph, such as a variable name or a number, with its portion
 * format. Math text is italic unless its format says otherwise.
 */
class MathematicalText extends MathElementBase
{
	private final String value;
	private final PortionFormat format;

	/**
	 * A null format is replaced by a fresh default format.
	 */
	MathematicalText(String value, PortionFormat format)
	{
		this.value = value;
		this.format = format != null ? format : new PortionFormat();
	}

	public final String getValue()
	{
		return value;
	}

	public final IPortionFormat getFormat()
	{
		return format;
	}

	/**
	 * The math style of text in the given format: 1 plain, 2 bold, 3 italic (the default, also
	 * when italic is not defined) and 4 bold italic.
	 */
	static int getMathMode(IPortionFormat format)
	{
		boolean bold = format.getFontBold() == NullableBool.True;
		boolean italic = format.getFontItalic() != NullableBool.False;
		if (bold)
			return italic ? 4 : 2;
		return italic ? 3 : 1;
	}

	/**
	 * The math style written for text in the given format; see getMathMode.
	 */
	static int getTextSpacing(IPortionFormat format)
	{
		return getMathMode(format);
	}

	@Override
	public final IMathElement[] getChildren()
	{
		return NO_CHILDREN;
	}
}
