/*
 * Represents a signature template element with type, use and usehref string attributes, each empty
 * by default. Rendering places the base class's rendering between beginSignature and endSignature
 * on the visitor. createNode returns a fresh instance for node creation, and getChildNames gives
 * the accepted child names.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class SignatureElement extends ParentNode {
    public SignatureElement() {
        ElementFactory.addStringAttribute(this, "type", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginSignature(this);
        super.render(visitor);
        visitor.endSignature(this);
    }

    @Override
    public GroupNode createNode() {
        return new SignatureElement();
    }

    public static String signatureTagName() {
        return "signature";
    }

    @Override
    public String getName3() {
        return signatureTagName();
    }

    @Override
    public String[] getChildNames() {
        // Five child names are accepted, each taken from its own element class: border, extras,
        // filter, manifest and margin.
        return new String[]{Border.elementName(), ExtrasElement.getElementName(), FilterElement.getElementName(), Manifest.getElementName(), Margin.getElementName()};
    }
}
