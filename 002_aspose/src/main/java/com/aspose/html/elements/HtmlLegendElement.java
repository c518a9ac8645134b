/*
 * Represents a legend element that exposes its align attribute and places its children between
 * enterLegend and leaveLegend during style visiting.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * The HTMLLegendElement represents a &lt;legend&gt; element.
 */
public class HtmlLegendElement extends HtmlElement {
    public HtmlLegendElement(QualifiedName qualifiedName, DocumentImpl document) {
        super(qualifiedName, document);
    }

    public String getAlign() {
        // A missing align attribute reads here as an empty string, unlike the caption element,
        // which falls back to "top".
        return getAttribute("align", "");
    }

    public void setAlign(String value) {
        setAttribute("align", value);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        visitor.enterLegend(this);
        acceptChildren(visitor);
        visitor.leaveLegend(this);
    }
}
