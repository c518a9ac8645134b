/*
 * Lays out a pie with a second, smaller pie beside it: main slices on the left, a gap, the second
 * pie on the right, and optional series lines between them. The constructor builds slices from the
 * primary points at the start angle and labels from the secondary points at the end angle, laying
 * labels out against the total. measureContent and arrangeContent each recompute the same two
 * squares with computeSliceBounds. measure sizes the children inside those squares, while arrange
 * sets child offsets and derives series-line end points from slice ranges.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.PointF;

class PieSeriesLayout extends PieSplitLayout
{
	private final PieSliceLayout slices;
	private final PieSliceLayout labels;
	private SeriesLinesLayout leaderLines;

	public PieSeriesLayout(ChartSeriesView seriesView)
	{
		super(seriesView);

		seriesView.getSeries().getType();

		this.slices = new PieSliceLayout(getStartAngle(), seriesView.getSeries(), getPrimaryPoints());
		// The first main slice is marked selected; arrangeContent also takes the series-line start
		// points from slices[0], so at least one slice has to exist.
		this.slices.getSlices()[0].setSelected(true);
		this.labels = new PieLabelLayout(getEndAngle(), seriesView.getSeries(), getSecondaryPoints());
		this.labels.layout(getTotal());

		// Series lines exist only when the series asks for them and labels is not empty; later
		// code checks leaderLines for null before using it.
		if (seriesView.getSeries().hasSeriesLines() && !this.labels.isEmpty())
		{
			this.leaderLines = new SeriesLinesLayout(seriesView);
			addChild(this.leaderLines);
		}

		addChild(this.slices);
		addChild(this.labels);
	}

	@Override
	protected void measureContent(ShapeContext size)
	{
		// size must be a ChartRect or the cast throws; the one-element arrays carry the two
		// results of computeSliceBounds back.
		ChartRect rect = (ChartRect)size;
		ChartRect leftInit = null;
		ChartRect rightInit = null;
		ChartRect[] left = {leftInit};
		ChartRect[] right = { rightInit };
		computeSliceBounds(rect, left, right);
		leftInit = left[0];
		rightInit = right[0];

		this.slices.measure(leftInit);
		this.labels.measure(rightInit);

		if (this.leaderLines != null)
		{
			this.leaderLines.measure(rect);
		}
	}

	@Override
	protected void arrangeContent(ShapeContext size)
	{
		ChartRect rect = (ChartRect)size;
		ChartRect leftInit = null;
		ChartRect rightInit = null;
		ChartRect[] left = {leftInit};
		ChartRect[] right = { rightInit };
		computeSliceBounds(rect, left, right);
		leftInit = left[0];
		rightInit = right[0];

		// Child positions are offsets from the area's top-left corner, not absolute coordinates.
		this.slices.setX(leftInit.getLeft() - rect.getLeft());
		this.slices.setY(leftInit.getTop() - rect.getTop());
		this.slices.markDirty();
		this.labels.setX(rightInit.getLeft() - rect.getLeft());
		this.labels.setY(rightInit.getTop() - rect.getTop());
		this.labels.markDirty();

		if (this.leaderLines != null && !this.labels.isEmpty())
		{
			PointF startPoint = new PointF();
			PointF endPoint = new PointF();
			PointF[] tempStart = { startPoint };
			PointF[] tempEnd = { endPoint };
			// fitRange on the first main slice fills the two points that become the first pair
			// passed to copyPoints.
			fitRange(this.slices.getSlices()[0], tempStart, tempEnd);
			tempStart[0].copyTo(startPoint);
			tempEnd[0].copyTo(endPoint);

			PieSlice firstLabelSlice = null;
			PieSlice lastLabelSlice = null;

			if (labels.getSlices().length > 1)
			{
				for (PieSlice labelSlice : labels.getSlices())
				{
					double startAngle = labelSlice.getStartAngle();
					// The first label slice is the one whose span crosses 90 within one turn or,
					// past 360, whose end modulo 360 exceeds 90; the last is the first whose span
					// crosses 270. For example, start 60 with sweep 50 ends at 110 and becomes
					// first, while start 300 with sweep 100 ends at 400, and 40 is not over 90.
					double endAngle = labelSlice.getStartAngle() + labelSlice.getSweepAngle();
					// First label slice
					if (firstLabelSlice == null)
					{
						if (endAngle < 360 && startAngle < 90 && endAngle > 90)
							firstLabelSlice = labelSlice;
						else if (endAngle > 360)
						{
							// For multiple rotations
							if (endAngle % 360 > 90)
								firstLabelSlice = labelSlice;
						}
					}
					// Last label slice
					if (lastLabelSlice == null && startAngle < 270 && endAngle > 270)
						lastLabelSlice = labelSlice;
				}
			}
			else
			{
				firstLabelSlice = lastLabelSlice = labels.getSlices()[0];
			}

			PointF rightStart = new PointF();
			PointF rightEnd = new PointF();
			PointF leftEnd = new PointF();

			PointF emptyPoint = PointF.EMPTY.copy();

			// The right points start empty, so a missing first or last slice leaves an empty point
			// in the copyPoints call.
			emptyPoint.copyTo(rightEnd);
			emptyPoint.copyTo(rightStart);

			if (firstLabelSlice != null)
			{
				PointF[] tempLeftEnd = { leftEnd };
				PointF[] tempRightEnd = { rightEnd };
				// leftEnd is filled here and overwritten by the next fitRange when both slices
				// exist; only rightEnd from the first slice and rightStart from the last slice
				// reach copyPoints.
				fitRange(firstLabelSlice, tempLeftEnd, tempRightEnd);
				tempLeftEnd[0].copyTo(leftEnd);
				tempRightEnd[0].copyTo(rightEnd);
			}
			if (lastLabelSlice != null)
			{
				PointF[] tempRightStart = { rightStart };
				PointF[] tempLeftEnd = { leftEnd };
				fitRange(lastLabelSlice, tempRightStart, tempLeftEnd);
				tempRightStart[0].copyTo(rightStart);
				tempLeftEnd[0].copyTo(leftEnd);
			}

			this.leaderLines.copyPoints(startPoint.copy(), endPoint.copy(), rightStart.copy(), rightEnd.copy());
			this.leaderLines.markDirty();
		}
	}

	// Splits the area into the main pie, the gap and the second pie, scaled to fit the height.
	private void computeSliceBounds(ChartRect rect, ChartRect[] leftBounds, ChartRect[] rightBounds)
	{
		// Width is split in the ratio 1 : gapWidth/200 : (low 16 bits of secondPieSize)/100, then
		// shrunk to fit the height. For width 300, height 200, gap 100 and size 50: radius 150,
		// main 150, gap 75, second 75, main square at top offset 25, second at left + 225 and top
		// offset 62.5. With height 100, everything scales by 2/3 (main 100, gap 50, second 50),
		// centered with 50 spare on each side.
		float majorRadius = 1;
		float gapRatio = this.getSeries().getSeries().getGapWidth() / 200f;
		float minorRadius = (this.getSeries().getSeries().getSecondPieSize() & 65535) / 100f;
		float radius = rect.getWidth() / (majorRadius + gapRatio + minorRadius);
		float majorSize = majorRadius * radius;
		float minorSize = minorRadius * radius;
		float gapSize = gapRatio * radius;
		float height = rect.getHeight();
		float scale;
		if (height < majorSize)
		{
			scale = height / majorSize;
			radius *= scale;
			majorSize = majorRadius * radius;
			minorSize = minorRadius * radius;
			gapSize = gapRatio * radius;
		}

		float delta = (rect.getWidth() - majorSize - gapSize - minorSize) / 2.0F;

		float startX = rect.getLeft() + delta;
		float startY = rect.getTop() + (rect.getHeight() - majorSize) / 2.0F;
		leftBounds[0] = new ChartRect(majorSize, majorSize, startX, startY);

		startX += leftBounds[0].getWidth() + gapSize;
		startY = rect.getTop() + (rect.getHeight() - minorSize) / 2.0F;
		rightBounds[0] = new ChartRect(minorSize, minorSize, startX, startY);
	}
}
