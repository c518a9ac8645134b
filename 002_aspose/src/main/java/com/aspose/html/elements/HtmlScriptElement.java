/*
 * Exposes the attributes of a script element, mostly strings that read as empty when absent, plus
 * the defer flag, which is held as the attribute's presence. During style visiting the element
 * hands itself to visitScript and does not descend into its children.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class HtmlScriptElement extends HtmlElement {
    public HtmlScriptElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    public String getText() {
        return getNodeName();
    }

    public void setText(String value) {
        setTextContent(value);
    }

    public String getHtmlFor() {
        return getAttribute("for", "");
    }

    public void setHtmlFor(String value) {
        setAttribute("for", value);
    }

    public String getEvent() {
        return getAttribute("event", "");
    }

    public void setEvent(String value) {
        setAttribute("event", value);
    }

    public String getCharset() {
        return getAttribute("charset", "");
    }

    public void setCharset(String value) {
        setAttribute("charset", value);
    }

    public boolean isDefer() {
        // Only the presence of the attribute is tested, so any value, even an empty one, counts as
        // true.
        return hasAttribute("defer");
    }

    public void setDefer(boolean value) {
        toggleAttribute("defer", value);
    }

    public String getSrc() {
        return getAttribute("src", "");
    }

    public void setSrc(String value) {
        setAttribute("src", value);
    }

    public String getType() {
        // An absent type reads as "text/javascript" rather than as an empty string.
        return getAttribute("type", "text/javascript");
    }

    public void setType(String value) {
        setAttribute("type", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        visitor.visitScript(this);
    }


}
