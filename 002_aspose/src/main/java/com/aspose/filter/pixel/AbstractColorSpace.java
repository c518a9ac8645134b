package com.aspose.filter.pixel;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * Abstract base class for ColorSpace2 classes.
 * 
 */
public abstract class AbstractColorSpace
    implements ColorSpace2
{
    /**
     * This is empty until setColor runs. getRgb then returns zeros.
     */
    private float[] rgb;

    /**
     * Creates an instance of an AbstractColorSpace.
     * 
     */
    public AbstractColorSpace()
    {
        rgb=new float[0];
    }

    /**
     * Creates an instance of an AbstractColorSpace.
     * @param color color.
     * 
     */
    public AbstractColorSpace(ColorValue color)
    {
        rgb=new float[0];
        setColor(color.copy());
    }

    /**
     * Set color.
     *
     * @param color the new color.
     * 
     */
    @Override
    public void setColor(ColorValue color)
    {
        rgb=new float[3];
        // The & 0xff keeps the low eight bits, so a component maps into 0..1. For example, 128
        // gives about 0.502.
        rgb[0]=((float)(color.getR()& 0xff)) / 255.0f;
        rgb[1]=((float)(color.getG()& 0xff)) / 255.0f;
        rgb[2]=((float)(color.getB()& 0xff)) / 255.0f;
    }
    /**
     * Returns true when this colorspace is used.
     *
     * @return           true when this colorspace is used.
     */
    @Override
    public boolean isActive()
    {
        return true;
    }
    /**
     * Fills the color for this colorspace.
     * @param x               X coordinate.
     * @param y               Y coordinate.
     * @param a               the alpha value.
     * @param bytes           red, green and blue values.
     */
    @Override
    public void fillColor(float x, float y, float a, float[] bytes)
    {
    }
    /**
     * Converts a gamma-encoded color component to a linear one.
     */
    public static float toLinear(float val)
    {
        // This is the sRGB decoding curve. 0.002 gives about 0.000155, and 0.5 gives ((0.555 /
        // 1.055) ^ 2.4), about 0.214.
        if (val <= 0.04045)
            return val / 12.92f;
        else{
            return MathHelper.pow((val+0.055f)/1.055f, 2.4f);
            }
    }
    /**
     * Get the RGB values for this colorspace.
     * @param linear          color is linear.
     *
     * @return                red, green and blue values.
     * 
     */
    @Override
    public float[] getRgb(boolean linear)
    {
        // A new array is returned on every call, so callers may modify it without changing this
        // color.
        float[] tmp=new float[3];
        if (ArrayBase.wrap(rgb).getLength() == 3)
        {
            if (!linear)
            {
                tmp[0]=rgb[0];
                tmp[1]=rgb[1];
                tmp[2]=rgb[2];
            }
            else
            {
                tmp[0]=toLinear(rgb[0]);
                tmp[1]=toLinear(rgb[1]);
                tmp[2]=toLinear(rgb[2]);
            }
        }
        return tmp;
    }

    /**
     * Convert pixels from this colorspace.
     *
     * @param topX         the X coordinate of the convertion area.
     * @param topY         the Y coordinate of the convertion area.
     * @param xStep        the xStep of the convertion area.
     * @param yStep        the yStep of the convertion area.
     * @param blockWidth   the width of the convertion area.
     * @param blockHeight  the height of the convertion area.
     * @param pixels       the pixels.
     *
     * @return             the converted rows.
     */
    @Override
    public float[][][] convertRows(float topX, float topY, float xStep, float yStep, int blockWidth, int blockHeight, float[][][] pixels)
    {
        // pixels needs at least blockHeight rows. Every row starts at topX, and topY advances by
        // yStep per row.
        float[][][] ret=new float[blockHeight][][];
        int i=0;
        while (i < blockHeight)
        {
            ret[i]=convertLine(topX, topY, xStep, blockWidth, pixels[i], null);
            ++i;
            topY+=yStep;
        }

        return ret;
    }
    /**
     * Convert a line of pixels from this colorspace.
     *
     * @param startX        the X coordinate of the convertion line.
     * @param startY        the Y coordinate of the convertion line.
     * @param rowStep       the step of the convertion area.
     * @param lineWidth     the width of the convertion line.
     * @param source        the pixels to be converted.
     * @param dest          the convertion destination.
     *
     * @return              the converted pixels.
     */
    @Override
    public float[][] convertLine(float startX, float startY, float rowStep, int lineWidth, float[][] source, float[][] dest)
    {
        float[][] ret=dest;
        // A supplied dest is filled in place and returned. Only a null dest causes an allocation.
        if (ret == null){ ret= FloatMatrix.create(lineWidth, 3);}
        for (int i=0; i < lineWidth; ++i)
        {
            // Index 3 of each source pixel is read as alpha, so each source pixel needs at least
            // four entries.
            fillColor(startX, startY, source[i][3], ret[i]);
            startX+=rowStep;
        }

        return ret;
    }

}
