package com.aspose.slides;

/**
 * Values of an ActiveX control's element that the control itself does not expose, kept as read
 * so they are written back: its top and left in points, whether it shows as an icon, and the
 * name (license string) stored in the control's binary data.
 */
class ControlProperties
{
    private double top;
    private double left;
    private boolean hidden;
    private String name;

    final double getTop()
    {
        return top;
    }

    final void setTop(double value)
    {
        top = value;
    }

    final double getLeft()
    {
        return left;
    }

    final void setLeft(double value)
    {
        left = value;
    }

    final void setHidden(boolean value)
    {
        hidden = value;
    }

    final String getName()
    {
        return name;
    }

    final void setName(String value)
    {
        name = value;
    }
}
