/*
 * Container node named "issuers" with a type attribute and use/usehref strings. It renders its
 * children between visitIssuers and endIssuers, and it reports certificate as its only child name.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Issuers extends ParentNode {
    public Issuers() {
        ElementFactory.addObjectAttribute(this, "type", TypeConverter.<ElementType2.TypeKind>boxValue(
                ElementType2.TypeKind.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        // The start visit, the children and then the end visit, in this order, so the visitor can
        // pair the two calls.
        visitor.visitIssuers(this);
        super.render(visitor);
        visitor.endIssuers(this);
    }

    @Override
    public GroupNode createNode() {
        return new Issuers();
    }

    public static String getElementName() {
        return "issuers";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        return new String[] {
                Certificate.elementName()
        };
    }
}
