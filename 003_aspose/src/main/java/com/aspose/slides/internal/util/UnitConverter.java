/*
 * Converts lengths among points, pixels, inches, millimetres, centimetres, twips and EMUs, with
 * points as the common unit. Each method reads POINTS_PER_INCH when it is called, so the pixel,
 * metric and EMU factors all follow that field. The Int variants round through
 * BinaryUtils.toRoundedInt.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * Helper class that provides unit conversion methods.
 * 
 */
public class UnitConverter 
{
    /** Points per inch. */
    public static double POINTS_PER_INCH = 72;
    
    public static final int ROUNDED_FIFTY = ValueConverter.toInt32(50.0, 14);

    public static double pointsToPixels(double point) {
        // Pixels are taken at 96 per inch: 72 points give 96 pixels, and 12 points give 16.
        return pointsAtResolution(point, 96);
    }

    public static double pointsAtResolution(double point, double resolution) {
        return point / POINTS_PER_INCH * resolution;
    }

    public static int pointsToPixelsInt(double point) {
        return BinaryUtils.toRoundedInt(pointsToPixels(point));
    };

    public static double toHundredthsOfMm(double point) {
        return point / getPointsPerThousandthMm();
    }

    public static int toHundredthsOfMmInt(double point) {
        return BinaryUtils.toRoundedInt(toHundredthsOfMm(point));
    }

    public static double pixelsToPoints(double pixel) {
        // Inverse of pointsToPixels: 96 pixels give 72 points.
        return pixelsAtResolution(pixel, 96);
    }

    public static double pixelsAtResolution(double pixel, double resolution) {
        return pixel / resolution * POINTS_PER_INCH;
    }

    public static double pointsToInches(double points) {
        return points / POINTS_PER_INCH;
    }

    public static double mmToPoints(double meters) {
        return meters * getPointsPerMm();
    }

    public static double cmToPoints(double centimeters) {
        return centimeters * getPointsPerCm();
    }

    public static int pointsToTwips(double points) {
        // 20 twips per point, so 1.5 points give 30.
        return BinaryUtils.toRoundedInt(points * 20f);
    }

    /**
     * 1 point gives 12700, and 2.5 points give 31750 after rounding.
     */
    public static int pointsToEmu(double points) {
        // 12 700 EMUs per point
        return BinaryUtils.toRoundedInt(points * 12700.0);
    }

    /**
     * The int EMU value is divided as a double, so 457200 gives 0.5 rather than a truncated
     * result.
     */
    public static double emuToInches(int emu) {
        // 914 400 EMUs per inch
        return emu / getEmuPerInch();
    }

    /** points per hundredth inch. */
    public static float getPointsPerHundredthInch() {
        return (float) POINTS_PER_INCH * (0.01f);
    }

    /** points per thousandth inch. */
    public static float getPointsPerThousandthInch() {
        return (float) POINTS_PER_INCH * 0.001F;
    }

    private static double getPointsPerMm() {
        // 25.4 mm per inch, so about 2.8346 points per millimetre and 28.346 points per
        // centimetre.
        return POINTS_PER_INCH / 25.4;
    }

    /** points per tenth mm. */
    public static float getPointsPerTenthMm() {
        // The float getters narrow the double factor before scaling, so they carry only float
        // precision; the tenth-mm value is about 0.28346.
        return (float) getPointsPerMm() * (0.1f);
    }

    /** points per hundredth mm. */
    public static float getPointsPerHundredthMm() {
        return (float) getPointsPerMm() * (0.01f);
    }

    /** points per thousandth mm. */
    public static float getPointsPerThousandthMm() {
        return (float) getPointsPerMm() * (0.001f);
    }

    private static double getPointsPerCm() {
        return getPointsPerMm() * 10;
    }

    private static double getEmuPerInch() {
        return 12700.0 * POINTS_PER_INCH;
    }
}
