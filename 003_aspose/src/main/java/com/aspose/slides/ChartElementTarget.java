/*
 * Bundles the formatting objects for one chart element of a ChartSeriesFormats owner: a Format, a
 * ShapeStyle and a ChartTextFormat built from the owner's chart, plus four standalone
 * ElementFormat objects. All are created once in the constructor, held in final fields and exposed
 * through getters.
 */
package com.aspose.slides;

class ChartElementTarget
{
	private final ChartSeriesFormats owner;

	public ChartElementTarget(ChartSeriesFormats owner)
	{
		// The owner must be non-null, since its chart is read to build three of the objects below.
		com.aspose.slides.internal.diagnostics.Diagnostics.assertTrue(owner != null);
		this.owner = owner;
		this.format = new Format(owner.getChart());
		this.shapeStyle = new ShapeStyle(owner.getChart());
		this.tickFormat = new ElementFormat();
		this.axisFormat = new ElementFormat();
		this.legendFormat = new ElementFormat();
		this.borderFormat = new ElementFormat();
		this.textFormat = new ChartTextFormat(owner.getChart());

	}

	private final ShapeStyle shapeStyle;

	public final ShapeStyle getShapeStyle()
	{
		return shapeStyle;
	}

	private final Format format;

	public final Format getFormat()
	{
		return format;
	}

	private final ChartTextFormat textFormat;

	public final ChartTextFormat getTextFormat()
	{
		return textFormat;
	}

	private final ElementFormat tickFormat;

	/**
	 * The ElementFormat getters pair with fields as follows: line ref returns tickFormat, fill ref
	 * returns axisFormat, effect ref returns legendFormat and font style ref returns borderFormat.
	 */
	public final ElementFormat getLineRef()
	{
		return tickFormat;
	}

	private final ElementFormat axisFormat;

	public final ElementFormat getFillRef()
	{
		return axisFormat;
	}

	private final ElementFormat legendFormat;

	public final ElementFormat getEffectRef()
	{
		return legendFormat;
	}

	private final ElementFormat borderFormat;

	public final ElementFormat getFontStyleRef()
	{
		return borderFormat;
	}

	public final ChartSeriesFormats getOwner()
	{
		return owner;
	}
}
