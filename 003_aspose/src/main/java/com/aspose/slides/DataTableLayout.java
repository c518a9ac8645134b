/*
 * Lays out and draws one row of a chart data table from the text labels of an axis group.
 * measureContent makes one TextItem per label and sizes the row to the full width and the tallest
 * cell. arrangeContent centres each cell in an equal-width column. arrangeSelf draws the outline
 * and column separators when the DataTable asks for them. Without a group the row has no cells and
 * draws nothing.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class DataTableLayout extends ChartElement
{
	DataTableLayout(ChartSeriesBuilder chart, AxisLayout group)
	{
		this.chart = chart;
		this.group = group;
	}

	/**
	 * The data table of the chart as a whole, over the table model of the chart context
	 * (ChartContext.getDataTableLayout()). It belongs to no axis, so it holds no cells and draws
	 * no borders: its bands are laid out and drawn by the ChartBandLayout of the plot area.
	 */
	DataTableLayout(ChartContext owner)
	{
		this(owner.getDataTableLayout(), null);
	}

	@Override
	protected void measureContent(ShapeContext remaining)
	{
		// Children and segments are cleared first, so measuring again does not add the cells a
		// second time.
		clearChildren();

		segments.clear();

		Iterator iterator = (group != null ? group.labels : new List<TextAxisLabel>()).iterator();
		try
		{
			while (iterator.hasNext())
			{
				String text = ((TextAxisLabel)iterator.next()).getFormattedText();
				TextItem textItem = new TextItem(text, chart);
				segments.addItem(textItem);
				addChild(textItem);
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		// With no labels the division has zero as its divisor; a zero width then gives NaN, which
		// is clamped to 0 along with negative widths.
		float sectionWidth = remaining.getWidth() / segments.size();
		if (FloatChecker.isNaN(sectionWidth) || sectionWidth < 0)
			sectionWidth = 0;

		float maxHeight = 0;
		Iterator iterator1 = segments.iterator();
		try
		{
			while (iterator1.hasNext())
			{
				TextItem l = (TextItem)iterator1.next();
				FloatPoint sz = l.measureText(l.getText(), sectionWidth, remaining.getHeight()).copy();
				// Each cell's height includes the gap, so the row height is the tallest text plus
				// 15% of the text size.
				sz.y += getGapWidth();
				l.setSize(new ShapeContext(sz.x, sz.y));
				if (sz.y > maxHeight)
					maxHeight = sz.y;
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator1, IDisposable.class))
				((IDisposable)iterator1).dispose();
		}

		setSize(new FloatPoint(remaining.getWidth(), maxHeight));
	}

	// vertical padding added to each cell: 15% of the text size
	final float getGapWidth() 
	{
		return chart.getTextFormat2().getSize() * 0.15f;
	}

	@Override
	protected void arrangeContent(ShapeContext remaining)
	{
		float section = remaining.getWidth() / segments.size();
		for (int i = 0; i < segments.size(); i++)
		{
			// Column centres: width 300 with three labels gives a section of 100 and centres at
			// 50, 150 and 250, so a 40-wide label in column 1 starts at x 130.
			float pos = section * i + section / 2;
			TextItem l = segments.get_Item(i);

			l.setX(pos - l.getWidth() / 2);
			// Cells are centred vertically in the row height set by measureContent.
			l.setY(getHeight() / 2 - l.getHeight() / 2);
			l.markDirty();
		}
	}

	@Override
	protected void copyStateFrom(ShapeContext remaining)
	{
	}

	@Override
	protected void arrangeSelf()
	{
		super.arrangeSelf();
		// The whole-chart layout has no group and draws no borders here.
		if (group == null)
			return;

		ChartContext context = chart.getChartContext();

		IDataTable dt = chart.getChartContext().getChart().getChartDataTable();

		DataTable odt = (DataTable)dt;
		// The outline draws the top, left and right edges, each with the table's line format and
		// the chart fill colour.
		if (odt.hasBorderOutline())
		{
			ShapeStyleRenderer.drawLineFill(new PointF(getX(), getY()), new PointF(getX() + getWidth(), getY()), chart.getFillColor().toNative(), (LineFormat)odt.getFormat().getLine(), context);
			ShapeStyleRenderer.drawLineFill(new PointF(getX(), getY()), new PointF(getX(), getY() + getHeight()), chart.getFillColor().toNative(), (LineFormat)odt.getFormat().getLine(), context);
            ShapeStyleRenderer.drawLineFill(new PointF(getX() + getWidth(), getY()), new PointF(getX() + getWidth(), getY() + getHeight()), chart.getFillColor().toNative(), (LineFormat)odt.getFormat().getLine(), context);
		}

		if (odt.hasBorderVertical())
		{
			// one separator at the left edge of every column
			float sectionWidth = getWidth() / segments.size();
			for (int i = 0; i < segments.size(); i++)
			{				
				// Width 300 with three columns draws separators at x offsets 0, 100 and 200 from
				// the row's left edge.
				float x = getX() + sectionWidth * i;				
				ShapeStyleRenderer.drawLineFill(new PointF(x, getY()), new PointF(x, getY() + getHeight()), chart.getFillColor().toNative(), (LineFormat)odt.getFormat().getLine(), context);
			}
		}
	}

	private AxisLayout group;
	private ChartSeriesBuilder chart;
	private List<TextItem> segments = new List<TextItem>();
}
