package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * Represents the common HTML Body element.
 */
public class BodyElement extends HtmlElement {
    /**
     * Initializes a new instance of the BodyElement class.
     *
     * @param qname    The associated QualifiedName object.
     * @param document The owning document.
     */
    public BodyElement(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    /**
     * Gets or sets the color of the activated anchor.
     */

    public String getALink() {
        // Colour attributes are returned as raw strings, empty when absent; nothing parses the
        // colours here.
        return getAttribute("alink", "");
    }

    /**
     * Gets or sets the color of the activated anchor.
     */

    public void setALink(String value) {
        setAttribute("alink", value);
    }

    /**
     * Gets or sets the source of the background image.
     */

    public String getBackground() {
        // The background image source is returned as the raw string with no resolution.
        return getAttribute("background", "");
    }

    /**
     * Gets or sets the source of the background image.
     */

    public void setBackground(String value) {
        setAttribute("background", value);
    }

    /**
     * Gets or sets the background color.
     */

    public String getBgColor() {
        return getAttribute("bgcolor", "");
    }

    /**
     * Gets or sets the background color.
     */

    public void setBgColor(String value) {
        setAttribute("bgcolor", value);
    }

    /**
     * Gets or sets the color of a not visited hyperlink.
     */

    public String getLink() {
        return getAttribute("link", "");
    }

    /**
     * Gets or sets the color of a not visited hyperlink.
     */

    public void setLink(String value) {
        setAttribute("link", value);
    }

    /**
     * Gets or sets the color of the text.
     */

    public String getText() {
        // This reads the text colour attribute, not the body's text content.
        return getAttribute("text", "");
    }

    /**
     * Gets or sets the color of the text.
     */

    public void setText(String value) {
        setAttribute("text", value);
    }

    /**
     * Gets or sets the color of a visited hyperlink.
     */

    public String getVLink() {
        return getAttribute("vlink", "");
    }

    /**
     * Gets or sets the color of a visited hyperlink.
     */

    public void setVLink(String value) {
        setAttribute("vlink", value);
    }

    /**
     * Invokes the visitor.
     *
     * @param visitor The StyleVisitor object.
     */
    @Override
    public void accept(StyleVisitor visitor) {
        // Children are visited between visitBodyStart and visitBodyEnd, so everything emitted for
        // the body's content falls within that pair.
        visitor.visitBodyStart(this);
        acceptChildren(visitor);
        visitor.visitBodyEnd(this);
    }
}
