/*
 * Exposes the four string attributes of a param element, name, type, value and valuetype, each of
 * which reads as an empty string when absent.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * The HTMLParamElement interface represents an &lt;param&gt;
 * element in a HTML document.
 */
public class HtmlParamElement extends HtmlElement {
    public HtmlParamElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    public String getName() {
        return getAttribute("name", "");
    }

    public void setName(String value) {
        setAttribute("name", value);
    }

    public String getType() {
        return getAttribute("type", "");
    }

    public void setType(String value) {
        setAttribute("type", value);
    }

    public String getValue() {
        return getAttribute("value", "");
    }

    public void setValue(String value) {
        setAttribute("value", value);
    }

    public String getValuetype() {
        return getAttribute("valuetype", "");
    }

    public void setValuetype(String value) {
        setAttribute("valuetype", value);
    }

    /**
     * The body is empty, so a style visitor passing over this element receives no enter or leave
     * call, and none of its children are visited.
     */
    @Override
    public void accept(StyleVisitor visitor) {
    }
}
