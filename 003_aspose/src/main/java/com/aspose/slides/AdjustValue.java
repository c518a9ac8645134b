/*
 * Holds one named adjustment number as a long, which can be read raw or divided by 60000 as a
 * float, and can be filled from text made of val, spaces and digits. The copy constructor sets the
 * copied flag, and any change made through setMilliseconds, or through a setter that routes to it,
 * clears the flag again.
 */
package com.aspose.slides;

class AdjustValue extends BaseElement implements IAdjustValue
{
    private String name;
    private long milliseconds;
    private boolean copied;

    public final long getMilliseconds()
    {
        return milliseconds;
    }

    public final void setMilliseconds(long value)
    {
        milliseconds = value;
        copied = false;
    }

    public final float getMinutes()
    {
        // The division is done in double before narrowing to float, so 5400000 gives 90.0.
        return (float)(milliseconds / 60000.0);
    }

    public final void setMinutes(float value)
    {
        // Scales by 60000 and rounds half to even, so 1.5 becomes 90000; going through
        // setMilliseconds also clears copied.
        setMilliseconds(com.aspose.slides.internal.conversion.ValueConverter.toInt64(com.aspose.slides.ms.System.IndexMath.roundToEven(value * 60000.0), 14));
    }

    /**
     * Sets the raw value (the same as setMilliseconds).
     */
    public final void setRawValue(long value)
    {
        setMilliseconds(value);
    }

    /**
     * Sets the value as an angle in degrees, stored in 60000ths of a degree (the same as
     * setMinutes).
     */
    public final void setAngleValue(float value)
    {
        setMinutes(value);
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final boolean isCopied()
    {
        return copied;
    }

    public final void setCopied(boolean value)
    {
        copied = value;
    }

    public AdjustValue(String name, long milliseconds)
    {
        this.name = name;
        this.milliseconds = milliseconds;
    }

    public AdjustValue(AdjustValue another)
    {
        name = another.getName();
        milliseconds = another.getMilliseconds();
        copied = true;
    }

    public AdjustValue(String name, String value)
    {
        this.name = name;
        // The name is assigned first so that a parse error message can include it.
        parseValue(value);
    }

    public final void parseValue(String csValue)
    {
        if (csValue.charAt(0) != 'v' && csValue.charAt(1) != 'a' && csValue.charAt(2) != 'l' && csValue.charAt(3) != ' ')
        {
            throw new PptxReadException(com.aspose.slides.ms.System.StringExtensions.format("Error reading adjustment value: {0} = \"{1}\"", name, csValue));
        }
        int start;
        // Skips any run of spaces after the four-character prefix, so "val 50000" parses from
        // index 4 and "val   25" from index 6.
        for (start = 4; start < csValue.length() && csValue.charAt(start) == ' '; start++) ;

        // Unlike setMilliseconds, this leaves copied as it was.
        milliseconds = com.aspose.slides.ms.System.Xml.NumberParser.toInt64(com.aspose.slides.ms.System.StringExtensions.substring(csValue, start));
    }
}
