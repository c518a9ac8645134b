/*
 * Shared layout steps for series whose points may carry series lines, leader lines and trendlines.
 * createSeriesLines builds connector lines between successive non-missing points and registers
 * each one as a child. applyLayout measures labels, leader lines, series lines and trendlines,
 * then records the plot area. applyLogScale then routes each leader line to its label and decides
 * whether the leader is shown. Leader lines and leaderLabels are parallel lists that must stay
 * index-aligned.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;

abstract class SeriesLayoutBase extends ChartSeriesLayoutBase
{
	/**
	 * Each entry is also added as a child of this layout, so unbindSeriesLines detaches them
	 * without clearing the list.
	 */
	protected List<SeriesLine> seriesLines = new List<SeriesLine>();
	// The label each leader line was made for, at the leader line's index.
	protected List<ColumnLayout> leaderLabels = new List<ColumnLayout>();

	protected SeriesLayoutBase(ChartGroupLayout chart2, ChartSeriesView series)
	{
		super(chart2, series);
	}

	protected final void unbindSeriesLines()
	{
		for (final SeriesLine line : seriesLines)
		{
			line.unbind();
		}
	}

	// Connects each visible point with the next visible one
	protected final void createSeriesLines()
	{

		// Missing points are skipped at both ends: with points A, missing B and C, the only line
		// is A–C, and the last point never starts a line.
		if (points.size() > 0 && getSeries().getSeries().hasSeriesLines())
		{
			for (int i = 0; i < points.size() - 1; i++)
			{
				if (points.get_Item(i).getInfo().isMissingValue())
					continue;
				for (int j = i + 1; j < points.size(); j++)
				{
					if (points.get_Item(j).getInfo().isMissingValue())
						continue;
					final SeriesLine sl = new SeriesLine((ChartAnimationEffect) points.get_Item(i), (ChartAnimationEffect) points.get_Item(j));
					seriesLines.addItem(sl);
					addChild(sl);
					break;
				}
			}
		}
	}

	/**
	 * Labels are measured in their own layout areas; every other element is measured in the given
	 * area, and the plot area is set only after all of them.
	 */
	protected final void applyLayout(ShapeContext area)
	{
		for (DataLabelLayout3 label : lineSeries)
		{
			label.measure(label.getLayoutArea());
		}
		for (ConnectorRouter shape : leaderLines)
		{
			shape.measure(area);
		}
		for (SeriesLine sl : seriesLines)
		{
			sl.measure(area);
		}
		for (TrendlineBase trendline : trendlines)
		{
			trendline.measure(area);
		}

		setPlotArea(area);
	}

	/**
	 * leaderLabels must hold at least as many entries as leaderLines, or the index lookup below
	 * fails.
	 */
	protected final void applyLogScale()
	{
		// Each leader is paired with the label it was made for, kept at the same index.
		for (int idx = 0; idx < leaderLines.size(); idx++)
		{
			ConnectorRouter area = leaderLines.get_Item(idx);
			ColumnLayout line = leaderLabels.get_Item(idx);

			ChartAnimationEffect pt = (ChartAnimationEffect) line.getTarget();
			com.aspose.slides.internal.imaging3.PointF c = pt.getLabelPositionFor(line);

			com.aspose.slides.internal.imaging3.PointF[] path;
			// When the anchor's x lies outside the label's horizontal span, the leader aims at the
			// label's center points; otherwise it aims at the outline points.
			if (line.getX() > c.getX() ||
					line.getX() + line.getWidth() < c.getX())
			{
				path = line.getCenterPoints();
			}
			else
			{
				path = line.getOutlinePoints();
			}

			// A leader is shown only when routing succeeds, the label does not overlap its point,
			// and the label has been moved off its default position.
			if (area.route(line.getBounds().copy(), new com.aspose.slides.internal.imaging3.PointF[] {c}, path)
					&& !line.getBounds().intersectsWith(pt.getBounds().copy())
					&& (line.getOffsetX() != 0 || line.getOffsetY() != 0))
			{
				area.setVisible(true);
			}
			else
			{
				area.setVisible(false);
			}
			area.markDirty();
		}

	}

	/**
	 * Percent to fraction: a gap width of 150 gives 1.5.
	 */
	protected final float getGapWidth()
	{
		return getSeries().getSeries().getGapWidth() / 100.0F;
	}

	/**
	 * Overlap is taken from the parent series group, so a value of -50 gives -0.5.
	 */
	protected final float getOverlap()
	{
		return ((ChartSeriesGroup) getSeries().getSeries().getParentSeriesGroup()).getOverlap() / 100.0F;
	}

}
