/*
 * Lays out one chart series as a filled shape, together with its data labels and leader lines. The
 * constructor builds a point layout for each data point, a label layout for each point with a
 * visible label, and a connector for each label that asks for a leader line. A second set of point
 * layouts forms the shape's closing edge. Measuring sizes these children, and arranging then runs
 * in a fixed order: points are placed on the axes, labels are centred on their points and offset,
 * and leader lines are routed from the placed labels. Drawing joins the first point set forward
 * and the second set, stored in reverse, into one path that is outlined and filled.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

class SeriesLabelLayout2 extends ChartSeriesLayoutBase
{
	/**
	 * One point layout per data point, filled in reverse index order, so that after the forward
	 * points it closes the path back to the start.
	 */
	private List<SeriesPoint> secondaryPoints = new List<SeriesPoint>();
	// The label each leader line was made for, at the leader line's index.
	private List<DataLabelLayout3> leaderLabels = new List<DataLabelLayout3>();
	
	SeriesLabelLayout2(ChartGroupLayout context, ChartSeriesView series)
	{
		super(context, series);
		boolean isSeriesNameOnlyLabels = isSeriesNameOnlyLabels(getSeries());
		
		// Each leader line is recorded with its label in leaderLabels, at the same index.
		for (int i = 0; i < getSeries().getPoints().size(); i++)
		{
			DataPoint point = getSeries().getPoints().get_Item(i);
			PointLayout sp = new PointLayout(point);
			points.addItem(sp);
			addChild(sp);

			// with series-name-only labels only the first point gets a label
			if ((!isSeriesNameOnlyLabels || i <= 0) && point.getDataLabel() != null && point.getDataLabel().isVisible())
			{
				ColumnLayout col = new ColumnLayout(sp);
				sp.setColumnLayout(col);
				lineSeries.addItem(col);
				addChild(col);

                if (point.getDataLabel().getLabel().getDataLabelFormat().getShowLeaderLines() ||
                    series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines())
				{
					ConnectorRouter connector = new ConnectorRouter(point);
					sp.setConnectorRouter(connector);
					leaderLines.addItem(connector);
					leaderLabels.addItem(col);
					addChild(connector);
				}
			}
		}
		
		// These are separate layout objects for the same data points; positionPoints sets their
		// coordinates, while labels and leader lines never target them.
		for (Object item : getSeries().getPoints())
		{
			PointLayout sp = new PointLayout((DataPoint) item);
			secondaryPoints.addItem(sp);
			addChild(sp);
		}
	}
	
	private boolean isSeriesNameOnlyLabels(ChartSeriesView series)
	{
		// True only when the default format shows the series name alone and every point from index
		// 1 on has a visible label showing the series name alone; with zero or one point, only the
		// default format is checked.
		if (series.getSeries().getLabels().getDefaultDataLabelFormat().getShowSeriesName() &&
			!series.getSeries().getLabels().getDefaultDataLabelFormat().getShowCategoryName() &&
			!series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLabelValueFromCell() &&
			!series.getSeries().getLabels().getDefaultDataLabelFormat().getShowValue())
		{
			//First point is to be labeled;
			//the others have to be labeled with series name only
			if (getSeries().getPoints().size() > 1)
			{
				for (int i = 1; i < getSeries().getPoints().size(); i++)
				{
					// Each point after the first is expected to carry a data label object here.
					com.aspose.slides.DataLabel dataLabel = getSeries().getPoints().get_Item(i).getDataLabel().getLabel();
					if (!getSeries().getPoints().get_Item(i).getDataLabel().isVisible() || !dataLabel.getDataLabelFormat().getShowSeriesName() || dataLabel.getDataLabelFormat().getShowCategoryName() || dataLabel.getDataLabelFormat().getShowLabelValueFromCell() || dataLabel.getDataLabelFormat().getShowValue())
					{
						return false;
					}
				}
			}
			return true;
		}
		return false;
	}
	
	@Override
	protected void measureContent(ShapeContext size)
	{
		for (SeriesPoint point : points)
		{
			// Points take no space of their own; labels keep their own area, and leader lines get
			// the whole size because they may cross it.
			point.setSize(new ShapeContext(0, 0));
		}
		for (SeriesPoint point : secondaryPoints)
		{
			point.setSize(new ShapeContext(0, 0));
		}
		for (DataLabelLayout3 label : lineSeries)
		{
			label.setSize(label.getLayoutArea());
		}
		for (ConnectorRouter pLeaderLine : leaderLines)
		{
			pLeaderLine.setSize(size);
		}
		setPlotArea(size);
	}
	
	@Override
	protected void arrangeContent(ShapeContext size)
	{
		// Order matters: labels are placed relative to point coordinates, and leader lines are
		// routed from placed labels, so each step needs the one before.
		positionPoints();
		layoutLabels(size);
		adjustPointValues();
		resetLayout();
		for (ChartElement element : getChildren())
		{
			element.updateLayout();
		}
	}
	
	/**
	 Positions points at respective Position along category axis.
	*/
	protected final void positionPoints()
	{
        boolean isMultiSeriesCategAxis = getChart().categoryAxis.getAxisFormatter().isCrossBetweenCategories();

		// Spacing between categories. Between-ticks axes divide the plot by the series count,
		// otherwise by count minus one; e.g. plot 400 with 5 series gives 80 between ticks, 100
		// otherwise. With a single series and not between ticks the divisor is one.
		double position = getChart().categoryAxis.getAxisLength() / (isMultiSeriesCategAxis ? getChart().categoryAxis.getAxisFormatter().axisLabels.size() : Math.max(1, getChart().categoryAxis.getAxisFormatter().axisLabels.size() - 1));
		
        ValueAxisBase valueAxis = ValueConverter.castTo(getChart().valueAxis, ValueAxisBase.class);

        // Both lists are sorted by X value under the same condition, so equal indices still refer
        // to matching points.
        if (getChart().categoryAxis.getAxisFormatter().getAxis().getCategoryAxisType() == 1)
        {
            points.sort(new com.aspose.slides.ms.System.Comparison<com.aspose.slides.SeriesPoint>()
            {  
				@Override
				public int compare(com.aspose.slides.SeriesPoint x, com.aspose.slides.SeriesPoint y) 
                { 
                    return com.aspose.slides.ms.System.FloatUtil.compare(x.getInfo().getXValue(), y.getInfo().getXValue());
                }			
            });
        }

        if (getChart().categoryAxis.getAxisFormatter().getAxis().getCategoryAxisType() == 1)
        {
            secondaryPoints.sort(new com.aspose.slides.ms.System.Comparison<com.aspose.slides.SeriesPoint>()
            {
				@Override
				public int compare(com.aspose.slides.SeriesPoint x, com.aspose.slides.SeriesPoint y) 
                { 
                    return com.aspose.slides.ms.System.FloatUtil.compare(x.getInfo().getXValue(), y.getInfo().getXValue());
                }			
            });
        }

		// Position of this series among the chart's series layouts; index 0, the first series,
		// always takes the cross position as its base.
		int index = getChart().seriesLayouts.indexOf(this);
		for (int i = 0; i < points.size(); i++)
		{
            // On a logarithmic value axis an invalid value is replaced by 0 before it is mapped to
            // a position.
            if (valueAxis.getAxisFormatter().getAxis().isLogarithmic() && com.aspose.slides.ms.System.FloatUtil.isInvalid(points.get_Item(i).getValue()))
            {
                points.get_Item(i).setValue(0);
            }
			points.get_Item(i).setX((float)position * i);
            if (isMultiSeriesCategAxis || getSeries().getChartGroup().getChart().hasDataTable())
			{
				points.get_Item(i).setX(points.get_Item(i).getX() + (float)(position/2));
			}
			if (getChart().categoryAxis.getAxisFormatter().getAxis().isPlotOrderReversed())
			{
				// Mirrors across the axis length; for example, X 100 on an axis 400 long becomes
				// 300.
				points.get_Item(i).setX(getChart().categoryAxis.getAxisLength() - points.get_Item(i).getX());
			}
           if (ValueConverter.isInstanceOf(getChart().categoryAxis, DataTableInfo.class))
            {
                if (com.aspose.slides.ms.System.FloatUtil.isInvalid(points.get_Item(i).getInfo().getXValue()))
                {
                    // A point with an invalid X value keeps its spaced X and also skips the Y and
                    // second-edge assignments below.
                    continue;
                }
                points.get_Item(i).setX(getChart().categoryAxis.valueToPosition(points.get_Item(i).getInfo().getXValue()));
            }
            
			points.get_Item(i).setY(getChart().valueAxis.valueToPosition(points.get_Item(i).getValue()));
			// Reverse index: with four points, i 0 fills secondaryPoints 3 and i 3 fills
			// secondaryPoints 0.
			secondaryPoints.get_Item(points.size() - 1 - i).setX(points.get_Item(i).getX());
			
			// For stacked types, the closing edge follows the previous series' points, so the fill
			// spans the band between the two series; where that series has no point i, the cross
			// position is used instead.
			if (index > 0 && i < getChart().seriesLayouts.get_Item(index - 1).points.size() &&
                (ChartTypeCharacterizer.isStackedType(getSeries().getSeries().getType()) || ChartTypeCharacterizer.isPercentStackedType(getSeries().getSeries().getType())))
			{
				secondaryPoints.get_Item(points.size() - 1 - i).setY(getChart().seriesLayouts.get_Item(index - 1).points.get_Item(i).getY());
			}
			else
			{
				secondaryPoints.get_Item(points.size() - 1 - i).setY(getChart().valueAxis.getCrossPosition());
			}
		}
	}
	
	private void layoutLabels(ShapeContext size)
	{
		for (int i = 0; i < lineSeries.size(); i++)
		{
			PointLayout sp1 = (PointLayout)ValueConverter.castTo(lineSeries.get_Item(i), ColumnLayout.class).getTarget();
			DataLabelLayout3 col = lineSeries.get_Item(i);
			PointF pt = new PointF();
			// Series-name-only labels sit at the horizontal centre and take their height from the
			// middle point: index 2 for five points, or indices 1 and 2 combined for four.
			if (isSeriesNameOnlyLabels(getSeries()))
			{
				if (getSeries().getPoints().size() % 2 > 0)
				{
					double iave = points.get_Item(points.size() / 2).getValue();
					double vsec = secondaryPoints.get_Item(points.size() / 2).getValue();
					pt = new PointF(size.getWidth() / 2, getChart().valueAxis.valueToPosition(iave / 2 + (iave - vsec) / 2));
				}
				else
				{
					double iave = points.get_Item(points.size() / 2 - 1).getValue();
					double vsec = secondaryPoints.get_Item(points.size() / 2 - 1).getValue();
					double iave1 = points.get_Item(points.size() / 2).getValue(); //next index for average
					double iave2 = (iave + iave1) / 4 + (iave - vsec + iave1 - secondaryPoints.get_Item(points.size() / 2).getValue()) / 4;
					pt = new PointF(size.getWidth() / 2, getChart().valueAxis.valueToPosition(iave2));
				}
			}
			else if (ChartTypeCharacterizer.isStackedType(getSeries().getSeries().getType()) || ChartTypeCharacterizer.isPercentStackedType(getSeries().getSeries().getType()))
			{
				// Stacked labels sit halfway between this point and the matching point of the
				// closing edge.
				pt = new PointF(sp1.getX(), (secondaryPoints.get_Item(points.size() - 1 - points.indexOf(sp1)).getY() + sp1.getY()) / 2);
			}
			else
			{
				pt = new PointF(sp1.getX(), (getChart().valueAxis.getCrossPosition() + sp1.getY()) / 2);
			}
			
			// Shifts the anchor by half the label's size, so the label is centred on it rather
			// than hung from its corner.
			pt.setX(pt.getX() - col.getWidth() / 2);
			pt.setY(pt.getY() - col.getHeight() / 2);
			// The size passed in must be a ChartRect here, or this cast throws.
			ChartRect chartArea = (ChartRect)size;
			RectangleF dataSheetRect = new RectangleF(-chartArea.getX(), -chartArea.getY(), findGroupAncestor().getWidth(), findGroupAncestor().getHeight());
			PointF offsetPos = col.applyOffset(pt.copy(), dataSheetRect.copy()).copy();
			
			if (leaderLabels.indexOf(col) >= 0)
			{
				// Only labels with a leader line are in leaderLabels; the anchor is the shift from
				// the centred spot to the offset spot.
				leaderLines.get_Item(leaderLabels.indexOf(col)).setAnchor(PointF.difference(offsetPos, pt));
			}
			col.setX(offsetPos.getX());
			col.setY(offsetPos.getY());
			col.updateLayout();

			float offsetX;
			float offsetY;
			// For every type except 48 and 49, the geometry offset points from the label to the
			// data point; for those two types it points to the midpoint used for stacked labels.
			if (getSeries().getSeries().getType() != 48 && getSeries().getSeries().getType() != 49)
			{
				offsetX = sp1.getX() - col.getX();
				offsetY = sp1.getY() - col.getY();
			}
			else
			{
				PointF barCenter = new PointF(sp1.getX(), (secondaryPoints.get_Item(points.size() - 1 - points.indexOf(sp1)).getY() + sp1.getY()) / 2);
				offsetX = barCenter.getX() - col.getX();
				offsetY = barCenter.getY() - col.getY();
			}
			
			col.applyGeometry(new PointF(offsetX, offsetY));
		}
	}
	
	private void adjustPointValues()
	{
		for (int i = 0; i < leaderLines.size(); i++)
		{
			ConnectorRouter connector = leaderLines.get_Item(i);
			ColumnLayout col = (ColumnLayout) leaderLabels.get_Item(i);
			PointLayout sp = (PointLayout)col.getTarget();
			PointF dataValue = new PointF();
			
            if (ChartTypeCharacterizer.isStackedType(getSeries().getSeries().getType()) || ChartTypeCharacterizer.isPercentStackedType(getSeries().getSeries().getType()))
			{
				dataValue = new PointF(sp.getX(), (secondaryPoints.get_Item(points.size() - 1 - points.indexOf(sp)).getY() + sp.getY()) / 2);
			}
			else
			{
				sp.getLabelPositionFor(col).copyTo(dataValue);
			}
			
			PointF[] epts = null;
			// A label lying wholly left or right of the anchor's X is routed from its centre
			// points; a label spanning that X is routed from its outline points.
			if (col.getX() > dataValue.getX() || col.getX() + col.getWidth() < dataValue.getX())
			{
				epts = col.getCenterPoints();
			}
			else
			{
				epts = col.getOutlinePoints();
			}
			boolean routed = connector.route(col.getBounds().copy(), new PointF[] {dataValue}, epts);
			// A route counts only if the label does not overlap its point, and once marked
			// unrouted a connector stays unrouted.
			routed = routed && !col.getBounds().intersectsWith(sp.getBounds().copy());
			connector.setRouted(routed && connector.getRouted());
		}
	}
	
	@Override
	protected void arrangeSelf()
	{
		PointF[] logPoints = applyLogScale();
		PathData path = new PathData();
		ChartContext ctx = getSeries().getChartGroup();

        RectangleF layoutBounds = new RectangleF(getBounds().getX(), getBounds().getY(), getBounds().getWidth(), getBounds().getHeight());
		LayoutBatch batch = new LayoutBatch(ctx);
		// The batch spans the series bounds, and finally guarantees end runs even if drawing
		// throws.
		batch.begin(layoutBounds.copy());
		try
		{
			path.addLines(logPoints);
			// Outline and fill are drawn only when isHit returns false for the finished path.
			if (!getSeries().isHit(path))
			{
				getSeries().drawOutline(path);
				getSeries().drawFill(path);
			}
		}
		finally
		{
			batch.end();
		}
	}
	
	private PointF[] applyLogScale()
	{
		// Clamps each Y into the range -1e6 to 1e6, so 2.5e6 becomes 1e6, leaving X unchanged; the
		// forward points come first and the reversed second edge follows, giving one closed
		// outline.
		List<PointF> points = new List<PointF>();
		for (SeriesPoint point : this.points)
		{
			PointF pt = new PointF(point.getX(), point.getY());
			if (pt.getY() < -1e6f) //hit limits
			{
				pt.setY(-1e6f);
			}
			if (pt.getY() > 1e6f)
			{
				pt.setY(1e6f);
			}
			points.addItem(pt.copy());
		}
		
		for (SeriesPoint point : secondaryPoints)
		{
			PointF pt = new PointF(point.getX(), point.getY());
			if (pt.getY() < -1e6f) //hit limits
			{
				pt.setY(-1e6f);
			}
			if (pt.getY() > 1e6f)
			{
				pt.setY(1e6f);
			}
			points.addItem(pt.copy());
		}
		return points.toArray(new PointF[0]);
	}
}
