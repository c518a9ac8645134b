package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A font collection (majorFont, minorFont, the font of a table text style): the latin, east
 * asian and complex script fonts, the fonts for single scripts (font, each a script and a
 * typeface) in document order, and an optional extension list. Other child elements are skipped.
 */
public class FontElement extends ElementBase2 {
    private FontFace latin;
    private FontFace eastAsian;
    private FontFace complexScript;
    /**
     * Each entry holds the script and the typeface of one font child.
     */
    private List<String[]> scriptFonts;
    private ExtensionList extLst;

    /**
     * Indices 0 to 4 are the children; 5 and 6 the attributes of a font child.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("latin", "ea", "cs", "font", "extLst",
            "script", "typeface");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        latin = new FontFace(reader);
                        break;
                    case 1:
                        eastAsian = new FontFace(reader);
                        break;
                    case 2:
                        complexScript = new FontFace(reader);
                        break;
                    case 3:
                        scriptFonts.addItem(readScriptFont(reader));
                        // Only the attributes are kept; skip passes over the child's content.
                        skipped = true;
                        break;
                    case 4:
                        extLst = new ExtensionList(reader);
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

    /**
     * Reads the script and typeface attributes of a font child; the reader is left on the child.
     */
    private static String[] readScriptFont(XmlReader reader) {
        String[] font = new String[2];
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (NAMES.indexOf(getAttributeName(reader))) {
                case 5:
                    font[0] = reader.getValue();
                    break;
                case 6:
                    font[1] = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
        return font;
    }

    public FontElement(XmlReader reader) {
        super(reader);
    }

    public FontElement() {
    }

    @Override
    protected void reset() {
        scriptFonts = new List<String[]>();
    }

    @Override
    protected void initCallbacks() {
    }

    /**
     * The latin, east asian and complex script fonts are required, so empty ones are always
     * there to be written; fonts read from the document replace them.
     */
    @Override
    protected void finish() {
        latin = new FontFace();
        eastAsian = new FontFace();
        complexScript = new FontFace();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        latin.writeElement("a", writer, "latin");
        eastAsian.writeElement("a", writer, "ea");
        complexScript.writeElement("a", writer, "cs");
        for (String[] font : scriptFonts) {
            writer.writeStartElement("a", "font", null);
            writer.writeAttributeString("script", font[0]);
            writer.writeAttributeString("typeface", font[1]);
            writer.writeEndElement();
        }
        if (extLst != null)
            extLst.writeElement("a", writer, "extLst");
        writer.writeEndElement();
    }
}
