package com.aspose.slides;

/**
 * The fill of a line (outline): no fill, solid, gradient or pattern, held by a line format. It is
 * a fill format under the name the line parts use, with the copy and reset forms the line format
 * calls.
 */
public class LineFillFormat extends FillFormat implements ILineFillFormat
{
	/**
	 * Creates an undefined line fill held by the given line format.
	 */
	/** Series whose line this fill styles, or null outside a chart series. */
	SeriesFillHandler fillOwner;
	/** Fill mode chosen by the owning series type: 0 for a solid line, -1 when not chosen. */
	int fillMode = -1;

	LineFillFormat(ParentComponent parent)
	{
		super(parent);
	}

	/**
	 * True while no fill property is set.
	 */
	final boolean isDefault()
	{
		return isNotDefined();
	}

	/**
	 * Back to the undefined state.
	 */
	final void reset()
	{
		resetState();
	}

	/**
	 * Copies every fill setting of another line fill.
	 */
	final void copyFrom(ILineFillFormat source)
	{
		assignFrom((IFillFormat) source);
	}

	/**
	 * Takes the fill type, solid colour (of the resolved line fill), gradient (when the data has one)
	 * and rotate-with-shape flag of resolved line fill data.
	 */
	final void updateFrom(ILineFillFormatEffectiveData data)
	{
		setFillType(data.getFillType());
		if (data.getFillType() == FillType.Solid && data instanceof FillFormatAdapter)
			((ColorFormat) getSolidFillColor()).setColorData(com.aspose.slides.internal.imaging3.CaseOption.fromArgb(((FillFormatAdapter) data).getSolidFillColor().toArgb()));
		if (data.getGradientFormat() != null)
			((GradientFormat) getGradientFormat()).loadFromEffectiveData(data.getGradientFormat());
		setRotateWithShape(data.getRotateWithShape() ? (byte) 1 : (byte) 0);
	}
}
