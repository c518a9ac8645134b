package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A text list style (lstStyle, titleStyle, bodyStyle, otherStyle): the default paragraph
 * properties, the paragraph properties of outline levels 1 to 9 and an optional extension list.
 * Each part is null when absent. Other child elements are skipped.
 */
public class ListStyle extends ElementBase2 {
    /**
     * Index 0 holds defPPr and index n the properties of level n.
     */
    private TextParagraphProperties[] levels;
    private ExtensionList extLst;

    /**
     * Indices 0 to 9 match the levels array; index 10 is extLst.
     */
    private static final StringSwitchMap childNames = new StringSwitchMap("defPPr", "lvl1pPr", "lvl2pPr",
            "lvl3pPr", "lvl4pPr", "lvl5pPr", "lvl6pPr", "lvl7pPr", "lvl8pPr", "lvl9pPr", "extLst");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                int index = childNames.indexOf(reader.getLocalName());
                if (index >= 0 && index < levels.length) {
                    // A repeated level replaces the earlier one.
                    levels[index] = new TextParagraphProperties(reader);
                }
                else if (index == levels.length) {
                    extLst = new ExtensionList(reader);
                }
                else {
                    skipped = true;
                }
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    public ListStyle(XmlReader reader) {
        super(reader);
    }

    public ListStyle() {
    }

    @Override
    protected void reset() {
        levels = new TextParagraphProperties[10];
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
        // defPPr first, then the levels in order and the extension list last, whatever order they
        // were read in.
        for (int i = 0; i < levels.length; i++) {
            if (levels[i] != null) {
                levels[i].writeElement("a", writer, childNames.getName(i));
            }
        }
        if (extLst != null) {
            extLst.writeElement("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Makes a new list style for its owner, which allows one.
     */
    public static abstract class TextListStyleFactory extends MulticastDelegate {
        public abstract ListStyle create();
    }

    /**
     * Sets a list style on its owner, replacing the one there.
     */
    public static abstract class TextListStyleSetter extends MulticastDelegate {
        public abstract void set(ListStyle value);
    }
}
