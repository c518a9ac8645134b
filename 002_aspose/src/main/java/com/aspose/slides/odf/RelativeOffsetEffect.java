/*
 * Keeps the tx and ty attribute text of a relative offset in a two-slot array that reset
 * allocates, readElement fills through OuterShadowEffect's shared helpers and writeElement hands
 * back to them.
 */
package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * A relative offset effect (relOff): the tx and ty attributes, kept as written and written back
 * unchanged when present. Child elements are skipped.
 */
public class RelativeOffsetEffect extends ElementBase2 {
    private String[] attributes;

    /**
     * Slot order in the attributes array follows this list: tx at 0, ty at 1.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("tx", "ty");

    @Override
    protected void readElement(XmlReader reader) {
        OuterShadowEffect.readAttributes(reader, ATTRIBUTE_NAMES, attributes);
        OuterShadowEffect.skipContent(reader);
    }

    public RelativeOffsetEffect(XmlReader reader) {
        super(reader);
    }

    public RelativeOffsetEffect() {
    }

    @Override
    protected void reset() {
        // One slot per name in ATTRIBUTE_NAMES; assigning a fresh array drops any values held
        // before.
        attributes = new String[2];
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
}
