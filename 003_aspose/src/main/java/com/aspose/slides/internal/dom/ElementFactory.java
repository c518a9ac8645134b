package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.fonts.SvgFont;
import com.aspose.slides.internal.fonts.SvgFontContainer;
import com.aspose.slides.internal.references.ReferenceNode;
import com.aspose.slides.internal.svgdom.SvgNode;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.svgstructure.ImageElement;
import com.aspose.slides.internal.svgstructure.SvgElement;

/**
 * Creates the tree element for an SVG tag read by the parser: fonts, font faces, use, svg, image,
 * defs, symbol, clipPath, marker, pattern and gradient elements get their own types, every other
 * tag a plain SVG element.
 */
public final class ElementFactory {
    private ElementFactory() {
    }

    /**
     * A new element for the given local tag name, with no attributes and no parent.
     */
    public static XmlElement createElement(String localName) {
        if ("font".equals(localName)) {
            return new SvgFont();
        }
        if ("font-face".equals(localName)) {
            return new SvgFontContainer();
        }
        if ("use".equals(localName)) {
            return new ReferenceNode();
        }
        if ("svg".equals(localName)) {
            return named(new SvgElement(), localName);
        }
        if ("image".equals(localName)) {
            return named(new ImageElement(), localName);
        }
        if ("defs".equals(localName)) {
            return named(new com.aspose.slides.internal.structure.DefsElement(), localName);
        }
        if ("symbol".equals(localName)) {
            return named(new com.aspose.slides.internal.structure.SymbolElement(), localName);
        }
        if ("clipPath".equals(localName)) {
            return named(new com.aspose.slides.internal.clipping.ClipPathElement(), localName);
        }
        if ("marker".equals(localName)) {
            return named(new com.aspose.slides.internal.svgelements.ShapeElement(), localName);
        }
        if ("pattern".equals(localName)) {
            return named(new com.aspose.slides.internal.svgelements.ShapeNode(), localName);
        }
        if ("linearGradient".equals(localName)) {
            return named(new com.aspose.slides.internal.svgelements.LinearGradient(), localName);
        }
        if ("radialGradient".equals(localName)) {
            return named(new com.aspose.slides.internal.painting.RadialGradient(), localName);
        }
        return named(new SvgNode(), localName);
    }

    // The element types set only their tag name, plain SVG elements neither; the tree code reads
    // both.
    private static XmlElement named(XmlElement element, String localName) {
        element.name = localName;
        if (element.tagName == null) {
            element.tagName = localName;
        }
        return element;
    }
}
