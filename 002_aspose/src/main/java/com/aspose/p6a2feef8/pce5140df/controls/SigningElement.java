/*
 * Represents a signing template element whose single registered attribute, type, starts at the
 * DEFAULT value of ElementType2.TypeKind. Rendering places the base class's rendering between
 * beginSigning and endSigning on the visitor. Its only accepted child name is the certificate
 * element's.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class SigningElement extends ParentNode {
    public SigningElement() {
        ElementFactory.addObjectAttribute(this, "type", TypeConverter.box(ElementType2.TypeKind.DEFAULT));
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginSigning(this);
        super.render(visitor);
        visitor.endSigning(this);
    }

    @Override
    public GroupNode createNode() {
        return new SigningElement();
    }

    public static String signingTagName() {
        return "signing";
    }

    @Override
    public String getName3() {
        return signingTagName();
    }

    @Override
    public String[] getChildNames() {
        return new String[]{Certificate.elementName()};
    }
}
