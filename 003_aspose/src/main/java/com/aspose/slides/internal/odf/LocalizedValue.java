/*
 * Reads a lang and a val attribute, discards any child content, and writes the pair back. lang
 * starts as the empty string and is written only when something else was set, whereas val is
 * written every time, even when the input had none.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LocalizedValue extends ElementReader {
    private String lang;
    private String val;

    private static final NameIndex attributeNames = new NameIndex(/* 0 */ "lang",
                                                                  /* 1 */ "val");

    public LocalizedValue(XmlReader xmlReader) {
        initDefaults();

        readAttributes(xmlReader,
                new AttributeHandler() {
                    @Override
                    public boolean handle(String name, String value) {
                        switch (attributeNames.indexOf(name)) {
                            case 0:
                                lang = value;
                                return true;
                            case 1:
                                val = value;
                                return true;
                            default:
                                return false;
                        }
                    }
                });
        // Child content is skipped, not stored, so nothing nested under this element is written
        // back.
        skipChildren(xmlReader);
    }

    public LocalizedValue() {
    	initDefaults();
	}

    private void initDefaults()
    {
    	// writeTo tests against this same empty string, so a missing lang and an explicit lang=""
    	// both come out with no lang attribute.
    	lang = "";
    }

    @Override
    public void writeTo(String tag, UriMappingXmlReader xmlReader, String name) {
        xmlReader.writeAttribute(tag, name, null);
        if (!"".equals(lang))
            xmlReader.writeUriAttribute("lang", lang);
        xmlReader.writeUriAttribute("val", val);
        xmlReader.endElement();
    }
}
