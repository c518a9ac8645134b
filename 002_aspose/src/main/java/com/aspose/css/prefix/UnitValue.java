package com.aspose.css.prefix;

import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * A CSS number with its unit, such as 12px, 50% or 1.5 (no unit). Written as CSS text it is the
 * number in the en-US form followed by the unit suffix.
 */
public class UnitValue
{
    /** The culture numbers are written in. */
    public static final CultureInfo CULTURE_EN_US = StyleResolver.CULTURE_EN_US;

    // Unit suffixes, indexed by the LengthUnit value
    private static final String[] SUFFIXES = {"", "%", "em", "ex", "px", "cm", "mm", "in", "pt", "pc", "deg", "rad",
            "grad", "ms", "s", "Hz", "kHz", "dpi", "dpcm", "dppx"};

    private final float value;
    private final LengthUnit unit;

    public UnitValue(float value, LengthUnit unit)
    {
        this.value = value;
        this.unit = unit;
    }

    /**
     * The number, in the unit of this value.
     */
    public float getValue()
    {
        return value;
    }

    public LengthUnit getUnit()
    {
        return unit;
    }

    /**
     * The CSS text: 12px, 50%, 1.5.
     */
    @Override
    public String toString()
    {
        return FloatUtils.formatWithCulture(value, CULTURE_EN_US) + SUFFIXES[unit.getValue()];
    }
}
