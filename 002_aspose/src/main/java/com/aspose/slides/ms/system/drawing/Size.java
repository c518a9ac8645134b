package com.aspose.slides.ms.system.drawing;

import com.aspose.slides.ms.lang.Struct;

import java.awt.Dimension;

/**
 * Integer width and height (the runtime's Size), a mutable value type; equality and hashing come
 * from Struct, field by field.
 */
public class Size extends Struct {
    /**
     * Shared instance of 0 x 0; callers copy it before changing it.
     */
    public static final Size EMPTY = new Size();

    private int width;
    private int height;

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static Size fromDimension(Dimension value) {
        return new Size(value.width, value.height);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public void copyTo(Size target) {
        target.width = width;
        target.height = height;
    }

    public Size copy() {
        Size result = new Size();
        copyTo(result);
        return result;
    }
}
