/*
 * Draws a 3D chart from a ChartContext in a fixed order: layout is applied, then the frame, the
 * walls, grid lines, series, axes, axis titles, data table, the 3D scene through render3D, the
 * title and the legend. renderChart stops after the frame when there are no series or the category
 * count is zero. Series drawing is chosen by the numeric chart type, and each layout routine gets
 * values computed once from the front wall and the tertiary axis. The text and outline helpers
 * pass their shapes to the context's 3D renderer together with a depth. Any RuntimeException from
 * setup or drawing is logged with its class name and message and is not rethrown.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

// Helper class to render 3D chart data.
//
class Chart3DRenderer
{
	/**
	 * Entry point; a RuntimeException from either step ends rendering of this chart, and whatever
	 * was drawn before it stays drawn.
	 */
	static void render(ChartContext chartCtx)
	{
		try
		{
			setupChart(chartCtx);
			renderChart(chartCtx);
		}
		catch (RuntimeException e)
		{
			com.aspose.slides.internal.logging.Logger.error(StringExtensions.format("Chart3D: {0}: {1}", e.getClass().getName(), e.getMessage()));
		}
	}

	// Sets up a 3D chart for rendering.
	//
	static void setupChart(ChartContext chartCtx)
	{
		// Layout chart.
		ChartLayout.applyChartLayout(chartCtx);
	}

	// Renders the 3D chart data and all associated visual elements.
	//
	static void renderChart(ChartContext chartCtx)
	{
		// Draw chart frame.
		chartCtx.drawFrame();

		// A chart with no series gets only its frame; this return also means renderLegend, reached
		// only later, can read series 0 without an empty-list check.
		if (chartCtx.getAllSeries().size() == 0)
		{
			return;
		}
		int catCount = ChartContext.maxCategoryCount(chartCtx.getAllSeries());

		// The same early return applies when maxCategoryCount yields zero, so no walls, axes,
		// title or legend are drawn.
		if (catCount == 0)
		{
			return;
		}

		// Reset plot area format.
		chartCtx.plotAreaFormat.applyStyle();

		// Init 3D renderer.
		chartCtx.initRenderer3D();

		// Reset all walls.
		chartCtx.getSideWall().reset();
		chartCtx.getFloor().reset();
		chartCtx.getBackWall().reset();

		// Apply walls.
		chartCtx.getSideWall().apply();
		chartCtx.getFloor().apply();
		chartCtx.getBackWall().apply();

		// Render grid lines for each axis.
		GridLinesRenderer.render(chartCtx);

		// Draw the series.
		renderSeries(chartCtx);

		// Draw axes.
		AxisRenderer.render(chartCtx);

		// Position walls.
		positionWalls(chartCtx);

		// Create data table
		renderDataTable(chartCtx);

		// Render 3D elements.
		chartCtx.render3D();

		// Render title.
		renderTitle(chartCtx);

		// Render legend.
		renderLegend(chartCtx);
	}

	// Creates a title shape for the chart.
	//
	static void renderTitle(ChartContext chartCtx)
	{
		if (chartCtx.getChart().hasTitle())
		{
			chartCtx.getTitleLayout().drawText(chartCtx);
		}
	}

	// Creates a legend shape for the chart.
	//
	static void renderLegend(ChartContext chartCtx)
	{
		if (chartCtx.getChart().hasLegend())
		{
			boolean isBar = ChartTypeCharacterizer.isChartTypeBar(chartCtx.getChart().getType());

			// Both legend layouts receive the first series; the list is known to be non-empty here
			// because renderChart returned earlier otherwise.
			ChartSeriesView firstSeries = chartCtx.getAllSeries().get_Item(0);

			// Chart types 30 and 27, or a legend with manual layout, go through
			// layoutLegendEntries; every other type uses layoutSeriesLabels, which also receives
			// whether the type counts as a bar chart.
			if (chartCtx.getChart().getType() == 30 || chartCtx.getChart().getType() == 27 || chartCtx.getLegendLayout().isManualLayout())
			{
				ChartLayoutEngine.layoutLegendEntries(firstSeries, chartCtx, (Legend) chartCtx.getChart().getLegend(), chartCtx.getAllSeries().get_Item(0));
			}
			else
			{
				ChartLayoutEngine.layoutSeriesLabels(isBar, firstSeries, chartCtx, (Legend) chartCtx.getChart().getLegend());
			}
		}
	}

	// Renders all series and calls the visual object creation for each series.
	//
	static void renderSeries(ChartContext chartCtx)
	{
		boolean isBar = ChartTypeCharacterizer.isChartTypeBar(chartCtx.getChart().getType());
		int catCount = ChartContext.maxCategoryCount(chartCtx.getAllSeries());

		// hold original coordinates
		float origXF = ChartAxisScaler.valueToPosition(ValueConverter.toInt32(chartCtx.getFrontWall().getLeft(), 13), ValueConverter.toInt32(chartCtx.getFrontWall().getBottom(), 13), isBar, chartCtx.getTertiaryAxis());
		double origWidthD = chartCtx.getTertiaryAxis().getCrossAt();
		// wallThickness is derived the same way from right minus top and from top, and is used by
		// the column, type 25 and type 62 layouts.
		float wallThickness = ChartAxisScaler.valueToPosition(ValueConverter.toInt32((chartCtx.getFrontWall().getRight() - chartCtx.getFrontWall().getTop()), 13), ValueConverter.toInt32(chartCtx.getFrontWall().getTop(), 13), isBar, chartCtx.getTertiaryAxis());

		// Each group of type codes selects one layout routine; any code not listed, including 27
		// and 30, draws no series at all.
		switch (chartCtx.getChart().getType())
		{
			// Clustered Column 3D chart data layout.
			case 3 :
			case 7 :
			case 11 :
			case 15 :
				ClusteredColumn3DLayout.layoutClusteredColumns(wallThickness, origWidthD, catCount, chartCtx);
				break;

			// Stacked Column 3D chart data layout.
			case 4 :
			case 8 :
			case 12 :
			case 16 :
				Column3DRenderer.renderStackedColumns3D(origWidthD, catCount, chartCtx);
				break;

			// Percent stacked Column 3D chart data layout.
			case 5 :
			case 9 :
			case 13 :
			case 17 :
				Column3DRenderer.renderPercentStackedColumns3D(origWidthD, catCount, chartCtx);
				break;

			// Column 3D chart data layout.
			case 6 :
			case 10 :
			case 14 :
			case 18 :
				StackedColumn3DLayout.layoutStackedColumns(wallThickness, origWidthD, catCount, chartCtx);
				break;

			case 25 :
				BarChartLayout.layoutStacked3DBars(wallThickness, origWidthD, catCount, chartCtx);
				break;

			// Clustered bar 3D chart data layout.
			case 33 :
			case 38 :
			case 41 :
			case 44 :
				ShapeChartRenderer.renderClusteredBars(origXF, origWidthD, catCount, chartCtx);
				break;

			// Stacked bar 3D chart data layout.
			case 36 :
			case 39 :
			case 42 :
			case 45 :
				ShapeChartRenderer.renderStackedBars(origWidthD, catCount, chartCtx);
				break;

			// Percent stacked bar 3D chart data layout.
			case 37 :
			case 40 :
			case 43 :
			case 46 :
				ShapeChartRenderer.renderPercentStackedBars(origWidthD, catCount, chartCtx);
				break;

			// Type 62 is the only case given just the context and wallThickness, without the
			// category count or cross-at value.
			case 62 :
				Chart3DDepthLayout.apply(chartCtx, wallThickness);
				break;

			default :
				break;
		}
	}

	// Positions the side and back walls.
	//
	static void positionWalls(ChartContext chartCtx)
	{
		IRotation3D rotation3D = chartCtx.getChart().getRotation3D();
		boolean rightAngleAxes = rotation3D.getRightAngleAxes();
		// Right-angle axes is forced on while the axis titles are drawn; the caller's value, saved
		// above, is restored at the end and is also what the tests below read.
		rotation3D.setRightAngleAxes(true);

		// The depth percentage is read as an unsigned 16-bit value; e.g. a front wall depth of 40
		// at 150 percent gives extaDepth 60.
		float extaDepth = chartCtx.getFrontWall().getDepth() * ((rotation3D.getDepthPercents() & 0xFFFF) / 100f);

		if ((chartCtx.getTertiaryAxis().getAxisTitle() != null) && chartCtx.getTertiaryAxis().getAxisTitle().hasTitle() && chartCtx.getTertiaryAxis().getAxisTitle().isVisible())
		{
			float gapWidthRate = (chartCtx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF);
			// The offset is extaDepth plus extaDepth scaled by the first series group's gap depth;
			// with extaDepth 60 and gap depth 150 this is 60 + 90 = 150.
			float textHeight = extaDepth + extaDepth * (gapWidthRate / 100f);

			// applying rotation
			if (chartCtx.getTertiaryAxis().getAxis().getPosition() == 3)
			{
				textHeight = 0;
			}

			if (!rightAngleAxes)
			{
				textHeight = 0;
			}

			chartCtx.getTertiaryAxis().getAxisTitle().drawTextWithOpacity(chartCtx, textHeight);
		}

		if ((chartCtx.getPrimaryAxis().getAxisTitle() != null) && chartCtx.getPrimaryAxis().getAxisTitle().hasTitle() && chartCtx.getPrimaryAxis().getAxisTitle().isVisible())
		{
			float gapWidthRate = (chartCtx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF);
			float textHeight = extaDepth + extaDepth * (gapWidthRate / 100f);

			// The primary-axis title always gets the full offset, whatever the right-angle
			// setting.
			chartCtx.getPrimaryAxis().getAxisTitle().drawTextWithOpacity(chartCtx, textHeight);
		}

		if ((chartCtx.getSeriesAxis2().getAxisTitle() != null) && chartCtx.getSeriesAxis2().getAxisTitle().hasTitle() && chartCtx.getSeriesAxis2().getAxisTitle().isVisible())
		{
			float gapWidthRate = (chartCtx.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF);
			// Only the gap part is halved here, and the total is halved again when drawn; with
			// extaDepth 60 and gap depth 150, 60 + 45 = 105 is passed as 52.5.
			float textHeight = extaDepth + extaDepth * (gapWidthRate / 100f) / 2;

			// applying rotation
			if (!rightAngleAxes)
			{
				textHeight = 0;
			}

			chartCtx.getSeriesAxis2().getAxisTitle().drawTextWithOpacity(chartCtx, textHeight / 2);
		}

		rotation3D.setRightAngleAxes(rightAngleAxes);
	}

	// Render a chart's data table.
	//
	static void renderDataTable(ChartContext chartCtx)
	{
		if (chartCtx.getChart().hasDataTable())
		{
			ChartDataTableRenderer.renderDataTable(ChartTypeCharacterizer.isChartTypeBar(chartCtx.getChart().getType()), chartCtx);
		}
	}

	// Adds a text shape rotated by the given angle.
	static void addRotatedShape(RectangleF r, String txt, int angle, LongOption fnt, CaseOption clr, int textAlignment, int fontAlignment, ChartContext parentContext, float depth)
	{
		// The minimum size of 1 is written into the caller's rectangle object itself, so the
		// caller sees the enlarged sides.
		if (r.getHeight() < 1)
		{
			r.setHeight(1);
		}

		if (r.getWidth() < 1)
		{
			r.setWidth(1);
		}

		AutoShape shape = createTextShape(txt, fnt, clr.copy(), textAlignment, fontAlignment, parentContext);

		// Placement depends on the absolute angle; at 0, and at any angle other than 15 or 90, the
		// shape takes r's corner with its width and height exchanged, and the default case also
		// rotates by the negated angle.
		switch (IndexMath.abs(angle))
		{
			case 0 :

				shape.setX(r.getX());
				shape.setY(r.getY());
				shape.setWidth(r.getHeight());
				shape.setHeight(r.getWidth());
				break;

			// For 90 degrees either way the shape is a square with the larger side of r, placed
			// around the centre of the exchanged rectangle; e.g. r at (0,0), 40 wide and 10 high,
			// gives centre (5,20), corner (-15,15) and a 40 by 40 square.
			case 90 :
				shape.setRotation(-angle);
				PointF c = new PointF(r.getX() + r.getHeight() / 2, r.getY() + r.getWidth() / 2);
				RectangleF newR = new RectangleF(c.getX() - r.getWidth() / 2, c.getY() - r.getHeight() / 2, r.getWidth(), r.getHeight());
				shape.setX(newR.getX());
				shape.setY(newR.getY());
				shape.setWidth(IndexMath.max(newR.getWidth(), newR.getHeight()));
				shape.setHeight(IndexMath.max(newR.getWidth(), newR.getHeight()));
				break;

			case 15 :

				// The box sides come from the sine and cosine of 15 degrees; with r 40 wide and 10
				// high, w is about 10*0.966 + 40*0.259 = 20.0 and h about 10*0.259 + 40*0.966 =
				// 41.2.
				double asin = IndexMath.abs(angle) / 180.0 * Math.PI;
				float derivedSin = (float) IndexMath.abs(IndexMath.sin(asin));
				float derivedCos = (float) IndexMath.abs(IndexMath.cos(asin));
				float w = r.getHeight() * derivedCos + r.getWidth() * derivedSin;
				float h = r.getHeight() * derivedSin + r.getWidth() * derivedCos;
				shape.setX(r.getX());
				shape.setY(r.getY());
				shape.setWidth(IndexMath.max(r.getHeight(), w));
				shape.setHeight(IndexMath.max(h, h));
				shape.setRotation(-angle);
				break;

			default :

				shape.setX(r.getX());
				shape.setY(r.getY());
				shape.setWidth(r.getHeight());
				shape.setHeight(r.getWidth());
				shape.setRotation(-angle);
				break;
		}

		// The shape goes to the context's 3D renderer with a copy of the bounds rectangle and the
		// caller's depth.
		parentContext.getRenderer3D().hitTest(parentContext.getBoundsRect().copy(), shape, depth);
	}

	// Creates auto shape from specified parameters
	//
	public static AutoShape createTextShape(String text, LongOption fnt, CaseOption clr, int textAlignment, int fontAlignment, ChartContext chartCtx)
	{
		// The new shape takes the chart's user-shape collection as its parent collection.
		AutoShape shape = new AutoShape((ShapeCollection) chartCtx.getChart().getUserShapes().getShapes());
		shape.setShapeType(5);
		shape.addTextFrame(text);

		// merge all paragraphs to a single paragraph
		if (shape.getTextFrame().getParagraphs().getCount() > 1)
		{
			String mappedText = "";

			// The loop starts at 1 because paragraph 0 keeps its own text and receives the rest.
			for (int j = 1; j < shape.getTextFrame().getParagraphs().getCount(); j++)
			{
				mappedText = StringExtensions.concat(mappedText, shape.getTextFrame().getParagraphs().get_Item(j).getText());
			}

			shape.getTextFrame().getParagraphs().get_Item(0).setText(StringExtensions.concatStrings(shape.getTextFrame().getParagraphs().get_Item(0).getText(), mappedText));

			while (shape.getTextFrame().getParagraphs().getCount() > 1)
			{
				shape.getTextFrame().getParagraphs().removeAt(shape.getTextFrame().getParagraphs().getCount() - 1);
			}
		}

		Iterator iterator = shape.getTextFrame().getParagraphs().iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Each remaining paragraph gets fill type 1 in the given colour, the font's name
				// for Latin and East Asian text, its size, bold, italic and underline, and the
				// requested alignments.
				IParagraph paragraph = (IParagraph) iterator.next();
				paragraph.getParagraphFormat().getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
				((ColorFormat) paragraph.getParagraphFormat().getDefaultPortionFormat().getFillFormat().getSolidFillColor()).setColor(clr.copy());

				//
				// set font
				//
				paragraph.getParagraphFormat().getDefaultPortionFormat().setLatinFont(new FontData(fnt.getName()));
				paragraph.getParagraphFormat().getDefaultPortionFormat().setEastAsianFont(new FontData(fnt.getName()));
				paragraph.getParagraphFormat().getDefaultPortionFormat().setFontHeight(fnt.getSize());
				paragraph.getParagraphFormat().getDefaultPortionFormat().setFontBold(fnt.isBold() ? (byte) 1 : (byte) 0);
				paragraph.getParagraphFormat().getDefaultPortionFormat().setFontItalic(fnt.isItalic() ? (byte) 1 : (byte) 0);
				paragraph.getParagraphFormat().getDefaultPortionFormat().setFontUnderline(fnt.isUnderline() ? (byte) 2 : (byte) 0);
				paragraph.getParagraphFormat().setAlignment(textAlignment);
				paragraph.getParagraphFormat().setFontAlignment(fontAlignment);
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// does so even when formatting throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		((TextFrameFormat) shape.getTextFrame().getTextFrameFormat()).setMargins(RectangleD.EMPTY.copy());
		// Fill type 0 is applied to both the shape and its outline.
		shape.getFillFormat().setFillType((byte) 0);
		shape.getLineFormat().getFillFormat().setFillType((byte) 0);

		return shape;
	}

	/**
	 * Builds line geometry and a fill brush for the path, both using lightingFactor, and draws
	 * them through the 3D renderer at the given depth.
	 */
	static void drawSeriesOutline(CaseOption line, CaseOption fill, ChartContext chartCtx, PathData graphicsPath, LineFormat lineFormat, FillFormat fillFormat, float lightingFactor, float depth)
	{
		LineGeometry lineGeometry = ShapeStyleRenderer.createLineStyle(line.copy(), lineFormat, chartCtx, (float) lineFormat.getEffective().getWidth());

		lineGeometry.fillData = ShapeStyleRenderer.createLineFillBrush(line.copy(), (LineFillFormat) lineFormat.getFillFormat(), chartCtx, lightingFactor, graphicsPath);
		FillFormatCore fillFormatCore = ShapeStyleRenderer.createFillBrush(fill.copy(), fillFormat, chartCtx, lightingFactor, graphicsPath);

		// The bounds start at the front wall's left with a top of right minus top, and span the
		// full chart width and height.
		RectangleF bounds = new RectangleF(chartCtx.getFrontWall().getLeft(), chartCtx.getFrontWall().getRight() - chartCtx.getFrontWall().getTop(), chartCtx.getChartWidth(), chartCtx.getChartHeight());

		// The renderer works on a deep clone of the path, which is disposed even if rendering
		// throws, so the caller's path is left as it was.
		PathData copyGraphicsPath = graphicsPath.deepClone();
		try
		{
			chartCtx.getRenderer3D().renderShape3D(bounds.copy(), fillFormatCore, lineGeometry, copyGraphicsPath, 0f, depth);
		} finally {
			if (null != copyGraphicsPath)
				copyGraphicsPath.dispose();
		}
	}
}
