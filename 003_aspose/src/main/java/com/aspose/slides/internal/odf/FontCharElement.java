/*
 * Reads a symbol-style element's font name and 16-bit character code, and writes them back as
 * w:font and w:char. The code 0xFFFF marks "no character": resetDefaults sets it, and writeTo
 * leaves w:char out while it is still set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.UInt16;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FontCharElement extends ElementReader {
    public FontCharElement(final XmlReader reader) {
        resetDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        FontCharElement.this.font = value;
                        return true;
                    case 1:
                        // 515: hexadecimal number style
                        charCode = UInt16.parse(value, 515);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public FontCharElement() {
        resetDefaults();
    }

    private void resetDefaults() {
        // Both constructors start from this sentinel, so an element read without w:char keeps
        // 0xFFFF and is written without it.
        charCode = 0xFFFF;
    }

    private String font;
    private int charCode;

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String xmlns) {
        writer.writeAttribute(prefix, xmlns, null);
        if (font != null) {
            writer.writeUriAttribute("w:font", font);
        }
        // The test looks only at the low 16 bits. A parsed code of 0x41 passes it and is formatted
        // with "X4", which pads it to four hex digits, giving "0041".
        if ((charCode & 0xFFFF) != 0xFFFF) {
            writer.writeUriAttribute("w:char", IntegerParser.format(charCode & 0xFFFF & 0xFFFF, "X4"));
        }
        writer.writeEndElement();
    }

    private final static NameIndex attributeNames = new NameIndex(
            "w_Font",
            "w_Char");
}
