package com.aspose.slides.internal.svgelements;

import com.aspose.slides.internal.svgdom.StringDictionary;
import com.aspose.slides.internal.svgdom.SvgNode;
import com.aspose.slides.internal.svgtypes.PreserveAspectRatio;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.ViewBox;

/**
 * A marker element: graphics drawn at the vertices of a path, in a box of markerWidth by
 * markerHeight whose point (refX, refY) lies on the vertex, turned by orient.
 */
public class ShapeElement extends SvgNode {
    public ShapeElement() {
        tagName = "marker";
    }

    /**
     * A copy with its own attributes and the same children.
     */
    public SvgNode copy() {
        ShapeElement copy = new ShapeElement();
        copy.name = name;
        copy.tagName = tagName;
        copy.parent = parent;
        copy.attributes = new StringDictionary();
        java.util.Iterator iterator = attributes.iterator();
        while (iterator.hasNext()) {
            com.aspose.slides.Collections.Generic.KeyValuePair pair = (com.aspose.slides.Collections.Generic.KeyValuePair) iterator.next();
            copy.attributes.set((String) pair.getKey(), (String) pair.getValue());
        }
        for (int i = 0; i < getChildren().getCount(); i++) {
            copy.getChildren().insert(i, getChildren().get(i));
        }
        return copy;
    }

    /**
     * The orient attribute: "auto" or an angle; 0 when the marker sets none.
     */
    public final String getOrient() {
        return attributes.getOrDefault("orient", "0");
    }

    /**
     * Whether markerUnits is strokeWidth (the default), so the marker scales with the stroke.
     */
    public final boolean useUnits() {
        return !"userSpaceOnUse".equals(attributes.getOrDefault("markerUnits", "strokeWidth").trim());
    }

    /**
     * markerWidth; 3 by default.
     */
    public final SvgLength getX() {
        return SvgLength.parse(attributes.get("markerWidth"), SvgLength.fromNumber(3f));
    }

    /**
     * markerHeight; 3 by default.
     */
    public final SvgLength getY() {
        return SvgLength.parse(attributes.get("markerHeight"), SvgLength.fromNumber(3f));
    }

    public final SvgLength getTranslateX() {
        return SvgLength.parse(attributes.get("refX"), SvgLength.fromNumber(0f));
    }

    public final SvgLength getTranslateY() {
        return SvgLength.parse(attributes.get("refY"), SvgLength.fromNumber(0f));
    }

    /**
     * The view box of the marker, or null.
     */
    public final ViewBox getClipPath() {
        return attributes.hasKey("viewBox") ? ViewBox.parse(attributes.get("viewBox")) : null;
    }

    public final PreserveAspectRatio getClipNode() {
        return PreserveAspectRatio.parse(attributes.getValue("preserveAspectRatio"));
    }

    /**
     * Whether the marker's content is clipped to its box: unless overflow is visible.
     */
    public final boolean needsClip() {
        String overflow = attributes.getOrDefault("overflow", "hidden").trim();
        return !"visible".equals(overflow) && !"auto".equals(overflow);
    }
}
