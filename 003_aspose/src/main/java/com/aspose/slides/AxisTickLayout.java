/*
 * Answers axis label questions for one AxisInfo owner: the display unit's name, the axis text font
 * and color resolved through the owner's chart, and a unit index paired with a dirty flag. The
 * owner must be non-null, since the constructor reads its chart context at once, and the flag
 * stays true until setUnitIndex is called.
 */
package com.aspose.slides;

class AxisTickLayout
{
    private PlotAreaFormatLayout labelSettings;
    private int unitIndex;
    private boolean dirty;

    final private AxisInfo owner;


    public AxisTickLayout(AxisInfo owner)
    {
        this.owner = owner;
        this.labelSettings = new PlotAreaFormatLayout(null, this.owner.getChartContext(), this);
        this.dirty = true;
    }

    public final String getUnitName()
    {
        // Maps the axis display unit code to its name
        switch (this.readDisplayUnit())
        {
            case 1:
                return "Hundreds";
            case 2:
                return "Thousands";
            case 5:
                return "Millions";
            case 8:
                return "Billions";
            case 9:
                return "Trillions";
            // Any code other than 1, 2, 5, 8 or 9 also lands here, so unknown codes read as
            // "None".
            case 0:
            default:
                return "None";
        }
    }

    private int readDisplayUnit()
    {
        return this.owner.getAxis().getDisplayUnit();
    }

    final com.aspose.slides.internal.imaging3.LongOption getFormattedValue()
    {
        return this.owner.getChartContext().getChart().resolveFont(this.owner.getAxis().getTextFormat());
    }

    public final com.aspose.slides.internal.imaging3.CaseOption createFormat()
    {
        Chart chart = this.owner.getChartContext().getChart();
        com.aspose.slides.internal.imaging3.CaseOption fmt = new com.aspose.slides.internal.imaging3.CaseOption();
        // A style of 40 gives 41 and takes style color 1, while 39 gives 40, which is not over 40,
        // and takes color 0.
        if ((chart.getStyle() + 1) > 40)
            chart.getStyleColor((byte)1).copyTo(fmt);
        else
            chart.getStyleColor((byte)0).copyTo(fmt);

        // The text format's color is resolved from the style color just chosen, and the result
        // overwrites fmt.
        chart.resolveTextColor(this.owner.getAxis().getTextFormat(), fmt.copy()).copyTo(fmt);

        return fmt;
    }

    public final boolean isDirty()
    {
        return dirty;
    }

    public final int getUnitIndex()
    {
        return unitIndex;
    }
    public final void setUnitIndex(int value)
    {
        // Any assignment clears the flag, even one that repeats the current value; nothing here
        // sets it back to true.
        dirty = false;
        unitIndex = value;
    }
}
