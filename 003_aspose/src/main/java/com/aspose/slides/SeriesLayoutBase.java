package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;

abstract class SeriesLayoutBase extends ChartSeriesLayoutBase
{
	protected List<SeriesLine> seriesLines = new List<SeriesLine>();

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

		// Links each non-empty point to the next non-empty one. For example, A, empty, C gives a
		// single line A–C. The list is not cleared here, so a second call adds a second set.
		if (points.size() > 0 && getSeries().getSeries().hasSeriesLines())
		{
			for (int i = 0; i < points.size() - 1; i++)
			{
				if (points.get_Item(i).getValue().isEmpty())
					continue;
				for (int j = i + 1; j < points.size(); j++)
				{
					if (points.get_Item(j).getValue().isEmpty())
						continue;
					final SeriesLine sl = new SeriesLine((ChartAnimationEffect) points.get_Item(i), (ChartAnimationEffect) points.get_Item(j));
					seriesLines.addItem(sl);
					addChild(sl);
					break;
				}
			}
		}
	}

	protected final void applyLayout(ShapeContext area)
	{
		// Labels are laid out at their own size and all other children at the area. The plot area
		// is set last.
		for (DataLabelLayout3 label : lineSeries)
		{
			label.layout(label.getSize());
		}
		for (ConnectorRouter shape : leaderLines)
		{
			shape.layout(area);
		}
		for (SeriesLine sl : seriesLines)
		{
			sl.layout(area);
		}
		for (TrendlineBase trendline : trendlines)
		{
			trendline.layout(area);
		}

		setPlotArea(area);
	}

	protected final void applyLogScale()
	{
		// Label and leader lists are paired by index. Every label must be a ColumnLayout, and
		// there must be at least as many labels as leaders.
		for (int idx = 0; idx < leaderLines.size(); idx++)
		{
			ConnectorRouter area = leaderLines.get_Item(idx);
			ColumnLayout line = (ColumnLayout) lineSeries.get_Item(idx);

			ChartAnimationEffect pt = (ChartAnimationEffect) line.getPoint();
			com.aspose.slides.internal.imaging3.PointF c = pt.getLabelAnchor(line).getCenter();

			com.aspose.slides.internal.imaging3.PointF[] path;
			// The outside routing points are used when the anchor centre lies left or right of the
			// label's horizontal span.
			if (line.getLeft() > c.getX() ||
					line.getLeft() + line.getWidth() < c.getX())
			{
				path = line.getOutsidePoints();
			}
			else
			{
				path = line.getInsidePoints();
			}

			// The leader is shown only when routing succeeds, the label does not overlap its
			// point, and the label is offset.
			if (area.route(line.getBounds().cloneValue(), new com.aspose.slides.internal.imaging3.PointF[] {c}, path)
					&& !line.getBounds().intersectsWith(pt.getBounds().copy())
					&& (line.getOffsetX() != 0 || line.getOffsetY() != 0))
			{
				area.setVisible(true);
			}
			else
			{
				area.setVisible(false);
			}
			area.update();
		}

	}

	protected final float normalizeValues()
	{
		// Percent to fraction: 150 becomes 1.5.
		return getSeries().getSeries().getGapWidth() / 100.0F;
	}

	protected final float stackSeries()
	{
		return getSeries().getSeries().getOverlap() / 100.0F;
	}

}
