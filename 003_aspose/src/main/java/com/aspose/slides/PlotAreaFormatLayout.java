/*
 * Paints a chart element's fill, line and 3D effect through ShapeStyleRenderer, with a fallback
 * colour taken from the chart style when the owner is a plot area. applyStyle first tries
 * renderShape. Only when that returns false does it apply effects and then the plain format. 2D
 * charts use outlineTransform as the element rectangle; other charts use scratchPoint.
 */
package com.aspose.slides;

class PlotAreaFormatLayout
{
	private final ChartContext context;
	private Object owner;

	private Format format;
	private Format getFormat()
	{
		return this.format;
	}

	private void setFormat(Format value)
	{
		this.format = value;
	}

	PlotAreaFormatLayout(Format format, ChartContext context, Object owner)
	{
		this.setFormat(format);
		this.context = context;
		this.owner = owner;
	}

	final void applyStyle()
	{
		com.aspose.slides.internal.imaging3.CaseOption defaultTransform = this.getDefaultTransform().copy();
		com.aspose.slides.internal.imaging3.CaseOption plotAreaTransform = this.resolvePlotAreaTransform().copy();

		if (this.context.getChart().is2D())
		{
			// When renderShape returns false, applyFormatIfEffects runs and then applyFormat, with
			// the same colours and rectangle; when it returns true, neither runs.
			if (!ShapeStyleRenderer.renderShape(
				this.outlineTransform.copy(),
				this.context.getBoundsRect().copy(),
				this.context,
				this.getFormat().getEffect3D(),
				this.getFormat().getFill(),
				this.getFormat().getLine(),
				plotAreaTransform.copy(),
				defaultTransform.copy()))
			{
				ShapeStyleRenderer.applyFormatIfEffects(
					defaultTransform.copy(),
					plotAreaTransform.copy(),
					this.context,
					this.outlineTransform.copy(),
					this.getFormat());

				ShapeStyleRenderer.applyFormat(
					defaultTransform.copy(),
					plotAreaTransform.copy(),
					this.context,
					this.outlineTransform.copy(),
					this.getFormat());
			}

			// The 2D branch returns here, so the non-2D drawing below never runs for it.
			return;
		}

		// Non-2D charts draw into scratchPoint, which is converted to a float rectangle anew for
		// each call.
		if (!ShapeStyleRenderer.renderShape(
			com.aspose.slides.internal.imaging3.RectangleF.fromRectangle(this.scratchPoint).copy(),
			this.context.getBoundsRect().copy(),
			this.context,
			this.getFormat().getEffect3D(),
			this.getFormat().getFill(),
			this.getFormat().getLine(),
			plotAreaTransform.copy(),
			defaultTransform.copy()))
		{
			ShapeStyleRenderer.applyFormatIfEffects(
				defaultTransform.copy(),
				plotAreaTransform.copy(),
				this.context,
				com.aspose.slides.internal.imaging3.RectangleF.fromRectangle(this.scratchPoint).copy(),
				this.getFormat());

			ShapeStyleRenderer.applyFormat(
				defaultTransform.copy(),
				plotAreaTransform.copy(),
				this.context,
				com.aspose.slides.internal.imaging3.RectangleF.fromRectangle(this.scratchPoint).copy(),
				this.getFormat());
		}
	}

	private com.aspose.slides.internal.imaging3.CaseOption resolvePlotAreaTransform()
	{
		// Style is shifted by one before the range checks. For a plot-area owner, num 1 to 32
		// gives EMPTY, and 33 to 34 takes accent 0 at brightness 0.5. From 35 to 40 it takes
		// accent num-34 at 0.2, so style 36 gives num 37 and accent 3. Above 40 it takes accent 0
		// at 0.95. Any other owner gets EMPTY.
		int num = this.context.getChart().getStyle() + 1;

		if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(this.owner, ChartPlotArea.class) ||
			com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(this.owner, IChartPlotArea.class))
		{
			if (num <= 32)
			{
				return com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();
			}

			if (num <= 34)
			{
				com.aspose.slides.internal.imaging3.CaseOption transform =
					this.context.getChart().getAccentColor((byte)0).copy();
				// adjustColorBrightness is given a copy, and its result is written back into
				// transform with copyTo; fromArgb then forces alpha to 255.
				ShapeStyleRenderer
					.adjustColorBrightness(transform.copy(), 0.5)
					.copyTo(transform);
				return com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, transform.copy());
			}

			if (num <= 40)
			{
				com.aspose.slides.internal.imaging3.CaseOption transform =
					this.context.getChart().getAccentColor((byte)(num - 34)).copy();
				ShapeStyleRenderer
					.adjustColorBrightness(transform.copy(), 0.2)
					.copyTo(transform);
				return com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, transform.copy());
			}

			com.aspose.slides.internal.imaging3.CaseOption dark =
				this.context.getChart().getAccentColor((byte)0).copy();
			ShapeStyleRenderer
				.adjustColorBrightness(dark.copy(), 0.95)
				.copyTo(dark);
			return com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, dark.copy());
		}

		return com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();
	}

	private com.aspose.slides.internal.imaging3.CaseOption getDefaultTransform()
	{
		return com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();
	}

	/**
	 * No method in this class assigns these rectangles; applyStyle only reads outlineTransform and
	 * scratchPoint.
	 */
	com.aspose.slides.internal.imaging3.Rectangle2 scratchPoint =
		new com.aspose.slides.internal.imaging3.Rectangle2();
	com.aspose.slides.internal.imaging3.RectangleF outlineTransform =
		new com.aspose.slides.internal.imaging3.RectangleF();
	com.aspose.slides.internal.imaging3.RectangleF plotAreaTransform =
		new com.aspose.slides.internal.imaging3.RectangleF();
	com.aspose.slides.internal.imaging3.RectangleF defaultTransform =
		new com.aspose.slides.internal.imaging3.RectangleF();
}
