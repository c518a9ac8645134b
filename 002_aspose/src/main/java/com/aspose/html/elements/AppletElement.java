package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * Applet element. Its accept method is empty, so neither the applet nor anything inside it reaches
 * the visitor.
 */
public class AppletElement extends HtmlElement {
    public AppletElement(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    /**
     * Gets the alignment of the applet.
     */

    public String getAlign() {
        return getAttribute("align", "");
    }

    /**
     * Sets the alignment of the applet.
     */

    public void setAlign(String value) {
        setAttribute("align", value);
    }

    /**
     * Gets the alternate text if the applet is not displayable.
     */

    public String getAlt() {
        return getAttribute("alt", "");
    }

    /**
     * Sets the alternate text if the applet is not displayable.
     */

    public void setAlt(String value) {
        setAttribute("alt", value);
    }

    /**
     * Gets the location for an archive that applies to the applet.
     */

    public String getArchive() {
        return getAttribute("archive", "");
    }

    /**
     * Sets the location for an archive that applies to the applet.
     */

    public void setArchive(String value) {
        setAttribute("archive", value);
    }

    /**
     * Gets the code to execute by the applet.
     */

    public String getCode() {
        // Code, codebase, archive and object are returned as raw strings, empty when absent;
        // nothing here resolves them.
        return getAttribute("code", "");
    }

    /**
     * Sets the code to execute by the applet.
     */

    public void setCode(String value) {
        setAttribute("code", value);
    }

    /**
     * Gets the base location to execute the applet.
     */

    public String getCodeBase() {
        return getAttribute("codebase", "");
    }

    /**
     * Sets the base location to execute the applet.
     */

    public void setCodeBase(String value) {
        setAttribute("codebase", value);
    }

    /**
     * Gets the height of the applet.
     */

    public String getHeight() {
        // Height and width are kept as raw strings, so values are passed through unparsed. A
        // missing attribute gives an empty string, not a number.
        return getAttribute("height", "");
    }

    /**
     * Sets the height of the applet.
     */

    public void setHeight(String value) {
        setAttribute("height", value);
    }

    /**
     * Gets the horizontal space (left and right side) in pixels.
     */

    public int getHSpace() {
        // Horizontal and vertical space are read as integers, and a missing attribute reads as 0.
        return getAttribute("hspace", 0);
    }

    /**
     * Sets the horizontal space (left and right side) in pixels.
     */

    public void setHSpace(int value) {
        setAttribute("hspace", value);
    }

    /**
     * Gets the name of the applet element.
     */

    public String getName() {
        return getAttribute("name", "");
    }

    /**
     * Sets the name of the applet element.
     */

    public void setName(String value) {
        setAttribute("name", value);
    }

    /**
     * Gets the resource with a serialized representation of the applet.
     */

    public String getObject() {
        return getAttribute("object", "");
    }

    /**
     * Sets the resource with a serialized representation of the applet.
     */

    public void setObject(String value) {
        setAttribute("object", value);
    }

    /**
     * Gets the vertical space (top and bottom) in pixels.
     */

    public int getVSpace() {
        return getAttribute("vspace", 0);
    }

    /**
     * Sets the vertical space (top and bottom) in pixels.
     */

    public void setVSpace(int value) {
        setAttribute("vspace", value);
    }

    /**
     * Gets the width of the applet.
     */

    public String getWidth() {
        return getAttribute("width", "");
    }

    /**
     * Sets the width of the applet.
     */

    public void setWidth(String value) {
        setAttribute("width", value);
    }

    /**
     * Invokes the visitor.
     *
     * @param visitor The StyleVisitor object.
     */
    @Override
    public void accept(StyleVisitor visitor) {
    }
}
