/*
 * Copies a chart legend between the chart model and its XML element in both directions.
 * applyLegend reads an element into the chart: a null element turns the legend off; otherwise it
 * sets layout, overlay, position, shape format and text format, then the hide flag or text format
 * of each listed entry. writeLegend does the reverse on an element obtained from a factory,
 * passing Func callbacks so that child elements are added only when a writer invokes them. Both
 * directions route the layout and the extension list through the legend's LegendContext.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ChartDataLabel;
import com.aspose.slides.internal.odf.Layout;
import com.aspose.slides.internal.odf.LegendElement;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.VaryColors;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class LegendSerializer
{
    /**
     * Index 0 is "delete" and index 1 is "txPr", matching the switch in applyLegend; any other
     * name throws there.
     */
    private final static NameIndex ELEMENT_NAMES = new NameIndex("delete", "txPr");

    public static void applyLegend(IChart chart, LegendElement content, ResourceRegistry context)
    {
        if (content == null)
        {
            chart.setLegend(false);
            return;
        }

        // The legend is switched on before getLegend, so the rest of this method works on an
        // existing legend.
        chart.setLegend(true);
        ILegend legend = chart.getLegend();
        applyLegendLayout(legend, content);
        if (content.getOverlay() != null)
        {
            legend.setOverlay(content.getOverlay().getValue());
        }
        else
        {
            // Without an overlay element, overlay becomes true unless the major AppVersion number
            // of the presentation is 12 or less. "12.0000" gives false and "16.0000" gives true. A
            // missing, empty or unparsable version, or a chart not on a Slide, gives true.
            boolean initLegendOverlay = false;

            Slide slide = ValueConverter.castTo(chart.getSlide(), Slide.class);
            if (slide != null)
            {
                IPresentation presentation = slide.getPresentation();
                String appVersion = ((DocumentProperties)presentation.getDocumentProperties()).getAppVersion();
                if (appVersion != null && !StringExtensions.isEqual(appVersion, StringExtensions.EMPTY))
                {
                    String[] tokens = StringExtensions.split(appVersion, '.');
                    if (tokens.length > 0)
                    {
                        try
                        {
                            // A FormatException here is swallowed and leaves the flag false.
                            int version = IntegerParser.parseInt(tokens[0]);
                            if (version <= 12)
                            {
                                initLegendOverlay = true;
                            }
                        }
                        catch (FormatException ignored) { }
                    }
                }
            }

            legend.setOverlay(!initLegendOverlay);
        }

        // Without a legendPos element, the current position is kept.
        if (content.getLegendPos() != null)
        {
            legend.setPosition(content.getLegendPos().getValue());
        }

        SeriesFormatWriter.applyFormat(legend.getFormat(), content.getShapeProps(), context);
        TextFormatWriter.applyTextFormat(legend.getTextFormat(), content.getTextProps(), context);

        for (ChartDataLabel entry : content.getEntries())
        {
            // The index is compared as an unsigned 32-bit value, so out-of-range indices are
            // skipped. A stored -1 reads as 4294967295 and is ignored.
            if ((entry.getIndex().getValue() & 0xFFFFFFFFL) < legend.getEntries().getCount())
            {
                ILegendEntryProperties legendEntry = legend.getEntries().get_Item((int) (entry.getIndex().getValue()));

                // After the switch, the entry's extension list is stored in its LegendContext even
                // when the entry has no delete or txPr child.
                NamedElement deleteOrContent = entry.getDeleteOrContent();
                if (deleteOrContent != null)
                {
                    switch (ELEMENT_NAMES.indexOf(deleteOrContent.getName()))
                    {
                        case 0: // delete
                            // The content of a delete element is read as a VaryColors that holds
                            // the boolean flag.
                            legendEntry.setHide(((VaryColors)deleteOrContent.getContent()).getValue());
                            break;

                        case 1: // txPr
                            TextBody txPr = (TextBody)deleteOrContent.getContent();
                            TextFormatWriter.applyTextFormat(legendEntry.getTextFormat(), txPr, context);
                            break;

                        default:
                            throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Unknown element: ", deleteOrContent.getName()));
                    }
                }

                ((LegendEntryProperties)legendEntry).getLegendContext().setFormat(entry.getExtensionList());
            }
        }
    }

    private static void applyLegendLayout(ILegend legend, LegendElement content)
    {
        // The legend's extension list goes into the same LegendContext format field that
        // writeLegendLayout reads back on save.
        LegendContext legendContext = ((Legend)legend).getLegendContext();
        LayoutApplier.applyLayout(legendContext, content.getLayout());
        legendContext.setFormat(content.getExtList());
    }

    public static void writeLegend(final IChart chart, final Func<LegendElement> legendElementFactory, ChartLoadContext context)
    {
        // Without a legend the factory is never invoked, so no legend element is created.
        if (chart.hasLegend() == false)
            return;

        ILegend legend = chart.getLegend();
        final LegendElement content = legendElementFactory.invoke();
		
		// Overlay and position are written unconditionally.
		content.addOverlay().setValue(legend.getOverlay());
		content.addLegendPos().setValue(legend.getPosition());

        // spPr is added to the element only when readFormat invokes the callback. The delegate id
        // combines the element's identity hash with a fixed name.
        SeriesFormatWriter.readFormat(legend.getFormat(), 
            new Func<ShapeProperties2>()
            {
                public String getDelegateId()
                {
                    return System.identityHashCode(content) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddSpPr()";
                }

                public ShapeProperties2 getShapeProperties()
                {
                    return content.addShapeProps();
                }

                public ShapeProperties2 invoke()
                {
                    return getShapeProperties();
                }
            }, context, null, false);
        TextFormatWriter.writeTextFormat(legend.getTextFormat(), new Func<TextBody>()
        {
            public String getDelegateId()
            {
                return System.identityHashCode(content) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddTxPr()";
            }

            public TextBody getTextProperties()
            {
                return content.addTextProps();
            }

            public TextBody invoke()
            {
                return getTextProperties();
            }
        }, context);

        List<LegendEntryProperties> entries = new List<LegendEntryProperties>();

        // The order built here gives each written entry its index. A single series with varying
        // colours, or of pie or doughnut type, gets one entry per data point. Otherwise series
        // come in group order, and all trendline entries are appended after every series.
        if (chart.getChartData().getSeries().size() == 1 && (ChartLayoutEngine.hasVaryingPointColors((Chart)chart) ||
                ChartTypeCharacterizer.isChartTypePie(chart.getChartData().getSeries().get_Item(0).getType()) ||
                ChartTypeCharacterizer.isChartTypeDoughnut(chart.getChartData().getSeries().get_Item(0).getType())))
        {
            for (IChartDataPoint dataPoint : chart.getChartData().getSeries().get_Item(0).getDataPoints())
            {
				entries.addItem(((ChartDataPoint)dataPoint).getLegendEntryProperties());
            }
        }
        else
        {
            List<LegendEntryProperties> trendLineLegendEntries = new List<LegendEntryProperties>();

            for (IChartSeriesGroup seriesGroup : chart.getChartData().getSeriesGroups())
            {
                for (IChartSeries series : seriesGroup.getSeries())
                {
					entries.addItem(((ChartSeries)series).getLegendEntryProperties());

                    if (series.getTrendLines() != null)
                    {
                        for (ITrendline tl : series.getTrendLines())
                        {
							trendLineLegendEntries.addItem((LegendEntryProperties)tl.getRelatedLegendEntry());
                        }
                    }
                }
            }

            entries.addRange(trendLineLegendEntries);
        }

        for (final LegendEntryProperties entry : entries)
        {
            // An entry is written only when it is hidden, carries text formatting, or holds an
            // extension list; all other entries are left implicit.
            if (entry.getHide() == true || TextFormatWriter.hasTextFormatting(entry.getTextFormat()) == true ||
                entry.getLegendContext().getFormat() != null)
            {
				final ChartDataLabel legendEntry = content.addEntry();
				// The index is the entry's position in the list built above, stored as an unsigned
				// 32-bit value.
				legendEntry.getIndex().setValue( entries.indexOf(entry)& 0xffffffffL);

                if (entry.getHide())
                {
                    // A hidden entry gets a delete element and its text format is not written.
                    legendEntry.initDeleteOrContent("delete");
                }
                else
                {
                    // The txPr child is created through the factory only when
                    // writeTextFormatElement asks for it.
                    TextFormatWriter.writeTextFormatElement(entry.getTextFormat(), new NamedElement.XmlElementFactory()
                    {
                        public String getDelegateId()
                        {
                            return System.identityHashCode(legendEntry) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendEntryElementData.AddDeleteOrContent(System.String)";
                        }

                        public NamedElement createElement(String name)
                        {
                            return legendEntry.initDeleteOrContent(name);
                        }
                    }, "txPr", context);
                }

                legendEntry.setExtensionList(entry.getLegendContext().getFormat());
            }
        }

        // Layout and the legend extension list are written after the entries.
        writeLegendLayout(legend, content);
    }

    private static void writeLegendLayout(ILegend legend, final LegendElement content)
    {
        LegendContext legendContext = ((Legend)legend).getLegendContext();
        // The Layout child is added only when captureLayout invokes the callback.
        LayoutApplier.captureLayout(legendContext, new Func<Layout>()
        {
            public String getDelegateId()
            {
                return System.identityHashCode(content) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData.AddLayout()";
            }

            public Layout getLayout()
            {
                return content.addLayout();
            }

            public Layout invoke()
            {
                return getLayout();
            }
        });
        content.setExtList(legendContext.getFormat());
    }
}
