/*
 * An HTML element that owns a document fragment, created for the same document at construction;
 * getStyle3 and getOwner both return that one fragment. accept makes no calls on the visitor, so
 * neither this element nor its children are visited.
 */
package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentFragmentImpl;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class StyledTable extends HtmlElement implements StyleOwner {

    private DocumentFragmentImpl style;

    public StyledTable(QualifiedName owner, DocumentImpl document)
    {
        super(owner,document);
        style= new DocumentFragmentImpl(document);
    }

    public DocumentFragmentImpl getStyle3()
    {
        return style;
    }

    @Override
    public void accept(StyleVisitor visitor)
    {

    }

    @Override
    public DocumentFragmentImpl getOwner()
    {
        return getStyle3();
    }
}
