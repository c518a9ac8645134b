package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * Anchor element. Each string attribute reads as an empty string when absent, and tabindex reads
 * as 0.
 */
public class AnchorElement2 extends HtmlElement {
    public AnchorElement2(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    /** Gets or sets a key binding for the anchor. */

    public String getAccessKey() {
        return getAttribute("accesskey", "");
    }

    /** Gets or sets a key binding for the anchor. */

    public void setAccessKey(String value) {
        setAttribute("accesskey", value);
    }

    /** Gets or sets the character set of the document. */

    public String getCharset() {
        return getAttribute("charset", "");
    }

    /** Gets or sets the character set of the document. */

    public void setCharset(String value) {
        setAttribute("charset", value);
    }

    /** Gets or sets the coordinates of the anchor. */

    public String getCoords() {
        return getAttribute("coords", "");
    }

    /** Gets or sets the coordinates of the anchor. */

    public void setCoords(String value) {
        setAttribute("coords", value);
    }

    /** Gets or sets the source of the anchor. */

    public String getHref() {
        // A missing href and an empty href both read as an empty string, so callers cannot tell
        // them apart from this getter.
        return getAttribute("href", "");
    }

    /** Gets or sets the source of the anchor. */

    public void setHref(String value) {
        // Writes the raw string with no URL checks or resolution done here.
        setAttribute("href", value);
    }

    /** Gets or sets the base language of the document. */

    public String getHrefLang() {
        return getAttribute("hreflang", "");
    }

    /** Gets or sets the base language of the document. */

    public void setHrefLang(String value) {
        setAttribute("hreflang", value);
    }

    /** Gets or sets the name of the anchor. */

    public String getName() {
        return getAttribute("name", "");
    }

    /** Gets or sets the name of the anchor. */

    public void setName(String value) {
        setAttribute("name", value);
    }

    /** Gets or sets the relation between two documents. */

    public String getRel() {
        return getAttribute("rel", "");
    }

    /**
     * Gets or sets the relation between two documents.
     */

    public void setRel(String value) {
        setAttribute("rel", value);
    }

    /** Gets or sets the reverse relation between two documents. */

    public String getRev() {
        return getAttribute("rev", "");
    }

    /**
     * Gets or sets the reverse relation between two documents.
     */

    public void setRev(String value) {
        setAttribute("rev", value);
    }

    /** Gets or sets the shape of the anchor. */

    public String getShape() {
        return getAttribute("shape", "");
    }

    /** Gets or sets the shape of the anchor. */

    public void setShape(String value) {
        setAttribute("shape", value);
    }

    /** Gets or sets the index within the tab-order of the anchor. */

    public int getTabIndex() {
        // A missing tabindex reads as 0.
        return getAttribute("tabindex", 0);
    }

    /** Gets or sets the index within the tab-order of the anchor. */

    public void setTabIndex(int value) {
        setAttribute("tabindex", value);
    }

    /** Gets or sets the target of the anchor. */

    public String getTarget() {
        return getAttribute("target", "");
    }

    /** Gets or sets the target of the anchor. */

    public void setTarget(String value) {
        setAttribute("target", value);
    }

    /** Gets or sets the mime-type of the anchor. */

    public String getType() {
        return getAttribute("type", "");
    }

    /** Gets or sets the mime-type of the anchor. */

    public void setType(String value) {
        setAttribute("type", value);
    }

    public void onBeforeRender()
    {
    }

    public void onAfterRender()
    {
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // Start and end wrap the children, so the visitor sees every descendant between
        // visitAnchorStart and visitAnchorEnd. Reordering these calls breaks that nesting.
        visitor.visitAnchorStart(this);
        acceptChildren(visitor);
        visitor.visitAnchorEnd(this);
    }
}
