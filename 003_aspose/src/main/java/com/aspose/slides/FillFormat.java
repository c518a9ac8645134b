package com.aspose.slides;

/**
 * The fill of a shape, line, text or chart element: its type (none, solid, gradient, pattern,
 * picture, group) and the settings of each kind. The state lives in FillFormatImpl; this class is
 * the name the document model uses and holds the constructor its owners call.
 */
public class FillFormat extends FillFormatImpl
{
	/**
	 * Creates an undefined fill held by the given parent (may be null).
	 */
	public FillFormat(ParentComponent parent)
	{
		super(parent);
	}

	/**
	 * Takes every value of the source fill (type, solid color, gradient, pattern, picture,
	 * rotation), unset ones included; see assignFrom.
	 */
	final void copyFrom(IFillFormat source)
	{
		assignFrom(source);
	}

	/**
	 * A copy of every value of this fill, held by the same parent; assignFrom puts the values
	 * back.
	 */
	final FillFormat copy()
	{
		FillFormat result = new FillFormat(getParent_Immediate());
		result.assignFrom(this);
		return result;
	}

	private FillFormatData2 effectiveData;

	/**
	 * The fill with every value resolved through the inheritance chain (own values, then the
	 * placeholder on the layout and master, then the theme).
	 */
	@Override
	public IFillFormatEffectiveData getEffective()
	{
		return getEffectiveData();
	}

	/**
	 * Created once, then refreshed on every call so the values follow later changes along the
	 * chain.
	 */
	final FillFormatData2 getEffectiveData()
	{
		if (effectiveData == null)
			effectiveData = new FillFormatData2(this);
		effectiveData.updateEffective(FillFormatData2.class);
		return effectiveData;
	}
}
