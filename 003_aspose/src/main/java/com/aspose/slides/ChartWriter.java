/*
 * Reads chart parts into chart objects and writes chart objects back out as package parts. On
 * reading, createChart turns the graphic frame's relationship id into a target part, parses it as
 * a classic or extended chart, then applies any color-style and chart-style parts linked from that
 * chart part. On writing, serializeChart looks at the series types to pick the format. The chosen
 * writer then creates a numbered part, serializes the chart, links the part from the slide's
 * relationships and hands off to writeChartParts for the optional colors and style parts. Part
 * numbers come from counters on the shared write context, so each written part advances one of
 * them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.ChartElement2;
import com.aspose.slides.internal.odf.ChartExElement;
import com.aspose.slides.internal.odf.GraphicFrame2;
import com.aspose.slides.internal.packaging2.ChartExContentType;
import com.aspose.slides.internal.packaging2.ChartColorStyleContentType;
import com.aspose.slides.internal.packaging2.ChartStyleContentType;
import com.aspose.slides.internal.packaging2.ChartContentType;
import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartWriter
{
    /**
     * Returns null when the frame is null; the chartEx flag must match the frame content, because
     * it selects whether getChart or getChartEx supplies the relationship id.
     */
    public static IChart createChart(IShapeCollection parent, GraphicFrame2 chartSpace, ControlContext2 context1, boolean chartEx)
    {
        if (chartSpace == null)
        {
            return null;
        }

        String partName = !chartEx ? chartSpace.getGraphic().getContent().getChart().getRelId()
            : chartSpace.getGraphic().getContent().getChartEx().getRelationshipId();
        // The id is resolved through the slide container's relationships, and the target part
        // found there is the one both parsers read.
        Part chartPart = context1.getSlideContainer().getById(partName).getTargetPart();

        IChart chart;
        if (chartEx)
        {
            chart = new ChartPartParser(chartPart, context1.getContext()).readChart(parent, null, chartSpace, context1);
        }
        else
        {
            chart = new ChartPartReader(chartPart, context1.getContext()).readPart(parent, null, chartSpace, context1);
        }

        // Style parts are applied only when parsing produced a chart, and only the first
        // relationship of each type is used.
        if (chart != null)
        {
            Relationship[] relations3 = chartPart.getRelationships().getByType(new ChartColorStyleContentType().getRelationshipType());
            // The color styles and the chart styles are both read into this one ChartSeriesFormats
            // taken from the concrete Chart, with color styles first.
            ChartSeriesFormats seriesFormats = ((Chart)chart).getChartStyle();
            if (relations3.length > 0)
                new ColorStyleSerializer(relations3[0].getTargetPart(), context1.getContext()).readColorStyles(seriesFormats);

            relations3 = chartPart.getRelationships().getByType(new ChartStyleContentType().getRelationshipType());
            if (relations3.length > 0)
                new ChartStyleSerializer(relations3[0].getTargetPart(), context1.getContext()).readChartStyles(seriesFormats);
        }

        return chart;
    }

    public static void serializeChart(IChart chart, GraphicFrame2 chartSpace, SlideRenderContext2 context)
    {
        // A single series of a chartEx type makes the whole chart a chartEx part
        int count = 0;
        // The loop stops at the first extended series, so count ends at 0 or 1; for example, a
        // column series followed by an extended series gives 1 and routes to writeChartEx.
        Iterator iterator = chart.getChartData().getSeries().iterator();
        try
        {
            while (iterator.hasNext())
            {
                if (ChartTypeCharacterizer.isExtendedChartType(((IChartSeries)iterator.next()).getType()))
                {
                    count++;
                    break;
                }
            }
        }
        finally
        {
            // Runs even after the break, so a disposable iterator is released on both the early
            // exit and the normal end.
            if (ValueConverter.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        if (count > 0)
        {
            writeChartEx(chart, chartSpace, context);
        }
        else
        {
            writeChart(chart, chartSpace, context);
        }
    }

    private static void writeChartEx(IChart chart, GraphicFrame2 chartSpace, SlideRenderContext2 context)
    {
        // The chartEx element is added to the frame before the part exists; its relationship id is
        // filled in only after the part is written and linked.
        final ChartExElement chartElement = chartSpace.getGraphic().getContent().addChartEx();

        final ChartLoadContext writeContext = context.getWriteContext();
        // Supplies the numbering for the part name: the delegate id joins this write context's
        // identity hash with a fixed label, and getFormat takes the next value from the shape
        // counter.
        DocumentLoader.FormatOptions formatOptions = new DocumentLoader.FormatOptions()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(writeContext) +
                    "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartExFileNumber()";
            }

            @Override
            public int getFormat()
            {
                return writeContext.nextShapeNumber();
            }
        };
        // The {0} slot in the name template is where the numbering options apply.
        Part chartPart = writeContext.getContext().createPart("/ppt/charts/chartEx{0}.xml", formatOptions, new ChartExContentType());
        new ChartPartParser(chartPart, writeContext).writeChart(chart, chartSpace, context);
        // The relationship is added to the export context's relationships, so the slide, not the
        // chart, owns the link to this part.
        chartElement.setRelationshipId(context.getExportContext().getRelationships().addRelationshipTo(chartPart).getId());
        writeChartParts(chart, writeContext, chartPart);
    }

    /**
     * Follows the same steps as writeChartEx, but uses the classic chart element, ChartPartReader
     * and the drawing counter for numbering.
     */
    private static void writeChart(IChart chart, GraphicFrame2 chartSpace, SlideRenderContext2 context)
    {
        final ChartElement2 chartElement = chartSpace.getGraphic().getContent().addChart();

        final ChartLoadContext writeContext = context.getWriteContext();
        DocumentLoader.FormatOptions formatOptions = new DocumentLoader.FormatOptions()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(writeContext) +
                    "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartFileNumber()";
            }

            @Override
            public int getFormat()
            {
                return writeContext.nextDrawingNumber();
            }
        };
        Part chartPart = writeContext.getContext().createPart("/ppt/charts/chart{0}.xml", formatOptions, new ChartContentType());
        new ChartPartReader(chartPart, writeContext).writePart(chart, chartSpace, context);
        chartElement.setRelId(context.getExportContext().getRelationships().addRelationshipTo(chartPart).getId());
        writeChartParts(chart, writeContext, chartPart);
    }

    /**
     * Each optional part is written only when its source data is non-null, so a chart may get both
     * parts, one of them or neither; both are linked from the chart part.
     */
    private static void writeChartParts(IChart chart, final ChartLoadContext writeContext, Part chartPart)
    {
        final ChartSeriesFormats seriesFormats = ((Chart)chart).getChartStyle();
        // A palette produces a colors part numbered from the group counter.
        if (seriesFormats.getPalette() != null)
        {
            DocumentLoader.FormatOptions formatOptions = new DocumentLoader.FormatOptions()
            {
                @Override
                public String getDelegateId()
                {
                    return System.identityHashCode(writeContext) +
                        "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartColorsFileNumber()";
                }

                @Override
                public int getFormat()
                {
                    return writeContext.nextGroupNumber();
                }
            };
            Part colorsPart = writeContext.getContext().createPart("/ppt/charts/colors{0}.xml", formatOptions, new ChartColorStyleContentType());
            new ColorStyleSerializer(colorsPart, writeContext).writeColorStyle(seriesFormats);
            chartPart.getRelationships().addRelationshipTo(colorsPart);
        }


        // The style part depends on getSeriesData rather than on the palette, and it is numbered
        // from the table counter.
        if (seriesFormats.getSeriesData() != null)
        {
            DocumentLoader.FormatOptions formatOptions = new DocumentLoader.FormatOptions()
            {
                @Override
                public String getDelegateId()
                {
                    return System.identityHashCode(writeContext) +
                        "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextChartStyleFileNumber()";
                }

                @Override
                public int getFormat()
                {
                    return writeContext.nextTableNumber();
                }
            };
            Part stylePart = writeContext.getContext().createPart("/ppt/charts/style{0}.xml", formatOptions, new ChartStyleContentType());
            new ChartStyleSerializer(stylePart, writeContext).writeChartStyles(seriesFormats);
            // Linked from chartPart so that createChart can find it again by relationship type on
            // a later read.
            chartPart.getRelationships().addRelationshipTo(stylePart);
        }
    }
}
