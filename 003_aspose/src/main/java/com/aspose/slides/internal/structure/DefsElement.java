package com.aspose.slides.internal.structure;

import com.aspose.slides.internal.svgdom.SvgNode;

/**
 * A defs element: a container of elements that are drawn only where others refer to them.
 */
public class DefsElement extends SvgNode {
    public DefsElement() {
        tagName = "defs";
    }
}
