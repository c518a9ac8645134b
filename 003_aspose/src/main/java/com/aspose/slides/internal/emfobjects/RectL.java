package com.aspose.slides.internal.emfobjects;

import com.aspose.slides.internal.imaging3.Rectangle2;

/**
 * The RectL structure of enhanced metafiles: a rectangle given by four signed 32-bit values, left,
 * top, right and bottom (both edges inclusive).
 */
public class RectL {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    /**
     * The empty rectangle at the origin.
     */
    public RectL() {
        this(0, 0, 0, 0);
    }

    public RectL(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }

    public final int getRight() {
        return right;
    }

    public final int getBottom() {
        return bottom;
    }

    /**
     * The width, right less left.
     */
    public final int getWidth() {
        return right - left;
    }

    /**
     * The height, bottom less top.
     */
    public final int getHeight() {
        return bottom - top;
    }

    /**
     * The rectangle as a runtime rectangle: left, top, width and height.
     */
    public final Rectangle2 toRectangle() {
        return new Rectangle2(left, top, getWidth(), getHeight());
    }
}
