package com.aspose.slides.presetgeometry;

/**
 * One dash of a dash pattern: the dash length and the space after it, both in thousandths of a
 * percent of the line width (100000 is one line width).
 */
public final class DashStop {
    private final int length;
    private final int space;

    public DashStop(int length, int space) {
        this.length = length;
        this.space = space;
    }

    public int getLength() {
        return this.length;
    }

}
