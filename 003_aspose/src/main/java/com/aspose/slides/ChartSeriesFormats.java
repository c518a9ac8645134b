/*
 * Holds the style state used to format a chart's elements: a ChartStyle in seriesData, a
 * ColorStyle palette, one ChartElementTarget per chart element, and a ChartFormatResolver, all
 * built with a reference back to this object. applyStyle loads a style by index for the chart's
 * type and applies it through ChartStyleSerializer. loadFromXml reads the palette from built-in
 * colour style resource data. createColorFormat then turns the palette into a colour for one item
 * of a group, either by cycling a colour list with its variations or by spreading the first colour
 * across the group. The palette must be set before createColorFormat is called.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.odf.ColorStyle;
import com.aspose.slides.internal.odf.ColorTransforms3;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ChartStyle;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

class ChartSeriesFormats {
    private final Chart chart;

    /**
     * There are twenty-nine element slots, and each is returned by exactly one getter below. The
     * slot numbers follow the alphabetical order of those getter names, from the axis title style
     * (01) to the wall style (29).
     */
    private final ChartElementTarget seriesSlot01;
    private final ChartElementTarget seriesSlot02;
    private final ChartElementTarget seriesSlot03;
    private final ChartElementTarget seriesSlot04;
    private final ChartElementTarget seriesSlot05;
    private final ChartFormatResolver formatResolver;
    private final ChartElementTarget seriesSlot06;
    private final ChartElementTarget seriesSlot07;
    private final ChartElementTarget seriesSlot08;
    private final ChartElementTarget seriesSlot09;
    private final ChartElementTarget seriesSlot10;
    private final ChartElementTarget seriesSlot11;
    private final ChartElementTarget seriesSlot12;
    private final ChartElementTarget seriesSlot13;
    private final ChartElementTarget seriesSlot14;
    private final ChartElementTarget seriesSlot15;
    private final ChartElementTarget seriesSlot16;
    private final ChartElementTarget seriesSlot17;
    private final ChartElementTarget seriesSlot18;
    private final ChartElementTarget seriesSlot19;
    private final ChartElementTarget seriesSlot20;
    private final ChartElementTarget seriesSlot21;
    private final ChartElementTarget seriesSlot22;
    private final ChartElementTarget seriesSlot23;
    private final ChartElementTarget seriesSlot24;
    private final ChartElementTarget seriesSlot25;
    private final ChartElementTarget seriesSlot26;
    private final ChartElementTarget seriesSlot27;
    private final ChartElementTarget seriesSlot28;
    private final ChartElementTarget seriesSlot29;
    /**
     * Set by applyStyle or setSeriesData. Together with palette, it decides
     * isCustomFormattingUsed.
     */
    private ChartStyle seriesData;
    private ColorStyle palette;

    public ChartSeriesFormats(Chart chart) {
        this.chart = chart;

        this.seriesSlot01 = new ChartElementTarget(this);
        this.seriesSlot02 = new ChartElementTarget(this);
        this.seriesSlot03 = new ChartElementTarget(this);
        this.seriesSlot04 = new ChartElementTarget(this);
        this.seriesSlot05 = new ChartElementTarget(this);
        this.formatResolver = new ChartFormatResolver(this);
        this.seriesSlot06 = new ChartElementTarget(this);
        this.seriesSlot07 = new ChartElementTarget(this);
        this.seriesSlot08 = new ChartElementTarget(this);
        this.seriesSlot09 = new ChartElementTarget(this);
        this.seriesSlot10 = new ChartElementTarget(this);
        this.seriesSlot11 = new ChartElementTarget(this);
        this.seriesSlot12 = new ChartElementTarget(this);
        this.seriesSlot13 = new ChartElementTarget(this);
        this.seriesSlot14 = new ChartElementTarget(this);
        this.seriesSlot15 = new ChartElementTarget(this);
        this.seriesSlot16 = new ChartElementTarget(this);
        this.seriesSlot17 = new ChartElementTarget(this);
        this.seriesSlot18 = new ChartElementTarget(this);
        this.seriesSlot19 = new ChartElementTarget(this);
        this.seriesSlot20 = new ChartElementTarget(this);
        this.seriesSlot21 = new ChartElementTarget(this);
        this.seriesSlot22 = new ChartElementTarget(this);
        this.seriesSlot23 = new ChartElementTarget(this);
        this.seriesSlot24 = new ChartElementTarget(this);
        this.seriesSlot25 = new ChartElementTarget(this);
        this.seriesSlot26 = new ChartElementTarget(this);
        this.seriesSlot27 = new ChartElementTarget(this);
        this.seriesSlot28 = new ChartElementTarget(this);
        this.seriesSlot29 = new ChartElementTarget(this);
    }

    public final ChartStyle getSeriesData() {
        return seriesData;
    }

    public final void setSeriesData(ChartStyle value) {
        seriesData = value;
    }

    public final ColorStyle getPalette() {
        return palette;
    }

    public final void setPalette(ColorStyle value) {
        palette = value;
    }

    /**
     * True only when both a style and a palette have been set; either one alone gives false.
     */
    public final boolean isCustomFormattingUsed() {
        return seriesData != null && palette != null;
    }

    public final Chart getChart() {
        return chart;
    }

    public final ChartElementTarget getAxisTitleStyle() {
        return seriesSlot01;
    }

    public final ChartFormatResolver getFormatResolver() {
        return formatResolver;
    }

    public final ChartElementTarget getCategoryAxisStyle() {
        return seriesSlot02;
    }

    public final ChartElementTarget getChartAreaStyle() {
        return seriesSlot03;
    }

    public final ChartElementTarget getDataLabelStyle() {
        return seriesSlot04;
    }

    public final ChartElementTarget getDataLabelCalloutStyle() {
        return seriesSlot05;
    }

    public final ChartElementTarget getDataPoint3DStyle() {
        return seriesSlot06;
    }

    public final ChartElementTarget getDataPointLineStyle() {
        return seriesSlot07;
    }

    public final ChartElementTarget getDataPointMarkerStyle() {
        return seriesSlot08;
    }

    public final ChartElementTarget getDataPointWireframeStyle() {
        return seriesSlot09;
    }

    public final ChartElementTarget getDataTableStyle() {
        return seriesSlot10;
    }

    public final ChartElementTarget getDownBarStyle() {
        return seriesSlot11;
    }

    public final ChartElementTarget getDropLineStyle() {
        return seriesSlot12;
    }

    public final ChartElementTarget getErrorBarStyle() {
        return seriesSlot13;
    }

    public final ChartElementTarget getFloorStyle() {
        return seriesSlot14;
    }

    public final ChartElementTarget getGridlineMajorStyle() {
        return seriesSlot15;
    }

    public final ChartElementTarget getGridlineMinorStyle() {
        return seriesSlot16;
    }

    public final ChartElementTarget getHiLoLineStyle() {
        return seriesSlot17;
    }

    public final ChartElementTarget getLeaderLineStyle() {
        return seriesSlot18;
    }

    public final ChartElementTarget getLegendStyle() {
        return seriesSlot19;
    }

    public final ChartElementTarget getPlotAreaStyle() {
        return seriesSlot20;
    }

    public final ChartElementTarget getPlotArea3DStyle() {
        return seriesSlot21;
    }

    public final ChartElementTarget getSeriesAxisStyle() {
        return seriesSlot22;
    }

    public final ChartElementTarget getSeriesLineStyle() {
        return seriesSlot23;
    }

    public final ChartElementTarget getTitleStyle() {
        return seriesSlot24;
    }

    public final ChartElementTarget getTrendlineStyle() {
        return seriesSlot25;
    }

    public final ChartElementTarget getTrendlineLabelStyle() {
        return seriesSlot26;
    }

    public final ChartElementTarget getUpBarStyle() {
        return seriesSlot27;
    }

    public final ChartElementTarget getValueAxisStyle() {
        return seriesSlot28;
    }

    public final ChartElementTarget getWallStyle() {
        return seriesSlot29;
    }

    public final ColorFormat createColorFormat(ParentComponent parentComponent, int index, int groupSize) {
        ColorFormat fmt = new ColorFormat(parentComponent);
        // Palette method 0 cycles the colour list. Methods 1 and 2 spread the first colour across
        // the group, and methods 3 and 4 do the same with the two transform types swapped. Any
        // other method returns the format with no colour applied.
        switch (palette.getMethod()) {
            case 0:
                fillFromList(fmt, index, groupSize);
                break;
            case 1:
            case 2:
                fillGradient(fmt, index, groupSize, false);
                break;
            case 3:
            case 4:
                fillGradient(fmt, index, groupSize, true);
                break;
        }

        return fmt;
    }

    /**
     * The colour list must be non-empty, because its size is used as a divisor.
     */
    private void fillFromList(ColorFormat fmt, int index, int indexCount) {
        List<NamedElement> methodColors = palette.getColors();
        ColorTransforms3[] variations = palette.getVariations();
        // The variation index advances once per full pass over the colour list and wraps around.
        // For example, with 3 colours and 2 variations, index 7 gives 7/3 = 2, then 2 % 2 = 0, and
        // colour (7-0) % 3 = 1. Index 4 gives variation 1 and colour (4-3) % 3 = 1.
        int i = variations.length > 0 ? index / methodColors.size() % variations.length : 0;
        int len = methodColors.size();
        // Since i*len never exceeds index, this equals index % len for a non-negative index.
        int colorInd = (index - i * len) % len;
        ColorTransformHelper.applyColorNode(fmt, methodColors.get_Item(colorInd));
        if (variations.length > 0) {
            ColorTransformHelper.applyColorTransforms(fmt, variations[i].getTransforms());
        }
    }

    /**
     * Only the first palette colour is used, and an empty list leaves fmt with no colour. The
     * transform percent rises over the first half of the group and falls again over the second
     * half.
     */
    private void fillGradient(ColorFormat fmt, int index, int count, boolean inv) {
        List<NamedElement> methodColors = palette.getColors();
        if (methodColors.size() > 0) {
            ColorTransformHelper.applyColorNode(fmt, methodColors.get_Item(0));
            // Worked example for count 4: half is 2.5 and the step is (100-30)/2.5 = 28. Indexes 0
            // to 3 give i = 1 to 4 and percents 58, 86, 86 and 58. The first two use type 1 (type
            // 0 when inverted), and the last two use type 0 (type 1 when inverted).
            double half = (double) count / 2 + 0.5;
            int alpha0 = 30;
            int alpha = ValueConverter.toInt32((100.0 - (double) alpha0) / half, 14);
            int i = index + 1;

            if (i <= half)
                addColorTransform(fmt, inv ? 0 : 1, (double) alpha0 + (double) alpha * i);
            else
                addColorTransform(fmt, inv ? 1 : 0, 100d - alpha * (i - half));
        }
    }

    /**
     * Rounds percent to a whole number. Exactly 100 adds no transform; any other value is stored
     * as a fraction, so 58 becomes 0.58.
     */
    private static void addColorTransform(ColorFormat fmt, int type, double percent) {
        int percentInt = ValueConverter.toInt32(MathExtensions.round(percent), 14);
        if (percentInt != 100)
            fmt.getColorTransform().add(type, (percentInt / 100f));
    }

    /**
     * The style is looked up for the chart's type at call time, and the resource registry is built
     * with no interruption token.
     */
    final void applyStyle(int styleIndex) {
        ChartStyleLoader loader = new ChartStyleLoader(chart.getType());
        setSeriesData(loader.loadStyle(styleIndex));
        ChartStyleSerializer.applyStyleSet(this, new ResourceRegistry(chart.getPresentation(), InterruptionToken.getNone()));
    }

    /**
     * Reads a single ColorStyle from built-in resource data 0 into palette. The reader is disposed
     * in the finally block even if parsing throws.
     */
    final void loadFromXml(int styleIndex) {
        ChartColorStyleResources odfStream = new ChartColorStyleResources();
        XmlReader[] xmlReader = new XmlReader[]{XmlReader.create(new MemoryStream(odfStream.getData(0)))};
        try {
            xmlReader[0].read();
            setPalette(new ColorStyle(xmlReader[0]));
        } finally {
            if (xmlReader[0] != null)
                xmlReader[0].dispose();
        }
    }
}
