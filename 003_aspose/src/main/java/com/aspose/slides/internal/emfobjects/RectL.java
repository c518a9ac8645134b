package com.aspose.slides.internal.emfobjects;

/**
 * The RectL structure of enhanced metafiles: a rectangle given by four signed 32-bit values, left,
 * top, right and bottom (both edges inclusive).
 */
public class RectL {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public RectL(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
