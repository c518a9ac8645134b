/*
 * Measures and draws chart axis tick labels, including the extra rows or columns of multi-level
 * category axes. The measureAxisLabels entry point picks one of three measurers: labels between
 * tick marks, labels at an arbitrary angle, or labels at 0 or ±90 degrees. Each measurer sizes
 * label boxes, measures the formatted text and changes the AxisFormatter's tick label spacing,
 * rotation or box scale, repeating until a pass settles. It then adds room for category levels and
 * stores widths and first and last label offsets back into the formatter, where drawCategoryLevels
 * and drawVerticalCategoryLevels read them. Date helpers convert OA date numbers and step by day,
 * month or year; the class has no instance fields.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.conversion.ValueType;
import com.aspose.slides.ms.System.ArrayUtils;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.MathUtils;
import com.aspose.slides.ms.System.ObjectUtils;

/**
 * Helper routines that measure and draw chart axis labels.
 */
class AxisLabelFormatter extends ValueType
{
	// ───── Scale constants ─────

	/** Scale factor for the large label spacing. */
	private static final float LARGE_LABEL_SPACING_FACTOR = 0.4f;

	/** Scale factor for the small label spacing. */
	private static final float SMALL_LABEL_SPACING_FACTOR = 0.28f;

	/**
	 * Creates an instance with no state; every method that does layout or drawing work is static,
	 * and the instance methods only supply value-type copying and equality.
	 */
	public AxisLabelFormatter()
	{
	}

	/**
	 * Calculates large spacing for labels.
	 */
	static float getLargeSpacing(float unitScale)
	{
		// Scales by the DPI factor so the gap grows with output resolution; unitScale 10 at a DPI
		// scale of 1.5 gives 10 × 0.4 × 1.5 = 6.
		return unitScale * LARGE_LABEL_SPACING_FACTOR * ShapeStyleRenderer.getDpiScale();
	}

	/**
	 * Calculates small spacing for labels.
	 */
	static float getSmallSpacing(float unitScale)
	{
		// Same shape as getLargeSpacing with the smaller factor; unitScale 10 at a DPI scale of
		// 1.5 gives 10 × 0.28 × 1.5 = 4.2.
		return unitScale * SMALL_LABEL_SPACING_FACTOR * ShapeStyleRenderer.getDpiScale();
	}

	// ───── Series category label rendering (multi-level category labels) ─────

	/**
	 * Draws the multi-level category labels rotated by 90 degrees, together with
	 * their separator lines, one level after another.
	 */
	static void drawSeriesLabels(List<CategoryEntry>[] subCategories, boolean isHorizontal,
		double unitScale, Rectangle2 pb, float spacing, float lineStartX, float labelX,
		float baseY, AxisFormatter af)
	{
		// Keeps the starting baseline so that each level restarts at the same end of the axis
		// after baseY has been walked along the previous level.
		float y0 = baseY;
		// Each array element is one level, drawn as its own column; the column is moved outward
		// after the inner loop by the spacing plus the label width.
		for (int s = 0; s < subCategories.length; s++)
		{
			// Reused for every category of the level, so after the inner loop it holds the size of
			// the last label measured, and that size sets the step to the next column.
			IntSize labelSize = new IntSize(0, 0);
			List seriesCategories = subCategories[s];
			for (int j = 0; j < seriesCategories.size(); j++)
			{
				CategoryEntry category = (CategoryEntry) seriesCategories.get_Item(j);
				// A category spans one slot per leaf below it, so a parent over three leaves with
				// unitScale 20 covers 60 units along the axis.
				float categorySize = (float) (countLeafItems(category) * unitScale);
				String lbl = ChartDataLabelRenderer.formatLabelValue(category.getValue(),
					category.getNumberFormat(), category.isNumberFormatLinked());
				// Measured at 90 degrees within the size of the whole plot bounds, so the returned
				// width and height are those of the rotated text.
				TextRenderer.measureTextInBounds(
					lbl,
					90, af.computeLabelBounds(),
					new ShapeContext(pb.getSize().getWidth(), pb.getSize().getHeight()),
					1, 1).copyTo(labelSize);

				// When isHorizontal is false the label box extends to the left of labelX;
				// otherwise it starts at labelX and extends to the right.
				float labelXPos = isHorizontal ? labelX : labelX - labelSize.getWidth();

				float labelYPos;
				// The label is centred in its category span, which runs from baseY downward in
				// normal order and upward when reversed; baseY 200, span 60 and label height 10
				// give y = 200 − 30 − 5 = 165.
				if (!af.getAxis().isPlotOrderReversed())
					labelYPos = (float) (baseY - categorySize / 2.0 - labelSize.getHeight() / 2.0);
				else
					labelYPos = (float) (baseY + categorySize / 2.0 - labelSize.getHeight() / 2.0);

				RectangleF labelBounds = new RectangleF(labelXPos, labelYPos,
					labelSize.getWidth(), labelSize.getHeight());

				// The bounds are rounded to whole pixels before the text shape is placed.
				TextRenderer.placeShapeBounds(
					RectangleF.fromRectangle(Rectangle2.roundOf(labelBounds.copy())).copy(),
					lbl, 90, af.getChartTextLayout(),
					af.getBackgroundColor().copy(), 1, 1, af.getChartContext());

				// Separator at the start of this category, from lineStartX across to the label
				// column at the current baseline.
				af.drawAxisLine(lineStartX, baseY, labelX, baseY);
				// 2 means no major tick marks
				if (af.getAxis().getMajorTickMark() != 2)
				{
					// Child boundary lines run from lineStartX past this column's label and the
					// spacing, on the side the labels grow towards.
					float tickEndX = isHorizontal ? labelX + (spacing + labelSize.getWidth())
											: labelX - (spacing + labelSize.getWidth());
					drawTickLines(category.getChildren(), lineStartX, tickEndX, baseY, unitScale, af);
				}

				// Moves the baseline by the category's span in the plot direction so the next
				// category starts where this one ended.
				if (!af.getAxis().isPlotOrderReversed())
					baseY -= categorySize;
				else
					baseY += categorySize;
			}
			// Closing separator after the last category of the level, at the baseline where that
			// category ended.
			af.drawAxisLine(lineStartX, baseY, labelX, baseY);
			// Restores the baseline for the next level, then moves labelX outward by this level's
			// label width plus the spacing.
			baseY = y0;
			labelX = isHorizontal
				? labelX + labelSize.getWidth() + spacing
				: labelX - labelSize.getWidth() - spacing;
		}
	}

	/**
	 * Draws horizontal tick lines for child categories.
	 */
	private static void drawTickLines(List<CategoryEntry> childCategories, float x0, float x1,
		float baseY, double unitScale, AxisFormatter af)
	{
		// Boundaries accumulate from baseY and each line is drawn after the move, so it marks the
		// end of a child; children of 2 and 1 leaves at unitScale 20 from baseY 200 give lines at
		// 160 and 140 in normal order.
		float y = baseY;
		for (int i = 0; i < childCategories.size(); i++)
		{
			float categorySize = (float) (countLeafItems(childCategories.get_Item(i))
				* unitScale);
			if (!af.getAxis().isPlotOrderReversed())
				y -= categorySize;
			else
				y += categorySize;
			af.drawAxisLine(x0, y, x1, y);
		}
	}

	/**
	 * Draws the multi-level category labels along a horizontal axis,
	 * together with their separator lines, one level after another.
	 */
	static void drawSeriesTicks(List<CategoryEntry>[] subCategories,
		float startX, float labelY, float spacing, boolean isHorizontal,
		double unitScale, int alignment, float lineStartY,
		Rectangle2 pb, boolean totalRectMulti,
		AxisFormatter af)
	{
		// Stays 0, so level labels are measured unrotated although they are drawn with the
		// formatter's rotation angle.
		int rotationAngle = 0;
		float baseY = labelY;
		for (int s = 0; s < subCategories.length; s++)
		{
			List seriesCategories = subCategories[s];

			// Measuring box per level: with totalRectMulti the level's categories share the height
			// and get half the width, otherwise they share the width and get half the height;
			// width 400 over 4 categories gives a 100-wide box.
			ShapeContext labelBounds = new ShapeContext(0.0f, 0.0f);
			if (totalRectMulti)
			{
				labelBounds.setHeight((float) pb.getHeight() / seriesCategories.size());
				labelBounds.setWidth(pb.getWidth() * 0.5f);
			}
			else
			{
				labelBounds.setWidth((float) pb.getWidth() / seriesCategories.size());
				labelBounds.setHeight(pb.getHeight() * 0.5f);
			}
			// Measure the labels;
			IntSize labelSize = measureSeriesLabels(seriesCategories, rotationAngle,
				labelBounds.copy(), af).copy();

			// Walks along the axis from startX, advanced by each category's span.
			float x2 = startX;
			for (int j = 0; j < seriesCategories.size(); j++)
			{
				CategoryEntry category = (CategoryEntry) seriesCategories.get_Item(j);
				String lbl = ChartDataLabelRenderer.formatLabelValue(category.getValue(),
					category.getNumberFormat(), category.isNumberFormatLinked());
				float categorySize = (float) (countLeafItems(category) * unitScale);
				float labelXPos;
				if (!af.getAxis().isPlotOrderReversed())
					labelXPos = (float) (x2 + categorySize / 2.0 - labelSize.getWidth() / 2.0);
				else
					labelXPos = (float) (x2 - categorySize / 2.0 - labelSize.getWidth() / 2.0);

				// When isHorizontal is false the row grows upward, so the box top is moved up by
				// the label height.
				float labelYPos = isHorizontal ? baseY : baseY - labelSize.getHeight();
				RectangleF labelBounds2 = new RectangleF(labelXPos, labelYPos,
					labelSize.getWidth(), labelSize.getHeight());
				TextRenderer.placeShapeBounds(
					RectangleF.fromRectangle(Rectangle2.roundOf(labelBounds2.copy())).copy(),
					lbl, af.getRotationAngle2(), af.getChartTextLayout(),
					af.getBackgroundColor().copy(), 1, alignment,
					af.getChartContext());
				// Separator at the start of this category, from lineStartY to the current row
				// baseline.
				af.drawAxisLine(x2, lineStartY, x2, baseY);

				// 2 means no major tick marks
				if (af.getAxis().getMajorTickMark() != 2)
				{
					// Child boundary lines extend past this row by the spacing plus the label
					// height, in the direction the rows grow.
					float tickEndY = isHorizontal ? baseY + (spacing + labelSize.getHeight())
									: baseY - (spacing + labelSize.getHeight());
					drawTickLinesReversed(category.getChildren(), x2, lineStartY, tickEndY, unitScale, af);
				}

				if (!af.getAxis().isPlotOrderReversed())
					x2 += categorySize;
				else
					x2 -= categorySize;
			}

			// Closing separator after the last category of the level.
			af.drawAxisLine(x2, lineStartY, x2, baseY);

			// The next level's row starts one label height plus the spacing further out.
			if (isHorizontal)
				baseY += spacing + labelSize.getHeight();
			else
				baseY -= spacing + labelSize.getHeight();
		}
	}

	/**
	 * Draws vertical tick lines for child categories.
	 */
	private static void drawTickLinesReversed(List<CategoryEntry> childCategories, float startX,
		float y0, float y1, double unitScale, AxisFormatter af)
	{
		// Vertical counterpart of drawTickLines: child boundaries accumulate along x from startX,
		// moving left when the plot order is reversed, and each line spans y0 to y1.
		float baseX = startX;
		for (int i = 0; i < childCategories.size(); i++)
		{
			float categorySize = (float) (countLeafItems(childCategories.get_Item(i))
				* unitScale);
			if (!af.getAxis().isPlotOrderReversed())
				baseX += categorySize;
			else
				baseX -= categorySize;
			af.drawAxisLine(baseX, y0, baseX, y1);
		}
	}

	// ───── Rotated label drawing ─────

	/**
	 * Draws a single rotated label at the given point; the rotation angle must be
	 * non-zero and within [-90, 90].
	 */
	static void drawRotatedLabel(String lbl, PointF center,
		ShapeContext pb, CaseOption textColor,
		AxisFormatter af)
	{
		// Rejects zero and anything beyond ±90 with an exception, so callers must send only such
		// angles here.
		float rotAngle = af.getRotationAngle2();
		// A 1×1 bitmap only supplies a Graphics object for text measurement; nothing drawn on it
		// is used.
		Graphics g = Graphics.fromImage(new Bitmap(1, 1));
		if (rotAngle > 90.0f || rotAngle < -90.0f || rotAngle == 0.0f)
			throw new com.aspose.slides.exceptions.Exception("You are calling wrong method!");

		new StringFormat(StringFormat.getGenericTypographic()).setFormatFlags(3);
		// Unrotated size of the label measured with the generic typographic format and the label
		// font.
		ShapeContext mSize = g.measureString(lbl, af.computeLabelBounds(), center.copy(),
			new StringFormat(StringFormat.getGenericTypographic())).copy();
		// Converts the absolute angle to radians; 45 degrees gives about 0.785.
		double angle = MathUtils.absFloat(rotAngle) / 180.0 * 3.141592653589793;
		// Horizontal extent of the rotated text box, width·cos + height·sin; a 100 × 20 label at
		// 30 degrees gives 86.6 + 10 = 96.6.
		float w = (float) (mSize.getWidth() * MathUtils.cos(angle) + mSize.getHeight() * MathUtils.sin(angle));
		float w2;
		// If the rotated extent fits in pb, the text keeps its width; otherwise the same formula
		// is solved for the width whose extent equals pb's width: pb 80, height 20, 30 degrees
		// gives (80 − 10) / 0.866 ≈ 80.8.
		if (w <= pb.getWidth())
			w2 = mSize.getWidth();
		else
			w2 = (float) ((pb.getWidth() - mSize.getHeight() * MathUtils.sin(angle))
				/ MathUtils.cos(angle));

		int hAlign = 0;
		RectangleF.EMPTY.copy();
		RectangleF layout;

		// In every branch the layout ends at center.x and is centred vertically on center.y; only
		// hAlign differs, becoming 2 for a non-positive angle at position 0, a non-negative one at
		// position 3, and at any position other than 0, 1 or 3.
		if (af.getAxis().getPosition() == 0)
		{
			if (rotAngle > 0.0f)
			{
				layout = new RectangleF(center.getX() - w2, center.getY(),
					w2, mSize.getHeight());
			}
			else
			{
				layout = new RectangleF(center.getX() - w2, center.getY(),
					w2, mSize.getHeight());
				hAlign = 2;
			}
			layout.setY(layout.getY()
				- mSize.getHeight() / 2.0f);
		}
		else if (af.getAxis().getPosition() == 3)
		{
			if (rotAngle < 0.0f)
			{
				layout = new RectangleF(center.getX() - w2, center.getY(),
					w2, mSize.getHeight());
			}
			else
			{
				layout = new RectangleF(center.getX() - w2, center.getY(),
					w2, mSize.getHeight());
				hAlign = 2;
			}
			layout.setY(layout.getY()
				- mSize.getHeight() / 2.0f);

		}
		else if (af.getAxis().getPosition() == 1)
		{
			layout = new RectangleF(center.getX() - w2,
				center.getY() - mSize.getHeight() / 2.0f, w2, mSize.getHeight());
		}
		else
		{
			layout = new RectangleF(center.getX() - w2,
				center.getY() - mSize.getHeight() / 2.0f, w2, mSize.getHeight());
			hAlign = 2;
		}
		// One unit of height is added to the layout before the shape bounds are built.
		layout.setHeight(layout.getHeight() + 1.0f);
		RectangleF shapeBounds = new RectangleF(layout.getX(), layout.getY(),
			layout.getWidth(), layout.getHeight());

		AutoShape shape = TextRenderer.createTextShape(lbl, af.getChartTextLayout(), textColor.copy(), hAlign, 2, af.getChartContext());

		shape.setX(shapeBounds.getX());
		shape.setY(shapeBounds.getY());
		// The shape is twice the fitted width with its left edge kept at the layout's x, and it is
		// turned by the negated label angle.
		shape.setWidth(shapeBounds.getWidth() * 2.0f);
		shape.setHeight(shapeBounds.getHeight());
		shape.setRotation(-rotAngle);
		// The current transform is saved before rendering and set back afterwards, so whatever
		// transform the shape's render leaves on the shared chart drawing target does not carry
		// into later drawing.
		ShapeSource shapeSource = af.getChartContext().getChartData2().getTransformCopy();
		shape.getRenderer().render(af.getChartContext().getChartData2(), af.getChartContext().getChartOptions(), InterruptionToken.getNone());
		af.getChartContext().getChartData2().setTransform(shapeSource);
	}

	// ───── Label measurement at different rotations ─────

	/**
	 * Measures the largest value label of the axis and stores the result in the formatter.
	 */
	static IntSize measureLabels(AxisFormatter af, ChartSeriesView seriesGroup, boolean isHorizontal)
	{
		// Only a present, visible axis whose tick labels are not hidden is measured; everything
		// else returns an empty size.
		ChartContext chartContext = af.getChartContext();

		// 3 means the tick labels are hidden
		if (af.getAxis() != null && af.getAxis().isVisible() && af.getAxis().getTickLabelPosition() != 3)
		{
			// Defaults to the number format of the series view's first point, so the view must
			// hold at least one point.
			String description = seriesGroup.getPoints().get_Item(0).getNumberFormat();
			boolean linked = false;
			int maxWidth = 0;
			int maxHeight = 0;
			List labels = af.axisLabels;
			// The major unit expressed in label values; on a logarithmic axis it goes through
			// fromLogScale first.
			double unitOfAxis = af.getAxis().isLogarithmic() ? af.fromLogScale(af.getMajorUnit()) : af.getMajorUnit();
			double epsilon = 1e-10;
			for (int order = 0; order < af.axisLabels.size(); order++)
			{
				double labelValue = ValueConverter.castNonNull(labels.get_Item(order), double.class)
					.doubleValue();
				double scaledValue = af.getAxis().isLogarithmic() ? af.toLogScale(labelValue) : labelValue;
				boolean isDistinct;
				// From the third label on, a label counts when |majorUnit − |gap to previous
				// label|| ≤ 1e10 × majorUnit; the first two labels compare with the next label
				// and, divided by epsilon, need |majorUnit − gap| ≤ 1, and a label with no next
				// one always counts.
				if (order - 1 > 0)
				{
					isDistinct = !(MathUtils.abs(ChartValueUtils.subtractWithPrecision(unitOfAxis,
						MathUtils.abs(ChartValueUtils.subtractWithPrecision(labelValue,
						ValueConverter.castNonNull(labels.get_Item(order - 1), double.class).doubleValue()))))
						/ unitOfAxis > 1E10);
				}
				else
				{
					isDistinct = order + 1 >= labels.size() || !(MathUtils.abs(ChartValueUtils.subtractWithPrecision(unitOfAxis,
						MathUtils.abs(ChartValueUtils.subtractWithPrecision(labelValue,
						ValueConverter.castNonNull(labels.get_Item(order + 1), double.class).doubleValue()))))
						/ epsilon > 1E10);
				}
				if (isDistinct)
				{
					// Percent-stacked charts divide the value by 100 and use the "0%" format, so
					// 50 becomes 0.5 and renders as 50%.
					if (ChartTypeCharacterizer.isPercentStackedType(seriesGroup.getSeries().getType()))
					{
						scaledValue /= 100.0;
						description = "0%";
					}
					// The display-unit scale is applied only on linear axes; logarithmic values
					// are measured as they are.
					double displayValue = af.getAxis().isLogarithmic() ? scaledValue : scaledValue * getDisplayUnitScale(af);
					// A linked formatter formats with the series point's format and the local
					// linked flag, which is false here; otherwise formatValue uses the axis number
					// format.
					IntSize maxLabelSize = TextRenderer.measureTextInSize(af.isNumberFormatLinked()
						? ChartDataLabelRenderer.formatLabelValue(Double.valueOf(displayValue), description, linked)
						: formatValue(Double.valueOf(displayValue), af), af.getRotationAngle2(),
						af.computeLabelBounds(), chartContext.plotAreaFormat.scratchPoint.getSize().copy(), 1, 1).copy();

					// Width and height maxima are kept separately, so they may come from different
					// labels.
					if (maxLabelSize.getWidth() > maxWidth)
						maxWidth = maxLabelSize.getWidth();

					if (maxLabelSize.getHeight() > maxHeight)
						maxHeight = maxLabelSize.getHeight();
				}
			}

			// The spacing derives from the label bounds' size, the same value used as unitScale in
			// getLargeSpacing.
			float largeSpacingValue = getLargeSpacing(af.computeLabelBounds().getSize());

			// Scale up in order to fit:
			if (isHorizontal)
				maxHeight += ValueConverter.toInt(2.0f * largeSpacingValue + 0.5, 14);
			else
				maxWidth += ValueConverter.toInt(2.0f * largeSpacingValue + 0.5, 14);

			// The totals are kept in the formatter so that later layout code can read them without
			// measuring again.
			af.labelSpacingX = maxWidth;
			af.labelSpacingY = maxHeight;

			return new IntSize(maxWidth, maxHeight);
		}
		return new IntSize(0, 0);
	}

	// ───── Axis label size computation (public entry points) ─────

	/**
	 * Returns 10^-(displayUnit + 1), or 1 when no display unit is set.
	 */
	static double getDisplayUnitScale(AxisFormatter af)
	{
		// With display unit 2 the exponent is 3, so values are multiplied by 0.001; a null axis or
		// display unit 0 leaves the scale at 1.
		int scaleNumber = 0;
		if (af.getAxis() != null)
		{
			scaleNumber = (af.getAxis().getDisplayUnit() == 0)
				? 0
				: (af.getAxis().getDisplayUnit() + 1);
		}
		return MathUtils.pow(10.0, -scaleNumber);
	}

	/**
	 * Measures how much space we need to draw axis labels
	 * and tick marks for an axis.
	 */
	static IntSize measureAxisLabels(AxisFormatter af, Rectangle2 labelsRect,
		int totalRectMulti, boolean isHorizontal, ChartSeriesView seriesGroup)
	{
		// 3 means the tick labels are hidden
		if (af.getAxis() != null && af.getAxis().isVisible() && af.getAxis().getTickLabelPosition() != 3
			&& !ChartValueUtils.hasNoPositiveExtent(labelsRect.duplicate()))
		{
			// Auto placement is turned off on the formatter itself for horizontal axes, so it
			// stays off for later calls on the same formatter.
			if (isHorizontal && af.isAutoPlacement())
				af.setAutoPlacement(false);

			// Order of dispatch: auto placement first, then any angle other than 0 or ±90, and
			// only then the axis-aligned measurer.
			if (af.isAutoPlacement())
			{
				// Labels placed between tick marks;
				return measureCategoryLabels(af, labelsRect.duplicate(), totalRectMulti, isHorizontal, seriesGroup);
			}
			if (af.getRotationAngle2() != 0 && af.getRotationAngle2() != 90 && af.getRotationAngle2() != -90)
			{
				// Labels have random rotation angle;
				return measureDateLabels(af, labelsRect.duplicate(), totalRectMulti, isHorizontal, seriesGroup);
			}
			// Labels have no rotation (0 or +/-90);
			return measureValueLabels(af, labelsRect.duplicate(), totalRectMulti, isHorizontal, seriesGroup);
		}
		// A missing or hidden axis, hidden tick labels or a rectangle without positive extent all
		// measure as zero.
		return new IntSize(0, 0);
	}

	/**
	 * Measures labels for the case where they are placed
	 * between tick marks.
	 */
	private static IntSize measureCategoryLabels(AxisFormatter af,
		Rectangle2 labelsRect, int totalRectMulti,
		boolean isHorizontal, ChartSeriesView seriesGroup)
	{
		ChartContext chartContext = af.getChartContext();

		boolean isTextAxis = false;
		// Category axis type 1 gives one label per category: automatic spacing is switched off,
		// spacing is fixed at 1, and tickCount below becomes the label count.
		if (af.getAxis().getCategoryAxisType() == 1)
		{
			isTextAxis = true;
			af.setAutomaticTickLabelSpacing(false);
			af.setTickLabelSpacing(1);
		}

		// Copy internal value to an array list for sorting;
		List axisLabels = new List<>(af.axisLabels);

		// Apply logarithmic scale to labels if has not been already applied;
		if (af.getAxis().isLogarithmic())
		{
			for (int i = 0; i < axisLabels.size(); i++)
			{
				// Each label goes through float conversion and then toLogScale.
				axisLabels.set_Item(i, af.toLogScale(ConvertHelper.toFloat(axisLabels.get_Item(i))));
			}
		}

		List categories;
		List[] categoryLevels;
		boolean isNumberFormatLinkedToCategory;
		// Axis index 0 reads the primary categories and levels; every other index reads the
		// secondary ones.
		if (af.getAxisIndex() == 0)
		{
			categories = chartContext.getCategories2();
			categoryLevels = chartContext.getCategoryLevels();
			IChartCategoryCollection chartCategories = chartContext.getChart().getChartData().getCategories();
			// Category formats are used only when the chart data holds at least one category in
			// the matching collection.
			isNumberFormatLinkedToCategory = chartCategories != null && chartCategories.size() > 0;
		}
		else
		{
			categories = chartContext.getSecondaryCategories2();
			categoryLevels = chartContext.getSecondaryCategoryLevels();
			IChartCategoryCollection secondaryCategories = chartContext.getChart().getChartData().getSecondaryCategories();
			isNumberFormatLinkedToCategory = secondaryCategories != null && secondaryCategories.size() > 0;
		}
		// True when the chart has at least one category level; tryRotateLabels then rotates
		// vertical-axis labels straight to 90 degrees.
		boolean isMultiLevelCategoriesLinked = ((categoryLevels != null) && (categoryLevels.length > 0));

		// Minimal label skip derived from runs of empty category names, see getTickMultiplier2.
		int barTickLabelSkip = getTickMultiplier2(af);
		// Divisor used with the label offset when the tick label position is set from the width of
		// "a".
		int labelInterval = 300;
		String labelFormat = seriesGroup.getPoints().get_Item(0).getXNumberFormat();
		boolean linked = af.isNumberFormatLinked();

		ShapeContext labelBounds = new ShapeContext(0.0f, 0.0f);
		int tickCount;
		if (!isTextAxis)
		{
			tickCount = af.computeTickCount(totalRectMulti);
		}
		else
		{
			tickCount = axisLabels.size();
		}
		// Spacing step of 1, 10 or 100, depending on how many ticks share each pixel of the axis.
		int tickLabelSpacingStep = getTickMultiplier(labelsRect.duplicate(), isHorizontal, seriesGroup, tickCount);
		// The cross-axis box scales start at half the rectangle and shrink by a factor of 0.8 on
		// each retry that finds the box far larger than the labels.
		float wScale = 0.5f;
		float hScale = 0.5f;
		// Values from the previous spacing increase, so tryAdjustSkip can tell whether anything
		// changed since then.
		float lastWidth = 0.0f;
		float lastHeight = 0.0f;
		float lastExtent = 0.0f;
		// Set once tryAdjustSkip has lowered the spacing; the loop then breaks on the next pass
		// that reaches the spacing check.
		boolean skipDecreased = false;
		boolean is3DChart = ChartTypeCharacterizer.is3DChart(chartContext.getChart().getType());
		// Size of a single "a", used as the reference for rotation, spacing and offset thresholds.
		IntSize oxLabelSize = TextRenderer.measureTextPixels("a", af.computeLabelBounds()).copy();
		// Counts finished passes; from the second pass on, label text and unrotated sizes come
		// from the caches filled by the first.
		int rotateSpacingStep = 0;
		// Per-label cache of [widest line width, single-line width], filled on the first pass.
		float[][] labelsWHizes = new float[axisLabels.size()][2];
		IntSize[] labelSizes = (IntSize[]) ArrayUtils.unwrap(ArrayUtils.createInstance(
			ValueConverter.typeOf(IntSize.class), axisLabels.size()));
		String[] labels = new String[axisLabels.size()];

		float vAxisWidth;
		float vMaxLabelHeight;
		int firstLabelOffset;
		int lastLabelOffset;
		// Repeats until no rule asks for another pass: a spacing increase, a rotation change, a
		// scale shrink or a skip adjustment each restart the loop.
		while (true)
		{
			vAxisWidth = 0.0f;
			vMaxLabelHeight = 0.0f;
			firstLabelOffset = 0;
			lastLabelOffset = 0;
			ShapeContext[] boundsHolder = new ShapeContext[] { labelBounds };
			float[] validSpanHolder = new float[] { 0.0f };
			// The arguments land so that tickLabelSpacingStep is received as skip and
			// barTickLabelSkip as rotateSpacingStep; validSpanHolder receives the box length along
			// the axis.
			boolean tickLabelSpacingIncreased = computeLabelsPass(af, labelsRect.duplicate(), isHorizontal, seriesGroup, boundsHolder, axisLabels, wScale, hScale, tickCount, tickLabelSpacingStep, barTickLabelSkip, validSpanHolder);
			boundsHolder[0].copyTo(labelBounds);
			float validSpan = validSpanHolder[0];
			// The spacing was raised because the boxes were smaller than one character, so the
			// bounds are recomputed before anything is measured.
			if (tickLabelSpacingIncreased)
				continue;

			float vCategoryAxisWidth = 0.0f;
			// At 45 degrees each label gets its own box, built from the per-category interval
			// along the axis.
			if (af.getRotationAngle2() == 45)
			{
				vCategoryAxisWidth = computeLabelInterval(labelsRect.duplicate(), isHorizontal, seriesGroup, axisLabels, tickCount);
			}

			float maxLineWidth = 0.0f;
			float maxSingleLineWidth = 0.0f;

			for (int i = 0; i < axisLabels.size(); i++)
			{
				if (af.getRotationAngle2() == 45)
				{
					boundsHolder[0] = labelBounds;
					// Index-dependent box for this label, so labels near one end of the axis get
					// more room than those near the other.
					computeLabelPosition(af, labelsRect.duplicate(), isHorizontal, axisLabels, i, boundsHolder, wScale, vCategoryAxisWidth, hScale);
					boundsHolder[0].copyTo(labelBounds);
				}

				// Get the size of the first label;
				if (i == 0 && rotateSpacingStep <= 0)
				{
					// On the first pass only, the tick label position is set to the width of "a" ×
					// label offset / 300.
					af.setTickLabelPosition(oxLabelSize.getWidth() * af.getLabelOffset() / labelInterval);
				}

				// Get label for this category;
				String str = getLabelText(af, seriesGroup, rotateSpacingStep, linked, i, categories, axisLabels, labelFormat, labels);

				// Get max text size;
				float lineWidth;
				float singleLineWidth;
				// The first pass measures and caches both widths; later passes reuse them, which
				// holds because the text is cached too and the widths are taken unrotated.
				if (rotateSpacingStep <= 0)
				{
					lineWidth = TextRenderer.measureMaxLineWidth(str, af.computeLabelBounds(), !is3DChart);
					singleLineWidth = TextRenderer.measureSingleLine(str, af.computeLabelBounds()).getWidth();

					labelsWHizes[i][0] = lineWidth;
					labelsWHizes[i][1] = singleLineWidth;
				}
				else
				{
					lineWidth = labelsWHizes[i][0];
					singleLineWidth = labelsWHizes[i][1];
				}

				if (lineWidth > maxLineWidth)
					maxLineWidth = lineWidth;

				if (singleLineWidth > maxSingleLineWidth)
					maxSingleLineWidth = singleLineWidth;

				// Measure the text;
				IntSize labelSize = new IntSize(0, 0);
				// Labels using category formats are measured inside the box at the current angle
				// on every pass; others use the plain pixel size, measured once and cached.
				if (isNumberFormatLinkedToCategory)
				{
					TextRenderer.measureTextInBounds(str, af.getRotationAngle2(), af.computeLabelBounds(), labelBounds.copy(), 1, 1).copyTo(labelSize);
				}
				else if (rotateSpacingStep <= 0)
				{
					TextRenderer.measureTextPixels(str, af.computeLabelBounds()).copyTo(labelSize);
					labelSize.copyTo(labelSizes[i]);
				}
				else
				{
					labelSizes[i].copyTo(labelSize);
				}

				if (labelSize.getWidth() > vAxisWidth)
				{
					vAxisWidth = labelSize.getWidth();
				}

				if (labelSize.getHeight() > vMaxLabelHeight)
				{
					vMaxLabelHeight = labelSize.getHeight();
				}

				// First label's overhang: half its height on horizontal axes; on vertical axes at
				// 45 degrees its width minus 0.6 of the interval, otherwise 0.65 of its width, so
				// a 40-wide label gives 26.
				if (i == 0)
				{
					if (isHorizontal)
					{
						firstLabelOffset = labelSize.getHeight() / 2;
					}
					else
					{
						firstLabelOffset = (af.getRotationAngle2() == 45)
							? ValueConverter.toInt(Double.valueOf(labelSize.getWidth() - vCategoryAxisWidth * 0.6), 14)
							: ValueConverter.toInt(Double.valueOf(labelSize.getWidth() * 0.65), 14);
					}
				}

				// Last label's overhang is half its size along the axis.
				if (i == axisLabels.size() - 1)
				{
					if (isHorizontal)
					{
						lastLabelOffset = labelSize.getHeight() / 2;
					}
					else
					{
						lastLabelOffset = labelSize.getWidth() / 2;
					}
				}
			}

			rotateSpacingStep++;

			if (af.getRotationAngle2() == 45)
			{
				// At 45 degrees the span per tick becomes (axis width − widest label + width of
				// "a") / tickCount, e.g. (500 − 60 + 8) / 10 = 44.8, and the widest line is
				// replaced by the width of a single rotated "a".
				validSpan = (labelsRect.getWidth() - vAxisWidth + oxLabelSize.getWidth()) / tickCount;
				maxLineWidth = TextRenderer.measureTextInBounds("a", 45, af.computeLabelBounds(), labelBounds.copy(), 1, 1).getWidth();
			}

			// Written on every pass, so the formatter holds the sizes from the final pass when the
			// loop ends.
			af.maxLabelHeight = vMaxLabelHeight;
			af.categoryLabelWidth = vAxisWidth;

			// Labels using category formats whose widest line exceeds the span are rotated
			// further; if tryRotateLabels changes nothing, the pass goes on to the spacing check.
			if (isNumberFormatLinkedToCategory && maxLineWidth > validSpan)
			{
				if (tryRotateLabels(af, isHorizontal, vMaxLabelHeight, oxLabelSize.copy(),
					maxSingleLineWidth, vAxisWidth, isMultiLevelCategoriesLinked))
					continue;
			}
			else if (isHorizontal)
			{
				// The horizontal box is shrunk while it is more than 2.5 label heights tall and
				// 80% of its width still holds the widest line; wScale goes 0.5, 0.4, 0.32, 0.256,
				// 0.2048 and stops below 0.2.
				if (labelBounds.getHeight() / vMaxLabelHeight > 2.5
					&& wScale > 0.2 && labelBounds.getWidth() * 0.8 > maxLineWidth)
				{
					wScale *= 0.8f;
					continue;
				}
			}
			else if (af.getRotationAngle2() != 45 && labelBounds.getWidth() / vAxisWidth > 2.0f && hScale > 0.3)
			{
				// hScale goes 0.5, 0.4, 0.32, 0.256 and then stops, because the retry needs hScale
				// above 0.3.
				hScale = hScale * 4.0f / 5.0f;
				continue;
			}

			// Fixed spacing, or a spacing already lowered once, ends the loop with the sizes of
			// this pass.
			if (!af.isAutomaticTickLabelSpacing() || skipDecreased)
				break;

			// Single-element arrays act as out parameters for tryAdjustSkip and are copied back
			// right after the call.
			float[] lastWidthTemp = new float[] { lastWidth };
			float[] lastHeightTemp = new float[] { lastHeight };
			float[] lastExtentTemp = new float[] { lastExtent };
			boolean[] skipDecreasedTemp = new boolean[] { skipDecreased };
			boolean spacingAdjusted = tryAdjustSkip(af, isHorizontal, vAxisWidth, lastWidthTemp, vMaxLabelHeight, labelBounds.copy(), tickCount, tickLabelSpacingStep, lastHeightTemp, lastExtentTemp, skipDecreasedTemp);
			lastWidth = lastWidthTemp[0];
			lastHeight = lastHeightTemp[0];
			lastExtent = lastExtentTemp[0];
			skipDecreased = skipDecreasedTemp[0];
			if (!spacingAdjusted)
				break;
		}

		// With reversed plot order the first label sits at the far end, so the two overhangs swap.
		if (af.getAxis().isPlotOrderReversed())
		{
			int i = firstLabelOffset;
			firstLabelOffset = lastLabelOffset;
			lastLabelOffset = i;
		}

		float[] vAxisWidthTemp = new float[] { vAxisWidth };
		float[] vMaxLabelHeightTemp = new float[] { vMaxLabelHeight };
		// Adds the rows or columns of multi-level categories to the size across the axis.
		accumulateSeriesSizes(af, labelsRect.duplicate(), isHorizontal, labelBounds.copy(), vAxisWidthTemp, vMaxLabelHeightTemp);
		float totalWidth = vAxisWidthTemp[0];
		float totalHeight = vMaxLabelHeightTemp[0];

		storeAxisSizes(af, isHorizontal, seriesGroup, totalWidth, totalHeight, firstLabelOffset, lastLabelOffset);
		// The float totals are converted to int for the returned size after storeAxisSizes has
		// recorded them.
		return new IntSize(ValueConverter.toInt(Float.valueOf(totalWidth), 13), ValueConverter.toInt(Float.valueOf(totalHeight), 13));
	}

	/**
	 * Measures labels for the case where they are not placed
	 * between tick marks and are not rotated (0 or +/-90 degrees).
	 */
	private static IntSize measureValueLabels(AxisFormatter af, Rectangle2 labelsRect, int totalRectMulti,
		boolean isHorizontal, ChartSeriesView seriesGroup)
	{
		boolean isTextAxis = false;
		// As in measureCategoryLabels, a category axis of type 1 fixes the spacing at 1 and uses
		// one tick per label.
		if (af.getAxis().getCategoryAxisType() == 1)
		{
			isTextAxis = true;
			af.setAutomaticTickLabelSpacing(false);
			af.setTickLabelSpacing(1);
		}

		// Copy internal value to an array list for sorting;
		List axisLabels = new List<>(af.axisLabels);

		// Apply logarithmic scale to labels if has not been already applied;
		if (af.getAxis().isLogarithmic())
		{
			for (int i = 0; i < axisLabels.size(); i++)
			{
				axisLabels.set_Item(i, af.toLogScale(ConvertHelper.toFloat(axisLabels.get_Item(i))));
			}
		}

		ChartContext chartContext = af.getChartContext();

		List categories;
		List[] categoryLevels;
		if (af.getAxisIndex() == 0)
		{
			categories = chartContext.getCategories2();
			categoryLevels = chartContext.getCategoryLevels();
		}
		else
		{
			categories = chartContext.getSecondaryCategories2();
			categoryLevels = chartContext.getSecondaryCategoryLevels();
		}

		int barTickLabelSkip = getTickMultiplier2(af);
		int labelInterval = 300;

		String labelFormat = seriesGroup.getPoints().get_Item(0).getXNumberFormat();

		// For scatter or bubble, axis number format is used as labels
		boolean linked = false;
		// For series other than scatter and bubble, category formats are used when the axis format
		// is linked to source or category levels exist, and only if categories exist; scatter and
		// bubble follow the formatter's own linked flag.
		if (!ChartTypeCharacterizer.isChartTypeScatter(seriesGroup.getSeries().getType())
			&& !ChartTypeCharacterizer.isChartTypeBubble(seriesGroup.getSeries().getType()))
		{
			if (af.getAxis().isNumberFormatLinkedToSource() && categories.size() > 0)
				linked = true;

			if (categoryLevels != null && categoryLevels.length > 0 && categories.size() > 0)
				linked = true;
		}
		else
		{
			linked = af.isNumberFormatLinked();
		}

		ShapeContext labelBounds = new ShapeContext(0.0f, 0.0f);
		int tickCount;
		if (!isTextAxis)
		{
			tickCount = af.computeTickCount(totalRectMulti);
		}
		else
		{
			tickCount = axisLabels.size();
		}
		// Spacing step of 1, 10 or 100 from getTickMultiplier; it is used both for raising the
		// spacing and in tryAdjustSkip.
		int tickLabelSpacingStep = getTickMultiplier(labelsRect.duplicate(), isHorizontal, seriesGroup, tickCount);
		float wScale = 0.5f;
		float lastWidth = 0.0f;
		float lastHeight = 0.0f;
		boolean skipDecreased = false;
		int rotateSpacingStep = 0;

		String[] arrayTemp = new String[axisLabels.size()];
		float vAxisWidth;
		float vMaxLabelHeight;
		int firstLabelOffset;
		int lastLabelOffset;
		while (true)
		{
			ShapeContext[] boundsHolder = new ShapeContext[] { labelBounds };
			// The arguments land so that tickLabelSpacingStep is received as skip and
			// barTickLabelSkip as rotateSpacingStep; a true result means the spacing was raised
			// and the pass restarts.
			boolean tickLabelSpacingIncreased = computeValuePass(af, labelsRect.duplicate(), isHorizontal, seriesGroup, boundsHolder, axisLabels, wScale, tickCount, tickLabelSpacingStep, barTickLabelSkip);
			boundsHolder[0].copyTo(labelBounds);

			if (tickLabelSpacingIncreased)
				continue;

			float[] vLabelWidth = new float[] { 0.0f };
			float[] vLabelHeight = new float[] { 0.0f };
			int[] firstokLabel = new int[] { 0 };
			int[] lastokLabel = new int[] { 0 };
			// Measures only every tickLabelSpacing-th label and returns the maxima and the first
			// and last half sizes through the arrays.
			measureLabelRun(af, isHorizontal, seriesGroup, axisLabels, rotateSpacingStep, labelInterval, linked, categories, labelFormat, arrayTemp, labelBounds.copy(), vLabelWidth, vLabelHeight, firstokLabel, lastokLabel);
			vAxisWidth = vLabelWidth[0];
			vMaxLabelHeight = vLabelHeight[0];
			firstLabelOffset = firstokLabel[0];
			lastLabelOffset = lastokLabel[0];
			rotateSpacingStep += 1;

			af.maxLabelHeight = vMaxLabelHeight;
			af.categoryLabelWidth = vAxisWidth;

			if (isHorizontal)
			{
				// On horizontal axes the box width is shrunk by 0.8 while it is more than 2.5
				// label heights tall and wScale is above 0.2.
				if (labelBounds.getHeight() / vMaxLabelHeight > 2.5 && wScale > 0.2)
				{
					wScale *= 0.8f;
					continue;
				}
			}
			else if ((af.getRotationAngle2() != 0) && vMaxLabelHeight <= labelsRect.getHeight() * wScale)
			{
				// On a vertical axis with rotated labels that fit within wScale of the rectangle
				// height, the box height becomes the height left over, and the pass goes on to the
				// spacing check.
				labelBounds.setHeight(labelsRect.getHeight() - vMaxLabelHeight);
			}
			else if (labelBounds.getWidth() / vAxisWidth > 2.0f && wScale > 0.3)
			{
				// Otherwise the vertical box is shrunk while it is more than twice the widest
				// label and wScale is above 0.3.
				wScale = wScale * 4.0f / 5.0f;
				continue;
			}

			if (!af.isAutomaticTickLabelSpacing() || skipDecreased)
				break;

			// The extent is seeded with the current box height, so on horizontal axes
			// tryAdjustSkip sees a change only through the label width or height.
			float currentHeight = labelBounds.getHeight();
			float[] lastWidthTemp = new float[] { lastWidth };
			float[] lastHeightTemp = new float[] { lastHeight };
			float[] lastExtentTemp = new float[] { currentHeight };
			boolean[] skipDecreasedTemp = new boolean[] { skipDecreased };
			boolean spacingAdjusted = tryAdjustSkip(af, isHorizontal,
				vAxisWidth, lastWidthTemp, vMaxLabelHeight,
				labelBounds.copy(), tickCount, tickLabelSpacingStep,
				lastHeightTemp, lastExtentTemp, skipDecreasedTemp);
			lastWidth = lastWidthTemp[0];
			lastHeight = lastHeightTemp[0];
			skipDecreased = skipDecreasedTemp[0];
			if (!spacingAdjusted)
				break;
		}

		if (af.getAxis().isPlotOrderReversed())
		{
			// Reversed order swaps the overhangs; the float temporary is converted back to int.
			float first = firstLabelOffset;
			firstLabelOffset = lastLabelOffset;
			lastLabelOffset = ValueConverter.toInt(first, 13);
		}

		float[] vAxisWidthTemp2 = new float[] { vAxisWidth };
		float[] vMaxLabelSizeTemp = new float[] { vMaxLabelHeight };
		// Adds the rows or columns of multi-level categories before the totals are stored.
		accumulateSeriesSizes(af, labelsRect.duplicate(), isHorizontal, labelBounds.copy(), vAxisWidthTemp2, vMaxLabelSizeTemp);
		float totalWidth = vAxisWidthTemp2[0];
		float totalHeight = vMaxLabelSizeTemp[0];

		storeAxisSizes(
			af,
			isHorizontal, seriesGroup, totalWidth, totalHeight, firstLabelOffset,
			lastLabelOffset
			);

		return new IntSize(ValueConverter.toInt(Float.valueOf(totalWidth), 13), ValueConverter.toInt(Float.valueOf(totalHeight), 13));
	}

	/**
	 * Measures labels that are drawn with an arbitrary rotation angle and
	 * computes how far the first and last labels overflow the axis.
	 */
	private static IntSize measureDateLabels(AxisFormatter af, Rectangle2 labelsRect, int totalRectMulti,
		boolean isHorizontal, ChartSeriesView seriesGroup)
	{
		ChartContext chartContext = af.getChartContext();
		boolean isTextAxis = false;
		// As in the other measurers, a category axis of type 1 fixes the spacing at 1 and uses one
		// tick per label.
		if (af.getAxis().getCategoryAxisType() == 1)
		{
			isTextAxis = true;
			af.setAutomaticTickLabelSpacing(false);
			af.setTickLabelSpacing(1);
		}

		List axisLabels = new List<>(af.axisLabels);
		if (af.getAxis().isLogarithmic())
		{
			for (int i = 0; i < axisLabels.size(); i++)
			{
				axisLabels.set_Item(i, af.toLogScale(ConvertHelper.toFloat(axisLabels.get_Item(i))));
			}
		}

		List categories;
		List[] categoryLevels;
		if (af.getAxisIndex() == 0)
		{
			categories = chartContext.getCategories2();
			categoryLevels = chartContext.getCategoryLevels();
		}
		else
		{
			categories = chartContext.getSecondaryCategories2();
			categoryLevels = chartContext.getSecondaryCategoryLevels();
		}

		int labelInterval = 300;
		String labelFormat = seriesGroup.getPoints().get_Item(0).getXNumberFormat();
		boolean linked = false;
		if (!ChartTypeCharacterizer.isChartTypeScatter(seriesGroup.getSeries().getType())
			&& !ChartTypeCharacterizer.isChartTypeBubble(seriesGroup.getSeries().getType()))
		{
			if (af.getAxis().isNumberFormatLinkedToSource() && categories.size() > 0)
				linked = true;

			if (categoryLevels != null && categoryLevels.length > 0 && categories.size() > 0)
				linked = true;
		}
		else
		{
			linked = af.isNumberFormatLinked();
		}

		ShapeContext labelBounds = new ShapeContext(0.0f, 0.0f);
		int tickCount;
		if (!isTextAxis)
		{
			// When labels sit on tick marks and the chart has no data table there is one interval
			// fewer than totalRectMulti, at least 1; 5 gives 4.
			if (!af.isCrossBetweenCategories() && !af.getChartContext().getChart().hasDataTable())
			{
				tickCount = totalRectMulti - 1;
				if (tickCount == 0)
					tickCount = 1;
			}
			else
			{
				tickCount = totalRectMulti;
			}
		}
		else
		{
			tickCount = axisLabels.size();
		}

		float maxWidth = 0.0f;
		float maxHeight = 0.0f;
		int firstLabelOffset = 0;
		int lastLabelOffset = 0;
		float scale = 0.5f;
		float categoryInterval;
		// X-value series split the axis evenly per label and add the size of "3"; others divide by
		// tickCount and multiply by the spacing, e.g. 400 / 8 × 2 = 100.
		if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(seriesGroup.getSeries().getType()))
		{
			ShapeContext oxStringSize = TextRenderer.measureTextOverflow("3", af.computeLabelBounds()).copy();
			if (isHorizontal)
				categoryInterval = (float) labelsRect.getHeight() / axisLabels.size() + oxStringSize.getHeight();
			else
				categoryInterval = (float) labelsRect.getWidth() / axisLabels.size() + oxStringSize.getWidth();
		}
		else if (isHorizontal)
		{
			categoryInterval = (float) labelsRect.getHeight() / tickCount * af.getTickLabelSpacing();
		}
		else
		{
			categoryInterval = (float) labelsRect.getWidth() / tickCount * af.getTickLabelSpacing();
		}

		IntSize oxLabelSize = new IntSize(0, 0);
		for (int i = 0; i < axisLabels.size(); i++)
		{
			// Index counted from the far end, used where a label's room is measured toward the
			// other end of the axis.
			int reversedIndex = axisLabels.size() - 1 - i;
			ShapeContext[] boundsHolder = new ShapeContext[] { labelBounds };
			// Each label gets its own box from its index, using the same 0.5 scale across the axis
			// in both directions.
			computeLabelPosition(af, labelsRect.duplicate(), isHorizontal, axisLabels, i, boundsHolder, scale, categoryInterval, scale);
			boundsHolder[0].copyTo(labelBounds);
			// The first label sets the tick label position from the width of "a" and the label
			// offset.
			if (i == 0)
			{
				TextRenderer.measureTextPixels("a", af.computeLabelBounds()).copyTo(oxLabelSize);
				af.setTickLabelPosition(oxLabelSize.getWidth() * af.getLabelOffset() / labelInterval);
			}
			IntSize labelSize = TextRenderer.measureTextInBounds(
				getLabelText(af, seriesGroup, 0, linked, i, categories, axisLabels, labelFormat, null),
				af.getRotationAngle2(), af.computeLabelBounds(), labelBounds.copy(), 1, 1).copy();
			if (labelSize.getWidth() > maxWidth)
				maxWidth = labelSize.getWidth();
			if (labelSize.getHeight() > maxHeight)
				maxHeight = labelSize.getHeight();

			// Uses the running maximum, not this label's own size: width on vertical axes, height
			// on horizontal ones.
			float extent = maxWidth;
			if (isHorizontal)
				extent = maxHeight;

			// The room toward one end of the axis is index × interval + interval / 2; the largest
			// excess becomes the first or last offset, e.g. interval 40 and extent 50 give 30 for
			// index 0 and nothing for index 1.
			switch (af.getAxis().getPosition())
			{
				case 0:
				case 1:
				{
					if (af.getAxis().isPlotOrderReversed())
					{
						if (af.getRotationAngle2() > 0)
						{
							float available = reversedIndex * categoryInterval + categoryInterval / 2.0f;
							if (extent > available)
							{
								float overflow = extent - available;
								if (overflow > firstLabelOffset)
									firstLabelOffset = ValueConverter.toInt(overflow, 13);
							}
						}
						else
						{
							float available = i * categoryInterval + categoryInterval / 2.0f;
							if (extent > available)
							{
								float overflow = extent - available;
								if (overflow > lastLabelOffset)
									lastLabelOffset = ValueConverter.toInt(overflow, 13);
							}
						}
					}
					else if (af.getRotationAngle2() > 0)
					{
						float available = i * categoryInterval + categoryInterval / 2.0f;
						if (extent > available)
						{
							float overflow = extent - available;
							if (overflow > firstLabelOffset)
								firstLabelOffset = ValueConverter.toInt(overflow, 13);
						}
					}
					else
					{
						float available = reversedIndex * categoryInterval + categoryInterval / 2.0f;
						if (extent > available)
						{
							float overflow = extent - available;
							if (overflow > lastLabelOffset)
								lastLabelOffset = ValueConverter.toInt(overflow, 13);
						}
					}
					break;
				}
				// Positions 2 and 3 mirror positions 0 and 1 with the sign test on the angle
				// reversed.
				case 2:
				case 3:
				{
					if (af.getAxis().isPlotOrderReversed())
					{
						if (af.getRotationAngle2() < 0)
						{
							float available = reversedIndex * categoryInterval + categoryInterval / 2.0f;
							if (extent > available)
							{
								float overflow = extent - available;
								if (overflow > firstLabelOffset)
									firstLabelOffset = ValueConverter.toInt(overflow, 13);
							}
						}
						else
						{
							float available = i * categoryInterval + categoryInterval / 2.0f;
							if (extent > available)
							{
								float overflow = extent - available;
								if (overflow > lastLabelOffset)
									lastLabelOffset = ValueConverter.toInt(overflow, 13);
							}
						}
					}
					else if (af.getRotationAngle2() < 0)
					{
						float available = i * categoryInterval + categoryInterval / 2.0f;
						if (extent > available)
						{
							float overflow = extent - available;
							if (overflow > firstLabelOffset)
								firstLabelOffset = ValueConverter.toInt(overflow, 13);
						}
					}
					else
					{
						float available = reversedIndex * categoryInterval + categoryInterval / 2.0f;
						if (extent > available)
						{
							float overflow = extent - available;
							if (overflow > lastLabelOffset)
								lastLabelOffset = ValueConverter.toInt(overflow, 13);
						}
					}
					break;
				}
				// Any other position leaves both offsets at zero.
				default:
					break;
			}
		}

		// The maxima are stored before the category levels are added, while the stored totals
		// below include them.
		af.categoryLabelWidth = maxWidth;
		af.maxLabelHeight = maxHeight;
		float[] widthTemp = new float[] { maxWidth };
		float[] heightTemp = new float[] { maxHeight };
		accumulateSeriesSizes(af, labelsRect.duplicate(), isHorizontal, labelBounds.copy(), widthTemp, heightTemp);
		float totalWidth = widthTemp[0];
		float totalHeight = heightTemp[0];
		storeAxisSizes(af, isHorizontal, seriesGroup, totalWidth, totalHeight, firstLabelOffset, lastLabelOffset);
		return new IntSize(ValueConverter.toInt(Float.valueOf(totalWidth), 13), ValueConverter.toInt(Float.valueOf(totalHeight), 13));
	}

	// ───── Shared helper methods ─────

	/**
	 * Computes the minimal label skip from runs of empty category names
	 * around each non-empty one.
	 */
	private static int getTickMultiplier2(AxisFormatter af)
	{
		ChartContext chartContext = af.getChartContext();
		List mtemcat;
		boolean valid;
		if (af.getAxisIndex() == 0)
		{
			mtemcat = chartContext.getCategories2();
			valid = (chartContext.getCategories2().size() > 0);
		}
		else
		{
			mtemcat = chartContext.getSecondaryCategories2();
			valid = (chartContext.getSecondaryCategories2().size() > 0);
		}

		// Without categories, or with exactly one, the skip is 1.
		if (!valid)
			return 1;

		if (mtemcat.size() == 1)
			return 1;

		int olmin = Integer.MAX_VALUE;
		float sum = 0.0f;
		float rightSum = 0.0f;
		boolean flag = true;

		// Empty names before the first non-empty one add to sum, and later ones to rightSum; with
		// names A, "", "", B, A sets sum to 100, the two blanks make rightSum 2, and B gives
		// rightSum = min(100, 1) = 1 and n = 3.
		for (int m = 0; m < mtemcat.size(); m++)
		{
			CategoryEntry mtmp = (CategoryEntry) mtemcat.get_Item(m);
			if (mtmp.getValue() != null && !mtmp.getValue().equals(""))
			{
				if (flag)
				{
					if (m == 0)
						sum = 100.0f;

					if (!(sum > 0.0f))
						return 1;

					flag = false;
				}
				else
				{
					if (m == mtemcat.size())
						rightSum = 100.0f;

					// The new rightSum also becomes sum, so the next non-empty name halves from
					// this value; A followed directly by B gives n = round(0 + 1 + 0) = 1 and
					// returns 1.
					rightSum = (sum < rightSum / 2.0f) ? sum : (rightSum / 2.0f);
					sum = rightSum;

					int n = ChartValueUtils.roundTo14Digits(sum + 1.0f + rightSum);
					if (n <= 1)
						return 1;

					if (n < olmin)
						olmin = n;
				}
			}
			else if (flag)
			{
				sum += 1.0f;
			}
			else
			{
				rightSum += 1.0f;
			}
		}

		// When no non-empty name followed another, the skip is 1.
		return olmin == Integer.MAX_VALUE ? 1 : olmin;
	}

	/**
	 * Checks if axis should be skipped.
	 */
	static boolean isAxisSkipped(AxisFormatter af, ChartSeriesView seriesGroup)
	{
		// An absent or hidden axis, or hidden tick labels, reports false rather than true.
		if ((af.getAxis() == null || !af.getAxis().isVisible()) || af.getAxis().getTickLabelPosition() == 3)
		{
			return false;
		}
		// Axis indices 2 and 3, scatter and bubble series always count; radar counts only with
		// unrotated labels placed on tick marks.
		if ((af.getAxisIndex() == 2 || af.getAxisIndex() == 3) || (ChartTypeCharacterizer.isChartTypeScatter(seriesGroup.getSeries().getType()) || ChartTypeCharacterizer.isChartTypeBubble(seriesGroup.getSeries().getType())))
		{
			return true;
		}
		if ((!af.isCrossBetweenCategories()) && ((af.getRotationAngle2() == 0) && ChartTypeCharacterizer.isChartTypeRadar(seriesGroup
			.getSeries().getType())))
		{
			return true;
		}
		return false;
	}

	/**
	 * Checks if labels can be rotated.
	 */
	static boolean canRotateLabels(AxisFormatter af, ChartSeriesView seriesGroup)
	{
		// True only for visible labels on axis index 0 or 1 that cross between categories, in a
		// non-radar chart, at an angle other than 0 and ±90, on an axis isAxisSkipped does not
		// report.
		if ((af.getAxis() == null || !af.getAxis().isVisible()) || af.getAxis().getTickLabelPosition() == 3)
		{
			return false;
		}
		if (isAxisSkipped(af, seriesGroup))
		{
			return false;
		}
		if (((af.getAxisIndex() == 0) || (af.getAxisIndex() == 1)) && af.isCrossBetweenCategories())
		{
			if ((ChartTypeCharacterizer.isChartTypeRadar(seriesGroup.getSeries().getType())) || (MathUtils.absInt(af
				.getRotationAngle2()) == 90) || (af.getRotationAngle2() == 0))
			{
				return false;
			}
		}
		else
		{
			return false;
		}
		return true;
	}

	/**
	 * Measures groups of labels.
	 */
	static IntSize measureSeriesLabels(List<CategoryEntry> subCategories, int rotationAngle, ShapeContext pb,
		AxisFormatter af)
	{
		// Widens the box by 4 before measuring each label of the level at the given angle.
		pb.setWidth(pb.getWidth() + 4.0f);
		int textheight = 0;
		int textwidth = 0;

		for (int j = 0; j < subCategories.size(); j++)
		{
			CategoryEntry subCategory = subCategories.get_Item(j);
			String lbl = ChartDataLabelRenderer.formatLabelValue(subCategory.getValue(),
				subCategory.getNumberFormat(), subCategory.isNumberFormatLinked());
			IntSize sz = TextRenderer.measureTextInBounds(lbl, rotationAngle,
				af.computeLabelBounds(), pb.copy(), 1, 1).copy();

			// Width and height maxima are taken separately, so they may come from different
			// labels.
			if (sz.getWidth() > textwidth)
				textwidth = sz.getWidth();

			if (sz.getHeight() > textheight)
				textheight = sz.getHeight();
		}
		return new IntSize(textwidth, textheight);
	}

	/**
	 * Converts an OA date value to DateTime.
	 */
	static DateTime toDateTime(double date, boolean dateOnly)
	{
		// Converts through ChartValueUtils.fromOADate, passing false as its flag.
		return ChartValueUtils.fromOADate(date, false);
	}

	/**
	 * Converts the date to an OA date number.
	 */
	static int toOADate(DateTime date, boolean dateOnly)
	{
		// The OA date is converted to int, so a fractional day part does not survive in the
		// result.
		return ValueConverter.toInt(ChartValueUtils.toOADate(date.copy(), false), 14);
	}

	/**
	 * Formats category value using the number format of the series context.
	 */
	static String formatValueAxisLabel(Object value, AxisLayout context)
	{
		return formatWithNumberFormat(value, context.getAxisFormatter(), context.getNumberFormat3());
	}

	/**
	 * Formats value using the axis number format.
	 */
	static String formatValue(Object value, AxisFormatter af)
	{
		return formatWithNumberFormat(value, af, af.getAxis().getNumberFormat());
	}

	/**
	 * Implements the shared value formatting logic; date category axes
	 * format the value as a date.
	 */
	static String formatWithNumberFormat(Object value, AxisFormatter af, String fmtFrom)
	{
		String result = "";

		// Only axis index 0 or 1 with category axis type 1 formats the value as a date; every
		// other case formats it with fmtFrom and linked false.
		if ((af.getAxisIndex() == 0) || (af.getAxisIndex() == 1))
		{
			if (af.getAxis().getCategoryAxisType() == 1)
			{
				String fmtfrom = fmtFrom;

				// An empty or General format falls back to the matching category collection's
				// format code when that code is neither empty nor General.
				if ("".equals(fmtfrom) || "General".equals(fmtfrom))
				{
					ChartCategoryCollection categories;
					if (af.getAxisIndex() == 1)
						categories = (ChartCategoryCollection) af.getChartContext().getChart().getChartData().getSecondaryCategories();
					else
						categories = (ChartCategoryCollection) af.getChartContext().getChart().getChartData().getCategories();

					if (!"".equals(categories.getCategoryFormat().getFormatCode()) &&
						!("General".equals(categories.getCategoryFormat().getFormatCode())))
					{
						fmtfrom = categories.getCategoryFormat().getFormatCode();
					}
				}
				// A format that is still General returns the plain string form of the value.
				if ("General".equals(fmtfrom))
				{
					return value.toString();
				}
				// The value is read as a double and converted from an OA date number.
				DateTime dt = toDateTime(ConvertHelper.toDouble(value), false).copy();
				if (!"".equals(fmtfrom))
				{
					try
					{
						// A trial formatting checks the format; if it throws, the error is
						// swallowed and a default picked by base unit scale: 0 or 1 gives
						// "M/d/yyyy", 2 gives "MMM-yy", anything else "yyyy".
						dt.toString(fmtfrom);
					}
					catch (RuntimeException e)
					{
						ValueHelper.swallow(e);
						if (af.getAxis().getBaseUnitScale() == 1 || af.getAxis().getBaseUnitScale() == 0)
						{
							fmtfrom = "M/d/yyyy";
						}
						else if (af.getAxis().getBaseUnitScale() == 2)
						{
							fmtfrom = "MMM-yy";
						}
						else
						{
							fmtfrom = "yyyy";
						}
					}
				}
				else
				{
					// An empty format gets the same default by base unit scale as a format that
					// fails.
					if (af.getAxis().getBaseUnitScale() == 1 || af.getAxis().getBaseUnitScale() == 0)
					{
						fmtfrom = "M/d/yyyy";
					}
					else if (af.getAxis().getBaseUnitScale() == 2)
					{
						fmtfrom = "MMM-yy";
					}
					else
					{
						fmtfrom = "yyyy";
					}
				}

				result = NumberFormatter.formatValue(dt.copy(), fmtfrom, false);
			}
			else
			{
				result = ChartDataLabelRenderer.formatLabelValue(value, fmtFrom, false);
			}
		}
		else
		{
			result = ChartDataLabelRenderer.formatLabelValue(value, fmtFrom, false);
		}
		return result;
	}

	/**
	 * Calculates number of units between two dates.
	 */
	static int distanceBetween(int baseUnitScale, int date1, int date2, boolean dateOnly)
	{
		int result = 0;
		DateTime dateA = toDateTime(date1, false).copy();
		DateTime dateB = toDateTime(date2, false).copy();
		// Scales 0 and 1 give the raw day difference; 2 counts months, so a year difference of 1
		// with months 3 and 11 gives 12 + 3 − 11 = 4; other scales count years only.
		if (baseUnitScale == 1 || baseUnitScale == 0)
		{
			result = date1 - date2;
		}
		else
		{
			if (baseUnitScale == 2)
				result = (dateA.getYear() - dateB.getYear()) * 12 + dateA.getMonth() - dateB.getMonth();
			else
				result = dateA.getYear() - dateB.getYear();
		}
		return result;
	}

	/**
	 * Calculates number of units between two dates (counts a partial month as one).
	 */
	static int computeDateSpan(int baseUnitScale, int date1, int date2, boolean dateOnly)
	{
		int result = 0;
		DateTime dateA = toDateTime(date1, false).copy();
		DateTime dateB = toDateTime(date2, false).copy();
		if (baseUnitScale == 1 || baseUnitScale == 0)
		{
			result = date1 - date2;
		}
		else
		{
			if (baseUnitScale == 2)
			{
				result = (dateA.getYear() - dateB.getYear()) * 12 + dateA.getMonth() - dateB.getMonth();
				// Like distanceBetween, but a later day of month in date1 adds one month: days 20
				// and 5 turn 4 months into 5.
				int tmp = dateA.getDay() - dateB.getDay();
				if (tmp > 0)
					result = result + 1;
			}
			else
				result = dateA.getYear() - dateB.getYear();
		}
		return result;
	}

	/**
	 * Adds units to a date and returns new date.
	 */
	static int nextTickValue(int unitBase, int unit, int value, int oleMin, boolean dateOnly)
	{
		DateTime dateA = toDateTime(oleMin, false).copy();
		DateTime dateB = new DateTime();
		// Starting from oleMin, unitBase 1 adds days for unit 0 or 1, months for 2 and years
		// otherwise; unitBase 2 adds months for units 0 to 2 and years otherwise; any other base
		// adds years.
		if (unitBase == 1)
		{
			if (unit == 1 || unit == 0)
			{
				dateA.addDays(value).copyTo(dateB);
			}
			else
			{
				if (unit == 2)
					addUnitsToDate(value, dateA.copy()).copyTo(dateB);
				else
					dateA.addYears(value).copyTo(dateB);
			}
		}
		else if (unitBase == 2)
		{
			if (unit == 2 || unit == 1 || unit == 0)
				addUnitsToDate(value, dateA.copy()).copyTo(dateB);
			else
				dateA.addYears(value).copyTo(dateB);
		}
		else
		{
			dateA.addYears(value).copyTo(dateB);
		}
		return toOADate(dateB.copy(), false);
	}

	/**
	 * Adds months to a date; a date on the last day of its month stays on the last day.
	 */
	private static DateTime addUnitsToDate(int value, DateTime labelBase)
	{
		DateTime dateB = new DateTime();
		// A date on its month's last day is moved to the last day of the target month: day 30 of a
		// 30-day month plus one month gives day 31 when that month has 31 days; the time of day is
		// kept.
		if (DateTime.daysInMonth(labelBase.getYear(), labelBase.getMonth()) == labelBase.getDay())
		{
			labelBase.addMonths(value).copyTo(dateB);
			int tempDays = DateTime.daysInMonth(dateB.getYear(), dateB.getMonth());
			dateB = new DateTime(dateB.getYear(), dateB.getMonth(), tempDays,
				dateB.getHour(), dateB.getMinute(), dateB.getSecond());
		}
		else
		{
			labelBase.addMonths(value).copyTo(dateB);
		}
		return dateB;
	}

	/**
	 * Normalizes a date to the start of its month or year.
	 */
	static int toScaledValue(int unitBase, int date, boolean dateOnly)
	{
		// Base 1 returns the date unchanged, 2 moves it to the first of its month, and anything
		// else to the first of its year.
		if (unitBase == 1)
			return date;
		if (unitBase == 2)
		{
			DateTime dateTime = toDateTime(date, false).copy();
			return toOADate(new DateTime(dateTime.getYear(), dateTime.getMonth(), 1).copy(), false);
		}
		DateTime dateTime = toDateTime(date, false).copy();
		return toOADate(new DateTime(dateTime.getYear(), 1, 1).copy(), false);
	}

	/**
	 * Counts leaf items in a category entry hierarchy.
	 */
	static int countLeafItems(CategoryEntry category)
	{
		// Children whose value is null are skipped, so a parent whose children all have null
		// values counts 0 leaves.
		if (category.getChildren() == null || category.getChildren().size() == 0)
		{
			return 1;
		}

		int count = 0;
		for (int iInd = 0; iInd < category.getChildren().size(); ++iInd)
		{
			if (category.getChildren().get_Item(iInd).getValue() != null)
			{
				count += countLeafItems(category.getChildren().get_Item(iInd));
			}
		}
		return count;
	}

	/**
	 * Returns the appropriate axis formatter for the given source type.
	 */
	static AxisFormatter prepareAxis(AxisFormatter af)
	{
		ChartContext chartContext = af.getChartContext();
		// Maps index 0 to the tertiary axis, 1 to quaternary, 2 to primary and 3 to secondary; any
		// other index returns null.
		switch (af.getAxisIndex())
		{
			case 0:
				return chartContext.getTertiaryAxis();

			case 1:
				return chartContext.getQuaternaryAxis();

			case 2:
				return chartContext.getPrimaryAxis();

			case 3:
				return chartContext.getSecondaryAxis();

			default:
				return null;
		}
	}

	// ───── Internal label measurement pipeline methods ─────

	private static void accumulateSeriesSizes(AxisFormatter af, Rectangle2 labelsRect, boolean isHorizontal,
		ShapeContext extraPixelSize, float[] vAxisWidth, float[] totalHeight)
	{
		List categories;
		List[] categoryLevels;
		if (af.getAxisIndex() == 0)
		{
			categories = af.getChartContext().getCategories2();
			categoryLevels = af.getChartContext().getCategoryLevels();
		}
		else
		{
			categories = af.getChartContext().getSecondaryCategories2();
			categoryLevels = af.getChartContext().getSecondaryCategoryLevels();
		}

		// Levels count only when they exist and categories are present; the spacing is then forced
		// to 1 on the formatter.
		if ((categoryLevels != null) && (categoryLevels.length > 0))
		{
			if (categories.size() > 0)
			{
				af.setTickLabelSpacing(1);

				int rotateAngle2 = 0;
				// On horizontal axes the level labels are measured at 90 degrees.
				if (isHorizontal)
					rotateAngle2 = 90;

				for (int k = 0; k < categoryLevels.length; k++)
				{
					List oneLevelCategories = categoryLevels[k];

					// Each level's categories share the axis length, with half the other dimension
					// as the box, as in drawSeriesTicks.
					if (isHorizontal)
					{
						extraPixelSize.setHeight((float) labelsRect.getHeight() / oneLevelCategories.size());
						extraPixelSize.setWidth(labelsRect.getWidth() * 0.5f);
					}
					else
					{
						extraPixelSize.setWidth((float) labelsRect.getWidth() / oneLevelCategories.size());
						extraPixelSize.setHeight(labelsRect.getHeight() * 0.5f);
					}
					// Measure the labels;
					IntSize labelSize = measureSeriesLabels(oneLevelCategories, rotateAngle2, extraPixelSize.copy(), af).copy();

					// Level sizes are added across the axis: widths on horizontal axes, heights on
					// vertical ones.
					if (isHorizontal)
						vAxisWidth[0] += (float) labelSize.getWidth();
					else
						totalHeight[0] += (float) labelSize.getHeight();
				}
			}
		}
	}

	private static int getTickMultiplier(Rectangle2 labelsRect, boolean isHorizontal, ChartSeriesView fmdata, int tickCount)
	{
		int tickLabelSpacingStep = 1;
		// X-value series always get 1; otherwise fewer than one pixel per tick gives 10, and fewer
		// than 0.1 gives 100: 50 pixels over 200 ticks is 0.25, giving 10, and over 1000 ticks
		// 0.05, giving 100.
		if (!ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(fmdata.getSeries().getType()))
		{
			if (isHorizontal)
			{
				if ((float) labelsRect.getHeight() / tickCount < 1.0f)
				{
					float axisOffset = ((float) labelsRect.getHeight() / tickCount) * 10.0f;
					tickLabelSpacingStep = tickLabelSpacingStep * 10;
					if (axisOffset < 1.0f)
						tickLabelSpacingStep = tickLabelSpacingStep * 10;
				}
			}
			else if ((float) labelsRect.getWidth() / tickCount < 1.0f)
			{
				float axisOffset = ((float) labelsRect.getWidth() / tickCount) * 10.0f;
				tickLabelSpacingStep = tickLabelSpacingStep * 10;
				if (axisOffset < 1.0f)
					tickLabelSpacingStep = tickLabelSpacingStep * 10;
			}
		}
		return tickLabelSpacingStep;
	}

	private static String getLabelText(AxisFormatter af, ChartSeriesView newSeries, int rotateSpacingStep,
		boolean numberFormatLinkedToCategory, int labelIndex,
		List<CategoryEntry> categories, List<Object> axisLabels,
		String labelFormat, String[] tempArray)
	{
		String lbl;
		// Text is formatted on the first pass or whenever no cache array is given, and stored if a
		// cache exists; later passes with a cache return the stored text.
		if (!(rotateSpacingStep > 0 && tempArray != null))
		{
			if (numberFormatLinkedToCategory)
			{
				String format;
				boolean formatLinked;
				// Labels past the end of the categories use an empty format, and an empty or
				// General format falls back to the axis number format.
				if (labelIndex < categories.size())
				{
					format = categories.get_Item(labelIndex).getNumberFormat();
					formatLinked = categories.get_Item(labelIndex).isNumberFormatLinked();
				}
				else
				{
					format = "";
					formatLinked = false;
				}
				if (("".equals(format)) || ("General".equals(format)))
				{
					format = af.getAxis().getNumberFormat();
				}

				// X-value series format the label as a double times the display-unit scale with
				// labelFormat; others use the category format and its linked flag.
				if ((ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(newSeries.getSeries().getType())))
				{
					lbl = ChartDataLabelRenderer.formatLabelValue(
						ValueConverter.castNonNull(axisLabels.get_Item(labelIndex), double.class).doubleValue() * getDisplayUnitScale(af),
						labelFormat, false);
				}
				else
				{
					lbl = ChartDataLabelRenderer.formatLabelValue(axisLabels.get_Item(labelIndex), format, formatLinked);
				}
			}
			else
			{
				lbl = formatValue(axisLabels.get_Item(labelIndex), af);
			}
			if (tempArray != null)
			{
				tempArray[labelIndex] = lbl;
			}
		}
		else
		{
			lbl = tempArray[labelIndex];
		}
		return lbl;
	}

	private static float computeLabelInterval(Rectangle2 labelsRect, boolean isHorizontal, ChartSeriesView newSeries, List<Object> axisLabels,
			int tickCount)
	{
		float vCategoryAxisWidth = 0;
		// X-value series split the axis length by label count; others split it by tickCount.
		if ((ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(newSeries.getSeries().getType())))
		{
			if (isHorizontal)
			{
				vCategoryAxisWidth = (float) labelsRect.getHeight() / axisLabels.size();
			}
			else
			{
				vCategoryAxisWidth = (float) labelsRect.getWidth() / axisLabels.size();
			}
		}
		else
		{
			if (isHorizontal)
			{
				vCategoryAxisWidth = (float) labelsRect.getHeight() / tickCount;
			}
			else
			{
				vCategoryAxisWidth = (float) labelsRect.getWidth() / tickCount;
			}
		}
		return vCategoryAxisWidth;
	}

	private static void computeLabelPosition(AxisFormatter af, Rectangle2 labelsRect, boolean isHorizontal,
			List<Object> axisLabels, int i, ShapeContext[] labelBounds, float wScale, float vCategoryAxisWidth,
			float hScale)
	{
		// Index counted from the far end, used when a label's room is measured toward the other
		// end.
		int invr = axisLabels.size() - 1 - i;

		// The box along the axis is the rectangle length minus the label centre's distance from
		// one end: width 400, interval 50, index 2 gives 400 − 100 − 25 = 275; which index is used
		// depends on reversal and the angle's sign.
		if (isHorizontal)
		{
			if (af.getAxis().isPlotOrderReversed())
			{
				if (af.getRotationAngle2() > 0)
				{
					labelBounds[0].setWidth(labelsRect.getWidth() * wScale);
					labelBounds[0].setHeight((labelsRect.getHeight() - i * vCategoryAxisWidth - (vCategoryAxisWidth / 2)));
				}
				else
				{
					labelBounds[0].setWidth(labelsRect.getWidth() * wScale);
					labelBounds[0].setHeight(labelsRect.getHeight() - invr * vCategoryAxisWidth - (vCategoryAxisWidth / 2));
				}
			}
			else
			{
				if (af.getRotationAngle2() > 0)
				{
					labelBounds[0].setWidth(labelsRect.getWidth() * wScale);
					labelBounds[0].setHeight(labelsRect.getHeight() - invr * vCategoryAxisWidth - (vCategoryAxisWidth / 2));
				}
				else
				{
					labelBounds[0].setWidth(labelsRect.getWidth() * wScale);
					labelBounds[0].setHeight(labelsRect.getHeight() - i * vCategoryAxisWidth - (vCategoryAxisWidth / 2));
				}
			}
		}
		else
		{
			if (af.getAxis().isPlotOrderReversed())
			{
				if (af.getRotationAngle2() > 0)
				{
					labelBounds[0].setWidth(labelsRect.getWidth() - i * vCategoryAxisWidth - (vCategoryAxisWidth / 2));
					labelBounds[0].setHeight(labelsRect.getHeight() * hScale);
				}
				else
				{
					labelBounds[0].setWidth(labelsRect.getWidth() - invr * vCategoryAxisWidth - (vCategoryAxisWidth / 2));
					labelBounds[0].setHeight(labelsRect.getHeight() * hScale);
				}
			}
			else
			{
				if (af.getRotationAngle2() > 0)
				{
					labelBounds[0].setWidth(labelsRect.getWidth() - invr * vCategoryAxisWidth - (vCategoryAxisWidth / 2));
					labelBounds[0].setHeight(labelsRect.getHeight() * hScale);
				}
				else
				{
					labelBounds[0].setWidth(labelsRect.getWidth() - i * vCategoryAxisWidth - (vCategoryAxisWidth / 2));
					labelBounds[0].setHeight(labelsRect.getHeight() * hScale);
				}
			}
		}

		// Both dimensions are then raised to at least the rectangle times wScale for width and
		// hScale for height, in either orientation.
		if (labelBounds[0].getWidth() < labelsRect.getWidth() * wScale)
			labelBounds[0].setWidth(labelsRect.getWidth() * wScale);
		if (labelBounds[0].getHeight() < labelsRect.getHeight() * hScale)
			labelBounds[0].setHeight(labelsRect.getHeight() * hScale);
	}

	/**
	 * Computes the label bounds for one pass; returns true when the tick label
	 * spacing was increased and the pass must be repeated.
	 */
	private static boolean computeLabelsPass(AxisFormatter af, Rectangle2 labelsRect, boolean isHorizontal,
		ChartSeriesView newSeries, ShapeContext[] labelsSize,
		List<Object> axisLabels, float wScale, float hScale, int tickCount, int skip, int rotateSpacingStep,
		float[] validAxwh
		)
	{
		// The size of "a" is the threshold below which a box is too small to show a label.
		IntSize oxLabelSize = TextRenderer.measureTextPixels("a", af.computeLabelBounds()).copy();

		// X-value series give each label an even share of the axis plus the size of "3", and the
		// spacing is never raised here.
		if ((ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(newSeries.getSeries().getType())))
		{
			ShapeContext oxStringSize = TextRenderer.measureTextOverflow("3", af.computeLabelBounds()).copy();
			if (isHorizontal)
			{
				labelsSize[0].setHeight((float) labelsRect.getHeight() / axisLabels.size());
				labelsSize[0].setWidth(labelsRect.getWidth() * wScale);

				labelsSize[0].setHeight(labelsSize[0].getHeight() + ChartValueUtils.truncateTo14Digits(oxStringSize.getHeight()));

				validAxwh[0] = labelsSize[0].getHeight();
			}
			else
			{
				labelsSize[0].setWidth((float) labelsRect.getWidth() / axisLabels.size());
				labelsSize[0].setHeight(labelsRect.getHeight() * hScale);

				labelsSize[0].setWidth(labelsSize[0].getWidth() + ChartValueUtils.truncateTo14Digits(oxStringSize.getWidth()));

				validAxwh[0] = labelsSize[0].getWidth();
			}
		}
		else
		{
			// Reduce the label size if there is not enough room to display labels between tick
			// marks;
			if (isHorizontal)
			{
				// Horizontal box: height = rectangle height / tickCount × spacing; 200 / 50 × 1
				// gives 4, which is below a 12-pixel "a" height, so the spacing goes up by skip
				// and true is returned.
				labelsSize[0].setHeight((float) labelsRect.getHeight() / tickCount * af.getTickLabelSpacing());
				labelsSize[0].setWidth(labelsRect.getWidth() * wScale);
				if (af.isAutomaticTickLabelSpacing())
				{
					if (MathUtils.absInt(af.getRotationAngle2()) == 0 && af.getTickLabelSpacing() < tickCount)
					{
						if (labelsSize[0].getHeight() < oxLabelSize.getHeight())
						{
							af.setTickLabelSpacing(af.getTickLabelSpacing() + skip);
							return true;
						}
					}
					else if (MathUtils.absInt(af.getRotationAngle2()) == 90)
					{
						// At ±90 degrees the text runs along the axis, so the box height is
						// compared with the width of "a" instead.
						if (labelsSize[0].getHeight() < oxLabelSize.getWidth() && af.getTickLabelSpacing() < tickCount)
						{
							af.setTickLabelSpacing(af.getTickLabelSpacing() + skip);
							return true;
						}
					}
				}
				validAxwh[0] = labelsSize[0].getHeight();
			}
			else
			{
				// On vertical axes the rotateSpacingStep argument replaces the spacing when it is
				// larger, and the spacing is never raised here.
				if (rotateSpacingStep > af.getTickLabelSpacing())
				{
					labelsSize[0].setWidth((float) labelsRect.getWidth() / tickCount * rotateSpacingStep);
				}
				else
				{
					labelsSize[0].setWidth((float) labelsRect.getWidth() / tickCount * af.getTickLabelSpacing());
				}
				labelsSize[0].setHeight(labelsRect.getHeight() * hScale);

				// Reports the box length along the axis, used by the caller as the span a label
				// may fill.
				validAxwh[0] = labelsSize[0].getWidth();
			}
		}

		return false;
	}

	/**
	 * Computes the label bounds for one pass of the unrotated value labels; returns
	 * true when the tick label spacing was increased and the pass must be repeated.
	 */
	private static boolean computeValuePass(AxisFormatter af, Rectangle2 labelsRect, boolean isHorizontal,
		ChartSeriesView newSeries, ShapeContext[] labelsSize,
		List<Object> axisLabels, float scale, int tickCount, int skip, int rotateSpacingStep
		)
	{
		ChartContext chartContext = af.getChartContext();

		IntSize oxLabelSize = TextRenderer.measureTextPixels("a", af.computeLabelBounds()).copy();

		if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(newSeries.getSeries().getType()))
		{
			ShapeContext oxStringSize = TextRenderer.measureTextOverflow("3", af.computeLabelBounds()).copy();
			if (isHorizontal)
			{
				labelsSize[0].setHeight((float) labelsRect.getHeight() / axisLabels.size());
				labelsSize[0].setWidth(labelsRect.getWidth() * scale);

				labelsSize[0].setHeight(labelsSize[0].getHeight() + ChartValueUtils.truncateTo14Digits(oxStringSize.getHeight()));
			}
			else
			{
				labelsSize[0].setWidth((float) labelsRect.getWidth() / axisLabels.size());
				labelsSize[0].setHeight(labelsRect.getHeight() * scale);

				labelsSize[0].setWidth(labelsSize[0].getWidth() + ChartValueUtils.truncateTo14Digits(oxStringSize.getWidth()));
			}
		}
		else if (isHorizontal)
		{
			labelsSize[0].setHeight((float) labelsRect.getHeight() / tickCount * af.getTickLabelSpacing());

			// When the plot area's location is not auto-calculated and the chart frame is enabled,
			// horizontal boxes take the whole chart width.
			if (!ValueConverter.cast(chartContext.getChart().getPlotArea(), ChartPlotArea.class)
				.isLocationAutocalculated() && af.getChartContext().isFrameEnabled())
				labelsSize[0].setWidth(af.getChartContext().getChartWidth());
			else
				labelsSize[0].setWidth(labelsRect.getWidth() * scale);

			if (af.isAutomaticTickLabelSpacing())
			{
				if (MathUtils.absInt(af.getRotationAngle2()) == 0 && af.getTickLabelSpacing() < tickCount)
				{
					if (labelsSize[0].getHeight() < oxLabelSize.getHeight())
					{
						af.setTickLabelSpacing(af.getTickLabelSpacing() + skip);
						return true;
					}
				}
				else if (MathUtils.absInt(af.getRotationAngle2()) == 90
					&& labelsSize[0].getHeight() < oxLabelSize.getWidth() && af.getTickLabelSpacing() < tickCount)
				{
					af.setTickLabelSpacing(af.getTickLabelSpacing() + skip);
					return true;
				}
			}
		}
		else
		{
			if (rotateSpacingStep > af.getTickLabelSpacing())
			{
				labelsSize[0].setWidth((float) labelsRect.getWidth() / tickCount * rotateSpacingStep);
			}
			else
			{
				labelsSize[0].setWidth((float) labelsRect.getWidth() / tickCount * af.getTickLabelSpacing());
			}
			labelsSize[0].setHeight(labelsRect.getHeight() * scale);
			if (af.isAutomaticTickLabelSpacing())
			{
				// On vertical axes the box width is tested: unrotated labels against the width of
				// "a", ±90 labels against its height.
				if (MathUtils.absInt(af.getRotationAngle2()) == 0)
				{
					if (labelsSize[0].getWidth() < oxLabelSize.getWidth())
					{
						af.setTickLabelSpacing(af.getTickLabelSpacing() + skip);
						return true;
					}
				}
				else if (MathUtils.absInt(af.getRotationAngle2()) == 90
					&& labelsSize[0].getWidth() < oxLabelSize.getHeight())
				{
					af.setTickLabelSpacing(af.getTickLabelSpacing() + skip);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Increases the tick label spacing while the labels do not fit, or decreases it
	 * once; returns true when the measuring must be repeated.
	 */
	private static boolean tryAdjustSkip(AxisFormatter af, boolean isHorizontal, float width, float[] lastWidth,
			float height, ShapeContext labelsSize, int tickCount, int spacingStep, float[] lastHeight,
			float[] lastExtent, boolean[] decreased)
	{
		if (isHorizontal)
		{
			// Raises the spacing by spacingStep while something changed since the last raise, the
			// labels nearly fill the box and spacing is below tickCount; a label height of 18 in a
			// 20-high box passes, since 18 > 15.
			if ((width != lastWidth[0] || height != lastHeight[0] || lastExtent[0] != labelsSize.getHeight())
				&& height > labelsSize.getHeight() - 5.0f && af.getTickLabelSpacing() < tickCount)
			{
				lastWidth[0] = width;
				lastHeight[0] = height;
				lastExtent[0] = labelsSize.getHeight();
				af.setTickLabelSpacing(af.getTickLabelSpacing() + spacingStep);
				return true;
			}
			// Otherwise a spacing above 1 is lowered once by spacingStep, clamped to 1, and
			// decreased is set so the caller stops after the next pass.
			if (af.getTickLabelSpacing() > 1)
			{
				af.setTickLabelSpacing(af.getTickLabelSpacing() - spacingStep);
				if (af.getTickLabelSpacing() < 1)
				{
					af.setTickLabelSpacing(1);
				}
				decreased[0] = true;
				return true;
			}
		}
		else
		{
			// The vertical case applies the same rules to label width against box width.
			if ((width != lastWidth[0] || height != lastHeight[0] || lastExtent[0] != labelsSize.getWidth())
				&& width > labelsSize.getWidth() - 5.0f && af.getTickLabelSpacing() < tickCount)
			{
				lastWidth[0] = width;
				lastHeight[0] = height;
				lastExtent[0] = labelsSize.getWidth();
				af.setTickLabelSpacing(af.getTickLabelSpacing() + spacingStep);
				return true;
			}
			if (af.getTickLabelSpacing() > 1)
			{
				af.setTickLabelSpacing(af.getTickLabelSpacing() - spacingStep);
				if (af.getTickLabelSpacing() < 1)
				{
					af.setTickLabelSpacing(1);
				}
				decreased[0] = true;
				return true;
			}
		}

		return false;
	}

	private static void storeAxisSizes(AxisFormatter af, boolean isHorizontal, ChartSeriesView newSeries, float vAxisWidth,
			float hAxisWidth, int labelStartPos, int labelEndPos)
	{
		// The totals become the formatter's label spacing in X and Y in every case.
		af.labelSpacingX = vAxisWidth;
		af.labelSpacingY = hAxisWidth;

		// Skipped axes use half the cross-axis total as both padding and ratio; rotatable labels
		// store the first and last offsets; anything else leaves both fields as they were.
		if (isAxisSkipped(af, newSeries))
		{
			if (isHorizontal)
			{
				af.labelPaddingY = hAxisWidth / 2.0f;
			}
			else
			{
				af.labelPaddingY = vAxisWidth / 2.0f;
			}
			af.labelOffsetRatio = af.labelPaddingY;
		}
		else if (canRotateLabels(af, newSeries))
		{
			af.labelPaddingY = labelStartPos;
			af.labelOffsetRatio = labelEndPos;
		}
	}

	/**
	 * Switches the label rotation to the next angle when the labels do not fit;
	 * returns true when the angle was changed.
	 */
	private static boolean tryRotateLabels(AxisFormatter af, boolean isHorizontal, float vNewLabel, IntSize oxLabelSize, float hNewLabel, float hAxisWidth, boolean isMultiLevelCategoriesLinked)
	{
		if (isHorizontal)
		{
			// A horizontal axis goes from 0 to 45 degrees when labels are taller than 1.5 times
			// "a"; a 12-high "a" turns at heights above 18.
			if (af.getRotationAngle2() == 0 && vNewLabel > oxLabelSize.getHeight() * 1.5f)
			{
				af.setRotationAngle(45);
				return true;
			}
			if (af.getRotationAngle2() == 45)
			{
				double amg = MathUtils.absInt(af.getRotationAngle2()) / 180.0 * 3.141592653589793;
				// At 45 degrees the widest single line is turned to 90 when its rotated extent
				// exceeds hAxisWidth: 100 and 12 give 70.7 + 8.5 = 79.2, above 60.
				if (hNewLabel * MathUtils.cos(amg) + oxLabelSize.getHeight() * MathUtils.sin(amg) > hAxisWidth)
				{
					af.setRotationAngle(90);
					return true;
				}
			}
		}
		else
		{
			// Vertical axes without category levels go 0 to 45 to 90; with levels any other angle
			// jumps straight to 90; a true result makes the caller measure again.
			if (!isMultiLevelCategoriesLinked)
			{
				switch (af.getRotationAngle2())
				{
					case 0:
						af.setRotationAngle(45);
						return true;
					case 45:
						af.setRotationAngle(90);
						return true;

					default:
						break;
				}
			}
			else
			{
				if (af.getRotationAngle2() != 90)
				{
					af.setRotationAngle(90);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Measures every shown label and reports the largest width and height and the
	 * half sizes of the first and last labels.
	 */
	private static void measureLabelRun(AxisFormatter af, boolean isHorizontal,
		ChartSeriesView seriesGroup,
		List<Object> axisLabels,
		int rotateSpacingStep,
		int labelInterval,
		boolean linked,
		List<CategoryEntry> categories,
		String labelFormat, String[] arrayTemp,
		ShapeContext tmpPixelSize,
		float[] vAxisWidth,
		float[] vMaxLabelHeight,
		int[] firstLabelOffset,
		int[] lastLabelOffset
	)
	{
		ChartContext chartContext = af.getChartContext();

		IntSize oxLabelSize = TextRenderer.measureTextPixels("a", af.computeLabelBounds()).copy();

		// Steps by the tick label spacing, so only shown labels are measured; the last offset is
		// set only when the stride reaches the final index, as with 10 labels and spacing 3 (0, 3,
		// 6, 9) but not spacing 4.
		for (int i = 0; i < axisLabels.size(); i += af.getTickLabelSpacing())
		{
			// Get the size of the first label;
			if (i == 0 && rotateSpacingStep <= 0)
			{
				if (af.getRotationAngle2() == 0)
				{
					// Unrotated labels set the position to the rounded width of "a" × label offset
					// / labelInterval; rotated ones set it to 0.
					af.setTickLabelPosition(ChartValueUtils.roundTo14Digits(
						(double) (oxLabelSize.getWidth() * af.getLabelOffset()) / labelInterval));
				}
				else
					af.setTickLabelPosition(0);
			}

			// Determine number format;
			String str = getLabelText(af, seriesGroup, rotateSpacingStep, linked, i, categories, axisLabels, labelFormat, arrayTemp);
			if (str == null)
			{
				str = "";
			}

			// Measure the text;
			ShapeContext labelSize = new ShapeContext();

			// Unrotated labels on a vertical axis are measured as a laid-out text shape; all
			// others are measured inside the box at the current angle.
			if (af.getRotationAngle2() == 0 && !isHorizontal)
			{
				TextRenderer.measureTextShape(str, af.getChartTextLayout(), chartContext, tmpPixelSize.copy(), af.getRotationAngle2()).copyTo(labelSize);
			}
			else
			{
				IntSize.toShapeContext(TextRenderer.measureTextInBounds(str, af.getRotationAngle2(), af.computeLabelBounds(), tmpPixelSize.copy(), 1, 1)).copyTo(labelSize);
			}
			if (labelSize.getWidth() > vAxisWidth[0])
				vAxisWidth[0] = labelSize.getWidth();

			if (labelSize.getHeight() > vMaxLabelHeight[0])
			{
				vMaxLabelHeight[0] = labelSize.getHeight();
			}

			if (i == 0)
			{
				// The first label's overhang is half its height on horizontal axes and half its
				// width on vertical ones.
				if (isHorizontal)
				{
					firstLabelOffset[0] = ValueConverter.toInt(labelSize.getHeight(), 13) / 2;
				}
				else
				{
					firstLabelOffset[0] = ValueConverter.toInt(labelSize.getWidth(), 13) / 2;
				}
			}

			if (i == axisLabels.size() - 1)
			{
				if (isHorizontal)
				{
					lastLabelOffset[0] = ValueConverter.toInt(labelSize.getHeight(), 13) / 2;
				}
				else
				{
					lastLabelOffset[0] = ValueConverter.toInt(labelSize.getWidth(), 13) / 2;
				}
			}
		}
	}

	// ───── Value semantics ─────

	public void copyStateTo(AxisLabelFormatter other)
	{
	}

	/**
	 * The class has no instance fields, so a new instance is already a full copy.
	 */
	public AxisLabelFormatter cloneValue()
	{
		AxisLabelFormatter copy = new AxisLabelFormatter();
		copyStateTo(copy);
		return copy;
	}

	@Override
	public Object clone()
	{
		return cloneValue();
	}

	private boolean equalsValue(AxisLabelFormatter other)
	{
		// Any two instances are equal, since there is no instance state to compare.
		return true;
	}

	@Override
	public boolean equals(Object obj)
	{
		// A null argument is unequal, the same reference is equal, and any other
		// AxisLabelFormatter is equal through equalsValue.
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof AxisLabelFormatter))
		{
			return false;
		}
		return equalsValue((AxisLabelFormatter) obj);
	}

	@Override
	public Object Clone()
	{
		return cloneValue();
	}

	@Override
	public void CloneTo(Object o)
	{
		// Casts the target to this type, which throws for any other class; there is no state to
		// copy.
		copyStateTo((AxisLabelFormatter) o);
	}

	/**
	 * Draws the parent rows of a multi-level category axis below a horizontal axis. levels holds
	 * the parent levels from the root down; the level right above the leaf categories is drawn in
	 * the first row, at firstRowY, and every further level one row (the label height plus rowGap)
	 * lower. A parent label is centred over the leaf slots it spans (slotsPerCategory slots of
	 * slotWidth per leaf, negative when the axis runs right to left), clipped to the bounds.
	 * Separators run between the groups: from the axis line down (breakLines) or within the row;
	 * with drawOnlyEndPoint only at the two ends of a row.
	 */
	static void drawCategoryLevels(List[] levels, float startX, float firstRowY, float rowGap, boolean drawOnlyEndPoint,
								   float slotWidth, int slotsPerCategory, float axisY, Rectangle2 bounds, boolean breakLines,
								   AxisFormatter fac)
	{
		ChartContext context = fac.getChartContext();
		// Row height comes from labelSpacingY, so the axis must have been measured before this is
		// drawn.
		float rowHeight = fac.labelSpacingY;
		for (int n = 0; n < levels.length; n++)
		{
			// Levels are drawn from the last array entry, the one next to the leaves, outward.
			List level = levels[levels.length - 1 - n];
			float top = firstRowY + n * (rowHeight + rowGap);
			float x = startX;
			for (int k = 0; k < level.size(); k++)
			{
				CategoryEntry entry = (CategoryEntry) level.get_Item(k);
				// Width may be negative when slotWidth is; leaf count 3 × 1 slot × 40 gives 120.
				float width = leafCount(entry) * slotsPerCategory * slotWidth;
				// The min and max put the span in left-to-right order before clipping, so x 500
				// and width 120 with a right bound of 560 draws from 500 to 560.
				float left = Math.max(Math.min(x, x + width), bounds.getLeft());
				float right = Math.min(Math.max(x, x + width), bounds.getRight());
				// A group lying wholly outside the bounds draws no label, but its separators are
				// still drawn.
				if (right > left)
				{
					TextRenderer.placeShapeBounds(new RectangleF(left, top, right - left, rowHeight), formatLevelLabel(entry),
							0, fac.getChartTextLayout(), fac.getBackgroundColor().toNative(), 1, 2, context);
				}
				// A separator opens each group, or only the first group when drawOnlyEndPoint is
				// set; with breakLines it starts at the axis line.
				if (!drawOnlyEndPoint || k == 0)
					drawLevelSeparator(fac, new PointF(x, breakLines ? axisY : top), new PointF(x, top + rowHeight));
				x += width;
			}
			// Closing separator at the end of the last group of the row.
			drawLevelSeparator(fac, new PointF(x, breakLines ? axisY : top), new PointF(x, top + rowHeight));
		}
	}

	/**
	 * Draws the parent columns of a multi-level category axis left of a vertical axis. The level
	 * right above the leaf categories is the first column, ending at firstColumnRight; every
	 * further level is one column (the label width plus columnGap) further left. A parent label is
	 * centred beside the leaf slots it spans (slotHeight per leaf from startY), clipped to the
	 * bounds. Separators run from the axis line at axisX across the column; with drawOnlyEndPoint
	 * only at the two ends of a column.
	 */
	static void drawVerticalCategoryLevels(List[] levels, boolean drawOnlyEndPoint, float slotHeight, Rectangle2 bounds,
										   float columnGap, float axisX, float firstColumnRight, float startY, AxisFormatter fac)
	{
		ChartContext context = fac.getChartContext();
		// Column width comes from labelSpacingX, so the axis must have been measured first.
		float columnWidth = fac.labelSpacingX;
		for (int n = 0; n < levels.length; n++)
		{
			List level = levels[levels.length - 1 - n];
			float right = firstColumnRight - n * (columnWidth + columnGap);
			float left = right - columnWidth;
			float y = startY;
			for (int k = 0; k < level.size(); k++)
			{
				CategoryEntry entry = (CategoryEntry) level.get_Item(k);
				// Negative, so groups stack upward from startY: 2 leaves at slotHeight 30 span
				// from y to y − 60.
				float height = -leafCount(entry) * slotHeight;
				// Puts the span in top-to-bottom order and clips it to the bounds before the label
				// is placed.
				float top = Math.max(Math.min(y, y + height), bounds.getTop());
				float bottom = Math.min(Math.max(y, y + height), bounds.getBottom());
				if (bottom > top)
				{
					TextRenderer.placeShapeBounds(new RectangleF(left, top, columnWidth, bottom - top), formatLevelLabel(entry),
							0, fac.getChartTextLayout(), fac.getBackgroundColor().toNative(), 1, 2, context);
				}
				// A separator opens each group, or only the first when drawOnlyEndPoint is set,
				// running from the axis line to the column's left edge.
				if (!drawOnlyEndPoint || k == 0)
					drawLevelSeparator(fac, new PointF(axisX, y), new PointF(left, y));
				y += height;
			}
			drawLevelSeparator(fac, new PointF(axisX, y), new PointF(left, y));
		}
	}

	/**
	 * The number of leaf categories under an entry (1 for a leaf).
	 */
	private static int leafCount(CategoryEntry entry)
	{
		// Unlike countLeafItems, every child counts whatever its value, and the children list is
		// read without a null check.
		if (entry.getChildren().size() == 0)
			return 1;
		int count = 0;
		for (int i = 0; i < entry.getChildren().size(); i++)
			count += leafCount(entry.getChildren().get_Item(i));
		return count;
	}

	private static String formatLevelLabel(CategoryEntry entry)
	{
		return ChartDataLabelRenderer.formatLabelValue(entry.getValue(), entry.getNumberFormat(), entry.isNumberFormatLinked());
	}

	/**
	 * A separator line in the axis line format, in the axis line colour (the chart style colour
	 * at three quarters brightness).
	 */
	private static void drawLevelSeparator(AxisFormatter fac, PointF start, PointF end)
	{
		Chart chart = fac.getChartContext().getChart();
		// The colour is forced fully opaque; the width and dash come from the axis's own line
		// format.
		CaseOption color = ShapeStyleRenderer.adjustColorBrightness(chart.getStyleColor((byte) 0).copy(), 0.75).copy();
		ShapeStyleRenderer.drawLineFill(start, end, CaseOption.fromArgb(255, color.copy()).copy(),
				(LineFormat) fac.getAxis().getFormat().getLine(), fac.getChartContext());
	}
}
