/*
 * Holds the fill, line, effect and 3D formatting of one chart axis, and returns the axis as its
 * parent so each format object can reach the component tree above it. The constructor builds all
 * four format objects against this instance and sets the line fill's solid colour type to 0.
 * getVersion combines the fill, line and effect versions into one number that moves whenever any
 * of those three changes; the 3D format's version is not part of it.
 */
package com.aspose.slides;

public class AxisFormat implements IAxisFormat, IVersioned, ParentComponent
{
    AxisFormat(Axis axis)
    {
        this.axis = axis;
        fillFormat = new FillFormat(this);
        lineFormat = new LineFormat(this);
        // This runs only after the line format exists, because it reaches into that format's own
        // fill colour, so the 0 colour type is in place before the constructor returns.
        lineFormat.getFillFormat().getSolidFillColor().setColorType(0);
        effectFormat = new EffectFormat(this);
        threeDFormat = new ThreeDFormat(this);
    }

    @Override
    public IFillFormat getFill()
    {
        return fillFormat;
    }

    @Override
    public ILineFormat getLine()
    {
        return lineFormat;
    }

    @Override
    public IEffectFormat getEffect()
    {
        return effectFormat;
    }

    @Override
    public IThreeDFormat getEffect3D()
    {
        return threeDFormat;
    }

    FormatVersion getFormatVersion()
    {
        return formatVersion;
    }

    private FormatVersion formatVersion = new FormatVersion();

    /**
     * Keeps the extension list read with the axis's shape properties.
     */
    FormatTracker getFormatTracker()
    {
        return formatTracker;
    }

    private final FormatTracker formatTracker = new FormatTracker(this);

    private FillFormat fillFormat;
    private LineFormat lineFormat;
    private EffectFormat effectFormat;
    private ThreeDFormat threeDFormat;

    @Override
    @com.aspose.slides.ms.convert.Internal
    public ParentComponent getParent_Immediate()
    {
        return axis;
    }

    private Axis axis;

    // Combined version of the fill, line and effect formats, computed with unsigned 32-bit wraparound.
    @Override
    public long getVersion()
    {
        return
            com.aspose.slides.ms.lang.TypeConverter.castToLong(com.aspose.slides.ms.lang.TypeConverter.castToLong(com.aspose.slides.ms.lang.TypeConverter.castToLong(fillFormat.getVersion(), 10)
                + com.aspose.slides.ms.lang.TypeConverter.castToLong(lineFormat.getVersion(), 10), 10) + com.aspose.slides.ms.lang.TypeConverter.castToLong(effectFormat.getVersion(), 10), 10);
    }

}
