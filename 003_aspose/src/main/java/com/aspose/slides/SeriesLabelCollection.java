/*
 * Builds and lays out the labels of one chart series. The constructor creates a CellLabelPresenter
 * for every point and registers it. For non-blank points with a visible data label it also
 * registers a LeaderLinePresenter, plus a ConnectorRouter when leader lines are shown. layoutLabel
 * lays these out in that order before trendlines, and updateLabels passes runs of non-blank labels
 * to layoutGroup inside one LayoutBatch over the plot area. Each loop disposes its iterator in a
 * finally block when that iterator is IDisposable.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SeriesLabelCollection extends LabelCollectionBase {
	
    SeriesLabelCollection(ChartContext context, SeriesView series) {
        super(context, series);

        Iterator pointIterator = getSeriesView().getPoints().iterator();
        try {
            while (pointIterator.hasNext()) {
                DataPoint dataPoint = (DataPoint) pointIterator.next();
                CellLabelPresenter label = new CellLabelPresenter(dataPoint);
                labelPresenters.addItem(label);
                registerRenderer(label);

                if (!label.getPoint().isBlank() && dataPoint.getDataLabel() != null && dataPoint.getDataLabel().isVisible()) {
                    LeaderLinePresenter labelPart = new LeaderLinePresenter(label);
                    labelLayouts.addItem(labelPart);
                    registerRenderer(labelPart);

                    // A connector is skipped only when both the point's own label format and the
                    // series default format turn leader lines off; either one showing them is
                    // enough.
                    if (!dataPoint.getDataLabel().getLabelFormat().getDataLabelFormat().getShowLeaderLines() && !series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        continue;
                    }

                    ConnectorRouter con = new ConnectorRouter(dataPoint);
                    connectors.addItem(con);
                    registerRenderer(con);
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(pointIterator, IDisposable.class)) {
                ((IDisposable) pointIterator).dispose();
            }
        }
	}

    @Override
    public int getLayoutPriority() {
        return 4;
    }

    @Override
    protected void layoutLabel(ShapeContext maximumArea) {
        setWidth(maximumArea.getWidth());
        setHeight(maximumArea.getHeight());

        // Presenters get the full area, while each label layout below is laid out within its own
        // bounds.
        for (int i = 0; i < labelPresenters.size(); i++) {
            labelPresenters.get_Item(i).layout(maximumArea);
        }

        Iterator layoutIterator = labelLayouts.iterator();
        try {
            while (layoutIterator.hasNext()) {
                DataLabelLayout3 labelLayout = (DataLabelLayout3) layoutIterator.next();
                labelLayout.layout(labelLayout.getBounds());
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(layoutIterator, IDisposable.class)) {
                ((IDisposable) layoutIterator).dispose();
            }
        }

        Iterator connectorIterator = connectors.iterator();
        try {
            while (connectorIterator.hasNext()) {
                ((com.aspose.slides.ConnectorRouter) connectorIterator.next()).layout(maximumArea);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(connectorIterator, IDisposable.class)) {
                ((IDisposable) connectorIterator).dispose();
            }
        }

        Iterator trendlineIterator = trendlines.iterator();
        try {
            while (trendlineIterator.hasNext()) {
                ((TrendlineBase) trendlineIterator.next()).layout(maximumArea);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(trendlineIterator, IDisposable.class)) {
                ((IDisposable) trendlineIterator).dispose();
            }
        }

        layoutBase(maximumArea);
    }

    @Override
    protected void updateLabels() {
        com.aspose.slides.internal.imaging3.RectangleF rect = new com.aspose.slides.internal.imaging3.RectangleF(
                getPlotArea().getX(), getPlotArea().getY(), getPlotArea().getWidth(), getPlotArea().getHeight());

        LayoutBatch batch = new LayoutBatch(getSeriesView().getChartGroup());
        // The batch opens on a copy of the plot-area rectangle and is closed in finally, even if
        // layoutGroup throws.
        batch.begin(rect.copy());
        try {
            List labels = new List<>();
            for (int i = 0; i < labelPresenters.size(); i++) {
                if (labelPresenters.get_Item(i).getPoint().isBlank()) {
                    // With display-blanks value 0, a blank point ends the current run: points A,
                    // blank, B, C give groups [A] and [B, C]. With any other value the blank is
                    // passed over and one group [A, B, C] results. A blank first point, or two
                    // blanks in a row, sends an empty list to layoutGroup.
                    if (getSeriesView().getChartGroup().getChart().getDisplayBlanksAs() == 0) {
                        layoutGroup(labels);
                        labels.clear();
                    }
                } else {
                    labels.addItem(labelPresenters.get_Item(i));
                }
            }

            // The last run has no blank after it, so it is flushed here.
            if (labels.size() > 0) {
                layoutGroup(labels);
            }
        } finally {
            batch.end();
        }
    }

}
