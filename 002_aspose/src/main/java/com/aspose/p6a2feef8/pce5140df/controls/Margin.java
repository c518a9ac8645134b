/*
 * Container node named "margin" holding four float insets, each defaulting to 0. Typed getters
 * convert the stored values to float. Rendering wraps the children between visitMargin and
 * endMargin, and extras is the only child name.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Margin extends ParentNode {
    public Margin() {
        // Each inset starts at 0f, so a margin with no inset attributes set yields zero on every
        // side through the getters.
        ElementFactory.addFloatAttribute(this, "bottomInset", 0f);
        ElementFactory.addFloatAttribute(this, "leftInset", 0f);
        ElementFactory.addFloatAttribute(this, "rightInset", 0f);
        ElementFactory.addFloatAttribute(this, "topInset", 0f);
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    public float getBottomInset() {
        // The stored value is converted to a primitive float through TypeConverter; the other
        // three getters follow the same pattern with their own attribute names.
        return TypeConverter.<Float>convertTo(addMethod("bottomInset").getValue(), float.class);
    }

    public float getLeftInset() {
        return TypeConverter.<Float>convertTo(addMethod("leftInset").getValue(), float.class);
    }

    public float getRightInset() {
        return TypeConverter.<Float>convertTo(addMethod("rightInset").getValue(), float.class);
    }

    public float getTopInset() {
        return TypeConverter.<Float>convertTo(addMethod("topInset").getValue(), float.class);
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitMargin(this);
        // The children are visited between the start and end calls.
        super.render(visitor);
        visitor.endMargin(this);
    }

    @Override
    public GroupNode createNode() {
        return new Margin();
    }

    public static String getElementName() {
        return "margin";
    }

    @Override
    public String getName3() {
        return getElementName();
    }

    @Override
    public String[] getChildNames() {
        return new String[] {
                ExtrasElement.getElementName()
        };
    }
}
