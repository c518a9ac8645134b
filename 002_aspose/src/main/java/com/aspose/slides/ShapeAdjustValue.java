/*
 * Holds one named shape adjustment as a raw long, which can be set directly, copied from another
 * adjustment, or parsed from attribute text of the form "val N". The value is also exposed as an
 * angle by dividing the raw value by 60000. A dirty flag is set on copies and cleared whenever the
 * raw value is assigned through setRawValue.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringExtensions;

class ShapeAdjustValue extends AdjustmentBase
{
    public ShapeAdjustValue(String name, long rawValue)
    {
        this.name = name;
        this.rawValue = rawValue;
    }

    public ShapeAdjustValue(ShapeAdjustValue adjustment)
    {
        name = adjustment.getName();
        rawValue = adjustment.getRawValue();
        dirty = true;
    }

    public ShapeAdjustValue(String name, String adjustAttribute)
    {
        this.name = name;
        parse(adjustAttribute);
    }

    public long getRawValue()
    {
        return rawValue;
    }

    public void setRawValue(long value)
    {
        rawValue = value;
        dirty = false;
    }

    /**
     * For example, a raw value of 5400000 yields 90.0.
     */
    public float getAngle()
    {
        return (float)(rawValue / 60000.0d);
    }

    public void setAngle(float value)
    {
        setRawValue(com.aspose.slides.ms.lang.TypeConverter.toFixedPoint(com.aspose.slides.ms.convert.MathHelper.toInt(value * 60000.0d), 14));
    }

    private String name;

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    private long rawValue;

    private boolean dirty;

    public boolean isDirty()
    {
        return dirty;
    }

    public void setDirty(boolean value)
    {
        dirty = value;
    }

    public void parse(String adjustAttribute)
    {
        // Input shorter than four characters fails in charAt with an index exception before this
        // check can throw the read exception.
        if (adjustAttribute.charAt(0) != 'v' || adjustAttribute.charAt(1) != 'a' || adjustAttribute.charAt(2) != 'l' || adjustAttribute.charAt(3) != ' ')
        {
            throw new PptxReadException(StringExtensions.format("Error reading adjustment value: {0} = \"{1}\"", name, adjustAttribute));
        }

        // Skips any extra spaces after "val ", so "val   21600" sets rawValue to 21600.
        int i = 4;
        while (i < adjustAttribute.length() && adjustAttribute.charAt(i) == ' ')
        {
            i++;
        }

        rawValue = Convert.parseLong(StringExtensions.substring(adjustAttribute, i));
    }
}
