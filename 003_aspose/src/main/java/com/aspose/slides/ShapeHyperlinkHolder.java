/*
 * Holds two Extension values and a shape alongside the inherited non-visual properties; it only
 * stores and returns them, without checks, so callers decide what each field carries.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;

class ShapeHyperlinkHolder extends ShapeNonVisualProps {
    private Extension relationshipPart;
    private Extension hoverPart;

    public Extension getRelationshipPart() {
        return this.relationshipPart;
    }

    public void setRelationshipPart(Extension value) {
        this.relationshipPart = value;
    }

    public Extension getHoverPart() {
        return this.hoverPart;
    }

    public void setHoverPart(Extension value) {
        this.hoverPart = value;
    }

    private IShape shape;

    public IShape getShape() {
        return this.shape;
    }

    public void setShape(IShape value) {
        this.shape = value;
    }
}
