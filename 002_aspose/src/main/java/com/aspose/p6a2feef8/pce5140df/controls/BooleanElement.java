/*
 * Models the "boolean" element, a leaf node holding a boolean read from the element's content plus
 * string "use" and "usehref" attributes. The boolean lives in a field rather than in the attribute
 * table, so copy and load handle it explicitly. render hands the node to visitBoolean.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class BooleanElement extends GroupNode {

    public BooleanElement() {
        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    private boolean value;

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public void render(TemplateVisitor xslWriter) {
        xslWriter.visitBoolean(this);
    }

    public static final String TYPE_NAME = "boolean";

    @Override
    public Object copy() {
        BooleanElement elem = (BooleanElement) super.copy();
        // The field is set on the copy here so the copy carries the same boolean as the source.
        elem.value = value;
        return elem;
    }

    @Override
    public void load(XmlNodeReader xmlNodeReader, XmlNode xmlElement) {
        // The value is read from the element before the base load processes attributes and
        // children.
        value = xmlNodeReader.readBoolean(xmlElement);
        super.load(xmlNodeReader, xmlElement);
    }

    @Override
    public GroupNode createNode() {
        return new BooleanElement();
    }

    @Override
    public String getName3() {
        return TYPE_NAME;
    }

    public String getUse() {
        return (String) addMethod("use").getValue();
    }

    public void setUse(String use) {
        addMethod("use").setStringValue(use);
    }

    public String getUseHref() {
        return (String) addMethod("usehref").getValue();
    }

    public void setUseHref(String use) {
        addMethod("usehref").setStringValue(use);
    }

}
