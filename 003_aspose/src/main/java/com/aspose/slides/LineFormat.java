package com.aspose.slides;

/**
 * The outline of a shape, text or chart element: its fill, width, dash, cap, join, compound style
 * and arrowheads. The state lives in LineFormatImpl; this class is the name the document model
 * uses and holds the constructor its owners call.
 */
public class LineFormat extends LineFormatImpl
{
	/**
	 * Creates an undefined line held by the given parent (may be null).
	 */
	public LineFormat(ParentComponent parent)
	{
		super(parent);
	}

	/**
	 * Takes every value of the source line (width, dash, cap, join, arrowheads, fill, sketch),
	 * unset ones included; the version moves only when something differs (see updateFrom).
	 */
	final void copyFrom(ILineFormat source)
	{
		updateFrom(source);
	}

	private LineFormatEffective effectiveData;

	/**
	 * The line with every value resolved through the inheritance chain (own values, then the
	 * placeholder on the layout and master, then the theme).
	 */
	@Override
	public ILineFormatEffectiveData getEffective()
	{
		return getEffectiveFormat();
	}

	/**
	 * Created once, then refreshed on every call so the values follow later changes along the
	 * chain.
	 */
	final LineFormatEffective getEffectiveFormat()
	{
		if (effectiveData == null)
			effectiveData = new LineFormatEffective(this);
		effectiveData.updateEffective(LineFormatEffective.class);
		return effectiveData;
	}
}
