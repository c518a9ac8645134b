/*
 * Mutable holder that adds a shape and two extension anchors to the id data from ShapeIdHolder,
 * with plain unchecked getters and setters.
 */
package com.aspose.slides;

class ShapeAnchorPair extends ShapeIdHolder {

    private com.aspose.slides.odf.ExtensionBase anchorA;
    private com.aspose.slides.odf.ExtensionBase anchorB;
    private IShape shape;

    public com.aspose.slides.odf.ExtensionBase getAnchorA() {
        return anchorA;
    }

    public void setAnchorA(com.aspose.slides.odf.ExtensionBase anchorA) {
        this.anchorA = anchorA;
    }

    public com.aspose.slides.odf.ExtensionBase getAnchorB() {
        return anchorB;
    }

    public void setAnchorB(com.aspose.slides.odf.ExtensionBase anchorB) {
        this.anchorB = anchorB;
    }

    public IShape getShape() {
        return shape;
    }

    public void setShape(IShape value) {
        shape = value;
    }
}
