/*
 * Width and height of a page as Length values; unlike the margin setters, these accept null.
 */
package com.aspose.pagesetup;

public class PageSize {
    private Length width;
    private Length height;

    public PageSize(Length width, Length height) {
        setWidth(width);
        setHeight(height);
    }

    public Length getWidth() {
        return width;
    }

    public void setWidth(Length value) {
        width = value;
    }

    public Length getHeight() {
        return height;
    }

    public void setHeight(Length value) {
        height = value;
    }
}
