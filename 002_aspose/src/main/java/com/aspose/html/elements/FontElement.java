package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.FontAttributes;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * Represents the common HTML Font element.
 */
public class FontElement extends HtmlElement implements FontAttributes {
    /**
     * Initializes a new instance of the FontElement class.
     *
     * @param qname    The associated QualifiedName object.
     * @param document The owning document.
     */
    public FontElement(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    /**
     * Gets or sets the color of the font element.
     */

    public String getColor() {
        return getAttribute("color", "");
    }

    /**
     * Gets or sets the color of the font element.
     */

    public void setColor(String value) {
        setAttribute("color", value);
    }

    /**
     * Gets or sets the font-face of the font element.
     */

    public String getFace() {
        return getAttribute("face", "");
    }

    /**
     * Gets or sets the font-face of the font element.
     */

    public void setFace(String value) {
        setAttribute("face", value);
    }

    /**
     * Gets or sets the font-size of the font element.
     */

    public int getSize() {
        // Size is read as an integer, so a missing attribute reads as 0.
        return getAttribute("size", 0);
    }

    /**
     * The size attribute as written, so relative sizes such as "+1" keep their sign; an empty
     * string when the attribute is missing.
     */
    public String getSizeText() {
        return getAttribute("size", "");
    }

    /**
     * Gets or sets the font-size of the font element.
     */

    public void setSize(int value) {
        setAttribute("size", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // Start and end wrap the children, so the visitor sees the font's content between them;
        // reordering these calls breaks that nesting.
        visitor.visitFontStart(this);
        acceptChildren(visitor);
        visitor.visitFontEnd(this);
    }

}
