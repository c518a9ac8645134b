/*
 * Holds a number and an int unit code from MeasureUnit and prints them as text such as "12.5cm".
 * getUnitName maps the code to its suffix, and UnitConverter uses that suffix to pick a factor.
 */
package com.aspose.pagesetup;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.globalization.CultureInfo;

public class Length {
    private float value;
    private int unit;

    /**
     * A fixed en-US culture keeps the decimal point a period whatever the system locale.
     */
    private static final CultureInfo LOCALE = new CultureInfo("en-US");

    public Length(float value, int unit) {
        setValue(value);
        setUnit(unit);
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int value) { unit = value; }

    public float getValue() { return value; }

    public void setValue(float value) { this.value = value; }

    @Override
    public String toString() {
        return StringHelper.format(LOCALE, "{0}{1}", value, getUnitName(getUnit()));
    }

    public static String getUnitName(int unit) {
        switch (unit) {
            case MeasureUnit.CM:
                return "cm";
            case MeasureUnit.IN:
                return "in";
            case MeasureUnit.PT:
                return "pt";
            case MeasureUnit.MM:
                return "mm";
            // Codes other than the four named ones also print as px, and UnitConverter then treats
            // them as pixels.
            case MeasureUnit.PX:
            default:
                return "px";
        }
    }
}
