/*
 * Leaf node named "integer" that holds one int, read from the element in load and kept in a plain
 * field rather than in the attribute table. The use and usehref accessors go through addMethod by
 * name, although this constructor registers no attributes itself.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class IntegerElement extends GroupNode {
    /**
     * This value lives outside the attributes handled by the base class, which is why copy and
     * load handle it explicitly.
     */
    private int privateValue;

    public int getValue() {
        return privateValue;
    }

    public void setValue(int value) {
        privateValue = value;
    }

    public  IntegerElement() {
    }

    public String getUse() {
        return (String)this.addMethod("use").getValue();
    }

    public void setUse(String value) {
        this.addMethod("use").setStringValue(value);
    }

    public String getUseHref() {
        return (String)this.addMethod("usehref").getValue();
    }

    public void setUseHref(String value) {
        this.addMethod("usehref").setStringValue(value);
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitIntegerElement(this);
    }

    @Override
    public Object copy() {
        // super.copy returns the base copy, which gets the int here; without this line a copy
        // would hold 0.
        IntegerElement copy = (IntegerElement) super.copy();
        copy.privateValue = this.privateValue;
        return copy;
    }

    @Override
    public void load(XmlNodeReader reader, XmlNode element) {
        // The integer is read before super.load runs on the same element.
        this.privateValue = reader.readInt(element);

        super.load(reader, element);
    }

    @Override
    public GroupNode createNode() {
        return new IntegerElement();
    }

    /**
     * Items.getChildNames also uses this constant to list "integer" among its child names.
     */
    public static final String INTEGER_NAME = "integer";

    @Override
    public String getName3() {
        return INTEGER_NAME;
    }
}
