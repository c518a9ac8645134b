package com.aspose.slides.imaging.codec;

/**
 * The place and size of an image in whole pixels: the left and top edges and the width and height.
 */
public class ImageBounds {
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    public ImageBounds(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
