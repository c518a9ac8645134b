/*
 * Models the "caption" element, holding placement, presence, reserve, use and usehref attributes.
 * It declares extras, font, margin, para and value children. render brackets the children between
 * startCaption and endCaption. Typed accessors read placement and read or write reserve through
 * the attribute table.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.ParentNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Caption extends ParentNode {
    public Caption() {
        ElementFactory.addObjectAttribute(this, "placement", TypeConverter.box(ElementType2.PlacementType.DEFAULT));
        ElementFactory.addObjectAttribute(this, "presence", TypeConverter.box(ElementType2.Presence.DEFAULT));
        // Reserve starts at -1, so getReserve returns -1 until a value is loaded or set.
        ElementFactory.addFloatAttribute(this, "reserve", -1);
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor xslWriter) {
        xslWriter.startCaption(this);
        super.render(xslWriter);
        xslWriter.endCaption(this);
    }

    @Override
    public GroupNode createNode() {
        return new Caption();
    }

    public static String elementName() {
        return "caption";
    }

    public ElementType2.PlacementType getPlacement() {
        return (ElementType2.PlacementType) addMethod("placement").getValue();
    }

    public float getReserve() {
        // The stored value is unboxed to a primitive float, and setReserve boxes it back the same
        // way.
        return TypeConverter.unbox(addMethod("reserve").getValue(), float.class);
    }

    public void setReserve(float value) {
        addMethod("reserve").setValue(TypeConverter.box(value));
    }

    @Override
    public String getName3() {
        return elementName();
    }

    @Override
    public String[] getChildNames() {
        return new String[]{
                ExtrasElement.getElementName(),
                FontElement.getElementName(),
                Margin.getElementName(),
                Para.tagName(),
                Value.getElementName()};
    }
}
