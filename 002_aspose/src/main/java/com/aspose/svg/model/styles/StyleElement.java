/*
 * Style element whose visit brackets its children: the visitor is notified on entering, the
 * children are visited in turn, and the visitor is notified on leaving.
 */
package com.aspose.svg.model.styles;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

public class StyleElement extends HtmlElement {
    public StyleElement(QualifiedName n, DocumentImpl d)
    {
        super(n, d);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        visitor.enterStyleElement(this);
        // Children are visited between the enter and leave calls; moving this line would place
        // them outside that pair.
        acceptChildren(visitor);
        visitor.leaveStyleElement(this);
    }
}
