/*
 * Resolves the effective text portion formatting of chart elements. getEffectiveData picks the
 * format a portion inherits from by the kind of chart component that owns it. When the first
 * series has a styled chart type and custom formatting is used, that is a chart style part;
 * otherwise it is the chart, the legend, the owner component or the series' default label format,
 * and axes go through getAxisEffectiveData by chart kind. copyFrom then layers the portion's own
 * settings, title size and bold defaults, and the first paragraph of a title, trendline or data
 * label's overriding text frame. refreshSlide resolves theme font references against the chart and
 * slide themes before resolveFonts.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.delegates.Function2;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatExtensions;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.System.StringExtensions;

final class ChartPortionFormatEffectiveData
        extends
        PortionFormatEffectiveDataBase<ChartPortionFormat, ChartPortionFormatEffectiveData>
        implements
        IEffectiveData {
    /**
     * Set when a title's own font height is given, when its chart uses custom formatting, or after
     * the 1.2 scaling in copyFrom has run; while it is true, the scaling is skipped. Carried over
     * by the copy constructor and copyFrom.
     */
    boolean fontSizeOverridden;
    /**
     * Both are filled by refreshSlide: chartThemeSource is the local data's parent component and
     * chart is its Chart ancestor, whose theme supplies inherited Latin fonts.
     */
    private Chart chart;
    private ParentComponent chartThemeSource;

    ChartPortionFormatEffectiveData(ChartPortionFormat chartPortionFormat) {
        super(chartPortionFormat);
    }

    /**
     * Used by copyOf when createEffective builds an instance from a base copy; the flag belongs to
     * this class, so it is copied here after the base state.
     */
    ChartPortionFormatEffectiveData(ChartPortionFormat chartPortionFormat, ChartPortionFormatEffectiveData source) {
        super(chartPortionFormat);
        super.copyFrom(source);
        fontSizeOverridden = source.fontSizeOverridden;
    }

    /**
     * Used by createDefault to build the shared EMPTY instance.
     */
    ChartPortionFormatEffectiveData() {
    }

    /**
     * Walks from the portion's parent component to the format it inherits, and the first matching
     * rule returns. A portion with no parent gets the shared EMPTY default, and a parent that is
     * not a chart component throws NotImplementedException.
     */
    static ChartPortionFormatEffectiveData getEffectiveData(ChartPortionFormat chartPortionFormat) {
        IPresentationComponent textParent = chartPortionFormat.getParent_IPresentationComponent();
        if (textParent == null) {
            return EMPTY;
        }
        if (!ValueConverter.isInstanceOf(textParent, IChartComponent.class)) {
            throw new NotImplementedException();
        }
        IChartComponent chartComponent = ValueConverter.castTo(textParent, IChartComponent.class);
        // Style-driven branch: it applies only when the first series' chart type is styled and the
        // chart style uses custom formatting. Components not matched inside it fall through to the
        // general rules below.
        if (ChartTypeCharacterizer.isStyledChartType(((Chart) chartComponent.getChart()).getChartData().getSeries()
                .get_Item(0).getType())
                && ((Chart) chartComponent.getChart()).getChartStyle().isCustomFormattingUsed()) {
            Chart ch = (Chart) chartComponent.getChart();
            // A ChartTitle that is not the chart's own title is taken as an axis title, so it
            // reads the axis title style.
            if (ValueConverter.isInstanceOf(chartComponent, ChartTitle.class)) {
                if (chartComponent.getChart().getChartTitle() == chartComponent) {
                    return ((ChartPortionFormat) ch.getChartStyle().getTitleStyle().getTextFormat().getPortionFormat())
                            .getEffectiveDataInternal();
                } else {
                    return ((ChartPortionFormat) ch.getChartStyle().getAxisTitleStyle().getTextFormat().getPortionFormat())
                            .getEffectiveDataInternal();
                }
            }
            if (ValueConverter.isInstanceOf(textParent, LegendEntryProperties.class)) {
                return ((ChartPortionFormat) ((Legend) chartComponent.getChart().getLegend())
                        .getTextFormat().getPortionFormat()).getEffectiveDataInternal();
            }

            if (ValueConverter.isInstanceOf(chartComponent, Legend.class)) {
                return ((ChartPortionFormat) ch.getChartStyle().getLegendStyle().getTextFormat().getPortionFormat())
                        .getEffectiveDataInternal();
            }
            if (ValueConverter.isInstanceOf(chartComponent, DataTable.class)) {
                return ((ChartPortionFormat) ch.getChartStyle().getDataTableStyle().getTextFormat().getPortionFormat())
                        .getEffectiveDataInternal();
            }
            if (ValueConverter.isInstanceOf(chartComponent, Trendline.class)) {
                return ((ChartPortionFormat) ch.getChartStyle().getTrendlineStyle().getTextFormat().getPortionFormat())
                        .getEffectiveDataInternal();
            }
            // Both a single DataLabel and a DataLabelFormat read the data label style.
            if (ValueConverter.isInstanceOf(textParent, DataLabel.class)
                    || ValueConverter.isInstanceOf(textParent, DataLabelFormat.class)) {
                return ((ChartPortionFormat) ch.getChartStyle().getDataLabelStyle().getTextFormat().getPortionFormat())
                        .getEffectiveDataInternal();
            }
        }
        // General rules, reached when the chart type is not styled, custom formatting is off, or
        // no style branch matched.
        if (ValueConverter.isInstanceOf(chartComponent, Axis.class)) {
            return getAxisEffectiveData(chartComponent);
        }
        // These components inherit the chart-level text format directly.
        if (ValueConverter.isInstanceOf(chartComponent, Legend.class)
                || ValueConverter.isInstanceOf(chartComponent, DataTable.class)
                || ValueConverter.isInstanceOf(chartComponent, ChartTitle.class)
                || ValueConverter.isInstanceOf(chartComponent, Trendline.class)) {
            return ((ChartPortionFormat) ((Chart) chartComponent.getChart()).getTextFormat().getPortionFormat())
                    .getEffectiveDataInternal();
        }
        // Legend entries inherit the legend's text format.
        if (ValueConverter.isInstanceOf(textParent, LegendEntryProperties.class)) {
            return ((ChartPortionFormat) ((Legend) chartComponent.getChart().getLegend()).getTextFormat()
                    .getPortionFormat()).getEffectiveDataInternal();
        }
        // A part inherits from the component that owns it.
        if (ValueConverter.isInstanceOf(chartComponent, ChartComponentPart.class)) {
            return ((ChartPortionFormat) ((ChartComponentPart) chartComponent)
                    .getOwnerComponent().getTextFormat().getPortionFormat()).getEffectiveDataInternal();
        }

        // A label format owned by a whole collection inherits the chart text format, and one owned
        // by a single DataLabel inherits its series' default label format. Any other owner throws.
        if (ValueConverter.isInstanceOf(chartComponent, DataLabelFormat.class)) {
            DataLabelFormat dataLabelFormat = ValueConverter
                    .castTo(chartComponent, DataLabelFormat.class);
            if (ValueConverter.isInstanceOf(dataLabelFormat.getLabelOwner(),
                    DataLabelCollection.class)) {
                return ((ChartPortionFormat) ((Chart) dataLabelFormat.getLabelOwner().getChart())
                        .getTextFormat().getPortionFormat()).getEffectiveDataInternal();
            }
            if (ValueConverter.isInstanceOf(dataLabelFormat.getLabelOwner(),
                    DataLabel.class)) {
                return ((ChartPortionFormat) ((DataLabelFormat) ((DataLabel) dataLabelFormat.getLabelOwner()).getParentSeries()
                        .getLabels().getDefaultDataLabelFormat()).getTextFormat().getPortionFormat())
                        .getEffectiveDataInternal();
            }
            throw new NotImplementedException();
        }
        // The chart itself gets the shared EMPTY default; any other component type throws.
        if (ValueConverter.isInstanceOf(chartComponent, Chart.class)) {
            return EMPTY;
        } else {
            throw new NotImplementedException();
        }
    }

    /**
     * Picks the category or value axis style by the kind of the first series' chart type, then
     * applies the chart-level text format on top of it. Without custom formatting, or for a kind
     * with no case, the chart-level text format is used alone, and if the chart has none an
     * ArgumentException is raised.
     */
    private static ChartPortionFormatEffectiveData getAxisEffectiveData(IChartComponent chartComponent) {
        Chart ch = (Chart) chartComponent.getChart();
        boolean isCustomFormattingOverridden = ((Chart) chartComponent.getChart()).getChartStyle().isCustomFormattingUsed();
        ChartPortionFormat chartTextFormat = null;
        if (chartComponent.getChart().getTextFormat() != null) {
            chartTextFormat = (ChartPortionFormat) ((Chart) chartComponent.getChart()).getTextFormat()
                    .getPortionFormat();
        }
        if (isCustomFormattingOverridden) {
            ChartPortionFormatEffectiveData axisPortionFormatEffectiveData = null;
            switch (ChartTypeCharacterizer.getChartKind(chartComponent.getChart().getChartData().getSeries()
                    .get_Item(0).getType())) {
                case 1:
                    axisPortionFormatEffectiveData = ((ChartPortionFormat) ch.getChartStyle()
                            .getCategoryAxisStyle().getTextFormat().getPortionFormat()).getEffectiveDataInternal();
                    break;
                case 2:
                case 7:
                case 8:
                    // For kinds 2, 7 and 8, the horizontal and secondary horizontal axes take the
                    // category style and every other axis takes the value style; kind 4 below
                    // swaps the two.
                    if ((chartComponent != chartComponent.getChart().getAxes().getHorizontalAxis())
                            && (chartComponent != chartComponent.getChart().getAxes()
                            .getSecondaryHorizontalAxis())) {
                        axisPortionFormatEffectiveData = ((ChartPortionFormat) ch.getChartStyle()
                                .getValueAxisStyle().getTextFormat().getPortionFormat()).getEffectiveDataInternal();
                    } else {
                        axisPortionFormatEffectiveData = ((ChartPortionFormat) ch.getChartStyle()
                                .getCategoryAxisStyle().getTextFormat().getPortionFormat()).getEffectiveDataInternal();
                    }
                    break;
                case 3:
                    axisPortionFormatEffectiveData = ((ChartPortionFormat) ch.getChartStyle()
                            .getValueAxisStyle().getTextFormat().getPortionFormat()).getEffectiveDataInternal();
                    break;
                case 4:
                    if ((chartComponent != chartComponent.getChart().getAxes().getHorizontalAxis())
                            && (chartComponent != chartComponent.getChart().getAxes()
                            .getSecondaryHorizontalAxis())) {
                        axisPortionFormatEffectiveData = ((ChartPortionFormat) ch.getChartStyle()
                                .getCategoryAxisStyle().getTextFormat().getPortionFormat()).getEffectiveDataInternal();
                    } else {
                        axisPortionFormatEffectiveData = ((ChartPortionFormat) ch.getChartStyle()
                                .getValueAxisStyle().getTextFormat().getPortionFormat()).getEffectiveDataInternal();
                    }

                    break;
                case 5:
                    axisPortionFormatEffectiveData = ((ChartPortionFormat) ch.getChartStyle()
                            .getValueAxisStyle().getTextFormat().getPortionFormat()).getEffectiveDataInternal();
                    break;
            }
            // The style result is returned only when a case set it; when the chart has a text
            // format, that format is applied over it.
            if (axisPortionFormatEffectiveData != null) {
                if (chartTextFormat != null) {
                    axisPortionFormatEffectiveData.applyFormat(chartTextFormat);
                }
                return axisPortionFormatEffectiveData;
            }
        }
        // Fallback when no style applied; it needs the chart to have a text format.
        if (chartTextFormat == null) {
            throw new ArgumentException("Chart Portion Format cannot be null.");
        }
        return chartTextFormat.getEffectiveDataInternal();
    }

    /**
     * Builds the default returned for parentless portions and for the chart itself: solid fills
     * for text and underline, font height 1000 / 100 = 10, and minimal kerning size 800 / 100 = 8.
     */
    private static ChartPortionFormatEffectiveData createDefault() {
        ChartPortionFormatEffectiveData def = new ChartPortionFormatEffectiveData();
        def.fillFormat = FillFormatData2.createSolidFillWithColor();
        def.underlineFillFormat = FillFormatData2.createSolidFillWithColor();
        def.fontHeight = 1000.0f / 100.0f;
        def.kerningMinimalSize = 800.0f / 100.0f;
        return def;
    }

    /**
     * One shared instance, so every caller that receives EMPTY gets the same object.
     */
    private static final ChartPortionFormatEffectiveData EMPTY = createDefault();

    /**
     * Order matters. Base state and the override flag come from the data source, then the
     * portion's own format, then title defaults, and last the overriding text frame, whose set
     * values replace everything before. A portion without a parent component stops after its own
     * format.
     */
    @Override
    void copyFrom(BackgroundDataSource dataSource, ChartPortionFormat tagObject) {
        super.copyFrom(dataSource);
        fontSizeOverridden = ((ChartPortionFormatEffectiveData) dataSource).fontSizeOverridden;
        applyFormat(tagObject);
        ITextFrame textFrame = null;
        if (tagObject.getParentComponent() == null)
            return;
        if (ValueConverter.isInstanceOf(tagObject.getParentComponent(), ChartTitle.class)) {
            // ChartTitle is sensitive to the custom formatting of its chart
            if (ValueConverter.castTo(
                    ValueConverter.castTo(tagObject.getParentComponent(), ChartTitle.class).getChart(),
                    Chart.class).getChartStyle().isCustomFormattingUsed()) {
                // Custom formatting counts as an override, so the 1.2 scaling below is skipped for
                // titles of charts that use it.
                fontSizeOverridden = true;
            }
            if (ValueConverter
                    .isInstanceOf(
                            ValueConverter.castTo(tagObject.getParentComponent(), ParentComponent.class).getParent_Immediate(),
                            Chart.class)) {
                // Only titles sitting directly under a chart get these size rules. An unset height
                // becomes 18. A set height not yet overridden is scaled once by 1.2, so 10 becomes
                // 12, and is then marked overridden so a later copy from this data will not scale
                // it again.
                if (fontHeightUnset) {
                    fontHeight = 18.0F;
                }
                else if (!fontSizeOverridden) {
                    float textFrameFontHeight = fontHeight * 1.2f;
                    if (!TypeUtil.areEqual(textFrameFontHeight,
                            Float.NaN)) {
                        fontHeight = textFrameFontHeight;
                    }
                    fontSizeOverridden = true;
                    fontHeightUnset = false;
                }
            }
            // For a styled chart type the bold flag is marked as set, so the default below does
            // not turn bold on; otherwise an unset bold becomes 1.
            if (ChartTypeCharacterizer.isStyledChartType(ValueConverter
                    .castTo(tagObject.getParentComponent(), ChartTitle.class)
                    .getChart().getChartData().getSeries().get_Item(0).getType()))
            {
                fontBoldUnset = false;
            }
            if (fontBoldUnset) {
                fontBold = 1;
            }
            textFrame = ((ChartTitle) tagObject.getParentComponent())
                    .getTextFrameForOverriding();
        }
        else if (ValueConverter.isInstanceOf(tagObject.getParentComponent(), Trendline.class)) {
            textFrame = ValueConverter.castTo(tagObject.getParentComponent(), Trendline.class)
                    .getTextFrameForOverriding();
        }
        else if (ValueConverter.isInstanceOf(tagObject.getParentComponent(), DataLabelFormat.class)
                && ValueConverter.isInstanceOf(
                ((DataLabelFormat) tagObject.getParentComponent()).getParent_Immediate(),
                DataLabel.class)) {
            textFrame = ((DataLabel) ((DataLabelFormat) tagObject.getParentComponent()).getParent_Immediate())
                    .getTextFrameForOverriding();
        }
        // Only the first paragraph is read. Its default portion format gives the base values, and
        // the first portion's own values replace them where set: height not NaN, font not null,
        // bold not -1, fill type defined. Each resulting set value then overwrites this data and
        // clears its unset flag, and the fill is merged into the current fill instead of replacing
        // it.
        if ((textFrame != null) && (textFrame.getParagraphs()
                .getCount() > 0)) {
            IParagraph rph = textFrame.getParagraphs()
                    .get_Item(0);
            IPortionFormat pf = rph.getParagraphFormat().getDefaultPortionFormat();
            float tfFontHeight = pf.getFontHeight();
            IFontData tfLatinfont = pf.getLatinFont();
            byte tfFontBold = pf.getFontBold();
            IFillFormat tfFillFormat = pf.getFillFormat();
            if (rph.getPortions().getCount() > 0) {
                IPortionFormat fmt = rph.getPortions().get_Item(0)
                        .getPortionFormat();
                if (!FloatExtensions.isNaN(fmt.getFontHeight())) {
                    tfFontHeight = fmt.getFontHeight();
                }
                if (fmt.getLatinFont() != null) {
                    tfLatinfont = fmt.getLatinFont();
                }
                if (fmt.getFontBold() != -1) {
                    tfFontBold = fmt.getFontBold();
                }
                if (fmt.getFillFormat().getFillType() != FillType.NotDefined) {
                    tfFillFormat = fmt.getFillFormat();
                }
            }
            if (!FloatExtensions.isNaN(tfFontHeight)) {
                fontHeight = tfFontHeight;
                fontHeightUnset = false;
            }
            if (tfLatinfont != null) {
                latinFont = (FontData) tfLatinfont;
                inheritsLatinFont = false;
            }
            if (tfFontBold != -1) {
                fontBold = tfFontBold;
                fontBoldUnset = false;
            }
            if (tfFillFormat.getFillType() != FillType.NotDefined) {
                this.fillFormat.mergeFormat((FillFormat) tfFillFormat);
            }
        }
    }

    /**
     * A default format contributes nothing. For a title, an explicit font height marks the size
     * overridden, so copyFrom will not apply the 1.2 scaling to it.
     */
    final void applyFormat(ChartPortionFormat tagObject) {
        if (tagObject.isDefault()) {
            return;
        }
        super.applyFormat(tagObject);
        if (ValueConverter.isInstanceOf(tagObject.getParentComponent(), ChartTitle.class)) {
            if (!FloatExtensions.isNaN(tagObject.getFontHeight())) {
                fontSizeOverridden = true;
            }
        }
    }

    /**
     * Tells whether the portion's text has formatting beyond inherited values, reading the same
     * sources as copyFrom without changing anything. No parent component gives false, and a title
     * directly under a chart without custom formatting always gives true. Otherwise the first
     * paragraph and portion of the overriding text frame decide: true if any of height, Latin
     * font, bold or fill is set.
     */
    static boolean hasCustomFormatting(ChartPortionFormat tagObject) {
        ITextFrame textFrame = null;
        if (tagObject.getParentComponent() == null)
            return false;
        if (ValueConverter.isInstanceOf(tagObject.getParentComponent(), ChartTitle.class)) {
            boolean useCustomFormat = ValueConverter
                    .castTo(((ChartTitle) tagObject.getParentComponent()).getChart(), Chart.class)
                    .getChartStyle().isCustomFormattingUsed();
            if (ValueConverter.isInstanceOf(((ChartTitle) tagObject.getParentComponent()).getParent_Immediate(),
                    Chart.class)
                    && !useCustomFormat)
                return true;

            textFrame = ((ChartTitle) tagObject.getParentComponent()).getTextFrameForOverriding();
        }
        else if (ValueConverter.isInstanceOf(tagObject.getParentComponent(), Trendline.class)) {
            textFrame = ValueConverter.castTo(tagObject.getParentComponent(), Trendline.class)
                    .getTextFrameForOverriding();
        }
        else if (ValueConverter.isInstanceOf(tagObject.getParentComponent(), DataLabelFormat.class)
                && ValueConverter.isInstanceOf(
                ((DataLabelFormat) tagObject.getParentComponent()).getParent_Immediate(),
                DataLabel.class)) {
            textFrame = ((DataLabel) ((DataLabelFormat) tagObject.getParentComponent()).getParent_Immediate())
                    .getTextFrameForOverriding();
        }
        // Same precedence as copyFrom: first-portion values replace the paragraph defaults when
        // set.
        if ((textFrame != null) && (textFrame.getParagraphs().getCount() > 0)) {
            float tfFontHeight = textFrame.getParagraphs().get_Item(0)
                    .getParagraphFormat().getDefaultPortionFormat().getFontHeight();
            IFontData tfLatinfont = textFrame.getParagraphs().get_Item(0)
                    .getParagraphFormat().getDefaultPortionFormat().getLatinFont();
            byte tfFontBold = textFrame.getParagraphs().get_Item(0).getParagraphFormat()
                    .getDefaultPortionFormat().getFontBold();
            IFillFormat tfFillFormat = textFrame.getParagraphs().get_Item(0)
                    .getParagraphFormat().getDefaultPortionFormat().getFillFormat();
            if (textFrame.getParagraphs().get_Item(0).getPortions().getCount() > 0) {
                if (!FloatExtensions.isNaN(textFrame.getParagraphs().get_Item(0)
                        .getPortions().get_Item(0).getPortionFormat().getFontHeight())) {
                    tfFontHeight = textFrame.getParagraphs().get_Item(0).getPortions()
                            .get_Item(0).getPortionFormat().getFontHeight();
                }
                if (textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0)
                        .getPortionFormat().getLatinFont() != null) {
                    tfLatinfont = textFrame.getParagraphs().get_Item(0).getPortions()
                            .get_Item(0).getPortionFormat().getLatinFont();
                }
                if (textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0)
                        .getPortionFormat().getFontBold() != -1) {
                    tfFontBold = textFrame.getParagraphs().get_Item(0).getPortions()
                            .get_Item(0).getPortionFormat().getFontBold();
                }
                if (textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0)
                        .getPortionFormat().getFillFormat().getFillType() != FillType.NotDefined) {
                    tfFillFormat = textFrame.getParagraphs().get_Item(0).getPortions()
                            .get_Item(0).getPortionFormat().getFillFormat();
                }
            }
            if (!FloatExtensions.isNaN(tfFontHeight))
                return true;
            if (tfLatinfont != null)
                return true;
            if (tfFontBold != -1)
                return true;
            if (tfFillFormat.getFillType() != FillType.NotDefined)
                return true;
        }
        return false;
    }

    /**
     * Resolves the Latin font passed to resolveFonts; a null slide passes null. An inherited font
     * comes from the minor font of the chart's theme. An explicit name starting with +mn or +mj is
     * replaced by the slide theme's minor or major Latin font, and any other explicit font is
     * passed as is.
     */
    @Override
    void refreshSlide(IBaseSlide slide) {
        IFontData slideMajorFont = null;
        if (slide != null) {
            chartThemeSource = getLocalData().getParentComponent();
            // A one-element array acts as the output slot for findAncestor, seeded with the
            // current chart.
            Chart[] outputChart = {chart};
            ComponentLookup.findAncestor(Chart.class, chartThemeSource, outputChart);
            chart = outputChart[0];
            IFontSchemeEffectiveData chartTheseFontScheme =
                    chart.createThemeEffective().getFontScheme();
            if (inheritsLatinFont) {
                slideMajorFont = chartTheseFontScheme.getMinor().getLatinFont();
            } else {
                IFontSchemeEffectiveData slideThemeFontScheme =
                        slide.createThemeEffective().getFontScheme();
                slideMajorFont = latinFont;
                String majorFontName = slideMajorFont.getFontName();
                // Requires a non-empty font name, since the first character is read directly.
                if (majorFontName.charAt(0) == '+') {
                    if (StringExtensions.startsWith(majorFontName, "+mn")) {
                        slideMajorFont = slideThemeFontScheme.getMinor().getLatinFont();
                    }
                    if (StringExtensions.startsWith(majorFontName, "+mj")) {
                        slideMajorFont = slideThemeFontScheme.getMajor().getLatinFont();
                    }
                }
            }
        }
        resolveFonts(slide, slideMajorFont);
    }

    /**
     * The same reference is equal at once; otherwise the base comparison decides.
     */
    @Override
    boolean isEqualTo(ChartPortionFormatEffectiveData other) {
        if (TypeUtil.referenceEquals(this, other))
            return true;

        return super.isEqualTo(other);
    }

    /**
     * Portions owned by a chart title get no effective data here: null is returned. Others go
     * through the base createEffective with a factory that copy-constructs an instance from the
     * format and a base copy.
     */
    static ChartPortionFormatEffectiveData createEffective(ChartPortionFormat chartPortionFormat) {
        if (chartPortionFormat.getParentComponent() != null && ValueConverter.isInstanceOf(chartPortionFormat.getParentComponent(), ChartTitle.class)) {
            return null;
        }
        return createEffective(ChartPortionFormatEffectiveData.class, chartPortionFormat,
                new Function2<ChartPortionFormat, ChartPortionFormatEffectiveData
                        , ChartPortionFormatEffectiveData>() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.ChartPortionFormatEffectiveData.CreateEmpty(Aspose.Slides.Charts.ChartPortionFormat,Aspose.Slides.ChartPortionFormatEffectiveData)";
                    }

                    @Override
                    public ChartPortionFormatEffectiveData invoke(ChartPortionFormat paramT,
                                                                  ChartPortionFormatEffectiveData baseCopy) {
                        return copyOf(paramT, baseCopy);
                    }
                });
    }

    private static ChartPortionFormatEffectiveData copyOf(ChartPortionFormat parent, ChartPortionFormatEffectiveData src) {
        return new ChartPortionFormatEffectiveData(parent, src);
    }
}
