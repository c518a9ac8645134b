/*
 * Models the XFA filter element. It has four string attributes that default to empty, and it
 * accepts nine kinds of child elements, among them certificates, digest methods, encodings,
 * handler, mdp, reasons and timestamp. Rendering wraps the visit of the children between
 * beginFilter and endFilter.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

/**
 * XFA filter element.
 */
public class FilterElement extends ParentNode {

    public FilterElement() {
        ElementFactory.addStringAttribute(this, "addRevocationInfo", "");
        ElementFactory.addStringAttribute(this, "version", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginFilter(this);
        super.render(visitor);
        visitor.endFilter(this);
    }

    @Override
    public GroupNode createNode() {
        return new FilterElement();
    }

    public static String getElementName() {
        return "filter";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        // Each child tag name comes from that child class's own static accessor.
        return new String[] { AppearanceFilter.tagName(), Certificates.elementName(), DigestMethodsElement.getElementName(), EncodingsElement.elementName(),
                HandlerElement.getElementName(), LockDocument.getElementName(), Mdp.getElementName(), Reasons.tagName(),
                Timestamp.getElementName() };
    }

}
