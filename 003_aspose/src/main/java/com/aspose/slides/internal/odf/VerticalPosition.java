/*
 * Reads a vertical position element, made of a relativeFrom attribute coded through
 * VerticalRelativeFrom and at most one align or posOffset child, and writes it back. The kind of
 * child read is kept as a NamedElement name, which writeTo maps back through the same table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Vertical position: a relativeFrom attribute plus an optional align or posOffset child. It mirrors
 * HorizontalPosition but uses VerticalRelativeFrom.
 */
public final class VerticalPosition extends ElementReader {
    /**
     * Value from VerticalRelativeFrom.parse, 0 when the attribute is absent; writeTo always emits
     * it.
     */
    private int relativeFrom = 0;
    /**
     * Either name "align" with the element's String text or name "posOffset" with an Integer; a
     * later child overwrites an earlier one, and null means no child.
     */
    private NamedElement posOffset;
    /**
     * Index 0 is the only attribute; 1 and 2 are the child names both switches test for.
     */
    private static final NameIndex positionAttributeNames = new NameIndex("relativeFrom", "align", "posOffset");

    public VerticalPosition(XmlReader r) {
        this();
        readAttributes(r, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Attribute names other than relativeFrom are not handled and return false.
                switch (VerticalPosition.positionAttributeNames.indexOf(name)) {
                    case 0: {
                        VerticalPosition.this.relativeFrom = VerticalRelativeFrom.parse(value);
                        return true;
                    }
                }
                return false;
            }
        });
        readChildren(r, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Children other than align and posOffset are not stored and return false.
                switch (VerticalPosition.positionAttributeNames.indexOf(r.getLocalName())) {
                    case 1: {
                        // The align child is kept so that it is written back.
                        VerticalPosition.this.posOffset = new NamedElement("align", r.readString());
                        break;
                    }
                    case 2: {
                        // The value is read from the element's text content and
                        // parsed as a 32-bit int.
                        VerticalPosition.this.posOffset = new NamedElement("posOffset", IntegerParser.parseInt(r.readString()));
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public VerticalPosition() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // The attribute is written before either child, since it belongs to this element's start
        // tag.
        writer.writeUriAttribute("relativeFrom", VerticalRelativeFrom.format(this.relativeFrom));
        if (this.posOffset != null) {
            switch (VerticalPosition.positionAttributeNames.indexOf(this.posOffset.getName())) {
                case 1: {
                    writeStringElement("wp", writer, "align", (String) this.posOffset.getValue(), false);
                    break;
                }
                case 2: {
                    // The Integer is formatted back as text, so a read of 0 writes 0 and a read of
                    // -50800 writes -50800.
                    writeStringElement("wp", writer, "posOffset", NumberParser.formatInt32(ValueConverter.castNonNull(this.posOffset.getValue(), Integer.TYPE)), false);
                    break;
                }
            }
        }
        writer.endElement();
    }
}
