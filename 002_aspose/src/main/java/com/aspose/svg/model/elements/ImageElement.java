/*
 * Element whose src attribute can be read directly and which sends style visits to the visitor's
 * image-element callback.
 */
package com.aspose.svg.model.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class ImageElement extends HtmlElement {
    public ImageElement(QualifiedName name, DocumentImpl document)
    {
        super(name, document);
    }
    public String getSrc()
    {
        return getAttribute("src");
    }
    @Override
    public void accept(StyleVisitor visitor)
    {
        visitor.visitImageElement(this);
    }
}
