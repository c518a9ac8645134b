package com.aspose.slides.internal.svgelements;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.internal.svgdom.SvgNode;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.ViewBox;

/**
 * A pattern element: a tile of graphics (x, y, width, height) that paints shapes by repeating.
 * A pattern with no content of its own draws that of the pattern its xlink:href names.
 */
public class ShapeNode extends SvgNode {
    private Matrix contextTransform = new Matrix();

    public ShapeNode() {
        tagName = "pattern";
    }

    /**
     * Sets the transform of the drawing the pattern is painted in.
     */
    public final void setTransform(Matrix value) {
        contextTransform = value == null ? new Matrix() : value.clone();
    }

    /**
     * patternUnits: 1 for objectBoundingBox (the default), 0 for userSpaceOnUse.
     */
    public final int getRenderMode() {
        return "userSpaceOnUse".equals(attributes.getOrDefault("patternUnits", "objectBoundingBox").trim()) ? 0 : 1;
    }

    /**
     * patternContentUnits: 1 for objectBoundingBox, 0 for userSpaceOnUse (the default).
     */
    public final int getClipMode() {
        return "objectBoundingBox".equals(attributes.getOrDefault("patternContentUnits", "userSpaceOnUse").trim()) ? 1 : 0;
    }

    public final SvgLength getX() {
        return SvgLength.parse(attributes.get("x"), SvgLength.fromNumber(0f));
    }

    public final SvgLength getY() {
        return SvgLength.parse(attributes.get("y"), SvgLength.fromNumber(0f));
    }

    public final SvgLength getWidth() {
        return SvgLength.parse(attributes.get("width"), SvgLength.fromNumber(0f));
    }

    public final SvgLength getHeight() {
        return SvgLength.parse(attributes.get("height"), SvgLength.fromNumber(0f));
    }

    /**
     * The view box of the tile, or null when the pattern has none.
     */
    public final ViewBox getPaintServer() {
        return attributes.hasKey("viewBox") ? ViewBox.parse(attributes.get("viewBox")) : null;
    }

    /**
     * The patternTransform, or the identity.
     */
    public final Matrix getPaintTransform(LengthParser lengthParser, ShapeContext viewport) {
        String transform = attributes.getValue("patternTransform");
        if (transform == null || transform.trim().length() == 0) {
            return new Matrix();
        }
        return new TransformParser(lengthParser).parse(transform, viewport.copy());
    }

    /**
     * Whether the pattern has content of its own, which hides that of the pattern it refers to.
     */
    public final boolean isHidden() {
        for (int i = 0; i < getChildren().getCount(); i++) {
            if (!(getChildren().get(i) instanceof com.aspose.slides.internal.nodes.TextNode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pattern the xlink:href names in the same document, or null.
     */
    public final ShapeNode getClipNode() {
        String href = attributes.getFirstOrDefault(new String[] { "xlink:href", "href" }, null);
        if (href == null || !href.trim().startsWith("#")) {
            return null;
        }
        XmlElement root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        XmlElement found = find(root, href.trim().substring(1));
        return found instanceof ShapeNode && found != this ? (ShapeNode) found : null;
    }

    private static XmlElement find(XmlElement element, String id) {
        if (id.equals(element.getId())) {
            return element;
        }
        for (int i = 0; i < element.getChildren().getCount(); i++) {
            XmlElement found = find(element.getChildren().get(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
