package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * An inner shadow effect (innerShdw): the blurRad, dist and dir attributes, kept as written and
 * written back unchanged when present, and the shadow color, kept under its element name.
 */
public class InnerShadowEffect extends ElementBase2 {
    private String[] attributes;
    private StyleAttribute color;

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("blurRad", "dist", "dir");

    @Override
    protected void readElement(XmlReader reader) {
        OuterShadowEffect.readAttributes(reader, ATTRIBUTE_NAMES, attributes);
        color = OuterShadowEffect.readColorChild(reader);
    }

    public InnerShadowEffect(XmlReader reader) {
        super(reader);
    }

    public InnerShadowEffect() {
    }

    @Override
    protected void reset() {
        attributes = new String[3];
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        OuterShadowEffect.writeAttributes(writer, ATTRIBUTE_NAMES, attributes);
        if (color != null)
            color.getElement().writeElement("a", writer, color.getName());
        writer.writeEndElement();
    }

    /**
     * Makes a new inner shadow for its owner, which allows one.
     */
    public static abstract class Producer extends MulticastDelegate {
        public abstract InnerShadowEffect produce();
    }

    /**
     * Sets an inner shadow on its owner, replacing the one there.
     */
    public static abstract class Consumer extends MulticastDelegate {
        public abstract void accept(InnerShadowEffect value);
    }
}
