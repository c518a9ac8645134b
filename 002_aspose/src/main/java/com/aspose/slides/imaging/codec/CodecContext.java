/*
 * Holds an integer index and a coordinate pair clamped to [0, 1]. isCentered is true only when the
 * index is 0 and both coordinates lie strictly between 0.49 and 0.51, which the default
 * constructor's (0, 0.5, 0.5) meets.
 */
package com.aspose.slides.imaging.codec;

public class CodecContext {
    private final int index;

    private final float x;

    private final float y;

    public CodecContext() {
        this(0, 0.5f, 0.5f);
    }

    public CodecContext(int index, float x, float y) {
        this.index = index;
        // Both coordinates are clamped to [0, 1].
        this.x = x > 1 ? 1 : x < 0 ? 0 : x;
        this.y = y > 1 ? 1 : y < 0 ? 0 : y;
    }

    public int getIndex() {
        return this.index;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public boolean isCentered() {
        return isZero(getIndex()) && isHalfwayX(getX()) && isHalfwayY(getY());
    }

    public static boolean isZero(int val) {
        return val == 0;
    }

    public static boolean isHalfwayY(float val) {
        // The open range allows small float error around 0.5. Exactly 0.49 or 0.51 does not count
        // as halfway, and neither do clamped inputs such as -3 (which becomes 0).
        return val > 0.49f && val < 0.51f;
    }

    public static boolean isHalfwayX(float val) {
        return val > 0.49f && val < 0.51f;
    }
}
