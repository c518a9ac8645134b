package com.aspose.slides.internal.geometry3;

/**
 * The base of the gradient brushes of the drawing model. Color stops, when set, replace the
 * brush's two end colors; blend factors and positions, when set, shape how the colors mix along
 * the gradient (the runtime's Blend). Null means not set.
 */
public abstract class GradientBrush extends TransformBrush
{
    private GradientStop[] colorStops;
    private float[] blendFactors;
    private float[] blendPositions;

    public GradientStop[] getColorStops()
    {
        return colorStops;
    }

    public void setColorStops(GradientStop[] value)
    {
        colorStops = value;
    }

    public float[] getBlendFactors()
    {
        return blendFactors;
    }

    public float[] getBlendPositions()
    {
        return blendPositions;
    }

}
