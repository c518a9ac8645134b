/*
 * Moves chart content between an IChart and the parsed ChartSpace tree of a chart part. applyChart
 * copies a read ChartSpace into the chart in a fixed order: option flags and colour map, shapes,
 * chart-level shape properties and theme override, title and legend, then plot area, data, series
 * and value axes. writeChart works the other way: it first creates the embedded or external data
 * relationship, then writes shapes, chart-level formats, title and legend, and the plot area. Each
 * step is delegated to a helper class, and getChartTypeCode maps a series layout id to the code
 * used to create a new chart.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func0;
import com.aspose.slides.internal.odf.ChartBody;
import com.aspose.slides.internal.odf.ChartExSeries;
import com.aspose.slides.internal.odf.ChartSpace;
import com.aspose.slides.internal.odf.GraphicFrame2;
import com.aspose.slides.internal.odf.ExternalDataXml;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.PlotArea2;
import com.aspose.slides.internal.odf.Scene3D;
import com.aspose.slides.internal.odf.ShapeThreeD;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.packaging2.EmbeddedDataContentType;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.BinarySpreadsheetContentType;
import com.aspose.slides.internal.packaging2.MacroEnabledSpreadsheetContentType;
import com.aspose.slides.internal.packaging2.SpreadsheetContentType;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class ChartPartSerializer {
    public static void applyChart(IChart chart, GraphicFrame2 pxcPart, ChartSpace space, ChartReadContext context) {
        // A null space leaves the chart untouched.
        if (space == null) return;
        applyChartSettings(chart, space);
        ChartPartHelper.readChartShapes(chart, pxcPart, context.getContext());
        applyThemeData(chart, space, context.getContext());
        applyTitle(chart, space, context);
        applyPlotArea(chart, space, context);
    }

    /**
     * Copies the space's spPr onto the chart through ShapePropertiesWriter, then loads any theme
     * override for the chart's theme manager from the control context.
     */
    private static void applyThemeData(IChart chart, ChartSpace space, ControlContext2 controlCtx) {
        ResourceRegistry resources = controlCtx.getContext();
        ShapePropertiesWriter.writeShapeProperties(chart, space.getSpPr(), resources);
        ThemeOverrideHelper.loadOverrideTheme(chart.getThemeManager(), controlCtx);
    }

    private static void applyChartSettings(IChart chart, ChartSpace space) {
        ChartElementOptions options = ((Chart)chart).getChartOptions();
        // The flags are copied as the code names them: rounded corners into hidden, and
        // auto-title-deleted into enabled. writeChartData copies them back the same way.
        options.setHidden(space.getRoundedCorners());
        options.setEnabled(space.getAutoTitleDeleted());
        ColorMappingHelper.setChartClrMap((Chart)chart, space.getClrMapOvr());
    }

    private static void applyTitle(IChart chart, ChartSpace space, ChartReadContext context) {
        ChartBody layout = space.getChart();
        ExChartTitleSerializer.readExChartTitle(chart.getChartTitle(), layout.getTitle(), context.getContext().getContext());
        LegendConverter.applyLegend(chart, layout.getLegend(), context.getContext().getContext());
    }

    private static void applyPlotArea(IChart chart, ChartSpace space, ChartReadContext context) {
        final PlotArea2 plotArea = space.getChart().getPlotArea();
        PlotAreaSerializer.readPlotArea(chart.getPlotArea(), plotArea, context.getContext().getContext());
        // Chart data is filled from the space before the series are loaded into
        // chart.getChartData(), and the value axes are applied last.
        ChartDataFiller.fillChartData(chart, context.getContext().getContext(), null, space);
        ChartSeriesLoader.loadSeries(chart.getChartData(), space, context);
        ChartAxesHelper.applyValueAxes(chart.getAxes(), plotArea, context);
    }

    public static void writeChart(IChart chart, ChartSpace space, GraphicFrame2 part, ChartWriteContext context) {
        // Data is written first. This creates the embedded workbook part or the external link, and
        // sets the externalData relation id on the space.
        writeChartData(chart, space, context.getContext().getWriteContext());
        ChartPartHelper.writeChartShapes(chart, part, context.getContext());
        writeFormats(chart, space, context);
        writeTitleAndLegend(chart, space, context);
        writePlotArea(chart, space, context);
    }

    private static void writeTitleAndLegend(IChart chart, ChartSpace space, ChartWriteContext context) {
        ChartBody layout = space.getChart();
        // Title and legend elements are added to the output only when the chart reports that it
        // has them.
        if (chart.hasTitle()) {
            ExChartTitleSerializer.writeExChartTitle(chart.getChartTitle(), layout.addTitle(), context.getContext().getWriteContext());
        }
        if (chart.hasLegend()) {
            LegendConverter.readLegend(chart, layout.addLegend(), context.getContext().getWriteContext());
        }
    }

    private static void writeFormats(IChart chart, ChartSpace space, ChartWriteContext context) {
        final ChartLoadContext exportContext = context.getContext().getWriteContext();
        // An spPr element is written only if at least one of the fill, line, effect or 3-D formats
        // differs from its default. If all four are at their defaults, the chart gets no spPr.
        boolean hasChanges = chart.getFillFormat().getFillType() != FillType.NotDefined
                || !chart.getLineFormat().isFormatNotDefined()
                || !chart.getEffectFormat().isNoEffects()
                || ThreeDFormatHelper.hasChanges(chart.getThreeDFormat(), true);

        if (hasChanges) {
            final ShapeProperties2 properties = space.addSpPr();
            // Each writer receives a factory rather than an element, so the fill, line, effect and
            // 3-D child elements are added to properties only when that writer calls the factory.
            FillPropertiesWriter.writeFill(
                    chart.getFillFormat(),
                    new NamedElement.XmlElementFactory() {
                        @Override
                        public String getDelegateId() {
                            // The id joins the identity hash of this properties instance with a
                            // fixed name, so factories bound to different spPr elements get
                            // different ids.
                            return System.identityHashCode(properties)
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddFillProperties(System.String)";
                        }

                        @Override
                        public NamedElement createElement(String s) {
                            return properties.addFill(s);
                        }
                    },
                    exportContext
            );

            LineFormatConverter.writeLineLazy(
                    chart.getLineFormat(),
                    new Func0() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(properties)
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLn()";
                        }

                        public LineProperties create() {
                            return properties.addLn();
                        }

                        @Override
                        public Object invoke() {
                            return create();
                        }
                    }
            );

            EffectListParser.readEffectList(
                    chart.getEffectFormat(),
                    new NamedElement.XmlElementFactory() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(properties)
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectProperties(System.String)";
                        }

                        @Override
                        public NamedElement createElement(String s) {
                            return properties.addEffect(s);
                        }
                    },
                    exportContext
            );

            ThreeDFormatHelper.readFormat(
                    chart.getThreeDFormat(),
                    new Func0() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(properties)
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddScene3d()";
                        }

                        public Scene3D create() {
                            return properties.addScene3d();
                        }

                        @Override
                        public Object invoke() {
                            return create();
                        }
                    },
                    new Func0() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(properties)
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddSp3d()";
                        }

                        public ShapeThreeD create() {
                            return properties.addSp3d();
                        }

                        @Override
                        public Object invoke() {
                            return create();
                        }
                    },
                    null
            );
        }

        // The theme override is applied whether or not spPr was written.
        ThemeOverrideHelper.applyOverrideTheme(chart.getThemeManager(), exportContext.getRelationships(), exportContext);
    }

    private static void writePlotArea(IChart chart, ChartSpace space, ChartWriteContext context) {
        // The plot area is written first, then the series formats, then the axis scalings on the
        // written plot area.
        PlotAreaSerializer.writePlotArea(chart.getPlotArea(), space, context);
        ChartSeriesLoader.loadSeriesFormats(chart, space, context);
        ChartAxesHelper.applyScalings(chart, space.getChart().getPlotArea(), context.getContext().getWriteContext());
    }

    /**
     * Copies the option flags back onto the space, then decides how the chart's data goes with the
     * part: as an embedded workbook or as an external link.
     */
    private static void writeChartData(IChart chart, ChartSpace space, ChartLoadContext exportContext) {
        ChartElementOptions options = ((Chart) chart).getChartOptions();
        space.setRoundedCorners(options.isHidden());
        space.setAutoTitleDeleted(options.isEnabled());
        ChartData chartData = (ChartData) chart.getChartData();
        ChartDataWorkbook workbook = null;
        // Only source type 2 fetches the workbook object. For any other type the workbook stays
        // null, and the manager's own format and stream are used.
        boolean hasWorkbook = chartData.getWorkbookManager().getSourceType() == 2;
        if (hasWorkbook) {
            workbook = chartData.getWorkbookManager().getWorkbook();
        }

        // package format follows the workbook's file format (1 = xlsm, 4 = xlsb, else xlsx)
        EmbeddedDataContentType writer;
        // Either the loaded workbook's format or the manager's format can pick the content type.
        // For example, a manager format of 4 with no workbook gives the binary spreadsheet type.
        if (workbook != null && workbook.getFileFormat() == 1 || chartData.getWorkbookManager().getFileFormat() == 1) {
            writer = new MacroEnabledSpreadsheetContentType();
        } else if (workbook != null && workbook.getFileFormat() == 4 || chartData.getWorkbookManager().getFileFormat() == 4) {
            writer = new BinarySpreadsheetContentType();
        } else {
            writer = new SpreadsheetContentType();
        }

        Relationship relationship;
        // Data source type 1 links to the options' external target through a relationship created
        // with byte 1 and embeds nothing. Any other type embeds the data as a new package part.
        if (options.getDataSourceType() != 1) {
            String extension;
            if (hasWorkbook) {
                extension = workbook.getFileExtension();
            } else {
                // Without a loaded workbook, the extension follows the manager's format in the
                // same way as the content type above.
                switch (chartData.getWorkbookManager().getFileFormat()) {
                    case 1:
                        extension = ".xlsm";
                        break;
                    case 4:
                        extension = ".xlsb";
                        break;
                    default:
                        extension = ".xlsx";
                        break;
                }
            }
            // The part name appends the next embedding number and the extension. For example,
            // number 3 with .xlsx gives /ppt/embeddings/Microsoft_Excel_Worksheet3.xlsx.
            Part part = exportContext.getPackage()
                    .createPart(StringExtensions.concat("/ppt/embeddings/Microsoft_Excel_Worksheet",
                    IntegerParser.toString(exportContext.nextEmbeddingNumber()), extension), null, writer);
            if (hasWorkbook) {
                // The bytes come from the loaded workbook's data when there is one, and from the
                // manager's stored workbook stream otherwise.
                part.setContent(((ChartData) chart.getChartData()).getWorkbookData().toArray());
            } else {
                part.setContent(chartData.getWorkbookManager().getWorkbookStream().toArray());
            }
            relationship = exportContext.getRelationships().addRelationshipTo(part);
        } else {
            relationship = exportContext.getRelationships().findOrCreateRelationship(options.getExternalTarget(), options.getExternalTargetType(), (byte) 1);
        }

        // Both branches end here: externalData points at the relationship just created, and
        // autoUpdate is set to 0.
        ExternalDataXml externalData = new ExternalDataXml();
        externalData.setRelationId(relationship.getId());
        space.getChartData().setExternalData(externalData);
        externalData.setAutoUpdate((byte) 0);
    }

    static int getChartTypeCode(PlotArea2 plotArea, ChartExSeries seriesAxis) {
        // Layout ids 1 to 8 each map to one chart type code for ShapeCollection.createChart; for
        // example, layout id 2 gives 76. Any other id throws, so a part whose first series has
        // another layout id cannot be read into a new chart.
        switch (seriesAxis.getLayoutId()) {
            default:
            {
                throw new com.aspose.slides.exceptions.Exception("Unknown series type");
            }
            case 8:
            {
                return 79;
            }
            case 7:
            {
                return 74;
            }
            case 6:
            {
                return 75;
            }
            case 4:
            {
                return 77;
            }
            case 3:
            {
                return 80;
            }
            case 5:
            {
                return 81;
            }
            case 2:
            {
                return 76;
            }
            case 1:
            {
                return 78;
            }
        }
    }
}
