/*
 * SVG image element that exposes its src, height, width and alt attributes as raw strings and
 * sends style visits to visitSvgImageElement.
 */
package com.aspose.svg.model.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/** SVG Elements */
public class SvgImageElement extends HtmlElement {
    public SvgImageElement(QualifiedName name, DocumentImpl document)
    {
        super(name, document);
    }
    public String getSrc()
    {
        return getAttribute("src");
    }
    public String getHeight()
    {
        return getAttribute("height");
    }
    public String getWidth()
    {
        return getAttribute("width");
    }
    public String getAlt()
    {
        return getAttribute("alt");
    }
    @Override
    public void accept(StyleVisitor visitor)
    {
        visitor.visitSvgImageElement(this);
    }

    /**
     * Reads the same src attribute as getSrc, so both methods return the same value.
     */
    public String getSourceUrl() {
        return this.getAttribute("src");
    }
}
