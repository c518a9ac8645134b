package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * A soft edge effect (softEdge): the rad attribute, kept as written and written back unchanged
 * when present. Child elements are skipped.
 */
public class SoftEdgeEffect extends ElementBase2 {
    private String[] attributes;

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("rad");

    @Override
    protected void readElement(XmlReader reader) {
        OuterShadowEffect.readAttributes(reader, ATTRIBUTE_NAMES, attributes);
        OuterShadowEffect.skipContent(reader);
    }

    public SoftEdgeEffect(XmlReader reader) {
        super(reader);
    }

    public SoftEdgeEffect() {
    }

    @Override
    protected void reset() {
        attributes = new String[1];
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
        writer.writeEndElement();
    }

    /**
     * Makes a new softEdge effect for its owner, which allows one.
     */
    public static abstract class Producer extends MulticastDelegate {
        public abstract SoftEdgeEffect produce();
    }

    /**
     * Sets a softEdge effect on its owner, replacing the one there.
     */
    public static abstract class Consumer extends MulticastDelegate {
        public abstract void accept(SoftEdgeEffect value);
    }
}
