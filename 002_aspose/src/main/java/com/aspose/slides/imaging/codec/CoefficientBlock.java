/*
 * Describes a rectangle by its left, top, width and height, with a horizontal and vertical
 * resolution. Factories build it from a plain size, from corner coordinates or from pixel corners,
 * and all of them go through the private constructor. That constructor replaces both resolutions
 * with 96 when either is zero and records this in usesDefaultResolution. The derived getters pass
 * the width, height and resolutions to Helper for inch, pixel and ratio values.
 */
package com.aspose.slides.imaging.codec;

import com.aspose.slides.imaging.Helper;
import com.aspose.slides.ms.system.drawing.Size;

public class CoefficientBlock {
    private final int left;

    private final int top;

    private final int width;

    private final int height;

    private double horizontalResolution;

    private double verticalResolution;

    private boolean usesDefaultResolution;

    public static CoefficientBlock empty() {
        return new CoefficientBlock(0, 0, 0, 0, 0, 0);
    }

    public static CoefficientBlock ofSize(int width, int height, double resolutionX, double resolutionY) {
        return new CoefficientBlock(0, 0, width, height, resolutionX, resolutionY);
    }
    
    public static CoefficientBlock ofCorners(int xMin, int yMin, int xMax, int yMax, double resolutionX, double resolutionY) {
        // Corners become a size by subtraction. (10, 20, 110, 70) gives left 10, top 20 and a size
        // of 100 x 50, and an xMax below xMin yields a negative width that is not rejected.
        return new CoefficientBlock(xMin, yMin, xMax - xMin, yMax - yMin, resolutionX, resolutionY);
    }

    public static CoefficientBlock ofPixels(int xMin, int yMin, int xMax, int yMax, int resolutionX, int resolutionY) {
        int width = xMax - xMin;
        int height = yMax - yMin;
        // The stored resolution is the width or height divided by Helper.unitsPerInch of the
        // input, not the input itself. An input of 0 maps to 0, which the constructor then turns
        // into 96 on both axes.
        double horizontalResolution = resolutionX != 0 ? (width) / Helper.unitsPerInch(resolutionX) : 0;
        double verticalResolution = resolutionY != 0 ? (height) / Helper.unitsPerInch(resolutionY) : 0;
        return new CoefficientBlock(xMin, yMin, width, height, horizontalResolution, verticalResolution);
    }

    private CoefficientBlock(int left, int top, int width, int height, double horizontalResolution, double verticalResolution) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
        // Both axes are replaced together even if only one is zero, so (300, 0) becomes (96, 96).
        // isDefaultResolution reports that this substitution happened.
        if (horizontalResolution == 0 || verticalResolution == 0)
        {
            // Fall back to 96 DPI when a resolution is missing.
            this.usesDefaultResolution = true;
            this.horizontalResolution = 96;
            this.verticalResolution = 96;
        }
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    /**
     * Right and bottom are computed, not stored, so they always equal left + width and top +
     * height.
     */
    public int getRight() {
        return this.getLeft() + this.getWidth();
    }

    public int getBottom() {
        return this.getTop() + this.getHeight();
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public double getHorizontalResolution() {
        return this.horizontalResolution;
    }

    public double getVerticalResolution() {
        return this.verticalResolution;
    }

    public boolean isDefaultResolution() {
        return this.usesDefaultResolution;
    }

    public double getWidthInches() {
        return Helper.toInches(this.width, this.horizontalResolution);
    }

    public double getHeightInches() {
        return Helper.toInches(this.height, this.verticalResolution);
    }

    /**
     * Pixel sizes are derived from getWidthInches and getHeightInches, so they depend on the
     * resolution, including a substituted 96.
     */
    public int getWidthPixels() {
        return Helper.roundToInt(this.getWidthInches());
    }

    public int getHeightPixels() {
        return Helper.roundToInt(this.getHeightInches());
    }
    
    public int getWidthRatio() {
        return Helper.scale(this.getWidth(), this.getHorizontalResolution());
    }

    public int getHeightRatio() {
        return Helper.scale(this.getHeight(), this.getVerticalResolution());
    }

    public Size getSize() {
        return new Size(this.width, this.height);
    }
}
