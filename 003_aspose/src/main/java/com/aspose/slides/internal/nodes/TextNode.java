package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.svgdom.XmlElement;

/**
 * A text (or CDATA, or whitespace) child of an element in a parsed SVG tree. Its name is "#text".
 */
public class TextNode extends XmlElement {
    public String text;

    public TextNode() {
        name = "#text";
        tagName = "#text";
    }

    public TextNode(String text) {
        this();
        this.text = text;
    }
}
