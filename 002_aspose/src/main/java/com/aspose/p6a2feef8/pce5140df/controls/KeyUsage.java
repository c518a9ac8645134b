/*
 * Leaf node named "keyUsage" that only registers attributes: nine usage flags stored as strings,
 * which default to empty, plus a type kind. Rendering is a single visitKeyUsage call.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class KeyUsage extends GroupNode {
    public KeyUsage() {
        // The flags are kept as raw strings, not booleans, so an unset flag reads as the empty
        // string.
        ElementFactory.addStringAttribute(this, "crlSign", "");
        ElementFactory.addStringAttribute(this, "dataEncipherment", "");
        ElementFactory.addStringAttribute(this, "decipherOnly", "");
        ElementFactory.addStringAttribute(this, "digitalSignature", "");
        ElementFactory.addStringAttribute(this, "encipherOnly", "");
        ElementFactory.addStringAttribute(this, "keyAgreement", "");
        ElementFactory.addStringAttribute(this, "keyCertSign", "");
        ElementFactory.addStringAttribute(this, "keyEncipherment", "");
        ElementFactory.addStringAttribute(this, "nonRepudiation", "");
        ElementFactory.addObjectAttribute(this, "type", TypeConverter.<ElementType2.TypeKind>boxValue(
                ElementType2.TypeKind.DEFAULT));
    }

    @Override
    public void render(TemplateVisitor visitor) {
        // The node has no children, so there is no end visit and no call to super.render.
        visitor.visitKeyUsage(this);
    }

    @Override
    public GroupNode createNode() {
        return new KeyUsage();
    }

    public static String getElementName() {
        return "keyUsage";
    }

    @Override
    public String getName3() {
        return getElementName();
    }
}
