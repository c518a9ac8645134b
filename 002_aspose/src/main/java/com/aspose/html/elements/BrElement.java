package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

////////////////////////////////////////////////////////////////////////////////////////////////////
// <summary>
// Represents the common HTML Br element.
//  </summary>
////////////////////////////////////////////////////////////////////////////////////////////////////
public class BrElement extends HtmlElement {
    /**
     * Initializes a new instance of the BrElement class.
     *
     * @param qname    The associated QualifiedName object.
     * @param document The owning document.
     */
    public BrElement(QualifiedName qname, DocumentImpl document) {
        super(qname, document);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // <summary>
    // Gets or sets the direction(s) in which floating objects must be moved below.
    //  </summary>
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    public String getClear() {
        // The clear attribute is returned as the raw string, empty when absent; its directions are
        // not parsed here.
        return getAttribute("clear", "");
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // <summary>
    // Gets or sets the direction(s) in which floating objects must be moved below.
    //  </summary>
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    public void setClear(String value) {
        setAttribute("clear", value);
    }

    /**
     * Invokes the visitor.
     *
     * @param visitor The StyleVisitor object.
     */
    @Override
    public void accept(StyleVisitor visitor) {
        // Only visitBreak is called. Children are not passed to the visitor, so anything nested
        // inside the element is never visited from here.
        visitor.visitBreak(this);
    }
}
