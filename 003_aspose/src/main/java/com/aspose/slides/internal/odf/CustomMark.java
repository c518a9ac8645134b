/*
 * Reads the attributes of one element into two integer fields and writes them back out as an
 * element with the given prefix and name. The reading constructor fills the fields from the
 * reader's attributes and skips any children. writeTo emits them again: one attribute only when it
 * is nonzero, the id attribute every time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CustomMark extends ElementReader {
    private int customMarkFollows;
    private int id;

    private static final NameIndex keys = new NameIndex(
            "w_CustomMarkFollows",
            "w_Id"
    );

    public CustomMark(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (keys.getIndex(name)) {
                    case 0: {
                        // The value is kept as BorderStyleCodec's integer code. writeTo turns it
                        // back into text with the same codec, so both directions must use it.
                        customMarkFollows = BorderStyleCodec.parse(value);
                        return true;
                    }
                    case 1: {
                        id = NumberParser.parseInt(value);
                        return true;
                    }
                }
                return false;
            }
        });
        // Children are skipped, not read, so any nested content is lost on a round trip.
        skipChildren(reader);
    }

    public CustomMark() {
        initFields();
    }

    private void initFields() {
        customMarkFollows = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // A code of 0, which is also the initFields default, counts as absent, so the attribute is
        // left out.
        if (customMarkFollows != 0)
            writer.writeUriAttribute("w:customMarkFollows", BorderStyleCodec.format(customMarkFollows));
        // The id is written even when it was never read; it then comes out as the int default 0.
        writer.writeUriAttribute("w:id", NumberParser.formatInt(id));
        writer.writeEndElement();
    }
}
