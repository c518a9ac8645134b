package com.aspose.slides;

/**
 * Snapshot of one trendline's label data. Format, series name, layout, rotation and text are all
 * read once in the constructor and are not refreshed later.
 */
class TrendlineView {

    private Trendline trendline;
    /**
     * The name of the series that owns the trendline.
     */
    private String seriesName;
    /**
     * Layout of the trendline label.
     */
    private com.aspose.slides.internal.imaging3.LongOption layoutFlags;
    /**
     * The label text.
     */
    private String labelText;

    /**
     * The trendline label rotation angle.
     */
    private float rotationAngle = Float.NaN;
    /**
     * The label format.
     */
    private com.aspose.slides.internal.imaging3.CaseOption format = new com.aspose.slides.internal.imaging3.CaseOption();

    private boolean visible = true;

    private ChartSeriesView owner;

    com.aspose.slides.internal.imaging3.PointF labelOffset = com.aspose.slides.internal.imaging3.PointF.EMPTY.copy();

    /**
     * Initializes a new instance of the TrendlineView class.
     *
     * @param srcData The trendline.
     * @param owner The series that owns the trendline.
     */
    public TrendlineView(Trendline srcData, ChartSeriesView owner) {
        trendline = srcData;

        ChartContext chartGroup = owner.getChartGroup();
        Chart chart = chartGroup.getChart();

        this.owner = owner;

        // Set the label format
        TextFrame labelTextFrame = (TextFrame) trendline.getTextFrameForOverriding();

        // The chart style picks the default text colour variant: a style whose value plus 1
        // exceeds 40 uses variant 1, and any lower style uses variant 0. For example, style 40
        // gives 41 > 40, so variant 1; style 39 gives variant 0.
        setFormat(chart.getAutoTextColor((byte)(chartGroup.getChart().getStyle() + 1 > 40 ? 1 : 0)).copy());

        // Must run after the default is set, because the trendline's own text format is resolved
        // against a copy of that default.
        setFormat(chart.resolveTextColor(trendline.getTextFormat(), getFormat().copy()).copy());


        //Set the name
        seriesName = owner.getName();

        layoutFlags = chart.resolveFont(trendline.getTextFormat());

        if (com.aspose.slides.ms.System.Single.isNaN(rotationAngle) && labelTextFrame != null) {
            rotationAngle = labelTextFrame.getTextFrameFormat().getRotationAngle();
        }

        // NaN becomes 0. Any other angle has its sign flipped, so 30 is stored as -30.
        rotationAngle = (com.aspose.slides.ms.System.Single.isNaN(rotationAngle))?0:- rotationAngle;

        // No frame or empty visible text gives "". Otherwise the raw text is used with every "\r"
        // replaced by the platform newline.
        labelText = (labelTextFrame == null || "".equals(labelTextFrame.getText())) ? "" : com.aspose.slides.ms.System.StringExtensions.replace(labelTextFrame.getRawText(), "\r", com.aspose.slides.ms.System.Environment.getNewLine());

    }

    final ChartSeriesView getOwner() {
        return this.owner;
    }


    /**
     * Gets the format of the label.
     *
     * @return A copy of the label format.
     */
    public final com.aspose.slides.internal.imaging3.CaseOption getFormat() {
        // Returns a copy, so callers cannot change the stored format.
        return format.copy();
    }

    /**
     * Sets the format of the label.
     *
     * @param value The label format.
     */
    public final void setFormat(com.aspose.slides.internal.imaging3.CaseOption value) {
        // Stores a copy, so later changes to the argument do not reach this model.
        format = value.copy();
    }

    /**
     * Gets trendline data
     *
     * @return Trendline data
     */
    public final Trendline getTrendline() {
        return trendline;
    }

    /**
     * Gets the name that indicates name of the trendline formula.
     *
     * @return The name of the trendline formula.
     */
    public final String getDisplayName() {
        // If the name is empty and the type is not 0 to 5, the result stays "".
        String _internalDisplayName = "";

        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(trendline.getTrendlineName())) {
            switch (trendline.getTrendlineType()) {

                case 0:
                    _internalDisplayName = com.aspose.slides.ms.System.StringExtensions.concat("Expon.(", seriesName, ")");
                    break;
                case 1:
                    _internalDisplayName = com.aspose.slides.ms.System.StringExtensions.concat("Linear(", seriesName, ")");
                    break;
                case 2:
                    _internalDisplayName = com.aspose.slides.ms.System.StringExtensions.concat("Log.(", seriesName, ")");
                    break;
                case 3:
                    // Period 2 on series "Sales" gives "2 per. Mov. Avg.(Sales)".
                    _internalDisplayName = com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.Convert.toString(trendline.getPeriod()), " per. Mov. Avg.(", seriesName, ")");
                    break;
                case 4:
                    _internalDisplayName = com.aspose.slides.ms.System.StringExtensions.concat("Poly.(", seriesName, ")");
                    break;
                case 5:
                    _internalDisplayName = com.aspose.slides.ms.System.StringExtensions.concat("Power(", seriesName, ")");
                    break;
            }
        } else {
            _internalDisplayName = trendline.getTrendlineName();
        }


        return _internalDisplayName;
    }

    /**
     * Sets whether the trendline label is visible and passes the value on to the owner.
     *
     * @param value {@code true} if the trendline label is visible; {@code false} if
     * it is hidden.
     */
    final void setVisible(boolean value) {
        // Acts only on a real change. If the owner calls back with the same value, this check ends
        // the exchange.
        if (visible != value) {
            visible = value;
            // The owner is set only when its visibility differs from the new value.
            if (getOwner() != null && getOwner().isVisible() != value) {
                getOwner().setVisible(value);
            }
        }

    }

    /**
     * Gets the trendline label layout.
     *
     * @return The layout of the trendline label.
     */
    public final com.aspose.slides.internal.imaging3.LongOption getLayoutFlags() {
        return layoutFlags;
    }

    /**
     * Gets the trendline label rotation angle.
     *
     * @return The trendline label rotation angle.
     */
    public final float getRotationAngle() {
        return rotationAngle;
    }
}
