package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Horizontal position: a relativeFrom attribute plus an optional posOffset child. relativeFrom
 * starts at 0 when the attribute is missing.
 */
public final class HorizontalPosition extends ElementReader {
    private int relativeFrom = 0;
    private NamedElement posOffset;
    private static final NameIndex positionAttributeNames = new NameIndex("relativeFrom", "align", "posOffset");

    public HorizontalPosition(XmlReader r) {
        this();
        readAttributes(r, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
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
                switch (HorizontalPosition.positionAttributeNames.indexOf(r.getLocalName())) {
                    case 1: {
                        // The align child is read and then dropped, so it is never written back.
                        r.skip();
                        break;
                    }
                    case 2: {
                        // skip() runs before getValue(), so the value taken is from the node the
                        // reader lands on after skipping. posOffset is stored as an int, so the
                        // offset must fit in 32 bits.
                        r.skip();
                        HorizontalPosition.this.posOffset = new NamedElement("posOffset", IntegerParser.parseInt(r.getValue()));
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
        // relativeFrom is always written, including its default of 0.
        writer.writeUriAttribute("relativeFrom", HorizontalRelativeFrom.format(this.relativeFrom));
        if (this.posOffset != null) {
            // Only a NamedElement named "posOffset" is written; any other name writes nothing.
            switch (HorizontalPosition.positionAttributeNames.indexOf(this.posOffset.getName())) {
                case 2: {
                    writeStringElement("wp", writer, "posOffset", NumberParser.formatInt32(ValueConverter.castNonNull(this.posOffset.getValue(), Integer.TYPE)), false);
                    break;
                }
            }
        }
        writer.endElement();
    }
}
