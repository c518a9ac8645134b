package com.aspose.slides.internal.svgdom;

import com.aspose.slides.internal.nodes.TextNode;
import com.aspose.slides.internal.svgmodel.XmlNode;

/**
 * An element of a parsed SVG tree: its tag name, its attributes (with inline style declarations
 * already split into attributes), its parent and its ordered children. name and tagName both hold
 * the local tag name.
 */
public class XmlElement extends XmlNode {
    public String name;
    public String tagName;
    public StringDictionary attributes;
    public XmlElement parent;

    public XmlElement() {
        this(null, new StringDictionary(), null);
    }

    public XmlElement(String name, StringDictionary attributes, XmlElement parent) {
        this.name = name;
        this.tagName = name;
        this.attributes = attributes;
        this.parent = parent;
    }

    public final XmlElement getParent() {
        return parent;
    }

    public final XmlNodeList getChildren() {
        return getChildNodes();
    }

    public final boolean hasChildren() {
        return getChildNodes().getCount() > 0;
    }

    /**
     * The value of the id attribute, or null when there is none.
     */
    public final String getId() {
        return attributes.getValue("id");
    }

    /**
     * The value of the transform attribute, or null when there is none.
     */
    public final String getTransform() {
        return attributes.getValue("transform");
    }

    /**
     * Replaces all children with the given text, which becomes this element's only child.
     */
    public final void setContent(TextNode text) {
        XmlNodeList children = getChildNodes();
        while (children.getCount() > 0) {
            children.removeAt(children.getCount() - 1);
        }
        text.parent = this;
        children.insert(0, text);
    }

    /**
     * Whether the element has a transform attribute with any text.
     */
    public final boolean hasTransform() {
        String transform = getTransform();
        return transform != null && transform.trim().length() > 0;
    }

    /**
     * The fill-rule attribute; nonzero when the element sets none.
     */
    public final String getFillRule() {
        return attributes.getOrDefault("fill-rule", "nonzero");
    }
}
