package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * One border of a table cell style (left, right, insideH, tl2br and so on): either its own line
 * properties (ln) or a reference to a line style of the theme (lnRef), kept under its element
 * name. A later ln or lnRef replaces an earlier one; other child elements are skipped.
 */
public class BorderLine extends ElementBase2 {
    private StyleAttribute line;

    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("ln", "lnRef");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        line = StyleAttribute.ofElement("ln", new LineProperties(reader));
                        break;
                    case 1:
                        line = StyleAttribute.ofElement("lnRef", new ColorChoice5(reader));
                        break;
                    default:
                        skipped = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    public BorderLine(XmlReader reader) {
        super(reader);
    }

    public BorderLine() {
    }

    @Override
    protected void reset() {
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
        if (line != null)
            line.getElement().writeElement("a", writer, line.getName());
        writer.writeEndElement();
    }

    /**
     * Makes a new border for its owner, which allows one of each kind.
     */
    public static abstract class BorderLineFactory extends MulticastDelegate {
        public abstract BorderLine create();
    }

    /**
     * Sets a border on its owner, replacing the one there.
     */
    public static abstract class BorderLineSetter extends MulticastDelegate {
        public abstract void set(BorderLine value);
    }
}
