/*
 * Holds two optional values for a table cell style region, an Extension kept as fill and a Cell3D
 * kept as line, and reports through hasFormatting whether either is set.
 */
package com.aspose.slides;

class CellBorderFormat extends BaseElement {
    private com.aspose.slides.internal.odf.Cell3D line;

    public com.aspose.slides.internal.odf.Extension getFill() {
        return fill;
    }

    public void setFill(com.aspose.slides.internal.odf.Extension value) {
        fill = value;
    }

    private com.aspose.slides.internal.odf.Extension fill;

    public com.aspose.slides.internal.odf.Cell3D getLine() {
        return line;
    }

    public void setLine(com.aspose.slides.internal.odf.Cell3D value) {
        line = value;
    }

    public boolean hasFormatting() {
        return (this.getFill() != null) || (this.getLine() != null);
    }
}
