/*
 * Reads a parsed chart-space element tree into an IChart and writes an IChart back into such a
 * tree, including its embedded or linked workbook. readChart and writeChart are the entry points,
 * and each runs a fixed sequence of steps: data options and external data, graphic frame,
 * chart-space formatting, plot area, then title, walls, legend and display flags. On the write
 * side, most child elements are created through Func or XmlElementFactory callbacks, so an element
 * is added only when the called helper asks for it. resolveSeriesType and mapElementType turn a
 * plot-area chart group into a numeric series type and fold related types into one representative.
 * The bar 3-D lookup uses a table that is built lazily under a lock and shared by all callers.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Static-only helper with no instance state. Its only static state is the chart-name index and the
 * lazily built type table.
 */
class ChartPartHelper {
    /**
     * The position of a plot-area group's element name in this list selects the case in
     * resolveSeriesType, so the order must stay in step with that switch: "areaChart" is 0 and
     * "bubbleChart" is 15. If indexOf returns any value other than 0 to 15, the switch's default
     * case throws.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex chartNames = new com.aspose.slides.internal.conversion.NameIndex(
            "areaChart", "area3DChart", "lineChart", "line3DChart",
            "stockChart", "radarChart", "scatterChart", "pieChart",
            "pie3DChart", "doughnutChart", "barChart", "bar3DChart",
            "ofPieChart", "surfaceChart", "surface3DChart", "bubbleChart");
    /**
     * Guards the first build of chartTypeMap so that two threads cannot each start filling their
     * own table.
     */
    private static final Object lock = new Object();
    /**
     * Stays null until getChartTypeMap first runs. Keys are series type numbers, and values are
     * the triples that a bar3DChart element is matched against.
     */
    private static Dictionary<Integer, ChartTypeInfo> chartTypeMap;

    /**
     * readChartDataOptions must run before readExternalData, because the latter looks up the
     * relationship id from options.getExternalData(), which the former fills in. readPlotArea must
     * run before readChartElements, because the automatic-title decision reads the series that
     * readPlotArea builds.
     */
    public static void readChart(IChart chart, com.aspose.slides.internal.odf.GraphicFrame2 graphicFrame,
                                 com.aspose.slides.internal.odf.ChartSpace2 chartSpace, ChartReadContext context) {
        // A missing chart space leaves the chart exactly as it was. None of the steps below run.
        if (chartSpace == null) {
            return;
        }

        // Both data steps receive the innermost ResourceRegistry, reached through two getContext()
        // calls.
        readChartDataOptions(chart, chartSpace, context.getContext().getContext());
        readExternalData(chart, chartSpace, context.getContext().getContext());
        // The shape step gets the intermediate ControlContext2, because it needs
        // getSlideContainer() as well as the registry.
        readChartShapes(chart, graphicFrame, context.getContext());
        readChartSpaceProperties(chart, chartSpace, context.getContext());
        // Only the plot-area step receives the whole ChartReadContext, which buildSeries and
        // applyAxesLayout take directly.
        readPlotArea(chart, chartSpace.getChart().getPlotArea(), context);
        readChartElements(chart, chartSpace.getChart(), context.getContext().getContext());
    }

    /**
     * Reads the graphic-frame level data of the chart, such as its frame properties, through
     * ZoomFrameExtWriter.readGraphicFrame.
     */
    static void readChartShapes(IChart chart, com.aspose.slides.internal.odf.GraphicFrame2 graphicFrame, ControlContext2 controlContext) {
        ResourceRegistry context = controlContext.getContext();
        com.aspose.slides.internal.packaging2.RelationshipCollection backupRelationships = context.getRelationships();
        // The relationship collection is swapped for the one from controlContext.getSlideContainer() while
        // the shapes are read, then the previous collection is put back. Code between these calls
        // resolves relationship ids against the swapped collection.
        context.setRelationships(controlContext.getSlideContainer());
        ZoomFrameExtWriter.readGraphicFrame((GraphicalObject) chart, graphicFrame, controlContext);
        context.setRelationships(backupRelationships);
    }

    /**
     * Reads chart-space formatting in this order: rounded corners, style, shape properties, text
     * properties, theme override, then any user shapes. writeChartSpaceFormat writes them back in
     * the same order.
     */
    private static void readChartSpaceProperties(IChart chart, com.aspose.slides.internal.odf.ChartSpace2 chartSpace,
                                                 ControlContext2 controlContext) {
        // When the roundedCorners element is absent, the chart gets false instead of keeping its
        // previous value.
        chart.setRoundedCorners(
                chartSpace.getRoundedCorners() == null ? false : chartSpace.getRoundedCorners().getValue());
        ResourceRegistry context = controlContext.getContext();
        ChartStyleMapper.readChartStyle(chart, chartSpace.getStyle());
        ShapePropertiesWriter.writeShapeProperties(chart, chartSpace.getShapeProperties(), context);
        TextFormatWriter.applyTextFormat(chart.getTextFormat(), chartSpace.getTextProperties(), context);
        // The override theme is loaded with the whole control context rather than only the
        // registry.
        ThemeOverrideHelper.loadOverrideTheme(chart.getThemeManager(), controlContext);

        if (chartSpace.getUserShapes() != null) {
            // The setLoaded flag is held true only while the ChartUserShapesSerializer reader runs on the part located
            // through the getUserShapes() relationship, and is cleared afterwards.
            context.setLoaded(true);
            // The user-shapes relationship id is resolved against the registry's current
            // relationship collection. The part it points to becomes the source for the
            // user-shapes reader.
            new ChartUserShapesSerializer(context.getRelationships().getById(chartSpace.getUserShapes().getRelId()).getTargetPart(), context)
                    .readUserShapes(chart, controlContext);
            context.setLoaded(false);
        }
    }

    /**
     * Builds the chart's plot area and data in this order: data table, plot-area layout data,
     * chart data (called with null as its last argument), series, optional workbook population,
     * and finally axes.
     */
    private static void readPlotArea(IChart chart, com.aspose.slides.internal.odf.PlotArea plotArea, ChartReadContext context) {
        ResourceRegistry registry = context.getContext().getContext();
        ChartDataTableUpdater.applyDataTable(chart, plotArea.getDataTable(), registry);
        PlotAreaDataSerializer.readPlotAreaData(chart.getPlotArea(), plotArea, registry);
        // Chart data is filled before buildSeries runs, so the series are created against data
        // that is already in place.
        ChartDataFiller.fillChartData(chart, registry, plotArea, null);
        // buildSeries creates the chart's series from the plot-area groups. It is the step that
        // readChartElements later relies on for the series count and name.
        ChartDataRefresher.buildSeries(chart.getChartData(), plotArea, context);
        // With the workbook cell model already made, the series read above are bound to its cells.
        if (((ChartData) chart.getChartData()).getWorkbookManager().getSourceType() == 2) {
            ChartDataRefresher.populateWorkbook(chart.getChartData());
        }
        // Axes are applied last, after the series and workbook are in place.
        ChartAxesHelper.applyAxesLayout(chart.getAxes(), plotArea, context);
    }

    /**
     * Decides whether the chart shows a title, then copies walls, legend and the three display
     * flags from the chart element.
     */
    private static void readChartElements(IChart chart, com.aspose.slides.internal.odf.ChartElement chartElement, ResourceRegistry registry) {
        // The title helper is called whether or not the title element exists; it receives null
        // when the element is absent.
        ChartTitleSerializer2.readChartTitle(chart.getChartTitle(), chartElement.getTitle(), registry);
        // Stays null when a title element exists or when there are no series. isNullOrEmpty then
        // blocks the automatic title.
        String seriesName = null;
        if (chartElement.getTitle() != null) {
            // An explicit title element turns the title on regardless of series count or the
            // autoTitleDeleted flag.
            chart.setTitle(true);
        } else {
            if (chart.getChartData().getSeries().size() > 0) {
                // When getSourceType() equals 2 the name comes from getName(); otherwise it comes from
                // the series' getCachedName().
                seriesName = ((ChartData) chart.getChartData()).getWorkbookManager().getSourceType() != 2
                        ? ((ChartSeries) chart.getChartData().getSeries().get_Item(0)).getCachedName()
                        : chart.getChartData().getSeries().get_Item(0).getName().toString();
            }

            // a single named series gets an automatic title unless it was deleted
            if (chartElement.getAutoTitleDeleted() != null && !chartElement.getAutoTitleDeleted().getValue() &&
                    chart.getChartData().getSeries().size() == 1 && !com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(seriesName)) {
                // Example: autoTitleDeleted present and false, with exactly one series whose name
                // is non-empty, gives hasTitle true. With two series, or with autoTitleDeleted
                // absent, the title flag is left unchanged.
                chart.setTitle(true);
            }
        }

        // Floor, back wall and side wall are each passed to readWall even when the corresponding
        // element is null.
        ChartWallSerializer.readWall(chart.getFloor(), chartElement.getFloor(), registry);
        ChartWallSerializer.readWall(chart.getBackWall(), chartElement.getBackWall(), registry);
        ChartWallSerializer.readWall(chart.getSideWall(), chartElement.getSideWall(), registry);
        // The legend helper gets the whole chart, not only its legend object.
        LegendSerializer.applyLegend(chart, chartElement.getLegend(), registry);

        // Each of the three display flags is copied only when its element exists, so an absent
        // element leaves the chart's current value. The write side always writes all three.
        if (chartElement.getPlotVisOnly() != null) {
            chart.setPlotVisibleCellsOnly(chartElement.getPlotVisOnly().getValue());
        }

        if (chartElement.getDispBlanksAs() != null) {
            chart.setDisplayBlanksAs(chartElement.getDispBlanksAs().getValue());
        }

        if (chartElement.getShowDLblsOverMax() != null) {
            chart.setShowDataLabelsOverMaximum(chartElement.getShowDLblsOverMax().getValue());
        }
    }

    /**
     * Stores chart-space level settings in the chart's ChartElementOptions, where
     * writeChartSpaceData later reads them back into a new chart space. This keeps pivot source,
     * protection, print settings, pivot formats and both extension lists across a read and write.
     */
    private static void readChartDataOptions(IChart chart, com.aspose.slides.internal.odf.ChartSpace2 chartSpace,
                                             ResourceRegistry registry) {
        ChartElementOptions options = ((Chart) chart).getChartOptions();
        // A missing date1904 element is read as false.
        options.setDate1904(chartSpace.getDate1904() != null && chartSpace.getDate1904().getValue());
        // A missing lang element gives null. writeChartSpaceData writes lang only when it is
        // non-null, so absence survives a read and write.
        options.setLang(chartSpace.getLang() == null ? null : chartSpace.getLang().getValue());
        options.setPivotSource(chartSpace.getPivotSource());
        options.setProtection(chartSpace.getProtection());
        options.setPrintSettings(chartSpace.getPrintSettings());

        com.aspose.slides.internal.odf.ChartElement chartElement = chartSpace.getChart();
        options.setPivotFormats(chartElement.getPivotFmts());
        // The chart-space extension list goes to setExtension and the chart element's list goes to
        // setExtensionAlt. writeChartSpaceData puts each back on the same element it came from.
        options.setExtension(chartSpace.getExtLst());
        options.setExtensionAlt(chartElement.getExtLst());

        // The data-display extension is looked up in the chart element's extension list, not the
        // chart-space one.
        com.aspose.slides.internal.odf.DataDisplayOptionsExt dataOptionsExt = new com.aspose.slides.internal.odf.DataDisplayOptionsExt(
                chartElement.getExtLst());
        // setDisplayNaAsBlank is called only when the extension entry is present.
        if (dataOptionsExt.getDataDisplayOptions() != null) {
            options.setDisplayNaAsBlank(dataOptionsExt.getDataDisplayOptions().getValue());
        }

        // The colour-map override is applied directly to the chart. On the write side,
        // applyChartClrMapLazy creates the element only on request.
        ColorMappingHelper.setChartClrMap((Chart) chart, chartSpace.getClrMapOverride());
        // The 3-D view element is applied to the chart's rotation settings.
        Rotation3DApplier.applyRotation(chart, chartElement.getView3D());

        // setExternalData receives the element only when it exists, so a chart without it leaves the option
        // as it was.
        if (chartSpace.getExternalData() != null) {
            options.setExternalData(chartSpace.getExternalData());
        }
    }

    /**
     * Resolves the external-data relationship and records its target mode, target and type in the
     * options. When the id resolves to no relationship, these three options keep their previous
     * values.
     */
    private static void readExternalData(IChart chart, com.aspose.slides.internal.odf.ChartSpace2 chartSpace,
                                         ResourceRegistry registry) {
        ChartElementOptions options = ((Chart) chart).getChartOptions();
        // The element tested here is the one readChartDataOptions stored in the options, so
        // options.getExternalData() below is non-null whenever this test passes.
        if (chartSpace.getExternalData() != null) {
            com.aspose.slides.internal.packaging2.Relationship relationship = registry.getRelationships().getById(options.getExternalData().getRelId());
            if (relationship != null) {
                // The target mode is kept as the data source type. writeChartSpaceData takes its
                // linked-workbook branch when that value is 1, so a chart read with mode 1 is
                // written out linked again.
                options.setDataSourceType(relationship.getTargetMode());
                options.setExternalTarget(relationship.getTarget());
                options.setExternalTargetType(relationship.getType());
            }
        }
    }

    /**
     * Folds a series type number into the representative used for its group. Many numbers pass
     * through unchanged, and others map to the first member of their group: 11 gives 3, 38 gives
     * 33, 29 gives 26, and 71 gives 70. Every value from 0 to 72 has a case. Any other value,
     * including negative ones, reaches the default case and throws. The series argument is read
     * only for 68 and 69.
     */
    static int mapElementType(int elementType, com.aspose.slides.internal.odf.AbstractDiagramPart series) {
        int result;

        switch (elementType) {
            case 0:
            case 1:
            case 2:
            case 32:
            case 34:
            case 35:
                // These bar types are their own representatives and are not folded.
                result = elementType;
                break;
            // 3, 7, 11 and 15 are the chartTypeMap entries (2, 2, v) with v equal to 0, 3, 1 and
            // 4. Folding to 3 drops the last field of the triple. The groups that map to 4, 5, 6,
            // 33, 36 and 37 work the same way for their shared first two fields.
            case 3:
            case 7:
            case 11:
            case 15:
                result = Integer.valueOf(3);
                break;
            case 4:
            case 8:
            case 12:
            case 16:
                result = Integer.valueOf(4);
                break;
            case 5:
            case 9:
            case 13:
            case 17:
                result = Integer.valueOf(5);
                break;
            case 6:
            case 10:
            case 14:
            case 18:
                result = Integer.valueOf(6);
                break;
            // resolveSeriesType gives 22, 23 or 24 for a line group with defined markers and 19,
            // 20 or 21 without. This mapping removes that marker distinction: 22 gives 19, 23
            // gives 20, and 24 gives 21.
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                if (elementType == 19 || elementType == 22) {
                    result = 19;
                } else if (elementType == 20 || elementType == 23) {
                    result = 20;
                } else if (elementType == 21 || elementType == 24) {
                    result = 21;
                } else {
                    throw new com.aspose.slides.exceptions.Exception();
                }
                break;
            case 25:
                result = elementType;
                break;
            // 29 and 30 are the variants that resolveSeriesType picks when a pie or pie3D series
            // has a text body. They fold back to 26 and 27.
            case 26:
            case 29:
                result = 26;
                break;
            case 27:
            case 30:
                result = 27;
                break;
            // The two ofPie types, 28 and 31, stay distinct.
            case 28:
            case 31:
                result = elementType;
                break;
            case 33:
            case 38:
            case 41:
            case 44:
                result = 33;
                break;
            case 36:
            case 39:
            case 42:
            case 45:
                result = 36;
                break;
            case 37:
            case 40:
            case 43:
            case 46:
                result = 37;
                break;
            case 47:
            case 48:
            case 49:
                result = elementType;
                break;
            case 50:
            case 51:
            case 52:
                result = elementType;
                break;
            // Every scatter variant that resolveSeriesType can produce (53 to 57) collapses to 57.
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                result = 57;
                break;
            case 58:
            case 59:
            case 60:
            case 61:
                result = elementType;
                break;
            case 62:
            case 63:
                result = elementType;
                break;
            case 64:
            case 65:
                result = elementType;
                break;
            // The doughnut variant 67, chosen when the first series has a text body, folds to 66.
            case 66:
            case 67:
                result = 66;
                break;
            case 68:
            case 69:
                // 68 and 69 are decided by the series' own getExtensions() flag when present, whatever
                // was passed in. Without the flag the input is kept.
                if (series.getExtensions() != null) {
                    // Example: an input of 68 with a series whose extension value is true returns
                    // 69. An input of 69 with no extension element stays 69.
                    if (series.getExtensions().getValue()) {
                        result = 69;
                    } else {
                        result = 68;
                    }
                } else {
                    result = elementType;
                }
                break;
            // Radar styles 70 and 71 fold to 70, while 72 stays separate.
            case 70:
            case 71:
            case 72:
                if (elementType == 72) {
                    result = elementType;
                } else {
                    result = 70;
                }
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        return result;
    }

    /**
     * Reads the i-th chart group of the plot area and picks a series type number from its element
     * name and properties. Each case casts getElement() to one specific class, so the runtime
     * element must be that class or the cast throws ClassCastException. Names that are not in
     * chartNames throw with the name in the message.
     */
    static int resolveSeriesType(com.aspose.slides.internal.odf.PlotArea plotArea, int i) {
        int serieType;
        com.aspose.slides.internal.odf.NamedElement chartElem = plotArea.getCharts().get_Item(i);
        switch (chartNames.indexOf(chartElem.getName())) {
            case 0:
                com.aspose.slides.internal.odf.LineChart areaChart = (com.aspose.slides.internal.odf.LineChart) chartElem.getElement();
                // A missing grouping, or one other than 3 or 1, gives 47. The 3-D area case uses
                // the same rule to choose 51, 52 or 50.
                if (areaChart.getGrouping() != null && areaChart.getGrouping().getValue() == 3) {
                    serieType = 48;
                } else if (areaChart.getGrouping() != null && areaChart.getGrouping().getValue() == 1) {
                    serieType = 49;
                } else {
                    serieType = 47;
                }
                break;
            case 1:
                com.aspose.slides.internal.odf.ChartGroup2 area3DChart = (com.aspose.slides.internal.odf.ChartGroup2) chartElem.getElement();
                if (area3DChart.getGrouping() != null && area3DChart.getGrouping().getValue() == 3) {
                    serieType = 51;
                } else if (area3DChart.getGrouping() != null && area3DChart.getGrouping().getValue() == 1) {
                    serieType = 52;
                } else {
                    serieType = 50;
                }
                break;
            case 2:
                com.aspose.slides.internal.odf.LineChart2 lineChart = (com.aspose.slides.internal.odf.LineChart2) chartElem.getElement();
                boolean isDefinedMarker = false;
                // The scan stops at the first series that has no geometry or whose symbol is set
                // to something other than 4. A series whose geometry has no symbol element does
                // not count. With no series, or with every symbol equal to 4, isDefinedMarker
                // stays false.
                for (com.aspose.slides.internal.odf.AbstractDiagramPart s : lineChart.getSeries()) {
                    if (s.getGeometry() == null) {
                        isDefinedMarker = true;
                        break;
                    }
                    if (s.getGeometry() != null && s.getGeometry().getSymbol() != null
                            && s.getGeometry().getSymbol().getValue() != 4) {
                        isDefinedMarker = true;
                        break;
                    }
                }

                // A missing grouping gives 19. For groupings 2, 3 and 1, a defined marker picks
                // 22, 23 or 24 and otherwise 19, 20 or 21. Under grouping 2, a true getMarker()
                // also forces 22. Any other grouping falls back to 19.
                if (lineChart.getGrouping() == null) {
                    serieType = 19;
                } else if (lineChart.getGrouping().getValue() == 2) {
                    if (isDefinedMarker || lineChart.getMarker() != null && lineChart.getMarker().getValue()) {
                        serieType = 22;
                    } else {
                        serieType = 19;
                    }
                } else if (lineChart.getGrouping().getValue() == 3) {
                    if (isDefinedMarker) {
                        serieType = 23;
                    } else {
                        serieType = 20;
                    }
                } else if (lineChart.getGrouping().getValue() == 1) {
                    if (isDefinedMarker) {
                        serieType = 24;
                    } else {
                        serieType = 21;
                    }
                } else {
                    serieType = 19;
                }
                break;
            case 3:
                com.aspose.slides.internal.odf.BarChart2 line3DChart = (com.aspose.slides.internal.odf.BarChart2) chartElem.getElement();
                // Only grouping 2 is handled and gives 25. Every other grouping throws
                // NotImplementedException.
                if (line3DChart.getGrouping().getValue() == 2) {
                    serieType = 25;
                } else {
                    throw new NotImplementedException();
                }
                break;
            case 4:
                // A stock group always gives 58, whatever its properties.
                serieType = 58;
                break;
            case 5:
                com.aspose.slides.internal.odf.RadarChart radarChart = (com.aspose.slides.internal.odf.RadarChart) chartElem.getElement();
                // Radar style 3 gives 72, style 2 gives 71, and anything else gives 70.
                if (radarChart.getRadarStyle().getVal() == 3) {
                    serieType = 72;
                } else if (radarChart.getRadarStyle().getVal() == 2) {
                    serieType = 71;
                } else {
                    serieType = 70;
                }
                break;
            case 6:
                com.aspose.slides.internal.odf.ScatterChart scatterChart = (com.aspose.slides.internal.odf.ScatterChart) chartElem.getElement();
                // Scatter styles 2, 3 and 4 take the else branch. Any other style gives 55 when
                // the first series' symbol is 4 and 54 otherwise. Only the first series is
                // examined, so an empty series array gives 54 or 56.
                if (scatterChart.getScatterStyle().getValue() != 3
                        && scatterChart.getScatterStyle().getValue() != 2
                        && scatterChart.getScatterStyle().getValue() != 4) {
                    if (scatterChart.getSeries().length > 0 &&
                            scatterChart.getSeries()[0].getGeometry() != null &&
                            scatterChart.getSeries()[0].getGeometry().getSymbol() != null &&
                            scatterChart.getSeries()[0].getGeometry().getSymbol().getValue() == 4) {
                        serieType = 55;
                    } else {
                        serieType = 54;
                    }
                } else {
                    // In the style 2, 3 or 4 branch, a first-series symbol of 4 gives 57.
                    // Otherwise, a first-series line fill named "noFill" gives 53, and anything
                    // else gives 56. Example: style 3, symbol 8, and line fill "noFill" gives 53.
                    if (scatterChart.getSeries().length > 0 && scatterChart.getSeries()[0].getGeometry() != null &&
                            scatterChart.getSeries()[0].getGeometry().getSymbol() != null &&
                            scatterChart.getSeries()[0].getGeometry().getSymbol().getValue() == 4) {
                        serieType = 57;
                    } else if (scatterChart.getSeries().length > 0 && scatterChart.getSeries()[0].getPrimaryGroup() != null &&
                            scatterChart.getSeries()[0].getPrimaryGroup().getLineProps() != null &&
                            scatterChart.getSeries()[0].getPrimaryGroup().getLineProps().getFillProperties() != null &&
                            "noFill".equals(scatterChart.getSeries()[0].getPrimaryGroup().getLineProps().getFillProperties().getName())) {
                        serieType = 53;
                    } else {
                        serieType = 56;
                    }
                }
                break;
            case 7:
                com.aspose.slides.internal.odf.PieChart pieChart = (com.aspose.slides.internal.odf.PieChart) chartElem.getElement();
                // With no series, or none that has a text body, a pie group keeps 26.
                serieType = 26;
                // Any series with getTextBody() set switches the whole pie to 29 (30 for pie3DChart).
                // The doughnut case below checks only the first series.
                for (com.aspose.slides.internal.odf.AbstractDiagramPart serie : pieChart.getSeries()) {
                    if (serie.getTextBody() != null) {
                        serieType = 29;
                        break;
                    }
                }
                break;
            case 8:
                com.aspose.slides.internal.odf.PieChartElement pie3DChart = (com.aspose.slides.internal.odf.PieChartElement) chartElem.getElement();
                serieType = 27;
                for (com.aspose.slides.internal.odf.AbstractDiagramPart series : pie3DChart.getSeries()) {
                    if (series.getTextBody() != null) {
                        serieType = 30;
                        break;
                    }
                }
                break;
            case 9:
                com.aspose.slides.internal.odf.DoughnutChart doughnutChart = (com.aspose.slides.internal.odf.DoughnutChart) chartElem.getElement();
                // A doughnut group with no series gives 66.
                if (doughnutChart.getSeries().length > 0 && doughnutChart.getSeries()[0].getTextBody() != null) {
                    serieType = 67;
                } else {
                    serieType = 66;
                }
                break;
            case 10:
                com.aspose.slides.internal.odf.BarChartWithOverlap barChart = (com.aspose.slides.internal.odf.BarChartWithOverlap) chartElem.getElement();
                // Defaults to 34. Direction 1 with grouping 2, 4 or 1 gives 34, 35 or 32, and
                // direction 2 with the same groupings gives 0, 1 or 2. A missing or other grouping
                // keeps 34 even under direction 2. Example: direction 2 with grouping 3 gives 34.
                serieType = 34;
                if (barChart.getBarDirection().getValue() == 1) {
                    if (barChart.getGrouping() != null && barChart.getGrouping().getValue() == 2) {
                        serieType = 34;
                    } else if (barChart.getGrouping() != null && barChart.getGrouping().getValue() == 4) {
                        serieType = 35;
                    } else if (barChart.getGrouping() != null && barChart.getGrouping().getValue() == 1) {
                        serieType = 32;
                    }
                }
                if (barChart.getBarDirection().getValue() == 2) {
                    if (barChart.getGrouping() != null && barChart.getGrouping().getValue() == 2) {
                        serieType = 0;
                    } else if (barChart.getGrouping() != null && barChart.getGrouping().getValue() == 4) {
                        serieType = 1;
                    } else if (barChart.getGrouping() != null && barChart.getGrouping().getValue() == 1) {
                        serieType = 2;
                    }
                }
                break;
            case 11:
                com.aspose.slides.internal.odf.BarChart bar3DChart = (com.aspose.slides.internal.odf.BarChart) chartElem.getElement();
                // 3 is kept when no table entry matches the element's direction, grouping and
                // shape.
                serieType = 3;
                // A missing grouping is treated as 3 and a missing shape as ShapeType.BOX, so a bare
                // bar3DChart still resolves through the map.
                int grouping = bar3DChart.getGrouping() == null ? 3 : bar3DChart.getGrouping().getValue();

                // look up the chart type matching bar direction, grouping and shape
                Iterator iterator = getChartTypeMap().iterator();
                try {
                    while (iterator.hasNext()) {
                        KeyValuePair pairitem = (KeyValuePair) iterator.next();
                        // The element's shape is computed again on every pass but always has the
                        // same value.
                        int shape = bar3DChart.getShape() != null ? bar3DChart.getShape().getValue()
                                : com.aspose.slides.internal.odf.ShapeType.BOX;
                        ChartTypeInfo info = (ChartTypeInfo) pairitem.getValue();
                        if (bar3DChart.getBarDirection().getValue() == info.getKind() &&
                                grouping == info.getShape() &&
                                shape == info.getVariant()) {
                            // The table holds 28 distinct triples, so at most one entry can match,
                            // and stopping at the first one does not depend on iteration order.
                            serieType = (Integer) pairitem.getKey();
                            break;
                        }
                    }
                } finally {
                    // The finally block disposes the iterator when it implements IDisposable,
                    // whether the loop ends by break, by running out, or by an exception.
                    if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
                break;
            case 12:
                com.aspose.slides.internal.odf.OfPieChartElement ofPieChart = (com.aspose.slides.internal.odf.OfPieChartElement) chartElem.getElement();
                // A pie type value of 1 gives 28, and any other value gives 31.
                serieType = ofPieChart.getPieType().getValue() == 1 ? 28 : 31;
                break;
            case 13:
                com.aspose.slides.internal.odf.SurfaceChart surfaceChart = (com.aspose.slides.internal.odf.SurfaceChart) chartElem.getElement();
                // A wireframe value of true gives 65 and anything else gives 64. The 3-D surface
                // case uses the same rule with 63 and 62.
                if (surfaceChart.getWireframe() != null && surfaceChart.getWireframe().getValue()) {
                    serieType = 65;
                } else {
                    serieType = 64;
                }
                break;
            case 14:
                com.aspose.slides.internal.odf.Surface3DChart surface3DChart = (com.aspose.slides.internal.odf.Surface3DChart) chartElem.getElement();
                if (surface3DChart.getWireframe() != null && surface3DChart.getWireframe().getValue()) {
                    serieType = 63;
                } else {
                    serieType = 62;
                }
                break;
            case 15:
                com.aspose.slides.internal.odf.BubbleChart bubbleChart = (com.aspose.slides.internal.odf.BubbleChart) chartElem.getElement();
                // A chart-level getBubble3D() value takes precedence. Only when it is absent does the
                // first series' getExtensions() decide, and a missing value there gives 68.
                if (bubbleChart.getBubble3D() != null) {
                    if (bubbleChart.getBubble3D().getValue()) {
                        serieType = 69;
                    } else {
                        serieType = 68;
                    }
                } else if (bubbleChart.getSeries().length > 0 &&
                        bubbleChart.getSeries()[0].getExtensions() != null &&
                        bubbleChart.getSeries()[0].getExtensions().getValue()) {
                    serieType = 69;
                } else {
                    serieType = 68;
                }
                break;
            default:
                // The thrown message includes the unrecognised element name, quoted.
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.convert.StringHelper.concat(
                        "Unknown element \"", chartElem.getName(), "\""));
        }

        return serieType;
    }

    /**
     * Mirrors readChart, but the data step comes first and there is no null check, so chartSpace
     * and its chart element must exist. writeChartSpaceData runs before the other steps, so the
     * workbook relationship is added to the relationship collection before any later step adds to
     * it.
     */
    public static void writeChart(IChart chart, com.aspose.slides.internal.odf.ChartSpace2 chartSpace,
                                  com.aspose.slides.internal.odf.GraphicFrame2 graphicFrame, ChartWriteContext context) {
        writeChartSpaceData(chart, chartSpace, context.getContext().getWriteContext());
        writeChartShapes(chart, graphicFrame, context.getContext());
        writeChartSpaceFormat(chart, chartSpace, context);
        writePlotArea(chart, chartSpace.getChart().getPlotArea(), context);
        writeChartElements(chart, chartSpace.getChart(), context.getContext().getWriteContext());
    }

    /**
     * The relationship collection is swapped for renderContext.getPresentationModel() while the
     * frame is written and restored afterwards, in the same way that readChartShapes handles
     * reading.
     */
    public static void writeChartShapes(IChart chart, com.aspose.slides.internal.odf.GraphicFrame2 graphicFrame,
                                        SlideRenderContext2 renderContext) {
        ChartLoadContext loadContext = renderContext.getWriteContext();
        com.aspose.slides.internal.packaging2.RelationshipCollection backupRelationships = loadContext.getRelationships();
        loadContext.setRelationships(renderContext.getPresentationModel());
        ZoomFrameExtWriter.writeGraphicFrame((GraphicalObject) chart, graphicFrame, renderContext.getWriteContext());
        loadContext.setRelationships(backupRelationships);
    }

    /**
     * Rounded corners and style are always written. A shape-properties element is created only
     * when the fill, line, effect or 3-D format has something set. Each callback's getDelegateId
     * joins the identity hash of the element it will modify with a fixed label, so the id differs
     * for each target instance.
     */
    private static void writeChartSpaceFormat(IChart chart, final com.aspose.slides.internal.odf.ChartSpace2 chartSpace,
                                              ChartWriteContext context) {
        final ChartLoadContext loadContext = context.getContext().getWriteContext();
        chartSpace.createRoundedCorners().setValue(chart.hasRoundedCorners());
        ChartStyleMapper.writeChartStyle(chart, chartSpace.createStyle());

        // Example: a fill of type NotDefined, an undefined line, no effects and an unchanged 3-D
        // format add no shape-properties element at all.
        if (chart.getFillFormat().getFillType() != FillType.NotDefined || !chart.getLineFormat().isFormatNotDefined()
                || !chart.getEffectFormat().isNoEffects()
                || ThreeDFormatHelper.hasChanges(chart.getThreeDFormat(), true)) {
            final com.aspose.slides.internal.odf.ShapeProperties2 shapeProperties = chartSpace.createShapeProperties();
            // The fill writer chooses the element name, and the factory adds a fill element with
            // that name to shapeProperties.
            FillPropertiesWriter.writeFill(chart.getFillFormat(), new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shapeProperties)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddFillProperties(System.String)";
                }

                @Override
                public com.aspose.slides.internal.odf.NamedElement createElement(String name) {
                    return shapeProperties.addFill(name);
                }
            }, loadContext);
            // The line element is added to shapeProperties only if the line writer calls invoke.
            LineFormatConverter.writeLineLazy(chart.getLineFormat(), new com.aspose.slides.internal.delegates.Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shapeProperties)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLn()";
                }

                public com.aspose.slides.internal.odf.LineProperties addLine() {
                    return shapeProperties.addLn();
                }

                @Override
                public Object invoke() {
                    return addLine();
                }
            });
            // Effect elements are created by name through this factory, on the same
            // shapeProperties element as the fill and line.
            EffectListParser.readEffectList(chart.getEffectFormat(), new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shapeProperties)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectProperties(System.String)";
                }

                @Override
                public com.aspose.slides.internal.odf.NamedElement createElement(String name) {
                    return shapeProperties.addEffect(name);
                }
            }, loadContext);
            // The scene and shape 3-D elements each come from their own callback, so either one
            // can be added without the other. The last argument is passed as null.
            ThreeDFormatHelper.readFormat(chart.getThreeDFormat(), new com.aspose.slides.internal.delegates.Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shapeProperties)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddScene3d()";
                }

                public com.aspose.slides.internal.odf.Scene3D addScene3d() {
                    return shapeProperties.addScene3d();
                }

                @Override
                public Object invoke() {
                    return addScene3d();
                }
            }, new com.aspose.slides.internal.delegates.Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shapeProperties)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddSp3d()";
                }

                public com.aspose.slides.internal.odf.ShapeThreeD addSp3d() {
                    return shapeProperties.addSp3d();
                }

                @Override
                public Object invoke() {
                    return addSp3d();
                }
            }, null);
        }

        // The text-properties element is added to chartSpace only if the text writer calls invoke.
        TextFormatWriter.writeTextFormat(chart.getTextFormat(), new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartSpace)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddTxPr()";
            }

            public com.aspose.slides.internal.odf.TextBody createTextProperties() {
                return chartSpace.createTextProperties();
            }

            @Override
            public Object invoke() {
                return createTextProperties();
            }
        }, loadContext);
        // The theme override is written against the load context's current relationship
        // collection.
        ThemeOverrideHelper.applyOverrideTheme(chart.getThemeManager(), loadContext.getRelationships(), loadContext);

        // A user-shapes part is created only when the chart has at least one user shape. getFormat
        // supplies the next value of nextDrawingNumber for the part-name pattern.
        if (chart.getUserShapes() != null && chart.getUserShapes().getShapes().size() > 0) {
            com.aspose.slides.internal.packaging2.Part userShapesPart = loadContext.getPackage()
                    .createPart("/ppt/drawings/drawing{0}.xml", new com.aspose.slides.internal.packaging2.DocumentLoader.FormatOptions() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(loadContext)
                                    + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextDrawingFileNumber()";
                        }

                        @Override
                        public int getFormat() {
                            return loadContext.nextDrawingNumber();
                        }
                    }, new com.aspose.slides.internal.packaging2.ChartShapesContentType());
            // The shapes are written into the new part before it is linked. The relationship to
            // that part is then added, and its id is stored on a new userShapes element.
            new ChartUserShapesSerializer(userShapesPart, loadContext).writeUserShapes(chart, context);
            chartSpace.createUserShapes().setRelId(loadContext.getRelationships().addRelationshipTo(userShapesPart).getId());
        }
    }

    /**
     * Writes the title, walls, legend and display flags to the chart element. Unlike reading, this
     * always writes the flags and always sets autoTitleDeleted.
     */
    private static void writeChartElements(IChart chart, final com.aspose.slides.internal.odf.ChartElement chartElement,
                                           ChartLoadContext context) {
        // The flag set through createAutoTitleDeleted is always the inverse of hasTitle: false when a title is
        // written and true otherwise.
        if (chart.hasTitle()) {
            ChartTitleSerializer2.writeChartTitle(chart.getChartTitle(), chartElement.createTitle(), context);
            chartElement.createAutoTitleDeleted().setValue(false);
        } else {
            chartElement.createAutoTitleDeleted().setValue(true);
        }

        // Each wall element is created only if writeWall asks for it through its callback, so a
        // wall with nothing to write adds no element.
        ChartWallSerializer.writeWall(chart.getFloor(), new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartElement)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddFloor()";
            }

            public com.aspose.slides.internal.odf.WallElement createFloor() {
                return chartElement.createFloor();
            }

            @Override
            public Object invoke() {
                return createFloor();
            }
        }, context);
        ChartWallSerializer.writeWall(chart.getBackWall(), new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartElement)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddBackWall()";
            }

            public com.aspose.slides.internal.odf.WallElement createBackWall() {
                return chartElement.createBackWall();
            }

            @Override
            public Object invoke() {
                return createBackWall();
            }
        }, context);
        ChartWallSerializer.writeWall(chart.getSideWall(), new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartElement)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddSideWall()";
            }

            public com.aspose.slides.internal.odf.WallElement createSideWall() {
                return chartElement.createSideWall();
            }

            @Override
            public Object invoke() {
                return createSideWall();
            }
        }, context);
        // The legend element is likewise created only on request, and the legend helper receives
        // the whole chart.
        LegendSerializer.writeLegend(chart, new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartElement)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddLegend()";
            }

            public com.aspose.slides.internal.odf.LegendElement createLegend() {
                return chartElement.createLegend();
            }

            @Override
            public Object invoke() {
                return createLegend();
            }
        }, context);
        // These three flags are written even when they hold their default values.
        chartElement.createPlotVisOnly().setValue(chart.getPlotVisibleCellsOnly());
        chartElement.createDispBlanksAs().setValue(chart.getDisplayBlanksAs());
        chartElement.createShowDLblsOverMax().setValue(chart.getShowDataLabelsOverMaximum());
    }

    /**
     * Writes the plot area in this order: data table, plot-area layout data, axes, then the chart
     * groups and series through applyChartFormatting. Only that last step receives the full
     * ChartWriteContext.
     */
    private static void writePlotArea(IChart chart, final com.aspose.slides.internal.odf.PlotArea plotArea, ChartWriteContext context) {
        ChartLoadContext loadContext = context.getContext().getWriteContext();
        // The data-table element is added only if updateDataTable calls invoke.
        ChartDataTableUpdater.updateDataTable(chart, new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(plotArea)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddDTable()";
            }

            public com.aspose.slides.internal.odf.DataTable addDataTable() {
                return plotArea.addDataTable();
            }

            @Override
            public Object invoke() {
                return addDataTable();
            }
        }, loadContext);
        PlotAreaDataSerializer.writePlotAreaData(chart.getPlotArea(), plotArea, loadContext);
        ChartAxesHelper.applyChartAxes(chart, plotArea, loadContext);
        ChartDataRefresher.applyChartFormatting(chart, plotArea, context);
    }

    /**
     * Writes back the options that readChartDataOptions collected, then stores the chart's
     * workbook. An embedded workbook becomes a new package part, and a linked one becomes a
     * relationship to its file URI. Last, the external-data element gets its relationship id and,
     * for mode-1 relationships, its autoUpdate value.
     */
    private static void writeChartSpaceData(IChart chart, final com.aspose.slides.internal.odf.ChartSpace2 chartSpace,
                                            ChartLoadContext loadContext) {
        ChartElementOptions options = ((Chart) chart).getChartOptions();
        // date1904 is always written, false included.
        chartSpace.createDate1904().setValue(options.isDate1904());
        if (options.getLang() != null) {
            chartSpace.createLang().setValue(options.getLang());
        }
        chartSpace.setPivotSource(options.getPivotSource());
        chartSpace.setProtection(options.getProtection());
        chartSpace.setPrintSettings(options.getPrintSettings());
        final com.aspose.slides.internal.odf.ChartElement chartElement = chartSpace.getChart();
        chartElement.setPivotFmts(options.getPivotFormats());
        chartSpace.setExtLst(options.getExtension());
        chartElement.setExtLst(options.getExtensionAlt());
        ColorMappingHelper.applyChartClrMapLazy((Chart) chart, new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartSpace)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddClrMapOvr()";
            }

            public com.aspose.slides.internal.odf.ColorMap addClrMapOvr() {
                return chartSpace.createClrMapOverride();
            }

            @Override
            public Object invoke() {
                return addClrMapOvr();
            }
        });
        Rotation3DApplier.extractRotation(chart.getRotation3D(), new com.aspose.slides.internal.delegates.Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartElement)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddView3D()";
            }

            public com.aspose.slides.internal.odf.View3DElement createView3D() {
                return chartElement.createView3D();
            }

            @Override
            public Object invoke() {
                return createView3D();
            }
        });
        ChartData chartData = (ChartData) chart.getChartData();
        // The same source-type test as in reading. It decides both where the file extension comes
        // from and which byte source is written.
        boolean isDynamicWorkbook = chartData.getWorkbookManager().getSourceType() == 2;

        com.aspose.slides.internal.packaging2.EmbeddedDataContentType xlsxChartDataWriter;
        // The part content type follows the file format: 1 selects the macro-enabled type, 4 the
        // binary type, and any other value the standard spreadsheet type. The non-dynamic
        // extension switch below uses the same numbers.
        switch (chartData.getWorkbookManager().getFileFormat()) {
            case 1:
                xlsxChartDataWriter = new com.aspose.slides.internal.packaging2.MacroEnabledSpreadsheetContentType();
                break;
            case 4:
                xlsxChartDataWriter = new com.aspose.slides.internal.packaging2.BinarySpreadsheetContentType();
                break;
            default:
                xlsxChartDataWriter = new com.aspose.slides.internal.packaging2.SpreadsheetContentType();
                break;
        }

        // The external-data element kept in the options is reused on the new chart space.
        chartSpace.setExternalData(options.getExternalData());
        // createExternalData() runs only when getExternalData() is still null, so an existing element is reused
        // rather than added twice.
        if (chartSpace.getExternalData() == null) {
            chartSpace.createExternalData();
        }
        com.aspose.slides.internal.packaging2.Relationship externalDataRel;
        // A data source type other than 1 embeds the workbook. readExternalData stores the
        // relationship target mode here, so a chart read with mode 1 takes the linked branch.
        if (options.getDataSourceType() != 1) {
            // embedded workbook: store the data as a package part
            String fileExtension;
            // A workbook marked dynamic takes its extension from the workbook object instead of
            // from getFileFormat().
            if (isDynamicWorkbook) {
                fileExtension = ((ChartDataWorkbook) chartData.getChartDataWorkbook()).getFileExtension();
            } else {
                switch (chartData.getWorkbookManager().getFileFormat()) {
                    case 1:
                        fileExtension = ".xlsm";
                        break;
                    case 4:
                        fileExtension = ".xlsb";
                        break;
                    default:
                        fileExtension = ".xlsx";
                        break;
                }
            }

            // Example: an extension of ".xlsx" and a workbook number of 3 give a part name made of
            // the fixed prefix, then "3", then ".xlsx".
            int workbookNum = allocateWorkbookNumber(fileExtension, loadContext);
            com.aspose.slides.internal.packaging2.Part workbookPart = loadContext.getPackage().createPart(
                    com.aspose.slides.ms.convert.StringHelper.concat("/ppt/embeddings/Microsoft_Excel_Worksheet",
                            com.aspose.slides.ms.convert.Int32Converter.toString(workbookNum), fileExtension),
                    null, xlsxChartDataWriter);

            // The dynamic and non-dynamic cases take the part's bytes from different sources:
            // getWorkbookData() and getWorkbookStream().
            if (isDynamicWorkbook) {
                workbookPart.setContent(chartData.getWorkbookManager().getWorkbookData().toArray());
            } else {
                workbookPart.setContent(chartData.getWorkbookManager().getWorkbookStream().toArray());
            }

            // The workbook part is linked from the load context's current relationship collection,
            // and that relationship's id is stored on the external-data element below.
            externalDataRel = loadContext.getRelationships().addRelationshipTo(workbookPart);
        } else {
            // linked workbook: reference it by an external relationship
            if (options.getExternalTargetType() == null) {
                options.setExternalTargetType(com.aspose.slides.internal.packaging2.RelationshipTypes.OLE_OBJECT.getUri());
            }
            String sourceUri = com.aspose.slides.internal.openxml.ValueHelper.toFileUri(chartData.getWorkbookManager().getExternalWorkbookPath());
            externalDataRel = loadContext.getRelationships().findOrCreateRelationship(options.getExternalTargetType(),
                    sourceUri.startsWith("file:///")
                            ? sourceUri.replace(" ", "%20") : sourceUri,
                    (byte) 1);

            // For a dynamic workbook linked to a local file that already exists, the file is
            // deleted and recreated with the chart's workbook bytes. If no file exists at that
            // path, nothing is written.
            if (isDynamicWorkbook && sourceUri.startsWith("file:///")) {
                com.aspose.slides.ms.pbdb106a0.fileio.FileInfo workbookFile = new com.aspose.slides.ms.pbdb106a0.fileio.FileInfo(
                        sourceUri.replace("file:///", com.aspose.slides.ms.convert.StringHelper.EMPTY));

                if (workbookFile.exists2()) {
                    // The bytes are fetched before the file is deleted.
                    byte[] workbookData = ((ChartData) chart.getChartData()).getWorkbookData().toArray();
                    workbookFile.delete();
                    com.aspose.slides.ms.pbdb106a0.fileio.FileStream stream = new com.aspose.slides.ms.pbdb106a0.fileio.FileStream(
                            workbookFile.getFullPath(), 1);
                    // The finally block disposes the stream even if the write throws.
                    try {
                        stream.write(workbookData, 0, workbookData.length);
                    } finally {
                        if (stream != null) {
                            stream.dispose();
                        }
                    }
                }
            }
        }

        // A non-null external-data element receives the id of whichever relationship was made
        // above, embedded or linked.
        if (chartSpace.getExternalData() != null) {
            chartSpace.getExternalData().setRelId(externalDataRel.getId());
        }

        // autoUpdate is written only for mode-1 relationships. It copies the options' autoUpdate
        // value when present and is false when that value, or the options' external-data element,
        // is missing. An existing autoUpdate element is reused rather than added again.
        if (externalDataRel.getTargetMode() == 1) {
            if (options.getExternalData() != null) {
                boolean isAutoUpdate = options.getExternalData().getAutoUpdate() != null &&
                        options.getExternalData().getAutoUpdate().getValue();
                if (chartSpace.getExternalData().getAutoUpdate() == null) {
                    chartSpace.getExternalData().addAutoUpdate();
                }
                chartSpace.getExternalData().getAutoUpdate().setValue(isAutoUpdate);
            } else {
                if (chartSpace.getExternalData().getAutoUpdate() == null) {
                    chartSpace.getExternalData().addAutoUpdate();
                }

                chartSpace.getExternalData().getAutoUpdate().setValue(false);
            }
        }
    }

    // takes the next number whose embedding part name is not in use yet
    private static int allocateWorkbookNumber(String fileExtension, final ChartLoadContext loadContext) {
        // Every call consumes a number from nextEmbeddingNumber, including calls whose numbers
        // turn out to be taken. Example: with numbers 1 and 2 already used by parts and the
        // counter at 1, the calls try 1 and then 2 and return 3.
        int workbookNum = loadContext.nextEmbeddingNumber();
        final String workbookPartPath = com.aspose.slides.ms.convert.StringHelper.concat(
                "/ppt/embeddings/Microsoft_Excel_Worksheet",
                com.aspose.slides.ms.convert.Int32Converter.toString(workbookNum), fileExtension);
        // findIndex gives -1 when no package part has exactly this name.
        int workbookPartIndex = com.aspose.slides.ms.System.ArrayBase.findIndex(loadContext.getPackage().getParts(),
                new com.aspose.slides.ms.convert.PredicateTask<com.aspose.slides.internal.packaging2.Part>() {
                    public boolean matches(com.aspose.slides.internal.packaging2.Part item) {
                        return com.aspose.slides.ms.convert.StringHelper.equals(item.getName(), workbookPartPath);
                    }

                    @Override
                    public boolean test(com.aspose.slides.internal.packaging2.Part obj) {
                        return matches(obj);
                    }
                });

        // A taken name leads to another call with the next number, and this repeats until a free
        // name is found.
        return workbookPartIndex == -1 ? workbookNum : allocateWorkbookNumber(fileExtension, loadContext);
    }

    /**
     * Builds the table once, under lock, and hands the same instance to every caller. Keys 3 to 18
     * use first field 2, with second fields 2, 4, 1 and 3 combined with third fields 0, 3, 1 and
     * 4. Keys 33 and 36 to 46 use first field 1 with second fields 2, 4 and 1. That gives 28
     * distinct triples. Key 43 is added last, but because the triples are unique, insertion order
     * cannot change a lookup result.
     */
    static Dictionary<Integer, ChartTypeInfo> getChartTypeMap() {
        synchronized (lock) {
            if (chartTypeMap == null) {
                chartTypeMap = new Dictionary<>();
                chartTypeMap.addItem(3, new ChartTypeInfo(2, 2, 0));
                chartTypeMap.addItem(4, new ChartTypeInfo(2, 4, 0));
                chartTypeMap.addItem(5, new ChartTypeInfo(2, 1, 0));
                chartTypeMap.addItem(6, new ChartTypeInfo(2, 3, 0));
                chartTypeMap.addItem(7, new ChartTypeInfo(2, 2, 3));
                chartTypeMap.addItem(8, new ChartTypeInfo(2, 4, 3));
                chartTypeMap.addItem(9, new ChartTypeInfo(2, 1, 3));
                chartTypeMap.addItem(10, new ChartTypeInfo(2, 3, 3));
                chartTypeMap.addItem(11, new ChartTypeInfo(2, 2, 1));
                chartTypeMap.addItem(12, new ChartTypeInfo(2, 4, 1));
                chartTypeMap.addItem(13, new ChartTypeInfo(2, 1, 1));
                chartTypeMap.addItem(14, new ChartTypeInfo(2, 3, 1));
                chartTypeMap.addItem(15, new ChartTypeInfo(2, 2, 4));
                chartTypeMap.addItem(16, new ChartTypeInfo(2, 4, 4));
                chartTypeMap.addItem(17, new ChartTypeInfo(2, 1, 4));
                chartTypeMap.addItem(18, new ChartTypeInfo(2, 3, 4));
                chartTypeMap.addItem(33, new ChartTypeInfo(1, 2, 0));
                chartTypeMap.addItem(36, new ChartTypeInfo(1, 4, 0));
                chartTypeMap.addItem(37, new ChartTypeInfo(1, 1, 0));
                chartTypeMap.addItem(38, new ChartTypeInfo(1, 2, 3));
                chartTypeMap.addItem(39, new ChartTypeInfo(1, 4, 3));
                chartTypeMap.addItem(40, new ChartTypeInfo(1, 1, 3));
                chartTypeMap.addItem(41, new ChartTypeInfo(1, 2, 1));
                chartTypeMap.addItem(42, new ChartTypeInfo(1, 4, 1));
                chartTypeMap.addItem(44, new ChartTypeInfo(1, 2, 4));
                chartTypeMap.addItem(45, new ChartTypeInfo(1, 4, 4));
                chartTypeMap.addItem(46, new ChartTypeInfo(1, 1, 4));
                chartTypeMap.addItem(43, new ChartTypeInfo(1, 1, 1));
            }
        }

        return chartTypeMap;
    }

    /**
     * Immutable triple used as a table value. resolveSeriesType compares getKind() with the bar
     * direction, getShape() with the grouping, and getVariant() with the element's shape.
     */
    static class ChartTypeInfo {

        private final int kind;
        private final int shape;
        private final int variant;

        public ChartTypeInfo(int kind, int shape, int variant) {
            this.kind = kind;
            this.shape = shape;
            this.variant = variant;
        }

        public final int getKind() {
            return kind;
        }

        public final int getShape() {
            return shape;
        }

        public final int getVariant() {
            return variant;
        }

    }
}
