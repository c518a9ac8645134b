package com.aspose.slides.internal.encryption;

/**
 * A rectangle given by its left and top corner and its size, as an anchor record stores it.
 */
public interface IBounds {
    int getLeft();

    int getTop();

    int getWidth();

    int getHeight();

    /**
     * The right edge: left plus width.
     */
    default int getRight() {
        return getLeft() + getWidth();
    }

    /**
     * The bottom edge: top plus height.
     */
    default int getBottom() {
        return getTop() + getHeight();
    }
}
