package com.aspose.slides.internal.svgdom;

/**
 * An element of the SVG object model: a tree element whose type stands for its tag, with the
 * properties every SVG element has.
 */
public class SvgNode extends XmlElement {
    public SvgNode() {
        super();
    }

    /**
     * The CSS overflow property; visible when the element does not set it.
     */
    public String getOverflow() {
        return attributes.getOrDefault("overflow", "visible");
    }

    public void setOverflow(String value) {
        attributes.set("overflow", value);
    }

    /**
     * The base URL that relative references of this element resolve against: the xml:base of the
     * nearest element up the tree that sets one, or an empty text when none does.
     */
    public final String getBaseUrl() {
        for (XmlElement node = this; node != null; node = node.parent) {
            String base = node.attributes.getValue("xml:base");
            if (base != null) {
                return base;
            }
        }
        return "";
    }
}
