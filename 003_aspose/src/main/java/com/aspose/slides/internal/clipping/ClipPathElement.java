package com.aspose.slides.internal.clipping;

import com.aspose.slides.internal.svgdom.SvgNode;

/**
 * A clipPath element: the shapes whose union clips the elements that refer to it.
 */
public class ClipPathElement extends SvgNode {
    public ClipPathElement() {
        tagName = "clipPath";
    }

    /**
     * Whether clipPathUnits is objectBoundingBox, so that the clip's lengths are fractions of
     * the box of the element it clips; the default is userSpaceOnUse.
     */
    public final boolean isObjectBoundingBox() {
        return "objectBoundingBox".equals(attributes.getOrDefault("clipPathUnits", "userSpaceOnUse").trim());
    }
}
