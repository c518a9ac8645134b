package com.aspose.slides;

/**
 * Settings of one chart data point that are kept apart from its values, such as whether a
 * negative value is drawn with inverted colors.
 */
class DataPointProperties
{
    private boolean invertIfNegative;

    boolean getInvertIfNegative()
    {
        return invertIfNegative;
    }

    void setInvertIfNegative(boolean value)
    {
        invertIfNegative = value;
    }
}
