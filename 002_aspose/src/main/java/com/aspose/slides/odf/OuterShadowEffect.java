package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * An outer shadow effect (outerShdw): the blurRad, dist, dir, sx, sy, kx, ky, algn and
 * rotWithShape attributes, kept as written and written back unchanged when present, and the
 * shadow color, kept under its element name. The attribute and color helpers here are shared
 * with the other effect elements.
 */
public class OuterShadowEffect extends ElementBase2 {
    private String[] attributes;
    private StyleAttribute color;

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("blurRad", "dist", "dir", "sx", "sy", "kx",
            "ky", "algn", "rotWithShape");

    /**
     * The color element names; readColor ties each index to its element type.
     */
    private static final NameIndex COLOR_NAMES = new NameIndex("scrgbClr", "srgbClr", "hslClr", "sysClr",
            "schemeClr", "prstClr");

    @Override
    protected void readElement(XmlReader reader) {
        readAttributes(reader, ATTRIBUTE_NAMES, attributes);
        color = readColorChild(reader);
    }

    /**
     * Keeps the value of each attribute whose name is in the table at the name's index, then
     * returns the reader to the element.
     */
    static void readAttributes(XmlReader reader, NameIndex names, String[] values) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            int index = names.indexOf(getAttributeName(reader));
            if (index >= 0)
                values[index] = reader.getValue();
        }
        reader.moveToElement();
    }

    /**
     * Writes each attribute that has a value, in table order.
     */
    static void writeAttributes(XmlWriter writer, NameIndex names, String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null)
                writer.writeAttributeString(names.getName(i), values[i]);
        }
    }

    /**
     * Reads the children of the element the reader is on up to its end tag and returns the last
     * color among them, or null; other children are skipped.
     */
    static StyleAttribute readColorChild(XmlReader reader) {
        String elementName = reader.getLocalName();
        StyleAttribute color = null;
        if (reader.isEmptyElement())
            return null;

        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                StyleAttribute read = readColor(reader);
                if (read != null)
                    color = read;
                else
                    skipped = true;
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
        return color;
    }

    /**
     * Passes over the content of the element the reader is on, leaving the reader on its end tag.
     */
    static void skipContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element)
                skipped = true;
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
                break;
        }
    }

    /**
     * Reads the color element the reader is on, or returns null when it is not a color.
     */
    static StyleAttribute readColor(XmlReader reader) {
        String name = reader.getLocalName();
        switch (COLOR_NAMES.indexOf(name)) {
            case 0:
                return StyleAttribute.ofElement(name, new RgbColor(reader));
            case 1:
                return StyleAttribute.ofElement(name, new SrgbColor(reader));
            case 2:
                return StyleAttribute.ofElement(name, new ColorTransformGroup(reader));
            case 3:
                return StyleAttribute.ofElement(name, new SystemColor(reader));
            case 4:
                return StyleAttribute.ofElement(name, new SchemeColor(reader));
            case 5:
                return StyleAttribute.ofElement(name, new ColorTransforms(reader));
            default:
                return null;
        }
    }

    public OuterShadowEffect(XmlReader reader) {
        super(reader);
    }

    public OuterShadowEffect() {
    }

    @Override
    protected void reset() {
        attributes = new String[9];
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
        writeAttributes(writer, ATTRIBUTE_NAMES, attributes);
        if (color != null)
            color.getElement().writeElement("a", writer, color.getName());
        writer.writeEndElement();
    }

    /**
     * Makes a new outer shadow for its owner, which allows one.
     */
    public static abstract class Producer extends MulticastDelegate {
        public abstract OuterShadowEffect produce();
    }

    /**
     * Sets an outer shadow on its owner, replacing the one there.
     */
    public static abstract class Consumer extends MulticastDelegate {
        public abstract void accept(OuterShadowEffect value);
    }
}
