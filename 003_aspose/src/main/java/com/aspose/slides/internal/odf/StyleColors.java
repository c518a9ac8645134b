/*
 * Holds the optional indexedColors and mruColors children of a style-colors element, parsed as
 * ColorList and ColorCollection respectively. Neither constructor sets any field, so a child that
 * is absent stays null and writeTo skips it. Output order is fixed: indexedColors first, then
 * mruColors, both with the "ssml" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleColors extends ElementReader {

    private ColorList indexedColors;
    private ColorCollection mruColors;

    public StyleColors(XmlReader xml) {
        readChildren(xml, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader reader) {
                // A repeated child replaces the earlier one, because each case assigns the field
                // rather than appending to it.
                switch (tagNames.indexOf(xml.getLocalName())) {
                    case 0:  // indexedColors
                        indexedColors = new ColorList(xml);
                        return true;
                    case 1:  // mruColors
                        mruColors = new ColorCollection(xml);
                        return true;
                    default:
                        return false;
                }
            }
        });

    }

    public StyleColors() {
    }

    @Override
    public void writeTo(final String prefix, final UriMappingXmlReader xml, final String localName) {
        xml.writeAttribute(prefix, localName, null);
        if (indexedColors != null) {
            indexedColors.writeTo("ssml", xml, "indexedColors");
        }
        if (mruColors != null) {
            mruColors.writeTo("ssml", xml, "mruColors");
        }
        xml.writeEndElement();
    }

    private static final NameIndex tagNames = new NameIndex(
            "indexedColors",
            "mruColors"
    );
}
