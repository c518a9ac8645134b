/*
 * Draws the axes of a 3D chart: the vertical value axis with its labels and ticks, the depth
 * labels of the series axis, and the horizontal category axis with its labels, tick marks and
 * nested category levels. All geometry comes from the chart context's front wall rectangle. A
 * depth offset is derived from the rotation's depth percent and the first series group's gap
 * depth. Lines go through axis.drawAxisAt and text through Chart3DRenderer.addRotatedShape.
 * renderAxis draws the line, then labels with a major tick at each shown label, then minor ticks.
 * renderCategoryAxis draws the line, labels, then drawGridLines, then renderMultiLevelCategories.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.StringFormat;

/**
 * Stateless holder of static render routines; every value they need is read from the AxisFormatter
 * and ChartContext passed in.
 */
class ChartAxisRenderer
{
	static void renderAxis(AxisFormatter axis, ChartContext chartContext)
	{
		// Reads the rotation once; the depth offset below depends on its Y rotation, depth percent
		// and right-angle flag.
		IRotation3D rot = chartContext.getChart().getRotation3D();
		// Masking with 0xFFFF reads the value as an unsigned 16-bit number.
		int rotationY = rot.getRotationY() & 0xFFFF;

		float renderer3D = chartContext.getFrontWall().getRenderer3D();
		float depthScale = ((rot.getDepthPercents() & 0xFFFF) / 100.0f);
		float depthPercents = renderer3D * depthScale;
		// Needs at least one series, since gap depth is read from the parent group of series 0; a
		// gap depth of 150 becomes 1.5.
		float gapDepth = (chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f;
		float groupDepth = depthPercents * gapDepth;
		// Example: renderer3D 200 and depth 100% give 200; gap 1.5 gives 300; offset 500 while
		// rotationY is at most 180, else 0.
		float visualOffset = rotationY <= 180 ? depthPercents + groupDepth : 0;

		if (!rot.getRightAngleAxes())
			visualOffset = 0;

		WallRenderer floor = chartContext.getFrontWall();
		RectangleF rect = new RectangleF(floor.getX(), floor.getY(),
			floor.getWidth(), floor.getHeight());

		// draws axis line 
		PathData path_0201 = new PathData();
		try
		{
			// The line runs at the wall's left x, from the wall's y minus its height down to its
			// y.
			PointF bottomPoint = new PointF(rect.getX(), rect.getY() - rect.getHeight());
			PointF middlePoint = new PointF(rect.getX(), rect.getY());

			path_0201.addLine(bottomPoint.copy(), middlePoint.copy());
			axis.drawAxisAt(path_0201, 0, visualOffset);
		}
		finally
		{
			if (path_0201 != null) path_0201.dispose();
		}

		PointF lowerLeft = new PointF(rect.getX(), rect.getY());

		// The linked label format comes from the first point of the first series view, so both
		// must exist.
		String labelFormat = ((DataPoint)((ChartSeriesView)chartContext.getAllSeries().get_Item(0)).getPoints().get_Item(0)).getNumberFormat();
		boolean formatLinkedToSource = false;

		float spacing = AxisLabelFormatter.getLargeSpacing(axis.computeLabelBounds().getSize());
		// Labels sit left of the axis, pulled back by the label box width plus a large-spacing gap
		// derived from the label font size.
		float categoryX = lowerLeft.getX() - axis.labelSpacingX - spacing;

		List vals = axis.axisLabels;
		// On a logarithmic axis the bounds and step are converted back from log scale, so they are
		// in the same units as the raw label values compared below.
		double max = (axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMaxValue()) : axis.getMaxValue());
		double min = (axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMinValue()) : axis.getMinValue());
		double step = (axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMajorUnit()) : axis.getMajorUnit());
		for (int i = 0; i < axis.axisLabels.size(); i++)
		{
			double rawValue = com.aspose.slides.internal.conversion.Converter.unbox(axis.axisLabels.get_Item(i), double.class).doubleValue();
			double value = axis.getAxis().isLogarithmic() ? axis.toLogScale(rawValue) : rawValue;

			// a label is shown only when it lies exactly one major step from its neighbour
			boolean show = true;
			// From the third label on, the gap is checked against the previous label; the first
			// two are checked against the next one, and a lone label stays shown.
			if (i - 1 > 0)
			{
				double res = ChartValueUtils.subtractWithPrecision(rawValue,
					com.aspose.slides.internal.conversion.Converter.unbox(vals.get_Item(i - 1), double.class).doubleValue());
				if (com.aspose.slides.ms.System.MathUtil.abs(res) != step)
					show = false;
			}
			else if (i + 1 < vals.size())
			{
				double res = ChartValueUtils.subtractWithPrecision(rawValue,
					com.aspose.slides.internal.conversion.Converter.unbox(vals.get_Item(i + 1), double.class).doubleValue());
				if (com.aspose.slides.ms.System.MathUtil.abs(res) != step)
					show = false;
			}

			if (show)
			{
				float categoryY = 0;
				// Fraction of the range times wall height; e.g. min 0, max 100, height 200, value
				// 25 give 50, so the label sits 50 above the wall's y, or 50 below its top when
				// plot order is reversed.
				float start = (float)(((rawValue - min) / (max - min)) * chartContext.getFrontWall().getHeight());

				if (!axis.getAxis().isPlotOrderReversed())
					categoryY = lowerLeft.getY() - start;
				else
					categoryY = lowerLeft.getY() - floor.getHeight() + start;

				// Tick label position 3 suppresses the label, though ticks are still drawn for the
				// value.
				if (axis.getAxis().getTickLabelPosition() != 3)
				{
					// For chart type 73 the first series' own type decides whether values are
					// percent-stacked.
					int type = chartContext.getChart().getType() != 73 ? chartContext.getChart().getType() :
						chartContext.getChart().getChartData().getSeries().get_Item(0).getType();

					if (ChartTypeCharacterizer.isPercentStackedType(type))
					{
						// Percent-stacked values are scaled to a fraction for the "0%" format; the
						// format change persists for every later label in this loop.
						value /= 100.0;
						labelFormat = "0%";
					}

					// Display unit scaling applies only to linear axes; log values are shown as
					// converted.
					double valueToShow = axis.getAxis().isLogarithmic() ? value : value * AxisLabelFormatter.getDisplayUnitScale(axis);
					CaseOption color = axis.getBackgroundColor().toCaseOption();

					String lab = null;
					// A linked format uses the data point format and also picks the negative color
					// from it; otherwise the axis's own number format drives both.
					if (axis.isNumberFormatLinked())
					{
						lab = ChartDataLabelRenderer.formatLabelValue(valueToShow, labelFormat, formatLinkedToSource);
						ChartDataLabelRenderer.selectNegativeColor(valueToShow, labelFormat, color.copy()).applyTo(color);
					}
					else
					{
						lab = AxisLabelFormatter.formatValue(valueToShow, axis);
						ChartDataLabelRenderer.selectNegativeColor(valueToShow, axis.getAxis().getNumberFormat(),
							color.copy()).applyTo(color);
					}

					// Centers the label box vertically on the value's y.
					float y = categoryY - (axis.labelSpacingY / 2);

					RectangleF truerec = new RectangleF(categoryX, y, axis.labelSpacingX, axis.labelSpacingY);
					// adds to main drawing shapes

					Chart3DRenderer.addRotatedShape(truerec.copy(), lab, axis.getRotationAngle2(),
						axis.getChartTextLayout(), color.copy(), 1, 2, chartContext, visualOffset);
				}
				// Major ticks are drawn only at values whose labels pass the spacing check,
				// independent of the label position setting.
				drawMajorTicks(lowerLeft.getX(), categoryY, axis, visualOffset);
			}
		}
		// Minor ticks cover the whole wall height regardless of which labels were shown.
		drawMinorTicks(lowerLeft.getX(), lowerLeft.getY() - floor.getHeight(),
			lowerLeft.getY(), axis, visualOffset, rect.copy());
	}



	/**
	 * Lays out one label per axisLabels entry along the depth of the chart, each pushed back by
	 * its own depth offset h.
	 */
	static void renderTickLabels(AxisFormatter axis, ChartContext chartContext, int seriesIdx)
	{
		double value;
		double max = (chartContext.getPrimaryAxis().getScaledMaxValue()), min = (chartContext.getPrimaryAxis().getScaledMinValue());
		double step = (chartContext.getPrimaryAxis().getMajorUnit());
		if (chartContext.getPrimaryAxis().getAxis().isPlotOrderReversed())
			value = (max - chartContext.getPrimaryAxis().getCrossAt());
		else
			value = (chartContext.getPrimaryAxis().getCrossAt() - min);

		// Pixel distance of the crossing point from the low end; e.g. min 0, max 100, crossAt 25,
		// wall height 200 give 50.
		int labelsShift = (com.aspose.slides.internal.conversion.Converter.toInt32(value / (max - min) * chartContext.getFrontWall().getHeight(), 14));


		IRotation3D rot = chartContext.getChart().getRotation3D();
		float rotationY = rot.getRotationY() & 0xFFFF;
		float x = chartContext.getFrontWall().getX() + chartContext.getFrontWall().getWidth();
		float y = (chartContext.getFrontWall().getY());
		float labelspacingX = axis.getLabelOffset();

		// Past 180 degrees the labels move to the wall's left side, outside the label box and the
		// label offset.
		if (rotationY > 180)
			x = chartContext.getFrontWall().getX() - axis.labelSpacingX - labelspacingX;


		// Position 2 raises the labels by the crossing distance.
		if (axis.getAxis().getTickLabelPosition() == 2)
			y -= labelsShift;

		float depthPercents = (rot.getDepthPercents() & 0xFFFF) / 100.0f;
		float gapDepth = (chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f;

		// Dividing by 1 + gap and adding the gap share back gives depth times depth percent; e.g.
		// depth 100, depth 1.0, gap 1.5 give 40 + 60 = 100.
		float scaledRenderer3D = (chartContext.getFrontWall().getDepth() * depthPercents) / (1 + gapDepth);
		float visualOffset = scaledRenderer3D + scaledRenderer3D * gapDepth;

		boolean isRotated = Chart3DHelper.isRotated(chartContext.getChart());

		// draws axis line 
		if (isRotated)
		{
			WallRenderer floor = chartContext.getFrontWall();
			PathData path_0201 = new PathData();
			try
			{
				path_0201.addLine(floor.getX() + floor.getWidth(), floor.getY(),
					floor.getX() + floor.getWidth(), floor.getY() + 1);

				if (rot.getRightAngleAxes())
					axis.drawAxisAt(path_0201, visualOffset, visualOffset);
				else
					axis.drawAxisAt(path_0201, visualOffset, 0);
			}
			finally
			{
				if (path_0201 != null) path_0201.dispose();
			}
		}
		float step1 = 0;
		// Unrotated, each label takes an equal slice and sits in its middle; rotated, labels sit
		// on the slice boundaries, so one fewer division is used.
		if (!isRotated)
			step1 = visualOffset / axis.axisLabels.size();
		else
			step1 = visualOffset / (axis.axisLabels.size() - 1);

		for (int i = 0; i < axis.axisLabels.size(); i++)
		{
			float h = 0;
			if (!isRotated)
			{
				// Example: offset 100 and 4 labels give step1 25, so label 0 is at 12.5 minus half
				// the label height.
				h = step1 / 2 + step1 * i - axis.labelSpacingY / 2;

				// Without right-angle axes the depth runs the other way, counted from the last
				// label.
				if (!rot.getRightAngleAxes())
					h = -(step1 / 2 + step1 * (axis.axisLabels.size() - 1 - i));
			}
			else
			{
				h = step1 * i - axis.labelSpacingY / 2;

				if (!rot.getRightAngleAxes())
					h = step1 * i - axis.labelSpacingY / 2 - visualOffset;
			}


			// Past 180 degrees this overrides every case above with the far edge of each slice.
			if (rotationY > 180)
				h = step1 * (i + 1);

			int currIdx = i;
			// Labels are read from the end of the list unless plot order is reversed, so the first
			// drawn label is the last value.
			if (!axis.getAxis().isPlotOrderReversed())
				currIdx = axis.axisLabels.size() - 1 - i;

			String lab = AxisLabelFormatter.formatValue(axis.axisLabels.get_Item(currIdx), axis);

			// Only indices that are multiples of the tick label spacing get a label, and none at
			// position 3.
			if (axis.getAxis().getTickLabelPosition() != 3 &&
				(currIdx % axis.getTickLabelSpacing()) == 0)
			{
				// The box is rounded to whole pixels before drawing.
				RectangleF truerec = RectangleF.fromRectangle(Rectangle2.roundOf(new RectangleF(x, y, axis.labelSpacingX, axis.labelSpacingY).copy()));

				Chart3DRenderer.addRotatedShape(truerec.copy(), lab, axis.getRotationAngle2(),
						axis.getChartTextLayout(), axis.getBackgroundColor().toCaseOption(), 1, 2, chartContext,
						h);
			}
		}
	}


	/**
	 * Draws one horizontal major tick at (x, y) on the value axis; mark 2 or a hidden axis draws
	 * nothing.
	 */
	private static void drawMajorTicks(float x, float y, AxisFormatter axis, float z)
	{
		if (axis.getAxis().getMajorTickMark() == 2 || !axis.getAxis().isVisible()) return;

		ChartContext chartContext = axis.getChartContext();

		boolean drawOutside = false, drawInside = false;

		// Mark 0 draws both sides; marks 1 and 3 pick one side and swap it when the axis lies
		// right of the wall's center, so the tick keeps facing the same way relative to the plot.
		switch (axis.getAxis().getMajorTickMark())
		{
			case 0:
				drawInside = drawOutside = true;
				break;
			case 1:
				drawOutside = true;
				if (x > chartContext.getFrontWall().getCenterX())
				{
					drawOutside = false;
					drawInside = true;
				}
				break;
			case 3:
				drawInside = true;
				if (x > chartContext.getFrontWall().getCenterX())
				{
					drawInside = false;
					drawOutside = true;
				}
				break;
			default:
				break;
		}

		// Major tick length is the large spacing for the label font size.
		float length = AxisLabelFormatter.getLargeSpacing(axis.computeLabelBounds().getSize());

		if (drawOutside)
		{
			PathData path = new PathData();
			try
			{
				// An outside tick extends to the right of x, an inside one to the left.
				path.addLine(x, y, x + length, y);
				axis.drawAxisAt(path, 0, z);
			}
			finally
			{
				if (path != null) path.dispose();
			}
		}

		if (drawInside)
		{
			PathData path = new PathData();
			try
			{
				path.addLine(x - length, y, x, y);
				axis.drawAxisAt(path, 0, z);
			}
			finally
			{
				if (path != null) path.dispose();
			}
		}
	}

	/**
	 * Draws minor ticks along the value axis from endY or startY at fixed minor-unit spacing,
	 * using the same side rules as major ticks.
	 */
	private static void drawMinorTicks(float x, float startY, float endY, AxisFormatter axis, float z, RectangleF floor)
	{
		if (axis.getAxis().getMinorTickMark() == 2 || !axis.getAxis().isVisible()) return;

		ChartContext chartContext = axis.getChartContext();

		boolean drawOutside = false, drawInside = false;

		switch (axis.getAxis().getMinorTickMark())
		{
			case 0:
				drawInside = drawOutside = true;
				break;
			case 1:
				drawOutside = true;
				if (x > chartContext.getFrontWall().getCenterX())
				{
					drawOutside = false;
					drawInside = true;
				}
				break;
			case 3:
				drawInside = true;
				if (x > chartContext.getFrontWall().getCenterX())
				{
					drawInside = false;
					drawOutside = true;
				}
				break;
			default:
				break;
		}

		// Minor unit as a share of the range times the pixel span; e.g. unit 5, range 0 to 100,
		// span 200 give 10.
		float spaceY = (float)((axis.getMinorUnit() / (axis.getMaxValue() - axis.getMinValue())) * (endY - startY));
		float y = 0;
		// In normal order ticks start at endY and step toward startY, so the step is negated;
		// reversed order starts at startY.
		if (!axis.getAxis().isPlotOrderReversed())
		{
			y = endY;
			spaceY = -spaceY;
		}
		else
			y = startY;

		// Minor ticks use the shorter small spacing.
		float length = AxisLabelFormatter.getSmallSpacing(axis.computeLabelBounds().getSize());

		// The loop draws at least one tick, then stops once y leaves the closed range from startY
		// to endY; ticks also land where major ticks are.
		do
		{
			if (drawOutside)
			{
				PathData path = new PathData();
				try
				{
					path.addLine(x, y, x + length, y);
					axis.drawAxisAt(path, 0, z);
				}
				finally
				{
					if (path != null) path.dispose();
				}
			}

			if (drawInside)
			{
				PathData path = new PathData();
				try
				{
					path.addLine(x - length, y, x, y);
					axis.drawAxisAt(path, 0, z);
				}
				finally
				{
					if (path != null) path.dispose();
				}
			}

			y += spaceY;
		}
		while (startY <= y && y <= endY);
	}

	/**
	 * Draws the horizontal category axis: axis line, one label per category, tick marks, then
	 * nested category levels.
	 */
	static void renderCategoryAxis(int catCount, Rectangle2 frontWallRect, boolean catAxisVisible, AxisFormatter axis, ChartContext chartContext)
	{
		IRotation3D rot = chartContext.getChart().getRotation3D();
		float rotationX = rot.getRotationX();

		// Same depth derivation as renderAxis but without the rotationY check: depth percent times
		// renderer depth, plus the gap share.
		float rdrPercents = chartContext.getFrontWall().getRenderer3D() * ((rot.getDepthPercents() & 0xFFFF) / 100.0f);
		float gapDepth = (chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f;
		float groupDepth = rdrPercents * gapDepth;

		WallRenderer floor = chartContext.getFrontWall();
		RectangleF rect = new RectangleF(floor.getX(), floor.getY(), floor.getWidth(), floor.getHeight());

		float visualOffset = rdrPercents + groupDepth;
		if (!chartContext.getChart().getRotation3D().getRightAngleAxes())
			visualOffset = 0;

		// Category axis type 1 is not supported and stops rendering with an exception.
		if (axis.getAxis().getCategoryAxisType() == 1)
		{
			throw new NotImplementedException("CategoryAxisType.Date is not implemented");
		}

		PointF x = new PointF(chartContext.getFrontWall().getX(), chartContext.getFrontWall().getY());
		PointF y = new PointF(chartContext.getFrontWall().getX() + chartContext.getFrontWall().getWidth(), chartContext.getFrontWall().getY());

		double max = (chartContext.getPrimaryAxis().getScaledMaxValue()), min = (chartContext.getPrimaryAxis().getScaledMinValue());
		double step = (chartContext.getPrimaryAxis().getMajorUnit());
		// True when the primary axis crosses at its minimum, which decides label placement when
		// rotationX is negative.
		boolean autoZeroCrossing = chartContext.getPrimaryAxis().getMinValue() == chartContext.getPrimaryAxis().getCrossAt();

		double value;

		if (chartContext.getPrimaryAxis().getAxis().isPlotOrderReversed())
			value = (max - chartContext.getPrimaryAxis().getCrossAt());
		else
			value = (chartContext.getPrimaryAxis().getCrossAt() - min);

		// Same crossing distance as renderTickLabels; any nonzero shift throws, so labelsShift is
		// zero for the rest of this method.
		int labelsShift = (com.aspose.slides.internal.conversion.Converter.toInt32(value / (max - min) * chartContext.getFrontWall().getHeight(), 14));
		if (labelsShift != 0)
			throw new NotImplementedException("Not implemeted rendering of Axis Category crossAt!=0");

		// draws axis line 
		if (rotationX >= 0)
		{
			// The axis line runs along the wall's y across its full width, only when rotationX is
			// not negative.
			PathData path_0201 = new PathData();
			try
			{
				path_0201.addLine(floor.getX(), floor.getY(),
						floor.getX() + floor.getWidth(), floor.getY());
				axis.drawAxisAt(path_0201, 0, visualOffset);
			}
			finally
			{
				if (path_0201 != null) path_0201.dispose();
			}
		}

		// labelsShift is zero here, so this shift leaves both points unchanged.
		if (axis.getAxis().getTickLabelPosition() == 2)
		{
			x.setY(x.getY() - labelsShift);
			y.setY(y.getY() - labelsShift);
		}

		List<CategoryEntry> categories = chartContext.getCategories();
		float labelspacingX = axis.getLabelOffset();

		// When labels are shown, their distance below the axis grows by a large plus a small
		// spacing for the label font size.
		if (axis.getAxis().getTickLabelPosition() != 3)
		{
			float fontSize = axis.computeLabelBounds().getSize();
			labelspacingX += AxisLabelFormatter.getLargeSpacing(fontSize) + AxisLabelFormatter.getSmallSpacing(fontSize);
		}

		// Example: 4 categories over 400 wide give 100 per category when crossing between
		// categories, else 3 divisions of about 133.3; a single category still gets one division.
		boolean crossBetween = axis.isCrossBetweenCategories() || chartContext.getChart().hasDataTable();
		int div;
		if (crossBetween)
			div = catCount;
		else
		{
			div = catCount - 1;
			if (div == 0) div = 1;
		}

		PointF catLeft = new PointF(chartContext.getFrontWall().getX(), chartContext.getFrontWall().getY());
		float catWidth = (float)(rect.getWidth() / div);

		for (int j = 0; j < catCount; j++)
		{
			int currIdx = j;
			// Reversed plot order reads labels from the end of the list.
			if (axis.getAxis().isPlotOrderReversed())
				currIdx = catCount - 1 - j;

			String lab = com.aspose.slides.ms.System.StringUtil.empty;

			CaseOption color = axis.getBackgroundColor().toCaseOption();

			// Categories past the end of axisLabels keep an empty label but may still get a box
			// below.
			if (currIdx < axis.axisLabels.size())
			{
				lab = AxisLabelFormatter.formatValue(axis.axisLabels.get_Item(currIdx), axis);
				ChartDataLabelRenderer.selectNegativeColor(axis.axisLabels.get_Item(currIdx), axis.getAxis().getNumberFormat(),
						color.copy()).applyTo(color);

				// With a linked format, the category's own format and linked flag replace the axis
				// format for both text and negative color; missing categories fall back to an
				// empty format.
				if (axis.isNumberFormatLinked() && categories.size() > 0)
				{
					String categoryName = (currIdx < categories.size()) ? categories.get_Item(currIdx).getNumberFormat() : com.aspose.slides.ms.System.StringUtil.empty;
					boolean categoryParent = (currIdx < categories.size()) ? categories.get_Item(currIdx).isNumberFormatLinked() : false;

					lab = ChartDataLabelRenderer.formatLabelValue(axis.axisLabels.get_Item(currIdx),
							categoryName, categoryParent);

					ChartDataLabelRenderer.selectNegativeColor(axis.axisLabels.get_Item(currIdx),
							categoryName, color.copy()).applyTo(color);
				}
			}

			if (axis.getAxis().getTickLabelPosition() != 3 && 
				(currIdx % axis.getTickLabelSpacing() == 0))
			{
				RectangleF truerec = new RectangleF(0, 0, 0, 0);
				if (rotationX >= 0)
				{
					// A negative width anchors the box at the slot's far edge so the box still
					// starts at its left side.
					truerec.setX(catWidth < 0 ? catLeft.getX() + (j + 1) * catWidth : catLeft.getX() + j * catWidth);
					// When not crossing between categories, labels are centered on the tick points
					// by shifting half a slot left.
					if (!crossBetween)
						truerec.setX(truerec.getX() - catWidth / 2);

					truerec.setY(catLeft.getY() + labelspacingX);
					truerec.setWidth(com.aspose.slides.ms.System.MathUtil.abs(catWidth));
					truerec.setHeight(axis.maxLabelHeight);
				}
				else if (rotationX < 0)
				{
					// With rotationX negative, a box is only set for position 2 and a crossing off
					// the minimum; otherwise it stays empty at the origin.
					if (!autoZeroCrossing && axis.getAxis().getTickLabelPosition() == 2)
					{
						truerec.setX(catWidth > 0 ? catLeft.getX() + j * catWidth : catLeft.getX() + (j + 1) * catWidth);
						truerec.setY(catLeft.getY() - axis.maxLabelHeight - labelspacingX);
						truerec.setWidth(com.aspose.slides.ms.System.MathUtil.abs(catWidth));
						truerec.setHeight(axis.maxLabelHeight);
					}
				}

				int rotationAngle = axis.getRotationAngle2();

				// Example: rotationX 20, axis angle -45, perspective 60 (half is 30) give min -45
				// and max 30; -45 has the larger magnitude and is used.
				if (!rot.getRightAngleAxes())
				{
					int min1 = (com.aspose.slides.internal.conversion.Converter.toInt32(
							com.aspose.slides.ms.System.MathUtil.min(rotationX, com.aspose.slides.ms.System.MathUtil.min(axis.getRotationAngle2(), (rot.getPerspective() & 0xFF) / 2)),	13));
					int max1 = (com.aspose.slides.internal.conversion.Converter.toInt32(
							com.aspose.slides.ms.System.MathUtil.max(rotationX, com.aspose.slides.ms.System.MathUtil.max(axis.getRotationAngle2(), (rot.getPerspective() & 0xFF) / 2)),	13));

					if (com.aspose.slides.ms.System.MathUtil.abs(min1) > com.aspose.slides.ms.System.MathUtil.abs(max1))
						rotationAngle = min1;
					else
						rotationAngle = max1;
				}

				if (rotationAngle != 0)
				{
					String text = lab;
					PointF loc = truerec.getLocation().copy();
					ShapeContext size = new ShapeContext();

					// A 1 by 1 bitmap only supplies a Graphics to measure the label text with the
					// label font.
					Bitmap b = new Bitmap(1, 1);
					try
					{
						Graphics g = Graphics.fromImage(b);
						try
						{
							StringFormat format = (new StringFormat(StringFormat.getGenericTypographic()));
							format.setAlignment(3);
							g.measureString(text, axis.computeLabelBounds(), loc.copy(), (new StringFormat(StringFormat.getGenericTypographic()))).copyTo(size);
						}
						finally
						{
							if (g != null) g.dispose();
						}
					}
					finally
					{
						if (b != null) b.dispose();
					}

					double angle = com.aspose.slides.ms.System.MathUtil.abs(rotationAngle) / 180.0 * Math.PI;

					// Horizontal extent of the rotated text; e.g. width 40, height 10 at 90
					// degrees give about 10.
					float ss = (float)(size.getWidth() * com.aspose.slides.ms.System.MathUtil.cos(angle) + size.getHeight() * com.aspose.slides.ms.System.MathUtil.sin(angle));

					float width = size.getWidth();
					float height = size.getHeight();
					float bound = catWidth;
					float x1 = loc.getX();
					float y1 = loc.getY();

					// Only axis position 0 re-centers the rotated text in its slot; other
					// positions keep the box's x.
					if (axis.getAxis().getPosition() == 0)
					{
						if (rotationAngle > 0)
						{
							if (rotationAngle == 90 || rotationAngle == -90)
							{
								// At plus or minus 90 degrees the rotated text is centered in the
								// slot; other positive angles place its right edge at the slot
								// center.
								x1 = loc.getX() + bound / 2 - ss / 2;
							}
							else
							{
								x1 = loc.getX() + bound / 2 - ss;
							}
						}
						else if (rotationAngle == 0)
						{
							x1 = loc.getX() + bound / 2 - ss / 2;

						}
						else
						{
							x1 = loc.getX() + bound / 2;
						}
					}

					// Positive angles use x alignment 2, negative use 0; vertical alignment stays
					// 2.
					int xalignment = 1, yalignment = 2;
					if (rotationAngle > 0)
						xalignment = 2;
					else if (rotationAngle < 0)
						xalignment = 0;

					Chart3DRenderer.addRotatedShape(
							new RectangleF(new PointF(x1, y1), new ShapeContext(width, height)), lab, rotationAngle,
							axis.getChartTextLayout(), color.copy(), xalignment, yalignment, chartContext, visualOffset);
				}
				else
				{
					// Unrotated labels use the rounded slot box with center alignment.
					Chart3DRenderer.addRotatedShape(RectangleF.fromRectangle(Rectangle2.roundOf(truerec.copy())).copy(),
							 lab, rotationAngle,
							axis.getChartTextLayout(), color.copy(),
							1, 2, chartContext, visualOffset);
				}
			}
		}

		// draws grid lines
		drawGridLines(labelsShift, catCount, axis, visualOffset, rect.copy());

		List<CategoryEntry>[] categoryLevels = chartContext.getCategoryLevelLists();
		// Multi-level categories hang from the axis line's y.
		float zeroLevel = x.getY();

		int level = 1;

		// draws multi level categories
		if (categoryLevels != null && categoryLevels.length > 0 && categories.size() > 0 &&
				axis.getAxis().getTickLabelPosition() != 3)
		{
			float levelX;
			if (!axis.getAxis().isPlotOrderReversed())
				levelX = x.getX();
			else
				levelX = y.getX();

			// Starts below the axis by one label offset per level plus one, plus the label height.
			float levelY = zeroLevel + labelspacingX * (categoryLevels.length + 1) + axis.labelSpacingY;
			float levelZero = zeroLevel;
			boolean isHorizontal = false;

			// Both points got the same y and the same shift, so this test holds whenever this
			// branch is reached.
			if (x.getY() == y.getY())
			{
				renderMultiLevelCategories(categoryLevels, levelX, levelY, labelspacingX, isHorizontal, catWidth,
						level, levelZero, frontWallRect.copy(), catAxisVisible, axis, visualOffset);
			}
		}
	}

	/**
	 * Draws each category level as a row of group labels spanning their leaf categories, with
	 * separator lines between groups. stepCategory is the width of one leaf; level is passed in
	 * the slot other calls use for vertical alignment.
	 */
	static void renderMultiLevelCategories(List<CategoryEntry>[] categories, float x,
										   float y, float space, boolean rotate, double stepCategory, int level, float zeroLevel,
										   Rectangle2 frontRect, boolean visible, AxisFormatter axis, float visualOffset)
	{
		int levelsSeparatorLength = 0;

		float axisX = y;

		for (int i = 0; i < categories.length; i++)
		{
			List<CategoryEntry> entry = categories[i];

			// measure 
			ShapeContext str_size = new ShapeContext(0, 0);
			// The space given to label measuring depends on visibility: a share of the wall height
			// and half its width, or a share of the width and half its height.
			if (visible)
			{
				str_size.setHeight((float)frontRect.getHeight() / entry.size());
				str_size.setWidth(frontRect.getWidth() * 0.5f);
			}
			else
			{
				str_size.setWidth((float)frontRect.getWidth() / entry.size());
				str_size.setHeight(frontRect.getHeight() * 0.5f);
			}


			// One size is measured for the whole row and reused for every label in it.
			IntSize labelSize = AxisLabelFormatter.measureSeriesLabels(entry, levelsSeparatorLength, str_size.copy(), axis).toIntSize();
			// Each row restarts at the given x and advances by each group's span.
			float currPosY = x;
			for (int j = 0; j < entry.size(); j++)
			{
				CategoryEntry catEnt = entry.get_Item(j);

				// format 
				String text = ChartDataLabelRenderer.formatLabelValue(catEnt.getValue(),
					catEnt.getNumberFormat(), catEnt.isNumberFormatLinked());

				//draw cat name 
				float l = (float)(AxisLabelFormatter.countLeafItems(catEnt) * stepCategory);

				// Example: 3 leaves at step 50 span 150, so the label is centered 75 past
				// currPosY, or 75 before it in reversed order.
				float labelX;
				if (!axis.getAxis().isPlotOrderReversed())
					labelX = currPosY + l / 2 - labelSize.getWidth() / 2.0f;
				else
					labelX = currPosY - l / 2 - labelSize.getWidth() / 2.0f;

				// With rotate false, as renderCategoryAxis passes it, labels sit above axisX by
				// their height.
				float h = rotate ? axisX : (axisX - labelSize.getHeight());
				Chart3DRenderer.addRotatedShape(RectangleF.fromRectangle(Rectangle2.roundOf(new RectangleF(labelX, h, labelSize.getWidth(), labelSize.getHeight()).

					copy())).copy(), text, axis.getRotationAngle2(), axis.getChartTextLayout(), 
					axis.getBackgroundColor().toCaseOption(), 1, level, axis.getChartContext(), visualOffset);


				// draw vline
				PathData path_0201 = new PathData();
				try
				{
					// A separator runs from the axis line to the row's line at the start of each
					// group.
					path_0201.addLine(currPosY, zeroLevel, currPosY, axisX);
					axis.drawAxisAt(path_0201, 0, visualOffset);
				}
				finally
				{
					if (path_0201 != null) path_0201.dispose();
				}

				// Child positions are walked only when major ticks are enabled.
				if (axis.getAxis().getMajorTickMark() != 2)
					drawDataPointTicks(catEnt.getChildren(), currPosY, stepCategory, axis);

				// Reversed plot order walks right to left, matching the label placement.
				if (!axis.getAxis().isPlotOrderReversed())
					currPosY += l;
				else
					currPosY -= l;
			}
			// draw vline
			PathData path_0202 = new PathData();
			// After the loop currPosY is at the far edge of the last group, so this closes the
			// row; axisX then moves by the offset plus the label height toward the next level.
			try
			{
				path_0202.addLine(currPosY, zeroLevel, currPosY, axisX);
				axis.drawAxisAt(path_0202, 0, visualOffset);
			}
			finally
			{
				if (path_0202 != null) path_0202.dispose();
			}

			if (rotate)
				axisX += space + labelSize.getHeight();
			else
				axisX -= (space + labelSize.getHeight());
		}
	}

	/**
	 * Advances a position across the children by each child's leaf span in plot order, the same
	 * way the row loop advances.
	 */
	private static void drawDataPointTicks(List<CategoryEntry> cats, float x, double stepCategory, AxisFormatter axis)
	{
		int i = 0;
		float currPosX = x;
		for (; i < cats.size(); i++)
		{
			CategoryEntry catEnt = cats.get_Item(i);

			float l = (float)(AxisLabelFormatter.countLeafItems(catEnt) * stepCategory);

			if (!axis.getAxis().isPlotOrderReversed())
				currPosX += l;
			else
				currPosX -= l;
		}
	}

	/**
	 * Draws the category axis tick marks at every tick-mark-spacing division, with minor ticks
	 * halfway between; it draws nothing when both marks are 2 or the axis is hidden.
	 */
	private static void drawGridLines(int labelsShift, int divisions, AxisFormatter axis, float visualOffset, RectangleF rect)
	{
		ChartContext chartContext = axis.getChartContext();

		if ((axis.getAxis().getMajorTickMark() == 2 &&
			axis.getAxis().getMinorTickMark() == 2) || !axis.getAxis().isVisible())
			return;

		float rotationX = chartContext.getChart().getRotation3D().getRotationX();

		float main_length = AxisLabelFormatter.getLargeSpacing(axis.computeLabelBounds().getSize());
		float second_length = AxisLabelFormatter.getSmallSpacing(axis.computeLabelBounds().getSize());

		// Division count follows the same rule as the category labels so ticks line up with the
		// label slots.
		boolean crossBetween = axis.isCrossBetweenCategories() || axis.getChartContext().getChart().hasDataTable();

		PointF.EMPTY.copy();

		// Axis type 4 is not supported and throws.
		if (axis.getAxisType() == 4)
		{
			throw new NotImplementedException("axisRenderContext.AxisType == ChartAxisType.Series");
		}

		PointF cats = new PointF(chartContext.getFrontWall().getX(), chartContext.getFrontWall().getY());
		int div;
		if (crossBetween)
			div = divisions;
		else
		{
			div = divisions - 1;
			if (div == 0) div = 1;
		}

		// With rotationX negative the shift moves the reference point at once and is cleared, so
		// the outer loop runs only once.
		if (rotationX < 0 && labelsShift > 0)
		{
			cats.setY(cats.getY() - labelsShift);
			labelsShift = 0;
		}

		new PointF();
		new PointF();
		PointF cats1, cats2;
		// Reversed order walks from the right edge to the left, so steps become negative.
		if (!axis.getAxis().isPlotOrderReversed())
		{
			cats1 = new PointF(chartContext.getFrontWall().getX(), chartContext.getFrontWall().getY());
			cats2 = new PointF(chartContext.getFrontWall().getX() + chartContext.getFrontWall().getWidth(), chartContext.getFrontWall().getY());
		}
		else
		{
			cats1 = new PointF(chartContext.getFrontWall().getX() + chartContext.getFrontWall().getWidth(), chartContext.getFrontWall().getY());
			cats2 = new PointF(chartContext.getFrontWall().getX(), chartContext.getFrontWall().getY());
		}

		// Example: width 400 and 4 divisions give 100.
		float x_step = (cats2.getX() - cats1.getX()) / div;
		float y_step = (cats2.getY() - cats1.getY()) / div;

		// A zero-length axis has nowhere to place ticks.
		if (x_step == 0f && y_step == 0f)
			return;

		// runs once, or a second time with the shift applied when labels are shifted
		while (labelsShift >= 0)
		{
			// main ticks
			boolean drawOutside = false, drawInside = false;
			// For marks 1 and 3 the side depends on the sign of rotationX, so ticks flip when the
			// chart is viewed from below.
			switch (axis.getAxis().getMajorTickMark())
			{
				case 0:
					drawInside = drawOutside = true;
					break;
				case 1:
					if (rotationX >= 0)
						drawInside = true;
					else
						drawOutside = true;
					break;
				case 3:
					if (rotationX >= 0)
						drawOutside = true;
					else
						drawInside = true;
					break;
				default:
					break;
			}// switch

			float x = cats1.getX(), y = cats1.getY();
			// Runs while x is between the endpoints in either direction, or rounds to an endpoint
			// so float drift cannot drop the last tick; e.g. 0 to 400 by 100 draws at 0, 100, 200,
			// 300 and 400.
			while (cats1.getX() <= x && x <= cats2.getX() ||
				cats1.getX() >= x && x >= cats2.getX() ||
				com.aspose.slides.ms.System.MathUtil.roundToEven(x) == com.aspose.slides.ms.System.MathUtil.roundToEven(cats1.getX()) ||
				com.aspose.slides.ms.System.MathUtil.roundToEven(x) == com.aspose.slides.ms.System.MathUtil.roundToEven(cats2.getX()))
			{
				if (drawInside)
				{
					PathData path = new PathData();
					try
					{
						// Inside ticks rise above the axis y, outside ticks drop below it.
						path.addLine(x, y - main_length, x, y);
						axis.drawAxisAt(path, 0, visualOffset);
					}
					finally
					{
						if (path != null) path.dispose();
					}
				}

				if (drawOutside)
				{
					PathData path = new PathData();
					try
					{
						path.addLine(x, y, x, y + main_length);
						axis.drawAxisAt(path, 0, visualOffset);
					}
					finally
					{
						if (path != null) path.dispose();
					}
				}
				// Tick mark spacing skips divisions; a spacing of 2 ticks every other slot.
				x += (axis.getTickMarkSpacing() * x_step);
				y += (axis.getTickMarkSpacing() * y_step);
			}


			// subsidiary ticks
			drawOutside = false;
			drawInside = false;
			switch (axis.getAxis().getMinorTickMark())
			{
				case 0:
					drawInside = drawOutside = true;
					break;
				case 1:
					if (rotationX >= 0)
						drawInside = true;
					else
						drawOutside = true;
					break;
				case 3:
					if (rotationX >= 0)
						drawOutside = true;
					else
						drawInside = true;
					break;
				default:
					break;
			} // switch


			// Minor ticks start half a tick step in, e.g. at 50, 150, 250 and 350 for a 100 step.
			x = cats1.getX() + axis.getTickMarkSpacing() * x_step / 2;
			y = cats1.getY() + axis.getTickMarkSpacing() * y_step / 2;

			// draw additional minor ticks when needed
			while (cats1.getX() <= x && x <= cats2.getX() ||
				cats1.getX() >= x && x >= cats2.getX() ||
				com.aspose.slides.ms.System.MathUtil.roundToEven(x) ==
				com.aspose.slides.ms.System.MathUtil.roundToEven(cats1.getX()) ||
				com.aspose.slides.ms.System.MathUtil.roundToEven(x) ==
				com.aspose.slides.ms.System.MathUtil.roundToEven(cats2.getX()))
			{
				if (drawInside)
				{
					PathData path = new PathData();
					try
					{
						path.addLine(x, y - second_length, x, y);
						axis.drawAxisAt(path, 0, visualOffset);
					}
					finally
					{
						if (path != null) path.dispose();
					}
				}
				if (drawOutside)
				{
					PathData path = new PathData();
					try
					{
						path.addLine(x, y, x, y + second_length);
						axis.drawAxisAt(path, 0, visualOffset);
					}
					finally
					{
						if (path != null) path.dispose();
					}
				}

				// Without major ticks, a minor tick is also drawn half a step further, on the
				// major positions, if that point is still within the axis span.
				if (axis.getAxis().getMajorTickMark() == 2)
				{
					float x_1 = x + axis.getTickMarkSpacing() * x_step / 2;
					float y_1 = y + axis.getTickMarkSpacing() * y_step / 2;
					if (cats1.getY() <= y_1 && y_1 <= cats2.getY() ||
						cats1.getY() >= y_1 && y_1 >= cats2.getY() ||
						com.aspose.slides.ms.System.MathUtil.roundToEven(y_1) ==
						com.aspose.slides.ms.System.MathUtil.roundToEven(cats1.getY()) ||
						com.aspose.slides.ms.System.MathUtil.roundToEven(y_1) ==
						com.aspose.slides.ms.System.MathUtil.roundToEven(cats2.getY()))
					{
						if (drawInside)
						{
							PathData path = new PathData();
							try
							{
								path.addLine(x_1, y_1 - second_length, x_1, y_1);
								axis.drawAxisAt(path, 0, visualOffset);
							}
							finally
							{
								if (path != null) path.dispose();
							}
						}
						if (drawOutside)
						{
							PathData path = new PathData();
							try
							{
								path.addLine(x_1, y_1, x_1, y_1 + second_length);
								axis.drawAxisAt(path, 0, visualOffset);
							}
							finally
							{
								if (path != null) path.dispose();
							}
						}
					}

					// Restores x and y to the halfway point so the full-step advance below keeps
					// its rhythm.
					x = x_1 - axis.getTickMarkSpacing() * x_step / 2;
					y = y_1 - axis.getTickMarkSpacing() * y_step / 2;
				}
				x += axis.getTickMarkSpacing() * x_step;
				y += axis.getTickMarkSpacing() * y_step;
			}


			if (labelsShift <= 0)
				break;

			cats.setY(cats.getY() - labelsShift);
			labelsShift = 0;

		}// while
	}// drawGridLines
}
