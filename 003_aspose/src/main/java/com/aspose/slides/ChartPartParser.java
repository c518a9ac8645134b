/*
 * Reads a chart part into an IChart and writes an IChart back out as a chart part. readChart scans
 * the part's XML for chartSpace elements, picks an existing chart or creates a new one, and hands
 * the parsed ChartSpace to ChartPartSerializer.applyChart. writeChart goes the other way, building
 * a ChartSpace through ChartPartSerializer.writeChart and writing it out. Reads run between
 * beginRead and endRead, and writes between beginWrite and endWrite.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartSpace;
import com.aspose.slides.internal.odf.GraphicFrame2;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class ChartPartParser extends ChartElementBase {
    final IChart readChart(IShapeCollection shapes, IChart chartOfTemplateTo, GraphicFrame2 pxcPart, ControlContext2 controlCtx) {
        final ChartReadContext ctx = new ChartReadContext(controlCtx);
        beginRead();
        IChart chart = null;
        // Nodes that are not elements are skipped. If there are several chartSpace elements, each
        // one is applied, and the chart from the last one is returned.
        while (getReader().read()) {
            if (getReader().getNodeType() != XmlNodeType.Element) continue;
            if ("chartSpace".equals(getReader().getName())) {
                final ChartSpace chartSpace = new ChartSpace(getReader());
                chart = findOrCreateChart((ShapeCollection)shapes, chartOfTemplateTo, chartSpace);
                // A null chart means a new chart was wanted but the plot area has no series, so
                // nothing is applied and readChart can return null.
                if (chart != null) {
                    ChartPartSerializer.applyChart(chart, pxcPart, chartSpace, ctx);
                }
            }
        }
        endRead();
        return chart;
    }

    private IChart findOrCreateChart(ShapeCollection shapes, IChart chartOfTemplateTo, ChartSpace space) {
        // Exactly one of the two must be non-null: shapes to create a new chart, or
        // chartOfTemplateTo to fill an existing one. Passing both or neither throws.
        if (shapes != null && chartOfTemplateTo != null || shapes == null && chartOfTemplateTo == null)
            throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong use of ChartPartParser.ReadPart() - ", "only parameter 'chartOfTemplateTo' or only paramenter 'shapes' must be not null."));
        IChart chart;
        if (chartOfTemplateTo != null) {
            chart = chartOfTemplateTo;
        } else {
            // The new chart's type comes from the first series' layout id only. With no series, no
            // chart is created.
            if (space.getChart().getPlotArea().getPlotAreaRegion().getSeriesArray().length == 0) return null;
            chart = shapes.createChart(ChartPartSerializer.getChartTypeCode(space.getChart().getPlotArea(), space.getChart().getPlotArea().getPlotAreaRegion().getSeriesArray()[0]));
        }
        return chart;
    }

    final void writeChart(IChart chart, GraphicFrame2 pxcPart, SlideRenderContext2 renderContext) {
        final ChartWriteContext ctx = new ChartWriteContext(renderContext);
        beginWrite();
        final ChartSpace chartSpace = new ChartSpace();
        ChartPartSerializer.writeChart(chart, chartSpace, pxcPart, ctx);
        // The space is written with a null first argument as an element named chartSpace.
        chartSpace.writeTo(null, getWriter(), "chartSpace");
        endWrite();
    }

    public ChartPartParser(Part part, ResourceRegistry resources) {
        super(part, resources);
    }

    public ChartPartParser(Part part, ChartLoadContext exportContext) {
        super(part, exportContext);
    }
}
