package com.aspose.slides.ms.core.System.Drawing;

import com.aspose.slides.internal.pixels.Resolution;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Converts lengths between the graphics units of the drawing runtime (0 world, 1 display,
 * 2 pixel, 3 point, 4 inch, 5 document, 6 millimeter). World, display and pixel are device
 * units: their length depends on the resolution, the screen's by default (96 dots per inch
 * when there is no screen).
 */
public final class UnitConverter {
    private UnitConverter() {
    }

    /**
     * The dots per inch of the screen.
     */
    public static float getDpi() {
        return Resolution.defaultDpiY();
    }

    /**
     * The screen's pixels per point: AWT sizes fonts at 72 dots per inch, so a size in points
     * times this factor is the size in the screen's pixels.
     */
    public static float getDpiScale() {
        return getDpi() / 72f;
    }

    /**
     * True for the units whose length is a device pixel (display and pixel).
     */
    public static boolean isDeviceUnit(int unit) {
        return unit == 1 || unit == 2;
    }

    /**
     * Converts a length from one unit to another at the screen's resolution.
     */
    public static float convert(int fromUnit, int toUnit, float value) {
        return convertRelative(fromUnit, toUnit, getDpi(), value);
    }

    /**
     * Converts a length from one unit to another, device units taken at the given dots per inch.
     */
    public static float convertRelative(int fromUnit, int toUnit, float dpi, float value) {
        if (fromUnit == toUnit) {
            return value;
        }
        double inches = value / unitsPerInch(fromUnit, dpi);
        return (float) (inches * unitsPerInch(toUnit, dpi));
    }

    private static double unitsPerInch(int unit, float dpi) {
        switch (unit) {
            case 0:
            case 1:
            case 2:
                return dpi;
            case 3:
                return 72.0;
            case 4:
                return 1.0;
            case 5:
                return 300.0;
            case 6:
                return 25.4;
            default:
                throw new ArgumentException("Invalid graphics unit: " + unit);
        }
    }
}
