/*
 * Represents a quotation element whose cite attribute reads as an empty string when absent; style
 * visiting calls enterQuote, then the children, then leaveQuote.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * The HTMLQuoteElement interface represents an &lt;q&gt; or &lt;blockquote&gt; element
 */
public class HtmlQuoteElement extends HtmlElement {
    public HtmlQuoteElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    public String getCite() {
        return getAttribute("cite", "");
    }

    public void setCite(String value) {
        setAttribute("cite", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // No tag check is made here, so both tags reach the same enterQuote and leaveQuote pair.
        visitor.enterQuote(this);
        acceptChildren(visitor);
        visitor.leaveQuote(this);
    }
}
