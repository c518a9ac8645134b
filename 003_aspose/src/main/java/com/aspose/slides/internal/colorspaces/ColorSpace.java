package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.cos.CosWrapper;

/**
 * A PDF colour space as the page painter uses it: its family name, how many components a colour
 * has, the conversion of a colour to RGB and the initial colour of the space.
 */
public abstract class ColorSpace implements CosWrapper
{
    private ColorValue defaultColor;

    /**
     * The family name (DeviceRGB, ICCBased, Pattern, ...).
     */
    public abstract String getTypeName();

    public abstract int getComponentCount();

    /**
     * Converts the components of a colour of this space to red, green and blue in 0..1.
     */
    public abstract float[] toRgb(float[] components);

    /**
     * The colour a graphics state starts with when this space is selected; made once.
     */
    public ColorValue getDefaultColor()
    {
        if (defaultColor == null)
            defaultColor = new ColorValue(getInitialComponents(), this);
        return defaultColor;
    }

    /**
     * The components of the initial colour: all 0 (black for the gray and RGB families); spaces
     * whose initial colour differs override this.
     */
    protected float[] getInitialComponents()
    {
        return new float[getComponentCount()];
    }
}
