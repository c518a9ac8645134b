package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Vertical position: a relativeFrom attribute plus an optional posOffset child. It mirrors
 * HorizontalPosition but uses VerticalRelativeFrom.
 */
public final class VerticalPosition extends ElementReader {
    private int relativeFrom = 0;
    private NamedElement posOffset;
    private static final NameIndex positionAttributeNames = new NameIndex("relativeFrom", "align", "posOffset");

    public VerticalPosition(XmlReader r) {
        this();
        readAttributes(r, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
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
                switch (VerticalPosition.positionAttributeNames.indexOf(r.getLocalName())) {
                    case 1: {
                        // The align child is dropped, so it is never written back.
                        r.skip();
                        break;
                    }
                    case 2: {
                        // The value is read after skip(), from the node the reader is then on, and
                        // parsed as a 32-bit int.
                        r.skip();
                        VerticalPosition.this.posOffset = new NamedElement("posOffset", IntegerParser.parseInt(r.getValue()));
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
        // relativeFrom is always written, including its default of 0.
        writer.writeUriAttribute("relativeFrom", VerticalRelativeFrom.format(this.relativeFrom));
        if (this.posOffset != null) {
            switch (VerticalPosition.positionAttributeNames.indexOf(this.posOffset.getName())) {
                case 2: {
                    writeStringElement("wp", writer, "posOffset", NumberParser.formatInt32(ValueConverter.castNonNull(this.posOffset.getValue(), Integer.TYPE)), false);
                    break;
                }
            }
        }
        writer.endElement();
    }
}
