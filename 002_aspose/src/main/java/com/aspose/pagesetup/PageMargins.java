/*
 * Holds the four page margins as Length values. Each starts at 0 cm, and each setter throws on
 * null, so a getter never returns null.
 */
package com.aspose.pagesetup;

import com.aspose.css.util.Preconditions;

public class PageMargins {
    /**
     * PageLayout and PageSettings.getPageMargins return this object itself, so its setters change
     * that layout's margins directly.
     */
    private Length top;
    private Length bottom;
    private Length left;
    private Length right;

    public PageMargins() {
        setTop(new Length(0, MeasureUnit.CM));
        setLeft(new Length(0, MeasureUnit.CM));
        setBottom(new Length(0, MeasureUnit.CM));
        setRight(new Length(0, MeasureUnit.CM));
    }

    public Length getTop() {
        return top;
    }

    public void setTop(Length value) {
        Preconditions.throwIfNull(value, "value");
        top = value;
    }

    public Length getLeft() {
        return left;
    }

    public void setLeft(Length value) {
        Preconditions.throwIfNull(value, "value");
        left = value;
    }

    public Length getBottom() {
        return bottom;
    }

    public void setBottom(Length value) {
        Preconditions.throwIfNull(value, "value");
        bottom = value;
    }

    public Length getRight() {
        return right;
    }

    public void setRight(Length value) {
        Preconditions.throwIfNull(value, "value");
        right = value;
    }
}
