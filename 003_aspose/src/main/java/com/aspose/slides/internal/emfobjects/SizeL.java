package com.aspose.slides.internal.emfobjects;

/**
 * The SizeL structure of enhanced metafiles: a width (cx) and a height (cy), each a 32-bit value.
 */
public class SizeL {
    private final long cx;
    private final long cy;

    public SizeL(long cx, long cy) {
        this.cx = cx;
        this.cy = cy;
    }

    /**
     * The width.
     */
    public final long getCx() {
        return cx;
    }

    /**
     * The height.
     */
    public final long getCy() {
        return cy;
    }
}
