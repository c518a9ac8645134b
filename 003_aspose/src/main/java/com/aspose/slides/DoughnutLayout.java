package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;

/**
 * Layout of a group of doughnut series: one ring of slices per series, the first series innermost,
 * the rings sharing out the band between the hole and the outer edge of the series box.
 */
class DoughnutLayout extends ChartElement
{
	/** One slice layout per series, innermost ring first. */
	private final List<PieSliceLayout> rings = new List<PieSliceLayout>();
	/** Hole diameter in percent of the outer diameter. */
	private final int holeSize;

	DoughnutLayout(ChartSeriesView[] views)
	{
		holeSize = ((ChartSeriesGroup) views[0].getSeries().getParentSeriesGroup()).getDoughnutHoleSize() & 0xff;
		for (ChartSeriesView view : views)
		{
			// The first slice angle is masked to its unsigned 16-bit value, as for pies.
			PieSliceLayout ring = new PieSliceLayout(view.getSeries().getGroupFirstSliceAngle() & 0xffff, view.getSeries(), view.getPoints().toArray(new DataPoint[0]));
			rings.addItem(ring);
			addChild(ring);
		}
	}

	/**
	 * Box of ring i: the square centred in the series box whose side reaches the outer edge of that ring.
	 */
	private ChartRect getRingBounds(ChartRect series, int i)
	{
		float side = series.getWidth();
		float hole = side * holeSize / 100f;
		float ringWidth = (side - hole) / 2f / rings.size();
		float ringSide = hole + 2f * ringWidth * (i + 1);
		return series.centeredRect(ringSide, ringSide);
	}

	@Override
	protected void measureContent(ShapeContext value)
	{
		ChartRect series = ((ChartRect)value).getSeries();
		for (int i = 0; i < rings.size(); i++)
		{
			rings.get_Item(i).measure(getRingBounds(series, i));
		}
	}

	@Override
	protected void arrangeContent(ShapeContext value)
	{
		ChartRect chartRect = (ChartRect)value;
		ChartRect series = chartRect.getSeries();
		for (int i = 0; i < rings.size(); i++)
		{
			ChartRect rect = getRingBounds(series, i);
			// Offsets are relative to the chart rectangle.
			rings.get_Item(i).setX(rect.getX() - chartRect.getX());
			rings.get_Item(i).setY(rect.getY() - chartRect.getY());
			rings.get_Item(i).updateLayout();
		}
	}
}
