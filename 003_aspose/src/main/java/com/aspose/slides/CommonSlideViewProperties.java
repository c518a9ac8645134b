package com.aspose.slides;

/**
 * The zoom of a slide or notes view: a scale in percent, and whether the view scales to fit the
 * window instead.
 */
public class CommonSlideViewProperties implements ICommonSlideViewProperties
{
    private int scale = 100;
    private boolean variableScale;

    CommonSlideViewProperties()
    {
    }

    /**
     * The zoom in percent.
     */
    @Override
    public int getScale()
    {
        return scale;
    }

    @Override
    public void setScale(int value)
    {
        scale = value;
    }

    /**
     * Whether the view fits its content to the window, so that the scale follows the window.
     */
    @Override
    public boolean getVariableScale()
    {
        return variableScale;
    }

    @Override
    public void setVariableScale(boolean value)
    {
        variableScale = value;
    }
}
