/*
 * Builds one legend-like LayoutItem per chart series for a chart's data table, and supplies the
 * colors, fonts and outline rendering that the table needs. The constructor stores the
 * ChartContext and returns early when the chart has no data table. In that case series stays null
 * and no series are built. Otherwise it resets scale and layoutIndex and calls createSeries.
 * createSeries records the DataTable that renderOutline later reads its line and fill formats
 * from. Colors come from the Dark1 entry of either the override theme or the slide's effective
 * theme.
 */
package com.aspose.slides;
import com.aspose.slides.internal.drawing2d.PathData;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;

class ChartSeriesBuilder
{
	private List<LayoutItem> series;
	com.aspose.slides.internal.imaging3.Rectangle2 brushSource;
	private com.aspose.slides.internal.imaging3.IntSize defaultStyle;

	private ChartContext chartContext;
	private DataTable dataTable;
	private int scale;
	private int layoutIndex;

	ChartSeriesBuilder(DataTable dataTable, ChartContext chartContext)
	{
		// Both fields start as copies of the empty value; applyDefaultStyle later overwrites
		// defaultStyle in place.
		brushSource = com.aspose.slides.internal.imaging3.Rectangle2.EMPTY.copy();
		defaultStyle = com.aspose.slides.internal.imaging3.IntSize.empty.copy();

		this.chartContext = chartContext;
		if (this.chartContext.getChart().hasDataTable() == false) return;

		this.setLayoutIndex(0);
		this.setScale(0);

		this.series = new List<LayoutItem>();
		this.createSeries(dataTable);
	}

	final com.aspose.slides.internal.imaging3.CaseOption getFillColor()
	{
		// Dark1 comes from the override theme only when both color-mapping override and theme
		// override are enabled; otherwise it comes from the slide's effective theme.
		com.aspose.slides.internal.imaging3.CaseOption color = (this.chartContext.getChart().getColorMapping().isOverrideEnabled() && this.chartContext.getChart().getThemeManager().isOverrideThemeEnabled()
			? ((ColorFormat) this.chartContext.getChart().getThemeManager().getOverrideTheme().getColorScheme().getDark1()).getColorData()
			: (((ThemeEffectiveData) this.chartContext.getChart().getSlide().createThemeEffective()).getColorScheme()).getDark1Value()).copy();

		// color2 refers to the same object as color, so the brightness result copied into color at
		// factor 0.75 is what gets returned, with alpha set to 255.
		com.aspose.slides.internal.imaging3.CaseOption color2 = color;
		double num = 0.75;
		ShapeStyleRenderer.adjustColorBrightness(color2.copy(), num).copyTo(color);

		return com.aspose.slides.internal.imaging3.CaseOption.fromArgb(255, color2.copy());
	}

	final List<LayoutItem> getSeries()
	{
		return this.series;
	}

	/**
	 * Appends to the existing list, so each call adds one item per series in getAllSeries order,
	 * with kind 1, the series name as text and the series attached. It needs the list created by
	 * the constructor.
	 */
	final void createSeries(DataTable table)
	{
		this.dataTable = table;
		List<ChartSeriesView> series = this.chartContext.getAllSeries();
		for (int i = 0; i < series.size(); i++)
		{
			ChartSeriesView series2 = series.get_Item(i);
			LayoutItem item = new LayoutItem((Chart) table.getChart());

			item.setText(series2.getName());
			item.setKind(1);
			item.setSeriesData(series2);

			this.series.addItem(item);
		}
	}

	public final void renderOutline(com.aspose.slides.internal.drawing2d.PathData pathData, float shiftX, float shiftY)
	{
		com.aspose.slides.internal.imaging3.CaseOption color = this.getFillColor().copy();
		// The area fill starts from an empty base color, while the line geometry and its fill
		// brush start from getFillColor.
		com.aspose.slides.internal.imaging3.CaseOption color2 = com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy();
		float num = 1f;
		LineFormat lineFormat = (LineFormat) this.dataTable.getFormat().getLine();
		FillFormat fillFormat = (FillFormat) this.dataTable.getFormat().getFill();
		LineGeometry lineGeometry = ShapeStyleRenderer.createLineStyle(color.copy(), lineFormat, this.chartContext, (float)lineFormat.getEffective().getWidth());
		lineGeometry.fillData = ShapeStyleRenderer.createLineFillBrush(color.copy(), (LineFillFormat) lineFormat.getFillFormat(), this.chartContext, num, pathData);
		FillFormatCore fillFormatCore = ShapeStyleRenderer.createFillBrush(color2.copy(), fillFormat, this.chartContext, 1f, pathData);
		// Drawing happens only for non-bar chart types with right-angle axes enabled. Otherwise
		// the brushes are built and nothing is drawn.
		if (!ChartTypeCharacterizer.isChartTypeBar(this.chartContext.getChart().getType()) && this.chartContext.getChart().getRotation3D().getRightAngleAxes())
		{
			com.aspose.slides.internal.imaging3.RectangleF rectangleF = this.chartContext.getBoundsRect().copy();
			// The renderer gets a deep clone that is disposed in finally, so pathData stays owned
			// and usable by the caller.
			com.aspose.slides.internal.drawing2d.PathData pathData2 = pathData.deepClone();
			try
			{
				this.chartContext.getRenderer3D().renderShape3D(rectangleF.copy(), fillFormatCore, lineGeometry, pathData2, shiftX, shiftY);
			}
			finally
			{
				if (pathData2 != null)
				{
					pathData2.dispose();
				}
			}
		}
	}

	public final com.aspose.slides.internal.imaging3.LongOption getTextFormat2()
	{
		Chart chart = this.chartContext.getChart();
		IChartTextFormat textFormat = ValueConverter.tryCast(chart.getChartDataTable(), DataTable.class).getTextFormat();
		return chart.resolveFont(textFormat);
	}

	public final com.aspose.slides.internal.imaging3.LongOption getTextBounds()
	{
		// Scales the resolved font size by 0.75 and divides it by the DPI scale. For example, size
		// 16 at DPI scale 1 becomes 12. Each getTextFormat2 call resolves the font again.
		float num = this.getTextFormat2().getSize() * 0.75f / ShapeStyleRenderer.getDpiScale();
		return com.aspose.slides.internal.imaging3.LongOption.create(
			this.getTextFormat2().getFamily(),
			num,
			this.getTextFormat2().getStyle());
	}

	public final com.aspose.slides.internal.imaging3.CaseOption getTextColor()
	{
		Chart chart = this.chartContext.getChart();
		// Uses the same Dark1 choice as getFillColor but without the brightness change, and passes
		// it to resolveTextColor as the fallback.
		com.aspose.slides.internal.imaging3.CaseOption color = (chart.getColorMapping().isOverrideEnabled() && chart.getThemeManager().isOverrideThemeEnabled()
			? ((ColorFormat) chart.getThemeManager().getOverrideTheme().getColorScheme().getDark1()).getColorData()
			: (((ThemeEffectiveData) chart.getSlide().createThemeEffective()).getColorScheme()).getDark1Value()).copy();

		IChartTextFormat textFormat = ValueConverter.tryCast(chart.getChartDataTable(), DataTable.class).getTextFormat();
		return chart.resolveTextColor(textFormat, color.copy());
	}

	final com.aspose.slides.internal.imaging3.IntSize getDefaultStyle()
	{
		return this.defaultStyle;
	}

	final void applyDefaultStyle(com.aspose.slides.internal.imaging3.IntSize defaultStyle)
	{
		// Copies into the existing field instead of replacing it, so a reference returned earlier
		// by getDefaultStyle sees the new values.
		defaultStyle.copyTo(this.defaultStyle);
	}

	public final ChartContext getChartContext()
	{
		return this.chartContext;
	}

	final int getScale()
	{
		return this.scale;
	}

	final void setScale(int value)
	{
		this.scale = value;
	}

	final int getLayoutIndex()
	{
		return this.layoutIndex;
	}

	final void setLayoutIndex(int value)
	{
		this.layoutIndex = value;
	}
}
