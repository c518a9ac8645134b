/*
 * Builds the list of legend entries for a chart and derives the legend's text metrics for
 * rendering. The constructor always creates a PlotAreaFormatLayout for the legend format. It fills
 * entries through fillEntries only for 3D charts; for other charts the list stays null. Each
 * metric getter re-resolves the legend font from the chart through getFont or getScaledFont, so
 * results follow the chart's current text format. The entry list holds series, trendline,
 * value-band or per-point items, depending on the chart's kind.
 */
package com.aspose.slides;
import com.aspose.slides.ms.System.MathUtils;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class LegendEntryBuilder
{
    /**
     * Starts true and changes only through setEnabled.
     */
    private boolean enabled = true;
    /**
     * Null unless the chart is 3D, in which case the constructor fills it once.
     */
    private List<LayoutItem> entries;
    private ChartContext renderData;
    PlotAreaFormatLayout formatRenderer;

    LegendEntryBuilder(Legend legend, ChartContext renderData)
    {
        this.renderData = renderData;
        formatRenderer = new PlotAreaFormatLayout((Format)legend.getFormat(), renderData, legend);
        // entries are only collected for 3D charts
        if (ChartTypeCharacterizer.is3DChart(renderData.getChart().getType()))
        {
            entries = new List<LayoutItem>();
            fillEntries(legend, renderData);
        }
    }

    public final LongOption getFont()
    {
        Chart chart = renderData.getChart();
        return chart.resolveFont(ValueConverter.castTo(chart.getLegend(), Legend.class).getTextFormat());
    }

    public final CaseOption getTextColor()
    {
        Chart chart = renderData.getChart();
        // Chart styles above 39 select auto text colour variant 1 and the rest variant 0. For
        // example, style 40 gives 41 > 40 and so variant 1, while style 39 gives variant 0. The
        // default is copied before it is handed to resolveTextColor.
        CaseOption defaultColor = chart.getAutoTextColor(chart.getStyle() + 1 > 40 ? (byte)1 : (byte)0).copy();
        return chart.resolveTextColor(ValueConverter.castTo(chart.getLegend(), Legend.class).getTextFormat(),
                defaultColor.copy());
    }

    public final LongOption getScaledFont()
    {
        // Scales the resolved font size by 0.75 and divides by the DPI scale. A size of 16 at
        // scale 1 gives 12. Name and style are kept unchanged.
        float size = getFont().getSize() * 0.75F / ShapeStyleRenderer.getDpiScale();
        return LongOption.create(getFont().getName(), size, getFont().getStyle());
    }

    /**
     * True when the legend has a position of its own (an X or a Y fraction set); with neither set
     * it is placed automatically from its position, as updateLegendBounds does.
     */
    final boolean isManualLayout()
    {
        ILegend legend = renderData.getChart().getLegend();
        return com.aspose.slides.ms.System.FloatChecker.isValid(legend.getX())
                || com.aspose.slides.ms.System.FloatChecker.isValid(legend.getY());
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final void setEnabled(boolean value)
    {
        enabled = value;
    }

    public final int getLineHeight()
    {
        return TextRenderer.getFontHeightPixels(getScaledFont());
    }

    public final int getSpacing()
    {
        // Spacing is 20% of the scaled font's pixel height, rounded. A height of 17 gives 3.4,
        // which rounds to 3.
        return (int) MathUtils.round(TextRenderer.getFontHeightPixels(getScaledFont()) * 0.2F);
    }

    public final int getPadding()
    {
        // Uses the same 20% as getSpacing but with a floor of 4. A height of 17 gives 3, raised to
        // 4; a height of 30 gives 6.
        int padding = (int) MathUtils.round(TextRenderer.getFontHeightPixels(getScaledFont()) * 0.2F);
        return padding < 4 ? 4 : padding;
    }

    public final int getMarkerSize()
    {
        // The factor depends on the unscaled font size: 0.6 for sizes up to 6, otherwise 0.465. At
        // size 12 with a line height of 20 the result is 9.3, rounded to 9. The result is never
        // below 3.
        float factor = getFont().getSize() <= 6.0F ? 0.6F : 0.465F;
        int markerSize = (int) MathUtils.round(getLineHeight() * factor);
        return markerSize < 3 ? 3 : markerSize;
    }

    public final float getTextOffset()
    {
        // Returned as a negative quarter of the line height, with a magnitude of at least 2. A
        // line height of 12 gives -3; a line height of 6 gives 1.5, which becomes -2.
        float offset = getLineHeight() * 0.25F;
        return offset < 2.0F ? -2.0F : -offset;
    }

    public final int getLineSymbolWidth()
    {
        // Reads the entry list through hasDashedLines, so it relies on entries having been filled.
        return hasDashedLines() ? 24 : 18;
    }

    public final float getBaselineOffset()
    {
        float factor = getScaledFont().getSize() <= 6.0F ? 0.6F : 0.465F;
        // The shift is zero when the unscaled size is 6 or less; otherwise it is 0.02 times the
        // scaled size plus 0.01. A scaled size of 9 gives 0.19, and with a line height of 12 that
        // yields -2.28. The magnitude is capped at 10.
        float shiftFactor = getFont().getSize() <= 6.0F ? 0.0F : getScaledFont().getSize() * 0.02F + 0.01F;
        float shift = getLineHeight() * shiftFactor;
        return shift > 10.0F ? -10.0F : -shift;
    }

    public final boolean isVaryColors()
    {
        return ChartLayoutEngine.hasVaryingPointColors(renderData.getChart());
    }

    public final List<LayoutItem> getEntries()
    {
        return entries;
    }

    // kind 1 is a series entry, kind 2 a trendline entry
    private boolean hasDashedLines()
    {
        // Stops at the first entry drawn with a dash style other than Solid or NotDefined. Series
        // entries count only when their series is a line type. Any entry not of kind 1 is checked
        // through its trendline. Entries with a null view are passed over.
        for (LayoutItem item : getEntries())
        {
            if (item.getKind() == 1)
            {
                ChartSeriesView seriesData = item.getSeriesView();
                if (seriesData != null && ChartTypeCharacterizer.isChartTypeLine(seriesData.getSeries().getType())
                        && seriesData.getSeries().getFormat().getLine().getDashStyle() != LineDashStyle.Solid
                        && seriesData.getSeries().getFormat().getLine().getDashStyle() != LineDashStyle.NotDefined)
                {
                    return true;
                }
            }
            else
            {
                TrendlineView trendlineData = item.getTrendlineData();
                if (trendlineData != null && trendlineData.getTrendline().getFormat().getLine().getDashStyle() != LineDashStyle.Solid
                        && trendlineData.getTrendline().getFormat().getLine().getDashStyle() != LineDashStyle.NotDefined)
                {
                    return true;
                }
            }
        }
        return false;
    }

    final boolean hasLineEntries()
    {
        // Entries are null for charts that are not 3D, so such charts report no line entries.
        if (getEntries() == null)
        {
            return false;
        }
        for (LayoutItem item : getEntries())
        {
            // A trendline entry always counts as a line entry. A series entry counts only when its
            // series type is a line type, and its series view is read without a null check.
            if (item.getKind() == 2)
            {
                return true;
            }
            if (item.getKind() == 1 && ChartTypeCharacterizer.isChartTypeLine(item.getSeriesView().getSeries().getType()))
            {
                return true;
            }
        }
        return false;
    }

    final void fillEntries(Legend legend, ChartContext data)
    {
        // With no series, the entry list stays as the constructor left it.
        if (data.getChart().getChartData().getSeries().size() == 0)
        {
            return;
        }
        List seriesList = data.getAllSeries();
        boolean firstSeriesOnPrimaryAxis = true;
        // Only the first series' type is tested. Three outcomes follow: a surface chart gets
        // value-band entries, other charts without varying colours get series and trendline
        // entries, and varying-colour, pie or doughnut charts get one entry per legend entry
        // property.
        if (!ChartLayoutEngine.hasVaryingPointColors(data.getChart()) && !ChartTypeCharacterizer.isChartTypePie(data.getChart()
                .getChartData().getSeries().get_Item(0).getType()) && !ChartTypeCharacterizer.isChartTypeDoughnut(data.getChart()
                .getChartData().getSeries().get_Item(0).getType()))
        {
            if (ChartTypeCharacterizer.isChartTypeSurface(data.getChart().getType()))
            {
                // one entry per value band, labelled "lower-upper"
                getEntries().clear();
                ChartSeriesView seriesData = data.getAllSeries().get_Item(0);
                List bandBounds = new List<>();
                CaseOption[] bandColors = ColorRampPaint.createDefaultColorStyles(data.getChart());
                // Band bounds come from the value axis labels read last to first. A scale with
                // general format formats each label with an empty format string; otherwise the
                // axis label formatter is used.
                if (data.getValueScale() != null && data.getValueScale().axisLabels.size() > 0)
                {
                    bandBounds.clear();
                    AxisFormatter scale = data.getValueScale();
                    boolean useDefaultFormat = false;
                    String format = StringExtensions.EMPTY;
                    for (int index = data.getValueScale().axisLabels.size() - 1; index >= 0; index--)
                    {
                        double value = ValueConverter.unbox(data.getValueScale().axisLabels.get_Item(index), double.class)
                                .doubleValue();
                        bandBounds.addItem(scale.hasGeneralFormat()
                                ? NumberFormatter.formatValue(Double.valueOf(value), format, useDefaultFormat)
                                : AxisLabelFormatter.formatValue(Double.valueOf(value), scale));
                    }
                }
                else
                {
                    // With no axis labels, the bounds are the strings "0", "1", …, one per default
                    // colour.
                    for (int index = 0; index < bandColors.length; index++)
                    {
                        bandBounds.addItem(IntegerParser.toString(index));
                    }
                }
                // N bounds give N-1 bands, and band i spans bounds i and i+1. For legend positions
                // 1 and 2 the order is reversed: with 4 bounds, loop index 0 uses bound index 2
                // and loop index 2 uses bound index 0. The band colour is taken at the same bound
                // index.
                for (int index = 0; index < bandBounds.size() - 1; index++)
                {
                    int boundIndex;
                    if (legend.getPosition() != 1 && legend.getPosition() != 2)
                    {
                        boundIndex = index;
                    }
                    else
                    {
                        boundIndex = bandBounds.size() - 2 - index;
                    }
                    String text = StringExtensions.format("{0}-{1}", bandBounds.get_Item(boundIndex),
                            bandBounds.get_Item(boundIndex + 1));
                    // Every band entry shares the legend entry properties of the first series.
                    LegendEntryProperties properties = (LegendEntryProperties)legend.getEntries().get_Item(seriesData.getIndex());
                    LayoutItem item = new LayoutItem(properties);
                    item.setText(text);
                    item.setKind(1);
                    item.setSeriesData(seriesData);
                    item.setColor(bandColors[boundIndex].copy());
                    getEntries().addItem(item);
                }
                return;
            }
            for (int index = 0; index < seriesList.size(); index++)
            {
                ChartSeriesView seriesData = data.getAllSeries().get_Item(index);
                // Only series 0 decides which axis trendlines are listed for.
                if (index == 0 && seriesData.getSeries().getPlotOnSecondAxis())
                {
                    firstSeriesOnPrimaryAxis = false;
                }
                LegendEntryProperties properties = (LegendEntryProperties)legend.getEntries().get_Item(seriesData.getIndex());
                // Hidden series and series with no points get no entry, but their trendlines are
                // still considered below.
                if (!properties.getHide() && seriesData.getPoints().size() > 0)
                {
                    LayoutItem item = new LayoutItem(properties);
                    item.setText(seriesData.getName());
                    item.setKind(1);
                    item.setSeriesData(seriesData);
                    getEntries().addItem(item);
                }
                // trendlines are listed only for series on the same axis as the first series
                if (!seriesData.getSeries().getPlotOnSecondAxis() && firstSeriesOnPrimaryAxis
                        || seriesData.getSeries().getPlotOnSecondAxis() && !firstSeriesOnPrimaryAxis)
                {
                    for (TrendlineView trendlineData : seriesData.getTrendLines())
                    {
                        // Trendline items are built from the chart rather than from legend entry
                        // properties.
                        LayoutItem item = new LayoutItem((Chart)legend.getChart());
                        item.setText(trendlineData.getDisplayName());
                        item.setKind(2);
                        item.setSeriesData(seriesData);
                        item.setTrendlineData(trendlineData);
                        getEntries().addItem(item);
                    }
                }
            }
            return;
        }
        // The count comes from the chart's legend, while the items come from the legend parameter.
        // Items in this branch get no text, kind or series data.
        for (int index = 0; index < data.getChart().getLegend().getEntries().getCount(); index++)
        {
            LegendEntryProperties properties = (LegendEntryProperties)legend.getEntries().get_Item(index);
            LayoutItem item = new LayoutItem(properties);
            getEntries().addItem(item);
        }
    }

    final int countVisibleEntries()
    {
        int count = 0;
        // Iterates the entry list directly, so the list must have been filled. Each item's hide
        // flag is read from its info.
        for (LayoutItem item : entries)
        {
            if (!item.getInfo().getHide())
            {
                count++;
            }
        }
        return count;
    }
}
