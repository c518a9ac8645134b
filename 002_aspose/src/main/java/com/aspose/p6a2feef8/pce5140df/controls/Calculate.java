/*
 * Models the "calculate" element, with an "override" mode defaulting to OverrideMode.DEFAULT plus
 * use and usehref strings. Script is its only declared child, and render brackets the children
 * between startCalculate and endCalculate.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Calculate extends ParentNode {

    public Calculate() {
        ElementFactory.addObjectAttribute(this, "override", TypeConverter.box(ElementType2.OverrideMode.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor xslWriter) {
        xslWriter.startCalculate(this);
        super.render(xslWriter);
        xslWriter.endCalculate(this);
    }

    @Override
    public GroupNode createNode() {
        return new Calculate();
    }

    public static String elementName() {
        return "calculate";
    }

    @Override
    public String getName3() {
        return elementName();
    }

    @Override
    public String[] getChildNames() {
        // The only accepted child is the name given by ScriptElement.scriptTagName.
        return new String[]{ScriptElement.scriptTagName()};
    }
}
