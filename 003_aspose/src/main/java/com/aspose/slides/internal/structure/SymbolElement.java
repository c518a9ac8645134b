package com.aspose.slides.internal.structure;

import com.aspose.slides.internal.svgdom.SvgNode;

/**
 * A symbol element: a template of graphics that is drawn only through a use element.
 */
public class SymbolElement extends SvgNode {
    public SymbolElement() {
        tagName = "symbol";
    }
}
