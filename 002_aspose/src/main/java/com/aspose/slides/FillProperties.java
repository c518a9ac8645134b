/*
 * Plain holder of three values for a graphical object: two extension objects and one graphic
 * frame. On import the shape fill sync code stores a frame's line extension and its extension list
 * here. On export it reads the same two values back.
 */
package com.aspose.slides;

import com.aspose.slides.odf.ExtensionBase;
import com.aspose.slides.odf.GraphicFrame;

class FillProperties extends ShapeIdHolder {
    private ExtensionBase fillColor;
    private ExtensionBase lineColor;
    private GraphicFrame fillStyle;

    public ExtensionBase getLineColor() {
        return lineColor;
    }

    public void setLineColor(ExtensionBase value) {
        lineColor = value;
    }

    public ExtensionBase getFillColor() {
        return fillColor;
    }

    public void setFillColor(ExtensionBase value) {
        fillColor = value;
    }

    public GraphicFrame getFillStyle() {
        return fillStyle;
    }

    public void setFillStyle(GraphicFrame value) {
        fillStyle = value;
    }
}
