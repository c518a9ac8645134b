package com.aspose.slides.presetgeometry;

/**
 * The text settings a run of text is laid out with. The width is the text size in hundredths of a
 * point, so 1800 is 18 points; text warps use the largest width of a paragraph as its line
 * thickness.
 */
public class PathContext {
    private double width;

    public PathContext(double width) {
        this.width = width;
    }

    /**
     * A context of width 0, to be given its width through setWidth before layout.
     */
    public PathContext() {
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double value) {
        this.width = value;
    }
}
