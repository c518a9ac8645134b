package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

/**
 * The horizontal and vertical resolution of an image in dots per inch.
 */
public class DpiInfo {
    private double dpiX;
    private double dpiY;

    public DpiInfo() {
    }

    public DpiInfo(double dpiX, double dpiY) {
        this.dpiX = dpiX;
        this.dpiY = dpiY;
    }

    public double getDpiX() {
        return dpiX;
    }

    public void setDpiX(double value) {
        dpiX = value;
    }

    public double getDpiY() {
        return dpiY;
    }

    public void setDpiY(double value) {
        dpiY = value;
    }
}
