/*
 * Models an edge element whose attributes hold cap, presence, stroke, thickness and use
 * references, read back through getPresence and getThickness, and whose allowed children are color
 * and extras.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class EdgeElement extends ParentNode
{
    public EdgeElement()
    {
        ElementFactory.addObjectAttribute(this, "cap",
            TypeConverter
                .toObject(
                    ElementType2.Cap.DEFAULT));
        ElementFactory.addObjectAttribute(this, "presence",
            TypeConverter
                .toObject(
                    ElementType2.Presence.DEFAULT));
        ElementFactory.addObjectAttribute(this, "stroke",
            TypeConverter
                .toObject(
                    ElementType2.Stroke.DEFAULT));
        // Thickness is the only numeric attribute here and defaults to 0.5, so an edge without an
        // explicit thickness still reports a non-zero width.
        ElementFactory.addFloatAttribute(this, "thickness", 0.5f);
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor)
    {
        // The opening and closing callbacks surround the base traversal, so a visitor can pair
        // them around whatever that traversal emits.
        visitor.visitEdge(this);
        super.render(visitor);
        visitor.endEdge(this);
    }

    @Override
    public GroupNode createNode()
    {
        return new EdgeElement();
    }

    public static String elementName()
    {
        return "edge";
    }

    public ElementType2.Presence getPresence()
    {
        return (ElementType2.Presence)addMethod("presence").getValue();
    }

    public float getThickness()
    {
        // The stored value is converted to float on each read.
        return TypeConverter.convert(addMethod("thickness").getValue(), float.class);
    }

    @Override
    public String getName3()
    {
        return EdgeElement.elementName();
    }

    @Override
    public String[] getChildNames()
    {
        return new String[] { ColorElement.getTagName(), ExtrasElement.getElementName() };
    }
}
