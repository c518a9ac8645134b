/*
 * Collects, for one data label, the values its renderer needs, resolving each from the label's own
 * format with fallbacks to the series' default label format and the chart. The constructor does
 * the heavy work once: it resolves the font and folds rotation angle and vertical text type into
 * one rotation. It also picks the text colour into colorBuffer and builds the frame layout. The
 * other members are mostly read on demand. buildText creates a new TextFrame on every call,
 * filling field portions from the series, categories and cell caches.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/*internal*/ class DataLabelWrapper {
    com.aspose.slides.internal.imaging3.PointF emptyValue = com.aspose.slides.internal.imaging3.PointF.EMPTY.copy();
    com.aspose.slides.internal.imaging3.PointF zeroValue = com.aspose.slides.internal.imaging3.PointF.EMPTY.copy();

    public DataLabelWrapper(DataLabel label, ChartContext seriesContext) {
        Chart chart = seriesContext.getChart();
        this.label = label;
        this.seriesContext = seriesContext;
        TextFrame frameForOverriding = label.getTextFrameForOverriding();
        DataLabelFormat labelFormat = (DataLabelFormat) label.getParentSeries().getLabels().getDefaultDataLabelFormat();

        // The font comes from the label's own text format only; there is no series-default
        // fallback here.
        this.textStyle = chart.resolveFont(((DataLabelFormat) label.getDataLabelFormat()).getTextFormat());
        // r is the rotation from the series default label format, kept as the last fallback.
        // Vertical type 1 adds 90 and type 2 adds 270, or uses that value alone when the angle is
        // NaN.
        float r = labelFormat.getTextFormat().getTextBlockFormat().getRotationAngle();
        switch (labelFormat.getTextFormat().getTextBlockFormat().getTextVerticalType()) {
            case 1:
                r = com.aspose.slides.ms.System.SingleUtil.isNaN(r) ? 90.0f : r + 90.0f;
                break;
            case 2:
                r = com.aspose.slides.ms.System.SingleUtil.isNaN(r) ? 270.0f : r + 270.0f;
                break;
        }
        // The label's own angle is tried first, then the override text frame's angle if that is
        // still NaN, then r.
        this.rotation = ((TextFrameFormat) label.getTextFormat().getTextBlockFormat()).getRotationAngle();
        switch (((TextFrameFormat) label.getTextFormat().getTextBlockFormat()).getTextVerticalType()) {
            case 1:
                this.rotation = com.aspose.slides.ms.System.SingleUtil.isNaN(this.rotation) ? 90.0f : this.rotation + 90.0f;
                break;
            case 2:
                this.rotation = com.aspose.slides.ms.System.SingleUtil.isNaN(this.rotation) ? 270.0f : this.rotation + 270.0f;
                break;
        }
        if (com.aspose.slides.ms.System.SingleUtil.isNaN(this.rotation) && frameForOverriding != null) {
            this.rotation = frameForOverriding.getTextFrameFormat().getRotationAngle();
            switch (frameForOverriding.getTextFrameFormat().getTextVerticalType()) {
                case 1:
                    this.rotation = com.aspose.slides.ms.System.SingleUtil.isNaN(this.rotation) ? 90.0f : this.rotation + 90.0f;
                    break;
                case 2:
                    this.rotation = com.aspose.slides.ms.System.SingleUtil.isNaN(this.rotation) ? 270.0f : this.rotation + 270.0f;
                    break;
            }
        }
        if (com.aspose.slides.ms.System.SingleUtil.isNaN(this.rotation) && !com.aspose.slides.ms.System.SingleUtil.isNaN(r)) {
            this.rotation = r;
        }
        // A remaining NaN means no rotation. Otherwise the sign is flipped: for example, angle 30
        // with vertical type 1 gives 120, stored as -120.
        this.rotation = com.aspose.slides.ms.System.SingleUtil.isNaN(this.rotation) ? 0.0f : this.rotation * -1.0f;
        // Chart style 40 or higher (style + 1 > 40) selects auto text colour variant 1; lower
        // styles select variant 0.
        chart.getAutoTextColor(chart.getStyle() + 1 > 40 ? (byte) 1 : (byte) 0).copyTo(this.colorBuffer);
        // For series types 80 and 75 with position 2, 3, 4 or -1, the text colour depends on how
        // bright the fill behind the label is.
        if ((label.getParentSeries().getType() == 80 || label.getParentSeries().getType() == 75) && (label.getDataLabelFormat().getPosition() == 2 || label.getDataLabelFormat().getPosition() == 3 || label.getDataLabelFormat().getPosition() == 4 || label.getDataLabelFormat().getPosition() == -1)) {
            com.aspose.slides.internal.imaging3.CaseOption colo = new com.aspose.slides.internal.imaging3.CaseOption();
            // The backing colour is the level fill for a data point level parent. Otherwise it is
            // the data point's solid fill, or its automatic colour when the fill is not solid.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(com.aspose.slides.internal.conversion.ValueConverter.castAs(label, ParentComponent.class).getParent_Immediate(), ChartDataPointLevel.class)) {
                ((ColorFormat) com.aspose.slides.internal.conversion.ValueConverter.castAs(com.aspose.slides.internal.conversion.ValueConverter.castAs(label, ParentComponent.class).getParent_Immediate(), ChartDataPointLevel.class).getLevelFill().getSolidFillColor()).getColorData().copyTo(colo);
            } else {
                ChartDataPoint ichartDataPoint = com.aspose.slides.internal.conversion.ValueConverter.castAs(com.aspose.slides.internal.conversion.ValueConverter.castAs(label, ParentComponent.class).getParent_Immediate(), ChartDataPoint.class);
                if (ichartDataPoint.getFormat().getFill().getFillType() == FillType.Solid) {
                    ((ColorFormat) ichartDataPoint.getFormat().getFill().getSolidFillColor()).getColorData().copyTo(colo);
                } else {
                    ichartDataPoint.getAutomaticColor().copyTo(colo);
                }
            }
            // Perceived brightness with weights 0.299, 0.587 and 0.114 on 0 to 255 channels. For
            // example, pure blue gives 114 × 255 / 1000 ≈ 29.
            float f = ((((float) (colo.getR() & 255)) * 299.0f) + (((float) (colo.getG() & 255)) * 587.0f) + (((float) (colo.getB() & 255)) * 114.0f)) / 1000.0f;
            // Backgrounds darker than 190 switch to auto colour variant 1. White (brightness 255)
            // keeps the colour chosen above.
            if (f < 190.0f) {
                chart.getAutoTextColor((byte) 1).copyTo(this.colorBuffer);
            }
            // A fill set explicitly on the label's text overrides the automatic choice.
            if (((DataLabelFormat) label.getDataLabelFormat()).getTextFormat().getPortionFormat().getFillFormat().
                    getFillType() != FillType.NotDefined) {
                chart.resolveTextColor(((DataLabelFormat) label.getDataLabelFormat()).getTextFormat(), this.colorBuffer.toNative()).copyTo(this.colorBuffer);
            }
        } else if (chart.getType() == 74) {
            chart.getAutoTextColor((byte) 1).copyTo(this.colorBuffer);
            if (((DataLabelFormat) label.getDataLabelFormat()).getTextFormat().getPortionFormat().getFillFormat().
                    getFillType() != FillType.NotDefined) {
                chart.resolveTextColor(((DataLabelFormat) label.getDataLabelFormat()).getTextFormat(), this.colorBuffer.toNative()).copyTo(this.colorBuffer);
            }
        } else {
            // Colours are layered: the series default label text colour is resolved first, then
            // the label's own text format is applied on top of it.
            chart.resolveTextColor(((DataLabelFormat) label.getParentSeries().
                    getLabels().getDefaultDataLabelFormat()).getTextFormat(), this.colorBuffer.toNative()).copyTo(colorBuffer);
            chart.resolveTextColor(((DataLabelFormat) label.getDataLabelFormat()).getTextFormat(), this.colorBuffer.toNative()).copyTo(colorBuffer);
        }
        // Frame layout for the label box, built from the label's own format.
        this.frame = new PlotAreaFormatLayout((Format) label.getDataLabelFormat().getFormat(), seriesContext, label);
    }

    PlotAreaFormatLayout frame;
    ChartContext seriesContext;
    private DataLabel label;
    public final ChartContext getSeriesContext() {
        return seriesContext;
    }
    public final DataLabel getLabel() {
        return label;
    }
    /**
     * Returns a new TextFrame each call. Content is copied only from a non-empty override frame;
     * otherwise the frame is returned without copying anything.
     */
    public final TextFrame buildText() {
        // The series name below comes from the cached name unless the workbook source type is 2,
        // in which case the live name is used.
        boolean isCategoryXAxis = ((ChartData) label.getParentSeries().getChart().getChartData()).getWorkbookManager().getSourceType() != 2;
        TextFrame tf = new TextFrame(this.getLabel());
        TextFrame dataLabelTextFrame = label.getTextFrameForOverriding();
        if (dataLabelTextFrame != null && !"".equals(dataLabelTextFrame.getText())) {
            tf.copyFrom(label.getTextFrameForOverriding());
            for (int i = 0; i < tf.getParagraphs().getCount(); i++) {
                Iterator portionIterator = tf.getParagraphs().get_Item(i).getPortions().iterator();
                try {
                    while (portionIterator.hasNext()) {
                        IPortion portion = (IPortion) portionIterator.next();
                        // Only portions carrying a field are rewritten; plain text portions keep
                        // their text.
                        if (portion.getField() != null) {
                            if ("SERIESNAME".equals(portion.getField().getType().getInternalString())) {
                                portion.setText(isCategoryXAxis ? label.getParentSeries().getCachedName() : label.getParentSeries().getName().toString());
                            }
                            if ("CATEGORYNAME".equals(portion.getField().getType().getInternalString())) {
                                // Categories come from the secondary axis when the series is
                                // plotted on it, otherwise from the primary axis. The label's
                                // index in its series selects the entry.
                                List<CategoryEntry> categoryEntryRawEntries = label.getParentSeries().getPlotOnSecondAxis() ? seriesContext.getSecondaryCategories() : seriesContext.getCategories();
                                int index = label.getParentSeries().getLabels().indexOf(label);
                                if (label.getParentSeries().getLabels().indexOf(label) < categoryEntryRawEntries.size()) {
                                    portion.setText(categoryEntryRawEntries.get_Item(index).getValue().toString());
                                } else {
                                    // With no category for this index, its 1-based number is
                                    // shown; for example, index 5 with 3 categories shows "6".
                                    portion.setText(com.aspose.slides.ms.System.NumberFormatter.toString(index + 1));
                                }
                            }
                            if ("PERCENTAGE".equals(portion.getField().getType().getInternalString())) {
                                portion.setText(label.getPercentageText());
                            }
                            // This placeholder is matched by portion text, not field type, and
                            // becomes the value taken from the cell, or empty.
                            if ("[CELLRANGE]".equals(portion.getText())) {
                                if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(label.getValueFromCellText())) {
                                    portion.setText(label.getValueFromCellText());
                                } else {
                                    portion.setText("");
                                }
                            }
                            // The reference placeholder becomes all cached string point values
                            // across every cache entry, joined with no separator.
                            if ("[CELLREF]".equals(portion.getText()) && label.getFieldData().getCellRangeCache() != null) {
                                portion.setText("");
                                for (com.aspose.slides.internal.odf.DataLabelFieldEntry item : label.getFieldData().getCellRangeCache().getEntries()) {
                                    for (com.aspose.slides.internal.odf.StringPoint item0 : item.getTableCache().getPoints()) {
                                        portion.setText(com.aspose.slides.ms.System.StringExtensions.concat(portion.getText(), item0.getValue()));
                                    }
                                }
                            }
                            if ("VALUE".equals(portion.getField().getType().getInternalString())) {
                                portion.setText(label.getValueText());
                            }
                        }
                    }
                } finally {
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(portionIterator, IDisposable.class)) {
                        ((IDisposable) portionIterator).dispose();
                    }
                }
            }
        }
        return tf;
    }

    private com.aspose.slides.internal.imaging3.LongOption textStyle;
    public final com.aspose.slides.internal.imaging3.LongOption getTextStyle() {
        return this.textStyle;
    }
    /**
     * Converts the resolved size from pixels to points and removes the DPI scale; for example, 16
     * at scale 1 gives 12.
     */
    public final com.aspose.slides.internal.imaging3.LongOption computeFont() {
        // 0.75 = 72 / 96, pixels to points
        float fontsize = getTextStyle().getSize() * 0.75f / ShapeStyleRenderer.getDpiScale();
        return com.aspose.slides.internal.imaging3.LongOption.create(getTextStyle().getFamily(), fontsize, getTextStyle().getStyle());
    }
    private com.aspose.slides.internal.imaging3.CaseOption colorBuffer = new com.aspose.slides.internal.imaging3.CaseOption();
    public final com.aspose.slides.internal.imaging3.CaseOption getColorBuffer() {
        return this.colorBuffer;
    }
    private com.aspose.slides.internal.imaging3.PointF textOrigin = new com.aspose.slides.internal.imaging3.PointF();
    /**
     * Top-left corner of the label's text block, set by the layout once the label is placed.
     */
    public final com.aspose.slides.internal.imaging3.PointF getTextOrigin() {
        // Returns the same instance on every call, so writes through it change the stored origin.
        return textOrigin;
    }
    private float rotation;
    public final float getRotation() {
        return rotation;
    }

    /**
     * Position -1 on a 2D chart is replaced by the renderer's alignment for the series type. 3D
     * charts and explicit positions pass through unchanged.
     */
    public final int getEffectivePosition() {
        if (label.getDataLabelFormat().getPosition() == -1 && !ChartTypeCharacterizer.is3DChart(this.getSeriesContext().getChart().getType())) {
            return ChartDataLabelRenderer.getLabelAlignment(label.getParentSeries().getType());
        } else {
            return label.getDataLabelFormat().getPosition();
        }
    }

    public final boolean isPositionDefault() {
        // True only when both X and Y are NaN, that is, neither coordinate has been set.
        return com.aspose.slides.ms.System.SingleUtil.isNaN(this.getLabel().getX()) && com.aspose.slides.ms.System.SingleUtil.isNaN(this.getLabel().getY());
    }

    /**
     * Whether the leader line of this label is left out: a label that is not shown has none.
     */
    final boolean isLeaderLineHidden() {
        return !isVisible();
    }

    public final boolean isVisible() {
        // Visible if the label's flag is set, or if the built text is non-empty even when the flag
        // is off. Each call rebuilds the text.
        return this.getLabel().isVisible() || !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(this.buildText().getText());
    }

    /**
     * The label's fill is used unless its type is NotDefined, in which case the series default
     * label fill is used.
     */
    public final FillFormat getEffectiveFill() {
        IDataLabelFormat dataLabelFormat = label.getDataLabelFormat();
        IDataLabelFormat masterDataLabelFormat = label.getParentSeries().getLabels().getDefaultDataLabelFormat();
        return dataLabelFormat.getFormat().getFill().getFillType() == FillType.NotDefined ? (FillFormat) masterDataLabelFormat.getFormat().getFill() : (FillFormat) dataLabelFormat.getFormat().getFill();
    }

    /**
     * The same fallback applies to the line: an undefined label line gives way to the series
     * default.
     */
    public final LineFormat getEffectiveLine() {
        IDataLabelFormat dataLabelFormat = label.getDataLabelFormat();
        IDataLabelFormat masterDataLabelFormat = label.getParentSeries().getLabels().getDefaultDataLabelFormat();
        return dataLabelFormat.getFormat().getLine().isFormatNotDefined() ? (LineFormat) masterDataLabelFormat.getFormat().getLine() : (LineFormat) dataLabelFormat.getFormat().getLine();
    }

    /**
     * Label effects are used unless they are empty, in which case the series default effects are
     * used.
     */
    public final IEffectFormat getEffectiveEffect() {
        IDataLabelFormat dataLabelFormat = label.getDataLabelFormat();
        IDataLabelFormat masterDataLabelFormat = label.getParentSeries().getLabels().getDefaultDataLabelFormat();
        return dataLabelFormat.getFormat().getEffect().isNoEffects() ? masterDataLabelFormat.getFormat().getEffect() : dataLabelFormat.getFormat().getEffect();
    }

    public final boolean isWrapText() {
        byte masterWrapText = getLabel().getParentSeries().getLabels().getDefaultDataLabelFormat().getTextFormat().getTextBlockFormat().getWrapText();
        byte seriesWrapText = getLabel().getDataLabelFormat().getTextFormat().getTextBlockFormat().getWrapText();
        // Wrap value -1 on the label inherits the series default. Any other non-zero value means
        // wrap: for example, label -1 with default 0 gives false.
        return seriesWrapText == -1 ? masterWrapText != 0 : seriesWrapText != 0;
    }

    private boolean enabled = true;
}
