/*
 * Models an XFA float element that holds one float read from its XML content. load stores the
 * parsed number before running the base load, copy carries the number into the new node, and
 * render passes the whole node to visitFloat. The use and usehref attributes are read and written
 * by name through typed accessors.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.GroupNode;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * Represents XFA float element.
 * 
 */
public class FloatElement extends GroupNode {

    private float value;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public FloatElement() {

        ElementFactory.addStringAttribute(this, "use", "");
        ElementFactory.addStringAttribute(this, "usehref", "");
    }

    @Override
    public void render(TemplateVisitor visitor) {
        visitor.visitFloat(this);
    }

    @Override
    public Object copy() {
        FloatElement copy = (FloatElement) super.copy();
        copy.value = this.value;
        return copy;
    }

    @Override
    public void load(XmlNodeReader xmlNodeReader, XmlNode xmlreader) {
        // The number is parsed with readLength, the same reader used for measurements, and is
        // stored before super.load handles the rest of the node.
        this.value = xmlNodeReader.readLength(xmlreader);

        super.load(xmlNodeReader, xmlreader);
    }

    @Override
    public GroupNode createNode() {
        return new FloatElement();
    }

    public static final String TYPE_NAME = "float";

    @Override
    public String getName3() {
        return TYPE_NAME;
    }

    public String getUse() {
        // The cast assumes the attribute still holds a String, as registered in the constructor.
        return (String) addMethod("use").getValue();
    }

    public void setUse(String value) {
        addMethod("use").setStringValue(value);
    }

    public String getUseHref() {
        return (String) addMethod("usehref").getValue();
    }

    public void setUseHref(String value) {
        addMethod("usehref").setStringValue(value);
    }
}
