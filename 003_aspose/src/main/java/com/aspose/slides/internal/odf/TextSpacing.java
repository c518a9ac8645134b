/*
 * Wraps at most one spacing choice, either a percentage (spcPct to SpacingPercent) or points
 * (spcPts to SpacingPoints), stored as a NamedElement. The reading constructor picks the choice
 * from the child element, and createSpacing picks it by name. writeTo writes the chosen child
 * inside its own element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextSpacing extends ElementReader {
    /**
     * Null until read or created; its name is spcPct or spcPts and decides the cast in writeTo.
     */
    private NamedElement spacing;

    private static final NameIndex SPACING_NAMES = new NameIndex("spcPct", "spcPts");

    /**
     * Reads children only, with no attributes. If both spcPct and spcPts appear, the later one
     * replaces the earlier.
     */
    public TextSpacing(XmlReader reader) {
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (SPACING_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        TextSpacing.this.spacing = new NamedElement("spcPct", new SpacingPercent(reader));
                        break;
                    case 1:
                        TextSpacing.this.spacing = new NamedElement("spcPts", new SpacingPoints(reader));
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Leaves spacing null, so writeTo emits an empty element until createSpacing is called.
     */
    public TextSpacing() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        if (this.spacing != null) {
            // The stored name picks the cast, and the child is written with prefix "a".
            switch (SPACING_NAMES.indexOf(this.spacing.getName())) {
                case 0:
                    ((SpacingPercent) this.spacing.getValue()).writeTo("a", writer,
                            this.spacing.getName());
                    break;
                case 1:
                    ((SpacingPoints) this.spacing.getValue()).writeTo("a", writer,
                            this.spacing.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    /**
     * Throws if a spacing is already present, or for any name other than "spcPct" or "spcPts".
     * Otherwise it returns the new NamedElement, whose value the caller fills.
     */
    public final NamedElement createSpacing(String name) {
        if (this.spacing != null) {
            throw new Exception("TextSpacing already is initialized.");
        }

        switch (SPACING_NAMES.indexOf(name)) {
            case 0:
                this.spacing = new NamedElement("spcPct", new SpacingPercent());
                break;
            case 1:
                this.spacing = new NamedElement("spcPts", new SpacingPoints());
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }

        return this.spacing;
    }

    public final NamedElement getSpacing() {
        return this.spacing;
    }

}
