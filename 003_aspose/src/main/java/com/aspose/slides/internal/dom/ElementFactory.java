package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.fonts.SvgFont;
import com.aspose.slides.internal.fonts.SvgFontContainer;
import com.aspose.slides.internal.references.ReferenceNode;
import com.aspose.slides.internal.svgdom.StringDictionary;
import com.aspose.slides.internal.svgdom.XmlElement;

/**
 * Creates the tree element for an SVG tag read by the parser: fonts, font faces and use elements
 * get their own types, every other tag a plain element.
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
        return new XmlElement(localName, new StringDictionary(), null);
    }
}
