package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * Represents the common HTML Base element.
 */
public class BaseElement extends HtmlElement {
    /**
     * Initializes a new instance of the BaseElement class.
     *
     * @param qname    The associated QualifiedName object.
     * @param document The owning document.
     */
    public BaseElement(QualifiedName qname, DocumentImpl document) {
        super(qname, document);

    }

    /**
     * Gets or sets the source markup.
     */

    public String getHref() {
        // Href and target read as empty strings when absent; no URL resolution happens here.
        return getAttribute("href", "");
    }

    /**
     * Gets or sets the source markup.
     */

    public void setHref(String value) {
        setAttribute("href", value);
    }

    /**
     * Gets or sets the default target markup.
     */

    public String getTarget() {
        return getAttribute("target", "");
    }

    /**
     * Gets or sets the default target markup.
     */

    public void setTarget(String value) {
        setAttribute("target", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // Only visitBase is called; child nodes are never visited from here.
        visitor.visitBase(this);
    }
}
