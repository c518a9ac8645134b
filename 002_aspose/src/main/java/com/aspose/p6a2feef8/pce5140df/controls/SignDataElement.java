/*
 * Represents a signData template element with operation, target, use and usehref attributes.
 * operation starts at its DEFAULT value and the strings start empty. Rendering places the base
 * class's rendering between beginSignData and endSignData, so the visitor gets an opening and a
 * closing call around it. getChildNames accepts filter and manifest children.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.slides.ms.lang.TypeConverter;

public class SignDataElement extends ParentNode {
    public SignDataElement() {
        ElementFactory.addObjectAttribute(this, "operation", TypeConverter.box(ElementType2.Operation.DEFAULT));
        ElementFactory.addStringAttribute(this, "target", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.beginSignData(this);
        super.render(visitor);
        visitor.endSignData(this);
    }

    @Override
    public GroupNode createNode() {
        return new SignDataElement();
    }

    public static String signDataTagName() {
        return "signData";
    }

    @Override
    public String getName3() {
        return signDataTagName();
    }

    @Override
    public String[] getChildNames() {
        return new String[]{FilterElement.getElementName(), Manifest.getElementName()};
    }
}
