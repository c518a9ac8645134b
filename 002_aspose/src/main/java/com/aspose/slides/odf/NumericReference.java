/*
 * Reads and writes a chart number reference. readElement walks the children once, keeping the text
 * of f and letting StrData and ExtensionList2 read their own elements, and writeElement emits them
 * back under the c prefix. The extension list can also be replaced through the setter built in
 * initCallbacks and handed out by getExtLstSetter. reset and finish do nothing, so the fields stay
 * null until they are read or set.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A number reference of a chart (numRef): the formula text (f), an optional number cache
 * (numCache, read as StrData) and an optional extension list. Written in the order f, numCache,
 * extLst, with f always present.
 */
public class NumericReference extends ElementBase2 {
    private String formula;
    private StrData numCache;
    private ExtensionList2 extLst;
    private ExtensionBase.ExtensionSetter extLstSetter;

    /**
     * Index order matches the switch cases in readElement: 0 is f, 1 is numCache and 2 is extLst.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap("f", "numCache", "extLst");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is kept so the loop can recognise this element's end tag.
        String elementName = reader.getLocalName();
        // An empty element has no end tag, so returning here keeps the loop from reading past it.
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // After an unknown child sets skipped, the next test calls skip() first, passing over that
        // child's subtree instead of descending into it.
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Leaves the reader on the end tag of f (or on f when it is empty).
                        formula = reader.readString();
                        break;
                    case 1:
                        numCache = new StrData(reader);
                        break;
                    case 2:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        skipped = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                // The reader is left on this element's end tag.
                break;
            }
        }
    }

    public NumericReference(XmlReader reader) {
        super(reader);
    }

    public NumericReference() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase value) {
                // Anything other than ExtensionList2 throws ClassCastException; null clears it.
                extLst = (ExtensionList2) value;
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        writeTextElement("c", writer, "f", formula, false);
        if (numCache != null)
            numCache.writeElement("c", writer, "numCache");
        if (extLst != null)
            extLst.writeElement("c", writer, "extLst");
        writer.writeEndElement();
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String value) {
        formula = value;
    }

    public StrData getNumCache() {
        return numCache;
    }

    /**
     * This is returned as ExtensionBase; it is replaced only through getExtLstSetter, since there
     * is no plain setter.
     */
    public ExtensionBase getExtLst() {
        return extLst;
    }

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }
}
