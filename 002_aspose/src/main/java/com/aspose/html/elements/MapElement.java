package com.aspose.html.elements;

import static com.aspose.html.elements.HtmlAttributeNames.*;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

/**
 * client-side image map.
 */
public class MapElement extends HtmlElement {
    public MapElement(QualifiedName name, DocumentImpl ownerDocument) {
        super(name, ownerDocument);
    }

    /**
     * The collection of areas defined for the current client-side image map.
     *
     * @return NamedItemCollection2
     */
    public NamedItemCollection2 getAreas() {
        // Builds a new wrapper on every call around a tag search for "AREA".
        return new ElementListWrapper(getElementsByTagName("AREA"));
    }

    /**
     * Names this client-side image map
     *
     * @return String
     */
    public String getName() {
        return getAttribute(NAME, "");
    }

    public void setName(String name) {
        setAttribute(NAME, name);
    }

    @Override
    public void accept(StyleVisitor visitor) {
        // The map itself gets no begin or end calls; only its children are visited.
        acceptChildren(visitor);
    }
}
