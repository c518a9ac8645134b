/*
 * Reads and writes the four metadata attributes of a meta element: content, http-equiv, name and
 * scheme. Each getter falls back to an empty string when its attribute is missing.
 */
package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class MetaElement extends HtmlElement {
    public MetaElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    /**
     * Associated information.
     *
     * @return String
     */
    public String getContent() {
        return getAttribute(CONTENT, "");
    }

    public void setContent(String val) {
        setAttribute(CONTENT, val);
    }

    /**
     * HTTP response header name.
     *
     * @return String
     */
    public String getHttpEquiv() {
        // The constant holds the hyphenated name, so the attribute matched here is "http-equiv".
        return getAttribute(HTTP_EQUIV, "");
    }

    public void setHttpEquiv(String val) {
        setAttribute(HTTP_EQUIV, val);
    }

    /**
     * Meta information name.
     *
     * @return String
     */
    public String getName() {
        return getAttribute(NAME, "");
    }

    public void setName(String val) {
        setAttribute(NAME, val);
    }

    /**
     * Select form of content.
     *
     * @return String
     */
    public String getScheme() {
        return getAttribute(SCHEME, "");
    }

    public void setScheme(String val) {
        setAttribute(SCHEME, val);
    }

    /**
     * Metadata is not rendered: accept calls nothing, so no visitor method sees this element or
     * its children.
     */
    @Override
    public void accept(StyleVisitor visitor) {
    }
}
