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
        // Stored under the attribute name "htmlfor", not "for".
        return getStringAttribute("htmlfor", "");
    }

    public void setHtmlFor(String value) {
        setStringAttribute("htmlfor", value);
    }

    public String getEvent() {
        return getStringAttribute("event", "");
    }

    public void setEvent(String value) {
        setStringAttribute("event", value);
    }

    public String getCharset() {
        return getStringAttribute("charset", "");
    }

    public void setCharset(String value) {
        setStringAttribute("charset", value);
    }

    public boolean isDefer() {
        // Presence alone turns defer on.
        return hasAttribute("defer");
    }

    public void setDefer(boolean value) {
        toggleAttribute("defer", value);
    }

    public String getSrc() {
        return getStringAttribute("src", "");
    }

    public void setSrc(String value) {
        setStringAttribute("src", value);
    }

    public String getType() {
        // Unlike the other string accessors, an absent type reads as "text/javascript" rather than
        // empty.
        return getStringAttribute("type", "text/javascript");
    }

    public void setType(String value) {
        setStringAttribute("type", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // Only visitScript is called. Children, including any script text nodes, are not walked.
        visitor.visitScript(this);
    }


}
