package com.aspose.slides;

/**
 * A chart in a graphic frame: its type and style, the chart data with its series and categories,
 * and the parts it is drawn from (axes, title, legend, data table, walls and floor, plot area and
 * 3-D view), together with the chart-wide text format, theme override and color map.
 */
public class Chart extends GraphicalObject implements IChart, IOverrideThemeable, IFormattedTextContainer {
    private final int type;
    private byte style = 1;
    private boolean title;
    private boolean legend = true;
    private boolean dataTable;
    private int displayBlanksAs;
    private boolean plotVisibleCellsOnly = true;
    private boolean showDataLabelsOverMaximum;

    private final ChartElementOptions chartOptions = new ChartElementOptions();
    private final ColorMapping colorMapping = new ColorMapping();
    private final ChartTextFormat textFormat;
    private final TextFormatManager textFormatManager;
    private final ChartThemeManager themeManager;
    private final ChartData chartData;
    private final AxesManager axes;
    private final ChartPlotArea plotArea;
    private final Legend legendPart;
    private final ChartTitle chartTitle;
    private final DataTable chartDataTable;
    private final ChartWall floor;
    private final ChartWall sideWall;
    private final ChartWall backWall;
    private final Rotation3D rotation3D;
    private final ChartSeriesFormats seriesFormats;
    private GroupShape userShapes;

    /**
     * Creates an empty chart of the given type (a chart type code) held by the given parent.
     */
    Chart(ParentComponent parent, int type) {
        super(parent);
        this.type = type;
        textFormat = new ChartTextFormat(this);
        textFormatManager = new TextFormatManager(this);
        themeManager = new ChartThemeManager(this);
        // The chart data comes before the axes: laying out the axes reads the series.
        chartData = new ChartData(this);
        axes = new AxesManager(this);
        plotArea = new ChartPlotArea(this);
        legendPart = new Legend(this);
        chartTitle = new ChartTitle(this);
        chartDataTable = new DataTable(this);
        floor = new ChartWall(this);
        sideWall = new ChartWall(this);
        backWall = new ChartWall(this);
        rotation3D = new Rotation3D(this);
        seriesFormats = new ChartSeriesFormats(this);
        setRenderer(new ChartShapeRenderer(this));
    }

    /**
     * The chart type code: the type of its series when they all share one type, 73 when their
     * types differ, and the type given when the chart was made while it has no series.
     */
    @Override
    public final int getType() {
        if (chartData == null || chartData.getSeries().size() == 0) {
            return type;
        }
        ChartSeriesCollection series = chartData.getSeries();
        int first = series.get_Item(0).getType();
        for (int i = 1; i < series.size(); i++) {
            if (series.get_Item(i).getType() != first) {
                return 73;
            }
        }
        return first;
    }

    /**
     * True for a chart type drawn flat, false for a 3-D chart type (a chart of mixed types takes
     * the type of its first series).
     */
    final boolean is2D() {
        int chartType = getType();
        if (chartType == 73) {
            chartType = chartData.getSeries().get_Item(0).getType();
        }
        return !ChartTypeCharacterizer.is3DChart(chartType);
    }

    /**
     * The zero-based index of the built-in chart style (0..47); styles past 40 are the dark ones.
     */
    @Override
    public final byte getStyle() {
        return style;
    }

    @Override
    public final void setStyle(int value) {
        if (value < 0 || value > 47) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
        }
        style = (byte) value;
    }

    @Override
    public final boolean hasTitle() {
        return title;
    }

    @Override
    public final void setTitle(boolean value) {
        title = value;
    }

    @Override
    public final boolean hasLegend() {
        return legend;
    }

    @Override
    public final void setLegend(boolean value) {
        legend = value;
    }

    @Override
    public final boolean hasDataTable() {
        return dataTable;
    }

    @Override
    public final void setDataTable(boolean value) {
        dataTable = value;
    }

    /**
     * Rounded chart area corners; kept in the chart options, which the chart part reader and
     * writer map to the roundedCorners element.
     */
    @Override
    public final boolean hasRoundedCorners() {
        return chartOptions.isHidden();
    }

    @Override
    public final void setRoundedCorners(boolean value) {
        chartOptions.setHidden(value);
    }

    @Override
    public final int getDisplayBlanksAs() {
        return displayBlanksAs;
    }

    @Override
    public final void setDisplayBlanksAs(int value) {
        displayBlanksAs = value;
    }

    @Override
    public final boolean getPlotVisibleCellsOnly() {
        return plotVisibleCellsOnly;
    }

    @Override
    public final void setPlotVisibleCellsOnly(boolean value) {
        plotVisibleCellsOnly = value;
    }

    @Override
    public final boolean getShowDataLabelsOverMaximum() {
        return showDataLabelsOverMaximum;
    }

    @Override
    public final void setShowDataLabelsOverMaximum(boolean value) {
        showDataLabelsOverMaximum = value;
    }

    @Override
    public final IChartData getChartData() {
        return chartData;
    }

    @Override
    public final IAxesManager getAxes() {
        return axes;
    }

    @Override
    public final IChartPlotArea getPlotArea() {
        return plotArea;
    }

    @Override
    public final ILegend getLegend() {
        return legendPart;
    }

    @Override
    public final IChartTitle getChartTitle() {
        return chartTitle;
    }

    @Override
    public final IDataTable getChartDataTable() {
        return chartDataTable;
    }

    @Override
    public final IChartWall getFloor() {
        return floor;
    }

    @Override
    public final IChartWall getSideWall() {
        return sideWall;
    }

    @Override
    public final IChartWall getBackWall() {
        return backWall;
    }

    @Override
    public final IRotation3D getRotation3D() {
        return rotation3D;
    }

    /**
     * The text format every chart text inherits from.
     */
    @Override
    public final IChartTextFormat getTextFormat() {
        return textFormat;
    }

    final TextFormatManager getTextFormatManager() {
        return textFormatManager;
    }

    @Override
    public final IOverrideThemeManager getThemeManager() {
        return themeManager;
    }

    /**
     * The effective theme of the chart: its override theme applied over the slide's theme.
     */
    @Override
    public final IThemeEffectiveData createThemeEffective() {
        return themeManager.createThemeEffective();
    }

    /**
     * The color of the chart's effective theme at the given color scheme index (dk1, lt1, dk2,
     * lt2, accent1..accent6, hlink, folHlink).
     */
    final com.aspose.slides.internal.imaging3.CaseOption getThemeColor(byte schemeIndex) {
        return ((ThemeEffectiveData) createThemeEffective()).getColorScheme().getColorByIndex(schemeIndex);
    }

    /**
     * Accent 1..6 of the chart's theme; 0 gives the dark text color (dk1).
     */
    final com.aspose.slides.internal.imaging3.CaseOption getAccentColor(byte accent) {
        return getThemeColor(accent == 0 ? (byte) 0 : (byte) (3 + accent));
    }

    /**
     * The automatic text color: dark text (dk1) in mode 0 for light styles, light text (lt1) in
     * mode 1 for dark styles.
     */
    final com.aspose.slides.internal.imaging3.CaseOption getAutoTextColor(byte mode) {
        return getThemeColor(mode == 0 ? (byte) 0 : (byte) 1);
    }

    /**
     * The chart style's automatic text and line color as a drawing color: dk1 in mode 0 (light
     * styles), lt1 in mode 1 (dark styles).
     */
    final com.aspose.slides.internal.imaging3.CaseOption getStyleColor(byte mode) {
        return com.aspose.slides.internal.imaging3.CaseOption.fromArgb(getAutoTextColor(mode).toArgb());
    }

    /**
     * The solid fill color of the given text format's portions, or the given default when the
     * text has no solid fill of its own.
     */
    final com.aspose.slides.ms.convert.drawing.ColorValue getTextColor(IChartTextFormat textFormat,
            com.aspose.slides.ms.convert.drawing.ColorValue defaultColor) {
        com.aspose.slides.internal.imaging3.CaseOption own = getOwnTextColor(textFormat);
        return own == null ? defaultColor : com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(own.toArgb());
    }

    /**
     * The solid fill color of the given text format's portions, or the given default when the
     * text has no solid fill of its own.
     */
    final com.aspose.slides.internal.imaging3.CaseOption resolveTextColor(IChartTextFormat textFormat,
            com.aspose.slides.internal.imaging3.CaseOption defaultColor) {
        com.aspose.slides.internal.imaging3.CaseOption own = getOwnTextColor(textFormat);
        return own == null ? defaultColor : own;
    }

    /**
     * The font that the given chart text is drawn with: the effective Latin font (the chart
     * theme's minor font when the text has none), height, bold, italic, underline and
     * strikethrough of its portion format.
     */
    final com.aspose.slides.internal.imaging3.LongOption resolveFont(IChartTextFormat textFormat) {
        ChartPortionFormatEffectiveData data = ((ChartPortionFormat) textFormat.getPortionFormat()).getEffectiveDataInternal();
        int style = 0;
        if (data.getFontBold()) {
            style |= 1;
        }
        if (data.getFontItalic()) {
            style |= 2;
        }
        // Underline and strikethrough types above 0 (none) draw a line.
        if (data.getFontUnderline() > 0) {
            style |= 4;
        }
        if (data.getStrikethroughType() > 0) {
            style |= 8;
        }
        // The theme fonts of the data are resolved for the chart's slide when that has not been
        // done yet; text with no font of its own takes the chart theme's minor font.
        if (data.getLatinFont() == null && data.getLocalData() != null) {
            data.refreshSlide(getSlide());
        }
        IFontData latin = data.getLatinFont() != null && !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(data.getLatinFont().getFontName())
                ? data.getLatinFont() : createThemeEffective().getFontScheme().getMinor().getLatinFont();
        return com.aspose.slides.internal.imaging3.LongOption.create(latin.getFontName(), data.getFontHeight(), style);
    }

    private static com.aspose.slides.internal.imaging3.CaseOption getOwnTextColor(IChartTextFormat textFormat) {
        if (textFormat == null) {
            return null;
        }
        IFillFormat fill = textFormat.getPortionFormat().getFillFormat();
        if (fill == null || fill.getFillType() != FillType.Solid) {
            return null;
        }
        return ((ColorFormat) fill.getSolidFillColor()).getColorValue();
    }

    /**
     * The chart's own color map (clrMapOvr of the chart part); used only while its override is
     * enabled.
     */
    final ColorMapping getColorMapping() {
        return colorMapping;
    }

    /**
     * The chart space settings kept between reading and writing the chart part (rounded
     * corners, deleted auto title, external data).
     */
    final ChartElementOptions getChartOptions() {
        return chartOptions;
    }

    /** Whether the log scaling of series values is left out when the layout is prepared. */
    private boolean scalingSkipped;

    /**
     * Whether the layout leaves the series values unconverted to the logarithmic axis scale;
     * false unless set.
     */
    final boolean isScalingSkipped() {
        return scalingSkipped;
    }

    /** Whether title text keeps its carriage returns as they are. */
    private boolean multiline;

    /**
     * Whether the chart title text is drawn with its raw line breaks, not the platform line
     * separator; false unless set.
     */
    final boolean isMultiline() {
        return multiline;
    }

    /**
     * The chart style entries (the chart style part) the chart's elements are formatted from.
     */
    final ChartSeriesFormats getChartStyle() {
        return seriesFormats;
    }

    /**
     * The shapes drawn over the chart (the chart drawing part); made on first use.
     */
    @Override
    public final IGroupShape getUserShapes() {
        if (userShapes == null) {
            userShapes = new GroupShape(this);
        }
        return userShapes;
    }

    /**
     * The automatic colours of the chart's series, one per series in series order: the palette of
     * the chart's colour scheme (chart style plus one) sized to the series count.
     */
    final com.aspose.slides.internal.imaging3.CaseOption[] getSeriesColors() {
        com.aspose.slides.ms.convert.drawing.ColorValue[] palette = ChartColorPalettes.getPalette(this, getStyle() + 1, getChartData().getSeries().size());
        com.aspose.slides.internal.imaging3.CaseOption[] colors = new com.aspose.slides.internal.imaging3.CaseOption[palette.length];
        for (int i = 0; i < palette.length; i++) {
            colors[i] = com.aspose.slides.internal.imaging3.CaseOption.fromArgb(palette[i].toArgb());
        }
        return colors;
    }

    /**
     * The size of the chart frame, which the user shapes' relative anchors refer to.
     */
    final PointD getAnchorSize() {
        return new PointD(getWidth(), getHeight());
    }

    @Override
    public final IChart getChart() {
        return this;
    }
}
