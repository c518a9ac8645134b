/*
 * Container node named "linear" with a linear type and use/usehref strings. It renders its
 * children between visitLinear and endLinear, and its child names are color and extras.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Linear extends ParentNode {
    public Linear() {
        ElementFactory.addObjectAttribute(this, "type", TypeConverter.<ElementType2.LinearType>boxValue(
                ElementType2.LinearType.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public String[] getChildNames() {
        return new String[] {
                ColorElement.getTagName(),
                ExtrasElement.getElementName()
        };
    }

    @Override
    public void render(TemplateVisitor visitor) {
        // Children are visited between these two calls so the visitor sees a balanced start and
        // end.
        visitor.visitLinear(this);
        super.render(visitor);
        visitor.endLinear(this);
    }

    @Override
    public GroupNode createNode() {
        return new Linear();
    }

    public static String getElementName() {
        return "linear";
    }

    @Override
    public String getName3() {
        return getElementName();
    }
}
