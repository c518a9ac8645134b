/*
 * Reads an element's lang and val attributes, skips any child content, and writes both back. lang
 * defaults to the empty string and is written only when it differs from it, while val is always
 * written, even when it was absent on input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LangText extends ElementReader {
    private String lang;
    private String val;

    private static final NameIndex attributeNames = new NameIndex(/* 0 */ "lang",
                                                                  /* 1 */ "val");

    public LangText(XmlReader xmlReader) {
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
        // Children are skipped rather than read, so any nested content is not kept and is not
        // written back.
        skipChildren(xmlReader);
    }

    public LangText() {
        initDefaults();
    }

    private void initDefaults() {
        // The empty-string default is also the omission test in writeTo, so both a missing lang
        // and lang="" round-trip to no lang attribute.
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
