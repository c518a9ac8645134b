/*
 * Models the "breakAfter" element. Its leader, startNew, target, trailer, targetType, use and
 * usehref attributes are registered with empty, false or DEFAULT values. render brackets any
 * children between startBreakAfter and endBreakAfter.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class BreakAfter extends ParentNode {

    public BreakAfter() {
        ElementFactory.addStringAttribute(this, "leader", "");
        ElementFactory.addBooleanAttribute(this, "startNew", false);
        ElementFactory.addStringAttribute(this, "target", "");
        ElementFactory.addStringAttribute(this, "trailer", "");
        // Break has separate before and after types, while this node keeps a single targetType.
        ElementFactory.addObjectAttribute(this, "targetType", TypeConverter.box(ElementType2.TargetType.DEFAULT));
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor xslWriter) {
        xslWriter.startBreakAfter(this);
        super.render(xslWriter);
        xslWriter.endBreakAfter(this);
    }

    @Override
    public GroupNode createNode() {
        return new BreakAfter();
    }

    public static String elementName() {
        return "breakAfter";
    }

    @Override
    public String getName3() {
        return elementName();
    }

    @Override
    public String[] getChildNames() {
        // The empty array declares no child element names for this node.
        return new String[0];
    }
}
