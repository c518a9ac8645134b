package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartPartHelper {
    private static final com.aspose.slides.internal.od.try_ chartNames = new com.aspose.slides.internal.od.try_(
            "areaChart", "area3DChart", "lineChart", "line3DChart",
            "stockChart", "radarChart", "scatterChart", "pieChart",
            "pie3DChart", "doughnutChart", "barChart", "bar3DChart",
            "ofPieChart", "surfaceChart", "surface3DChart", "bubbleChart");
    private static final Object lock = new Object();
    private static Dictionary<Integer, ChartTypeInfo> chartTypeMap;

    /**
     * readChartElements runs last because it inspects the series list to decide on an automatic
     * title, and the series are filled in while the plot area is read.
     */
    public static void readChart(IChart chart, com.aspose.slides.internal.og.atp graphicFrame,
                                 com.aspose.slides.internal.og.public_ chartSpace, g2 context) {
        if (chartSpace == null) {
            return;
        }

        readChartDataOptions(chart, chartSpace, context.do__4().do__4());
        readExternalData(chart, chartSpace, context.do__4().do__4());
        readChartShapes(chart, graphicFrame, context.do__4());
        readChartSpaceProperties(chart, chartSpace, context.do__4());
        readPlotArea(chart, chartSpace.class__3().const__3(), context);
        readChartElements(chart, chartSpace.class__3(), context.do__4().do__4());
    }

    static void readChartShapes(IChart chart, com.aspose.slides.internal.og.atp graphicFrame, asb controlContext) {
        al4 context = controlContext.do__4();
        com.aspose.slides.internal.of.bf backupRelationships = context.float__2();
        // The relationship collection is swapped for the one from controlContext.for__3() while
        // the shapes are read, then the previous collection is put back. Code between these calls
        // resolves relationship ids against the swapped collection.
        context.do__4(controlContext.for__3());
        un.do__4(chart, graphicFrame, controlContext);
        context.do__4(backupRelationships);
    }

    private static void readChartSpaceProperties(IChart chart, com.aspose.slides.internal.og.public_ chartSpace,
                                                 asb controlContext) {
        chart.setRoundedCorners(
                chartSpace.long__2() == null ? false : chartSpace.long__2().do__4());
        al4 context = controlContext.do__4();
        auh.do__4(chart, chartSpace.this__2());
        aq6.do__4(chart, chartSpace.const__3(), context);
        ho.do__4(chart.getTextFormat(), chartSpace.final__2(), context);
        ck.do__4(chart.getThemeManager(), context);

        if (chartSpace.super__2() != null) {
            // The do__10 flag is held true only while the a1u reader runs on the part located
            // through the super__2() relationship, and is cleared afterwards.
            context.do__10(true);
            new a1u(context.float__2().do__4(chartSpace.super__2().do__4()).if__3(), context)
                    .do__6(chart, controlContext);
            context.do__10(false);
        }
    }

    private static void readPlotArea(IChart chart, com.aspose.slides.internal.og.mo plotArea, g2 context) {
        al4 registry = context.do__4().do__4();
        l0.do__4(chart, plotArea.byte__3(), registry);
        g5.do__4(chart.getPlotArea(), plotArea, registry);
        a3q.do__4(chart, registry, plotArea, null);
        gf.do__4(chart.getChartData(), plotArea, context);
        aq.do__4(chart.getAxes(), plotArea, context);
    }

    private static void readChartElements(IChart chart, com.aspose.slides.internal.og.kr chartElement, al4 registry) {
        hr.do__4(chart.getChartTitle(), chartElement.goto__2(), registry);
        String seriesName = null;
        if (chartElement.goto__2() != null) {
            chart.setTitle(true);
        } else {
            // With no series, seriesName stays null and no automatic title is set.
            if (chart.getChartData().getSeries().size() > 0) {
                // When for__3() equals 2 the name comes from getName(); otherwise it comes from
                // the series' char__2().
                seriesName = ((ChartData) chart.getChartData()).getWorkbookManager().getSourceType() != 2
                        ? ((ChartSeries) chart.getChartData().getSeries().get_Item(0)).char__2()
                        : chart.getChartData().getSeries().get_Item(0).getName().toString();
            }

            // a single named series gets an automatic title unless it was deleted
            if (chartElement.long__2() != null && !chartElement.long__2().do__4() &&
                    chart.getChartData().getSeries().size() == 1 && !com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(seriesName)) {
                chart.setTitle(true);
            }
        }

        hw.do__4(chart.getFloor(), chartElement.break__3(), registry);
        hw.do__4(chart.getBackWall(), chartElement.class__3(), registry);
        hw.do__4(chart.getSideWall(), chartElement.catch__3(), registry);
        aa4.do__4(chart, chartElement.final__2(), registry);

        // Each of these three settings is applied only when its element is present; otherwise the
        // chart keeps its current value.
        if (chartElement.float__2() != null) {
            chart.setPlotVisibleCellsOnly(chartElement.float__2().do__4());
        }

        if (chartElement.short__2() != null) {
            chart.setDisplayBlanksAs(chartElement.short__2().do__4());
        }

        if (chartElement.super__2() != null) {
            chart.setShowDataLabelsOverMaximum(chartElement.super__2().do__4());
        }
    }

    private static void readChartDataOptions(IChart chart, com.aspose.slides.internal.og.public_ chartSpace,
                                             al4 registry) {
        gz options = ((Chart) chart).getChartOptions();
        options.do__8(chartSpace.else__2() != null && chartSpace.else__2().do__4());
        options.do__9(chartSpace.goto__2() == null ? null : chartSpace.goto__2().do__4());
        options.do__10(chartSpace.break__3());
        options.do__11(chartSpace.catch__3());
        options.do__12(chartSpace.short__2());

        com.aspose.slides.internal.og.kr chartElement = chartSpace.class__3();
        options.do__13(chartElement.this__2());
        options.do__14(chartSpace.throw__2());
        options.if__4(chartElement.throw__2());

        com.aspose.slides.internal.og.import_ dataOptionsExt = new com.aspose.slides.internal.og.import_(
                chartElement.throw__2());
        // if__6 is set only when the extension entry is present.
        if (dataOptionsExt.do__5() != null) {
            options.if__6(dataOptionsExt.do__5().do__4());
        }

        ir.do__4((Chart) chart, chartSpace.void__2());
        ao0.do__4(chart, chartElement.void__2(), registry);

        // do__17 receives the element only when it exists, so a chart without it leaves the option
        // as it was.
        if (chartSpace.float__2() != null) {
            options.do__17(chartSpace.float__2());
        }
    }

    private static void readExternalData(IChart chart, com.aspose.slides.internal.og.public_ chartSpace,
                                         al4 registry) {
        gz options = ((Chart) chart).getChartOptions();
        // Nothing is read without the element. An id that resolves to no relationship also leaves
        // the options unchanged.
        if (chartSpace.float__2() != null) {
            com.aspose.slides.internal.of.bd relationship = registry.float__2().do__4(options.goto__2().if__5());
            if (relationship != null) {
                options.do__18(relationship.byte__3());
                options.if__5(relationship.do__4());
                options.for__6(relationship.try__2());
            }
        }
    }

    /**
     * Collapses each type to the representative used for its family. For example 7, 11 and 15
     * become 3, 22 becomes 19, 38 becomes 33, and 71 becomes 70 while 72 is kept. Values with no
     * case throw.
     */
    static int mapElementType(int elementType, com.aspose.slides.internal.og.super_ series) {
        int result;

        switch (elementType) {
            case 0:
            case 1:
            case 2:
            case 32:
            case 34:
            case 35:
                result = elementType;
                break;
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
            case 26:
            case 29:
                result = 26;
                break;
            case 27:
            case 30:
                result = 27;
                break;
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
            case 66:
            case 67:
                result = 66;
                break;
            case 68:
            case 69:
                // 68 and 69 are decided by the series' own throws__2 flag when present, whatever
                // was passed in. Without the flag the input is kept.
                if (series.throws__2() != null) {
                    if (series.throws__2().do__4()) {
                        result = 69;
                    } else {
                        result = 68;
                    }
                } else {
                    result = elementType;
                }
                break;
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

    static int resolveSeriesType(com.aspose.slides.internal.og.mo plotArea, int i) {
        int serieType;
        com.aspose.slides.internal.og.m chartElem = (com.aspose.slides.internal.og.m) plotArea.new__3().get_Item(i);
        // The case labels are positions in chartNames: 0 is "areaChart" and 15 is "bubbleChart".
        // Reordering that list remaps every case. An element name outside the list reaches the
        // default and throws with the name in the message.
        switch (chartNames.do__4(chartElem.do__4())) {
            case 0:
                com.aspose.slides.internal.og.ka areaChart = (com.aspose.slides.internal.og.ka) chartElem.if__3();
                // A missing grouping, or any value other than 3 or 1, gives 47 (50 for
                // area3DChart).
                if (areaChart.continue__2() != null && areaChart.continue__2().do__4() == 3) {
                    serieType = 48;
                } else if (areaChart.continue__2() != null && areaChart.continue__2().do__4() == 1) {
                    serieType = 49;
                } else {
                    serieType = 47;
                }
                break;
            case 1:
                com.aspose.slides.internal.og.j0 area3DChart = (com.aspose.slides.internal.og.j0) chartElem.if__3();
                if (area3DChart.continue__2() != null && area3DChart.continue__2().do__4() == 3) {
                    serieType = 51;
                } else if (area3DChart.continue__2() != null && area3DChart.continue__2().do__4() == 1) {
                    serieType = 52;
                } else {
                    serieType = 50;
                }
                break;
            case 2:
                com.aspose.slides.internal.og.lw lineChart = (com.aspose.slides.internal.og.lw) chartElem.if__3();
                boolean isDefinedMarker = false;
                // isDefinedMarker becomes true if any series has no bd_() at all, or has a marker
                // value that is present and differs from 4. Only a series whose marker value is
                // missing or equals 4 leaves it false.
                for (com.aspose.slides.internal.og.super_ s : lineChart.if__5()) {
                    if (s.bd_() == null) {
                        isDefinedMarker = true;
                        break;
                    }
                    if (s.bd_() != null && s.bd_().int__3() != null
                            && s.bd_().int__3().do__4() != 4) {
                        isDefinedMarker = true;
                        break;
                    }
                }

                // A missing grouping gives 19. For groupings 2, 3 and 1, a defined marker picks
                // 22, 23 or 24 and otherwise 19, 20 or 21. Under grouping 2, a true private__2
                // also forces 22. Any other grouping falls back to 19.
                if (lineChart.abstract__2() == null) {
                    serieType = 19;
                } else if (lineChart.abstract__2().do__4() == 2) {
                    if (isDefinedMarker || lineChart.private__2() != null && lineChart.private__2().do__4()) {
                        serieType = 22;
                    } else {
                        serieType = 19;
                    }
                } else if (lineChart.abstract__2().do__4() == 3) {
                    if (isDefinedMarker) {
                        serieType = 23;
                    } else {
                        serieType = 20;
                    }
                } else if (lineChart.abstract__2().do__4() == 1) {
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
                com.aspose.slides.internal.og.lv line3DChart = (com.aspose.slides.internal.og.lv) chartElem.if__3();
                // Only grouping 2 is handled for line3DChart and every other value throws. The
                // grouping is dereferenced without a null check, so this case needs it present.
                if (line3DChart.abstract__2().do__4() == 2) {
                    serieType = 25;
                } else {
                    throw new NotImplementedException();
                }
                break;
            case 4:
                serieType = 58;
                break;
            case 5:
                com.aspose.slides.internal.og.mr radarChart = (com.aspose.slides.internal.og.mr) chartElem.if__3();
                // The radar style is dereferenced without a null check. 3 gives 72, 2 gives 71 and
                // anything else gives 70.
                if (radarChart.long__2().do__4() == 3) {
                    serieType = 72;
                } else if (radarChart.long__2().do__4() == 2) {
                    serieType = 71;
                } else {
                    serieType = 70;
                }
                break;
            case 6:
                com.aspose.slides.internal.og.my scatterChart = (com.aspose.slides.internal.og.my) chartElem.if__3();
                // Styles other than 2, 3 and 4 yield 55 or 54. Styles 2, 3 and 4 yield 57, 53 or
                // 56. In both branches only the first series decides, and an empty series array
                // takes the last alternative.
                if (scatterChart.default__2().do__4() != 3
                        && scatterChart.default__2().do__4() != 2
                        && scatterChart.default__2().do__4() != 4) {
                    if (scatterChart.if__5().length > 0 &&
                            scatterChart.if__5()[0].bd_() != null &&
                            scatterChart.if__5()[0].bd_().int__3() != null &&
                            scatterChart.if__5()[0].bd_().int__3().do__4() == 4) {
                        serieType = 55;
                    } else {
                        serieType = 54;
                    }
                } else {
                    if (scatterChart.if__5().length > 0 && scatterChart.if__5()[0].bd_() != null &&
                            scatterChart.if__5()[0].bd_().int__3() != null &&
                            scatterChart.if__5()[0].bd_().int__3().do__4() == 4) {
                        serieType = 57;
                    } else if (scatterChart.if__5().length > 0 && scatterChart.if__5()[0].for__4() != null &&
                            scatterChart.if__5()[0].for__4().char__2() != null &&
                            scatterChart.if__5()[0].for__4().char__2().byte__3() != null &&
                            "noFill".equals(scatterChart.if__5()[0].for__4().char__2().byte__3().do__4())) {
                        serieType = 53;
                    } else {
                        serieType = 56;
                    }
                }
                break;
            case 7:
                com.aspose.slides.internal.og.mk pieChart = (com.aspose.slides.internal.og.mk) chartElem.if__3();
                serieType = 26;
                // Any series with public__2 set switches the whole pie to 29 (30 for pie3DChart).
                // The doughnut case below checks only the first series.
                for (com.aspose.slides.internal.og.super_ serie : pieChart.if__5()) {
                    if (serie.public__2() != null) {
                        serieType = 29;
                        break;
                    }
                }
                break;
            case 8:
                com.aspose.slides.internal.og.mj pie3DChart = (com.aspose.slides.internal.og.mj) chartElem.if__3();
                serieType = 27;
                for (com.aspose.slides.internal.og.super_ series : pie3DChart.if__5()) {
                    if (series.public__2() != null) {
                        serieType = 30;
                        break;
                    }
                }
                break;
            case 9:
                com.aspose.slides.internal.og.la doughnutChart = (com.aspose.slides.internal.og.la) chartElem.if__3();
                if (doughnutChart.if__5().length > 0 && doughnutChart.if__5()[0].public__2() != null) {
                    serieType = 67;
                } else {
                    serieType = 66;
                }
                break;
            case 10:
                com.aspose.slides.internal.og.kh barChart = (com.aspose.slides.internal.og.kh) chartElem.if__3();
                // Starts at 34, so a bar direction other than 1 or 2, or a missing or unlisted
                // grouping, keeps 34. Direction 1 maps groupings 2, 4 and 1 to 34, 35 and 32.
                // Direction 2 maps them to 0, 1 and 2.
                serieType = 34;
                if (barChart.aU_().do__4() == 1) {
                    if (barChart.strictfp__2() != null && barChart.strictfp__2().do__4() == 2) {
                        serieType = 34;
                    } else if (barChart.strictfp__2() != null && barChart.strictfp__2().do__4() == 4) {
                        serieType = 35;
                    } else if (barChart.strictfp__2() != null && barChart.strictfp__2().do__4() == 1) {
                        serieType = 32;
                    }
                }
                if (barChart.aU_().do__4() == 2) {
                    if (barChart.strictfp__2() != null && barChart.strictfp__2().do__4() == 2) {
                        serieType = 0;
                    } else if (barChart.strictfp__2() != null && barChart.strictfp__2().do__4() == 4) {
                        serieType = 1;
                    } else if (barChart.strictfp__2() != null && barChart.strictfp__2().do__4() == 1) {
                        serieType = 2;
                    }
                }
                break;
            case 11:
                com.aspose.slides.internal.og.kg bar3DChart = (com.aspose.slides.internal.og.kg) chartElem.if__3();
                // Each (kind, shape, variant) triple in the map is unique, so at most one entry
                // matches. Entries are compared as kind against bar direction, the shape field
                // against grouping and the variant field against the shape value. Example:
                // direction 2, grouping 2, shape 3 matches key 7. With no match the type stays 3.
                serieType = 3;
                // A missing grouping is treated as 3 and a missing shape as m5.do__5, so a bare
                // bar3DChart still resolves through the map.
                int grouping = bar3DChart.continue__2() == null ? 3 : bar3DChart.continue__2().do__4();

                // look up the chart type matching bar direction, grouping and shape
                Iterator iterator = getChartTypeMap().iterator();
                try {
                    while (iterator.hasNext()) {
                        KeyValuePair pairitem = (KeyValuePair) iterator.next();
                        int shape = bar3DChart.extends__2() != null ? bar3DChart.extends__2().do__4()
                                : com.aspose.slides.internal.og.m5.do__5;
                        ChartTypeInfo info = (ChartTypeInfo) pairitem.getValue();
                        if (bar3DChart.aU_().do__4() == info.getKind() &&
                                grouping == info.getShape() &&
                                shape == info.getVariant()) {
                            serieType = (Integer) pairitem.getKey();
                            break;
                        }
                    }
                } finally {
                    // The iterator is disposed only when it implements IDisposable, and the
                    // finally block also runs after the early break.
                    if (com.aspose.slides.internal.od.for_.do__5(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
                break;
            case 12:
                com.aspose.slides.internal.og.mb ofPieChart = (com.aspose.slides.internal.og.mb) chartElem.if__3();
                // Only the value 1 gives 28; every other value, including unlisted ones, gives 31.
                serieType = ofPieChart.goto__2().do__4() == 1 ? 28 : 31;
                break;
            case 13:
                com.aspose.slides.internal.og.nf surfaceChart = (com.aspose.slides.internal.og.nf) chartElem.if__3();
                // A missing flag counts as false, giving 64 here and 62 for surface3DChart.
                if (surfaceChart.aX_() != null && surfaceChart.aX_().do__4()) {
                    serieType = 65;
                } else {
                    serieType = 64;
                }
                break;
            case 14:
                com.aspose.slides.internal.og.ne surface3DChart = (com.aspose.slides.internal.og.ne) chartElem.if__3();
                if (surface3DChart.aX_() != null && surface3DChart.aX_().do__4()) {
                    serieType = 63;
                } else {
                    serieType = 62;
                }
                break;
            case 15:
                com.aspose.slides.internal.og.km bubbleChart = (com.aspose.slides.internal.og.km) chartElem.if__3();
                // A chart-level package__2 value takes precedence. Only when it is absent does the
                // first series' throws__2 decide, and a missing value there gives 68.
                if (bubbleChart.package__2() != null) {
                    if (bubbleChart.package__2().do__4()) {
                        serieType = 69;
                    } else {
                        serieType = 68;
                    }
                } else if (bubbleChart.if__5().length > 0 &&
                        bubbleChart.if__5()[0].throws__2() != null &&
                        bubbleChart.if__5()[0].throws__2().do__4()) {
                    serieType = 69;
                } else {
                    serieType = 68;
                }
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.convert.StringHelper.concat(
                        "Unknown element \"", chartElem.do__4(), "\""));
        }

        return serieType;
    }

    public static void writeChart(IChart chart, com.aspose.slides.internal.og.public_ chartSpace,
                                  com.aspose.slides.internal.og.atp graphicFrame, g3 context) {
        writeChartSpaceData(chart, chartSpace, context.do__4().do__4());
        writeChartShapes(chart, graphicFrame, context.do__4());
        writeChartSpaceFormat(chart, chartSpace, context);
        writePlotArea(chart, chartSpace.class__3().const__3(), context);
        writeChartElements(chart, chartSpace.class__3(), context.do__4().do__4());
    }

    public static void writeChartShapes(IChart chart, com.aspose.slides.internal.og.atp graphicFrame,
                                        asc renderContext) {
        al0 loadContext = renderContext.do__4();
        // Mirror of readChartShapes: the relationship collection is replaced for the duration of
        // the shape write and then restored.
        com.aspose.slides.internal.of.bf backupRelationships = loadContext.continue__2();
        loadContext.do__4(renderContext.for__3());
        un.do__6(chart, graphicFrame, renderContext.do__4());
        loadContext.do__4(backupRelationships);
    }

    private static void writeChartSpaceFormat(IChart chart, final com.aspose.slides.internal.og.public_ chartSpace,
                                              g3 context) {
        final al0 loadContext = context.do__4().do__4();
        chartSpace.for__4().do__10(chart.hasRoundedCorners());
        auh.if__3(chart, chartSpace.int__3());

        // Shape properties are written only when fill, line, effect or 3D formatting differs from
        // its default, so an unformatted chart gets no shape-properties element.
        if (chart.getFillFormat().getFillType() != -1 || !chart.getLineFormat().isFormatNotDefined()
                || !chart.getEffectFormat().isNoEffects()
                || ayq.do__7(chart.getThreeDFormat(), true)) {
            final com.aspose.slides.internal.og.hl shapeProperties = chartSpace.try__2();
            p7.do__5(chart.getFillFormat(), new com.aspose.slides.internal.og.m.do_() {
                // Each delegate id combines the target object's identity hash with a fixed method
                // name, so delegates bound to different elements get different ids.
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shapeProperties)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddFillProperties(System.String)";
                }

                @Override
                public com.aspose.slides.internal.og.m do__4(String name) {
                    return shapeProperties.if__6(name);
                }
            }, loadContext);
            ab1.do__5(chart.getLineFormat(), new com.aspose.slides.internal.en.for_() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shapeProperties)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLn()";
                }

                // The line element is created only if the callee invokes this delegate.
                public com.aspose.slides.internal.og.f7 addLine() {
                    return shapeProperties.if__5();
                }

                @Override
                public Object invoke() {
                    return addLine();
                }
            });
            n5.do__6(chart.getEffectFormat(), new com.aspose.slides.internal.og.m.do_() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shapeProperties)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectProperties(System.String)";
                }

                @Override
                public com.aspose.slides.internal.og.m do__4(String name) {
                    return shapeProperties.do__16(name);
                }
            }, loadContext);
            ayq.do__6(chart.getThreeDFormat(), new com.aspose.slides.internal.en.for_() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shapeProperties)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddScene3d()";
                }

                public com.aspose.slides.internal.og.hh addScene3d() {
                    return shapeProperties.for__4();
                }

                @Override
                public Object invoke() {
                    return addScene3d();
                }
            }, new com.aspose.slides.internal.en.for_() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(shapeProperties)
                            + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddSp3d()";
                }

                public com.aspose.slides.internal.og.hj addSp3d() {
                    return shapeProperties.int__3();
                }

                @Override
                public Object invoke() {
                    return addSp3d();
                }
            }, null);
        }

        ho.do__11(chart.getTextFormat(), new com.aspose.slides.internal.en.for_() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartSpace)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddTxPr()";
            }

            public com.aspose.slides.internal.og.h0 createTextProperties() {
                return chartSpace.byte__3();
            }

            @Override
            public Object invoke() {
                return createTextProperties();
            }
        }, loadContext);
        ck.do__5(chart.getThemeManager(), loadContext.continue__2(), loadContext);

        // A drawing part is created only for a non-empty set of user shapes. Its number fills
        // "{0}" in the part name, and the relationship id of the new part is stored on the chart
        // space.
        if (chart.getUserShapes() != null && chart.getUserShapes().getShapes().size() > 0) {
            com.aspose.slides.internal.of.h userShapesPart = loadContext.new__3()
                    .do__10("/ppt/drawings/drawing{0}.xml", new com.aspose.slides.internal.of.else_.do_() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(loadContext)
                                    + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextDrawingFileNumber()";
                        }

                        @Override
                        public int do__4() {
                            return loadContext.import__2();
                        }
                    }, new com.aspose.slides.internal.of.const_());
            new a1u(userShapesPart, loadContext).do__7(chart, context);
            chartSpace.char__2().do__10(loadContext.continue__2().if__5(userShapesPart).new__3());
        }
    }

    private static void writeChartElements(IChart chart, final com.aspose.slides.internal.og.kr chartElement,
                                           al0 context) {
        // The flag set through if__5 is always the inverse of hasTitle: false when a title is
        // written and true otherwise.
        if (chart.hasTitle()) {
            hr.do__5(chart.getChartTitle(), chartElement.do__4(), context);
            chartElement.if__5().do__10(false);
        } else {
            chartElement.if__5().do__10(true);
        }

        hw.do__5(chart.getFloor(), new com.aspose.slides.internal.en.for_() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartElement)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddFloor()";
            }

            public com.aspose.slides.internal.og.ng createFloor() {
                return chartElement.int__3();
            }

            @Override
            public Object invoke() {
                return createFloor();
            }
        }, context);
        hw.do__5(chart.getBackWall(), new com.aspose.slides.internal.en.for_() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartElement)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddBackWall()";
            }

            public com.aspose.slides.internal.og.ng createBackWall() {
                return chartElement.try__2();
            }

            @Override
            public Object invoke() {
                return createBackWall();
            }
        }, context);
        hw.do__5(chart.getSideWall(), new com.aspose.slides.internal.en.for_() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartElement)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddSideWall()";
            }

            public com.aspose.slides.internal.og.ng createSideWall() {
                return chartElement.new__3();
            }

            @Override
            public Object invoke() {
                return createSideWall();
            }
        }, context);
        aa4.do__6(chart, new com.aspose.slides.internal.en.for_() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartElement)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddLegend()";
            }

            public com.aspose.slides.internal.og.ls createLegend() {
                return chartElement.byte__3();
            }

            @Override
            public Object invoke() {
                return createLegend();
            }
        }, context);
        // These three values are written unconditionally, while reading applies them only when
        // present.
        chartElement.case__3().do__10(chart.getPlotVisibleCellsOnly());
        chartElement.char__2().do__10(chart.getDisplayBlanksAs());
        chartElement.else__2().do__10(chart.getShowDataLabelsOverMaximum());
    }

    private static void writePlotArea(IChart chart, final com.aspose.slides.internal.og.mo plotArea, g3 context) {
        al0 loadContext = context.do__4().do__4();
        l0.do__5(chart, new com.aspose.slides.internal.en.for_() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(plotArea)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PlotAreaElementData.AddDTable()";
            }

            public com.aspose.slides.internal.og.k1 addDataTable() {
                return plotArea.if__5();
            }

            @Override
            public Object invoke() {
                return addDataTable();
            }
        }, loadContext);
        g5.do__5(chart.getPlotArea(), plotArea, loadContext);
        aq.do__8(chart, plotArea, loadContext);
        gf.do__8(chart, plotArea, context);
    }

    private static void writeChartSpaceData(IChart chart, final com.aspose.slides.internal.og.public_ chartSpace,
                                            al0 loadContext) {
        gz options = ((Chart) chart).getChartOptions();
        chartSpace.do__4().do__10(options.do__7());
        if (options.if__3() != null) {
            chartSpace.if__5().do__10(options.if__3());
        }
        chartSpace.do__10(options.for__5());
        chartSpace.if__6(options.int__5());
        chartSpace.for__5(options.new__4());
        final com.aspose.slides.internal.og.kr chartElement = chartSpace.class__3();
        chartElement.do__10(options.try__3());
        chartSpace.do__13(options.byte__4());
        chartElement.do__12(options.else__2());
        ir.do__9((Chart) chart, new com.aspose.slides.internal.en.for_() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartSpace)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ChartSpaceElementData.AddClrMapOvr()";
            }

            public com.aspose.slides.internal.og.eg addClrMapOvr() {
                return chartSpace.new__3();
            }

            @Override
            public Object invoke() {
                return addClrMapOvr();
            }
        });
        ao0.do__6(chart.getRotation3D(), new com.aspose.slides.internal.en.for_() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartElement)
                        + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddView3D()";
            }

            public com.aspose.slides.internal.og.nv createView3D() {
                return chartElement.for__4();
            }

            @Override
            public Object invoke() {
                return createView3D();
            }
        });
        ChartData chartData = (ChartData) chart.getChartData();
        boolean isDynamicWorkbook = chartData.getWorkbookManager().getSourceType() == 2;

        com.aspose.slides.internal.of.as xlsxChartDataWriter;
        switch (chartData.getWorkbookManager().getFileFormat()) {
            case 1:
                xlsxChartDataWriter = new com.aspose.slides.internal.of.l();
                break;
            case 4:
                xlsxChartDataWriter = new com.aspose.slides.internal.of.k();
                break;
            default:
                xlsxChartDataWriter = new com.aspose.slides.internal.of.n();
                break;
        }

        chartSpace.do__12(options.goto__2());
        // case__3() runs only when float__2() is still null, so an existing element is reused
        // rather than added twice.
        if (chartSpace.float__2() == null) {
            chartSpace.case__3();
        }
        com.aspose.slides.internal.of.bd externalDataRel;
        if (options.long__2() != 1) {
            // embedded workbook: store the data as a package part
            String fileExtension;
            // A workbook marked dynamic takes its extension from the workbook object instead of
            // from int__3().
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

            int workbookNum = allocateWorkbookNumber(fileExtension, loadContext);
            com.aspose.slides.internal.of.h workbookPart = loadContext.new__3().do__10(
                    com.aspose.slides.ms.convert.StringHelper.concat("/ppt/embeddings/Microsoft_Excel_Worksheet",
                            com.aspose.slides.ms.convert.Int32Converter.toString(workbookNum), fileExtension),
                    null, xlsxChartDataWriter);

            // The dynamic and non-dynamic cases take the part's bytes from different sources:
            // new__3() and case__3().
            if (isDynamicWorkbook) {
                workbookPart.do__5(chartData.getWorkbookManager().getWorkbookData().toArray());
            } else {
                workbookPart.do__5(chartData.getWorkbookManager().getWorkbookStream().toArray());
            }

            externalDataRel = loadContext.continue__2().if__5(workbookPart);
        } else {
            // linked workbook: reference it by an external relationship
            if (options.void__2() == null) {
                options.for__6(com.aspose.slides.internal.of.aq.do__4.do__4());
            }
            String sourceUri = gu.do__4(chartData.getWorkbookManager().getExternalWorkbookPath());
            externalDataRel = loadContext.continue__2().do__11(options.void__2(),
                    sourceUri.startsWith("file:///")
                            ? sourceUri.replace(" ", "%20") : sourceUri,
                    (byte) 1);

            if (isDynamicWorkbook && sourceUri.startsWith("file:///")) {
                com.aspose.slides.internal.fy.char_ workbookFile = new com.aspose.slides.internal.fy.char_(
                        sourceUri.replace("file:///", com.aspose.slides.ms.convert.StringHelper.EMPTY));

                if (workbookFile.do__5()) {
                    byte[] workbookData = ((ChartData) chart.getChartData()).getWorkbookData().toArray();
                    workbookFile.int__3();
                    com.aspose.slides.internal.fy.long_ stream = new com.aspose.slides.internal.fy.long_(
                            workbookFile.new__3(), 1);
                    // The finally block releases the stream even if write throws.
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

        if (chartSpace.float__2() != null) {
            chartSpace.float__2().do__10(externalDataRel.new__3());
        }

        // The auto-update element is created on demand. It is set from the stored options when
        // they exist and to false otherwise.
        if (externalDataRel.byte__3() == 1) {
            if (options.goto__2() != null) {
                boolean isAutoUpdate = options.goto__2().for__4() != null &&
                        options.goto__2().for__4().do__4();
                if (chartSpace.float__2().for__4() == null) {
                    chartSpace.float__2().do__4();
                }
                chartSpace.float__2().for__4().do__10(isAutoUpdate);
            } else {
                if (chartSpace.float__2().for__4() == null) {
                    chartSpace.float__2().do__4();
                }

                chartSpace.float__2().for__4().do__10(false);
            }
        }
    }

    // takes the next number whose embedding part name is not in use yet
    private static int allocateWorkbookNumber(String fileExtension, final al0 loadContext) {
        int workbookNum = loadContext.const__2();
        final String workbookPartPath = com.aspose.slides.ms.convert.StringHelper.concat(
                "/ppt/embeddings/Microsoft_Excel_Worksheet",
                com.aspose.slides.ms.convert.Int32Converter.toString(workbookNum), fileExtension);
        int workbookPartIndex = com.aspose.slides.ms.System.int_.if__11(loadContext.new__3().char__2(),
                new com.aspose.slides.ms.System.m() {
                    public boolean matches(com.aspose.slides.internal.of.h item) {
                        return com.aspose.slides.ms.convert.StringHelper.equals(item.if__3(), workbookPartPath);
                    }

                    @Override
                    public boolean invoke(Object obj) {
                        return matches((com.aspose.slides.internal.of.h) obj);
                    }
                });

        // Each call takes another number from the context and builds the part name from it. If a
        // part with that name already exists the method recurses, so it ends only when it reaches
        // an unused name. The extension is part of the name, so ".xlsx" and ".xlsb" parts with the
        // same number do not collide.
        return workbookPartIndex == -1 ? workbookNum : allocateWorkbookNumber(fileExtension, loadContext);
    }

    /**
     * Built once, lazily, under the lock, so concurrent first calls fill the map only once. Later
     * calls return the same instance. Keys 3 to 18 carry kind 2 and keys 33 to 46 carry kind 1.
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
                // Key 43 is added last but is matched like the others, since its triple (1, 1, 1)
                // is not used by any other entry.
                chartTypeMap.addItem(43, new ChartTypeInfo(1, 1, 1));
            }
        }

        return chartTypeMap;
    }

    /**
     * Immutable triple of bar direction (kind), grouping (shape) and shape (variant) used to look
     * up a bar3DChart type. The field names do not match the values they hold; the lookup in
     * resolveSeriesType shows the mapping.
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
