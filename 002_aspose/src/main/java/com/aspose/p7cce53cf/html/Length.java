package com.aspose.p7cce53cf.html;

import com.aspose.css.util.CssLengthParser;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 Represents a length with a {@link com.aspose.p7cce53cf.html.LengthUnit}.
*/
public class Length
{
    /**
     * Number followed directly by the unit suffix, with no space.
     */
    private static final String FORMAT_PATTERN = "{0}{1}";

    private float value = -1;
    private int unit;
    private boolean auto;
    private boolean inherit;

    /**
     Initializes a new instance of the {@link com.aspose.p7cce53cf.html.Length} class.
     
     @param value Is need auto sizing.
    */
    public Length(boolean value)
    {
        // The value is 0 in points and inherit is false.
        this(0, LengthUnit.PX_UNIT_CODE_PT, value, false);
    }

    /**
     Initializes a new instance of the {@link com.aspose.p7cce53cf.html.Length} class.
     The unit of this length is points.
     
     @param value The value.
    */
    public Length(float value)
    {
        // The unit is PX_UNIT_CODE_PT, registered in LengthUnit as "Pt".
        this(value, LengthUnit.PX_UNIT_CODE_PT, false, false);
    }

    /**
     Initializes a new instance of the {@link com.aspose.p7cce53cf.html.Length} class.
     
     @param value The value.
     @param unit The unit.
    */
    public Length(float value, int unit)
    {
        this(value, unit, false, false);
    }

    /**
     Initializes a new instance of the {@link com.aspose.p7cce53cf.html.Length} class.
     
     @param value The value.
     @param unit The unit.
     @param auto Is need auto sizing.
     @param inherit Is inherited.
    */
    public Length(float value, int unit, boolean auto, boolean inherit)
    {
        this.value = value;
        this.unit = unit;
        this.auto = auto;
        this.inherit = inherit;
    }


    /**
     Gets the unit.
     
     @return Value of the length unit enumeration.
    */
    public int getUnit()
    {
        return unit;
    }

    /**
     Sets the unit.
     
     @param value Value of the length unit enumeration.
    */
    public void setUnit(int value)
    {
        // The value is not checked. Codes outside 0 to 8, including UNIT_NONE, make toString
        // throw.
        unit = value;
    }

    /**
     @return whether the length is inherited.
    */
    public boolean isInherit()
    {
        return inherit;
    }

    /**
     @param value whether the length is inherited.
    */
    public void setInherit(boolean value)
    {
        inherit = value;
    }

    /**
     @return whether the length is sized automatically.
    */
    public boolean isAuto()
    {
        return auto;
    }

    /**
     @param value whether the length is sized automatically.
    */
    public void setAuto(boolean value)
    {
        auto = value;
    }

    /**
     Determines whether the specified {@link com.aspose.p7cce53cf.html.Length}-instances are the same.
     
     @param other an instance of the {@link com.aspose.p7cce53cf.html.Length} class.
     @return <b>true</b> if the specified {@link com.aspose.p7cce53cf.html.Length}-instances are the same; otherwise, false.
    */
    public boolean isSameAs(Length other)
    {
        return equals(other);
    }

    /**
     Determines whether the specified {@link java.lang.Object}-instances are the same.
     
     @param obj a {@link java.lang.Object}-instance.
     @return <b>true</b> if the specified {@link java.lang.Object}-instances are the same; otherwise, false.
    */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Length)) return false;
        Length len = (Length) obj;
        if (TypeUtil.referenceEquals(null, len))
            return false;
        // Two auto lengths are equal whatever their value, unit or inherit flag. The same holds
        // for two inherit lengths.
        if (isAuto() && len.isAuto())
            return true;
        if (isInherit() && len.isInherit())
            return true;
        // A flag set on only one side does not decide the result. Unit and value are compared as
        // usual, so Length(true) and Length(0f) can compare equal.
        return getUnit() == len.getUnit()
                && FloatUtils.areEqual(getValue(), len.getValue());
    }

    /**
     Returns a {@link java.lang.String} that represents the current {@link com.aspose.p7cce53cf.html.Length}-instance.
     
     @return A {@link java.lang.String} that represents the current {@link java.lang.Object}-instance.
    */
    @Override
    public String toString()
    {
        // Auto is tested first, so a length that is both auto and inherit prints "auto".
        if (isAuto())
            return "auto";
        if (isInherit())
            return "inherit";

        String u;
        switch (getUnit())
        {
            case LengthUnit.PX_UNIT_CODE_PT:
                u = "pt";
                break;

            case LengthUnit.UNIT_CM:
                u = "cm";
                break;

            case LengthUnit.UNIT_EM:
                u = "em";
                break;

            case LengthUnit.UNIT_MM:
                u = "mm";
                break;

            case LengthUnit.UNIT_PX:
                u = "px";
                break;

            case LengthUnit.UNIT_EX:
                u = "ex";
                break;

            case LengthUnit.UNIT_IN:
                u = "in";
                break;

            case LengthUnit.UNIT_PC:
                u = "pc";
                break;

            case LengthUnit.UNIT_PERCENTS:
                u = "%";
                break;

            default:
                // Also reached for UNIT_NONE and for any code set through setUnit outside 0 to 8.
                throw new ArgumentOutOfRangeException(StringHelper.format(CultureInfo.getInvariantCulture(), "The Unit is out of range: {0}", getUnit()));
        }

        // The invariant culture keeps the number format independent of the current locale.
        return StringHelper.format(CultureInfo.getInvariantCulture(), FORMAT_PATTERN, getValue(), u);
    }


    /**
     Returns the larger of two lengths; a percentage wins over a length in another unit.
     
     @param l1 the first length.
     @param l2 the second length.
     @return the larger length.
    */
    public static Length max(Length l1, Length l2)
    {
        // A percentage wins regardless of its value: 1% is returned over 100 pt. The auto and
        // inherit flags are ignored throughout.
        if (l1.getUnit() == LengthUnit.UNIT_PERCENTS && l2.getUnit() != LengthUnit.UNIT_PERCENTS)
            return l1;
        if (l2.getUnit() == LengthUnit.UNIT_PERCENTS && l1.getUnit() != LengthUnit.UNIT_PERCENTS)
            return l2;

        // When the values are equal, l2 is returned. Two percentages are compared here by value
        // alone.
        if (l1.getUnit() == l2.getUnit())
            return l1.getValue() > l2.getValue() ? l1 : l2;
        // Different absolute units are compared after CssLengthParser.toPointsDefault. A tie again
        // returns l2.
        return CssLengthParser.toPointsDefault(l1) > CssLengthParser.toPointsDefault(l2) ? l1 : l2;
    }

    /**
     Converts this length to em units unless it is already relative (em, ex or percents).
     
     @param fontSize the font size to divide by.
     @return true if the length was converted.
    */
    public boolean convertToEm(float fontSize)
    {
        // Relative units are left untouched and the method reports false.
        if ((getUnit() == LengthUnit.UNIT_EM) || (getUnit() == LengthUnit.UNIT_EX) || (getUnit() == LengthUnit.UNIT_PERCENTS))
            return false;
        float points = CssLengthParser.toPointsDefault(this);
        setUnit(LengthUnit.UNIT_EM);
        // The value is first converted to points and then divided: 12 pt with fontSize 16 becomes
        // 0.75 em. Float division does not throw, so a fontSize of 0 gives Infinity or
        // NaN.
        setValue(points / fontSize);
        return true;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
