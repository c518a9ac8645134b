/*
 * Reads a horizontal position element, made of an enum-coded relativeFrom attribute and at most
 * one align or posOffset child, and writes it back in the same shape. The child's kind is kept as
 * the name of a NamedElement so that writeTo can pick the matching output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Horizontal position: a relativeFrom attribute plus an optional align or posOffset child. relativeFrom
 * starts at 0 when the attribute is missing.
 */
public final class HorizontalPosition extends ElementReader {
    /**
     * Holds the value from HorizontalRelativeFrom.parse and is always written back through
     * HorizontalRelativeFrom.format.
     */
    private int relativeFrom = 0;
    /**
     * Holds whichever child was read last: name "align" with a String, or name "posOffset" with an
     * Integer; null when neither was read.
     */
    private NamedElement posOffset;
    /**
     * Index 0 is the attribute and 1 and 2 are child names; the same indices drive the switches in
     * reading and writing.
     */
    private static final NameIndex positionAttributeNames = new NameIndex("relativeFrom", "align", "posOffset");

    public HorizontalPosition(XmlReader r) {
        this();
        readAttributes(r, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only relativeFrom is accepted; any other attribute name returns false.
                switch (HorizontalPosition.positionAttributeNames.indexOf(name)) {
                    case 0: {
                        HorizontalPosition.this.relativeFrom = HorizontalRelativeFrom.parse(value);
                        return true;
                    }
                }
                return false;
            }
        });
        readChildren(r, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // When both children appear, the later one replaces the earlier, so only one is
                // written back.
                switch (HorizontalPosition.positionAttributeNames.indexOf(r.getLocalName())) {
                    case 1: {
                        // The align child is kept so that it is written back.
                        HorizontalPosition.this.posOffset = new NamedElement("align", r.readString());
                        break;
                    }
                    case 2: {
                        // The value is read from the element's text content. posOffset is stored
                        // as an int, so the offset must fit in 32 bits.
                        HorizontalPosition.this.posOffset = new NamedElement("posOffset", IntegerParser.parseInt(r.readString()));
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public HorizontalPosition() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // relativeFrom is always written, as the format of 0 when the attribute was absent.
        writer.writeUriAttribute("relativeFrom", HorizontalRelativeFrom.format(this.relativeFrom));
        if (this.posOffset != null) {
            switch (HorizontalPosition.positionAttributeNames.indexOf(this.posOffset.getName())) {
                case 1: {
                    writeStringElement("wp", writer, "align", (String) this.posOffset.getValue(), false);
                    break;
                }
                case 2: {
                    // The stored Integer is unboxed and formatted as text, so a stored 914400 goes
                    // out as the element text 914400.
                    writeStringElement("wp", writer, "posOffset", NumberParser.formatInt32(ValueConverter.castNonNull(this.posOffset.getValue(), Integer.TYPE)), false);
                    break;
                }
            }
        }
        writer.endElement();
    }
}
