/*
 * Records an image's pixel size, two mpt extents, a frame index and a scale factor derived from
 * dots per inch. Scaled sizes multiply pixels by that factor to give millipoints. getSize exposes
 * them directly, and getSizeInches divides them by 72000 per inch.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.system.drawing.Size;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

public class ImageMetrics
{

    private int pixelWidth;
    private int pixelHeight;

    private int frame;

    private double widthMpt;
    private double heightMpt;

    /**
     * Holds millipoints per pixel rather than dots per inch: 72000 / dpi, truncated.
     */
    private int dpi;

    public ImageMetrics(int pixelWidth, int pixelHeight, double widthMpt, double heightMpt,
        float dpi)
    {
        setPixelSize(pixelWidth, pixelHeight);
        setSizeMpt(widthMpt, heightMpt);
        // At 96 dpi this gives 750 and at 72 dpi 1000; a dpi of 0 gives Infinity, which the int
        // cast turns into Integer.MAX_VALUE.
        this.dpi = (int) (72000.0f / dpi);
    }

    public void setPixelSize(int pixelWidth, int pixelHeight)
    {
        this.pixelWidth = pixelWidth;
        this.pixelHeight = pixelHeight;
    }

    public void setSizeFromRaw(int width, int height)
    {
        // Each raw value passes through mptToInches before it is stored as a pixel count, e.g.
        // 144000 becomes 2.0 before the cast.
        this.pixelWidth = TypeConverter
            .castToInt32(mptToInches(width), 14);
        this.pixelHeight = TypeConverter
            .castToInt32(mptToInches(height), 14);
    }

    public void setSizeMpt(double widthMpt, double heightMpt)
    {
        this.widthMpt = widthMpt;
        this.heightMpt = heightMpt;
    }

    public void setUniformSize(double extent)
    {
        setSizeMpt(extent, extent);
    }

    public void setFrame(int index)
    {
        this.frame = index;
    }

    public int getFrame()
    {
        return this.frame;
    }

    public int getPixelWidth()
    {
        return pixelWidth;
    }

    public int getPixelHeight()
    {
        return pixelHeight;
    }

    public int getScaledWidth()
    {
        // A 100 px width at 96 dpi gives 100 * 750 = 75000 mpt; large products overflow int.
        return this.pixelWidth * this.dpi;
    }

    public int getScaledHeight()
    {
        return this.pixelHeight * this.dpi;
    }

    public double getWidthMpt()
    {
        return widthMpt;
    }

    public double getHeightMpt()
    {
        return heightMpt;
    }

    public Size getSize()
    {
        return new Size(getScaledWidth(), getScaledHeight());
    }

    public Dimension2 getSizeInches()
    {
        // 75000 mpt divided by 72000 is about 1.04 inches.
        return new Dimension2(getScaledWidth() / 72000f, getScaledHeight() / 72000f);
    }

    public Size getPixelSize()
    {
        return new Size(getPixelWidth(), getPixelHeight());
    }

    private void validate()
    {
        if (this.widthMpt == 0 || this.heightMpt == 0)
            throw new ImageOutputException("The resolution must be set");
    }

    static double mptToInches(double mpt)
    {
        // 72000 mpt make one inch, so 72000 becomes 1.0.
        return mpt / 72.0 / 1000.0;
    }

    static double inchesToMpt(double inches)
    {
        return inches * 72.0 * 1000.0;
    }

    @Override
    public String toString()
    {
        // Output shape: Size: WxH mpt (PWxPH px at AxB dpi), where W and H are the scaled sizes
        // and A and B the two mpt extents.
        StringBuilder sb = new StringBuilder();

        sb.appendString("Size: ");
        sb.appendInt(getScaledWidth()).appendChar('x').appendInt(getScaledHeight()).appendString(" mpt");

        sb.appendString(" (");
        sb.appendInt(getPixelWidth()).appendChar('x').appendInt(getPixelHeight()).appendString(" px");

        sb.appendString(" at ").append(getWidthMpt()).appendChar('x').append(getHeightMpt());

        sb.appendString(" dpi");
        sb.appendString(")");

        return sb.toString();
    }

}
