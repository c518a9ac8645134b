/*
 * Leaf node named "medium" describing a stock with short and long float dimensions, an
 * orientation, an imaging box string and stock, use and usehref strings. Typed getters expose
 * short, long and orientation; rendering is a single visitMedium call.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Medium extends GroupNode {
    public Medium() {
        ElementFactory.addStringAttribute(this, "imagingBBox", "");
        // Both dimensions default to 0f, so getShort and getLong return 0 until a value is set.
        ElementFactory.addFloatAttribute(this, "long", 0f);
        ElementFactory.addObjectAttribute(this, "orientation", TypeConverter.<ElementType2.Orientation>boxValue(
                ElementType2.Orientation.DEFAULT));
        ElementFactory.addFloatAttribute(this, "short", 0f);
        ElementFactory.addStringAttribute(this, "stock", "");
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    public float getShort() {
        // The stored value is converted to a primitive float; getLong works the same way on
        // "long".
        return TypeConverter.<Float>convertTo(addMethod("short").getValue(), float.class);
    }

    public float getLong() {
        return TypeConverter.<Float>convertTo(addMethod("long").getValue(), float.class);
    }

    public ElementType2.Orientation getOrientation() {
        // Cast back to ElementType2.Orientation, so the stored value must keep that type.
        return (ElementType2.Orientation) addMethod("orientation").getValue();
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitMedium(this);
    }

    @Override
    public GroupNode createNode() {
        return new Medium();
    }

    public static String getElementName() {
        return "medium";
    }

    @Override
    public String getName3() {
        return getElementName();
    }
}
