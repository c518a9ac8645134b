package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.PointF;

/**
 * Layout element of one point of a line, scatter or area series: a zero-size element placed at the
 * point's value position, with the marker drawn there (when the series shows markers), the data
 * label of the point and the router of its leader line.
 */
class PointLayout extends SeriesPoint
{
	private ChartMarkerRenderer markerRenderer;
	private ColumnLayout columnLayout;
	private ConnectorRouter connectorRouter;

	PointLayout(DataPoint dataPoint)
	{
		super(dataPoint);
	}

	/**
	 * The marker drawn at this point; null when the point has no marker.
	 */
	final ChartMarkerRenderer getMarkerRenderer()
	{
		return markerRenderer;
	}

	final void setMarker(ChartMarkerRenderer value)
	{
		markerRenderer = value;
	}

	final void setColumnLayout(ColumnLayout value)
	{
		columnLayout = value;
	}

	final void setConnectorRouter(ConnectorRouter value)
	{
		connectorRouter = value;
	}

	/**
	 * The x position within the series layout that the marker and the label are placed around.
	 */
	final float getAnchorX()
	{
		return getX();
	}

	/**
	 * The y position within the series layout that the marker and the label are placed around.
	 */
	final float getAnchorY()
	{
		return getY();
	}

	/**
	 * A point has no extent of its own: the size given is ignored and it stays zero-size.
	 */
	@Override
	protected void copyStateFrom(ShapeContext size)
	{
	}

	@Override
	PointF getLabelPosition()
	{
		return getPosition();
	}

	@Override
	PointF getLabelPositionFor(DataLabelLayout3 label)
	{
		return getPosition();
	}
}
