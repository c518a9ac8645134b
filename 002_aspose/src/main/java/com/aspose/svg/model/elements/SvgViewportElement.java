/*
 * Final SVG viewport element that exposes its height and width attributes as raw strings and sends
 * style visits to visitSvgViewportElement.
 */
package com.aspose.svg.model.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public final class SvgViewportElement extends HtmlElement {
    public SvgViewportElement(QualifiedName n, DocumentImpl d)
    {
        super(n, d);
    }
    @Override
    public void accept(StyleVisitor visitor)
    {
        visitor.visitSvgViewportElement(this);
    }
    public String getHeight()
    {
        return getAttribute("height");
    }
    public String getWidth()
    {
        return getAttribute("width");
    }
}
