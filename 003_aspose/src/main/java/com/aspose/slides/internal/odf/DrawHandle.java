/*
 * Reads a draw:handle element's attributes into fields and writes them back as an element through
 * UriMappingXmlReader. The constructor that takes an XmlReader maps each attribute name through
 * the ATTRIBUTE_NAMES table to a field. It parses the mirror and switched flags as booleans, keeps
 * every other value as raw text, and then skips the element's children. writeTo emits only flags
 * that are true, and only range, polar and radius values that are non-null, so values that were
 * never set stay absent from the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DrawHandle extends ElementReader {
    private boolean mirrorVertical;
    private boolean mirrorHorizontal;
    private boolean switched;
    private String position;
    private String rangeXMinimum;
    private String rangeXMaximum;
    private String rangeYMinimum;
    private String rangeYMaximum;
    private String polar;
    private String radiusRangeMinimum;
    private String radiusRangeMaximum;

    /**
     * Each position in this table is a case label in the constructor's switch, so reordering or
     * inserting a name changes which field each attribute lands in.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            "draw:handle-mirror-vertical",
            "draw:handle-mirror-horizontal",
            "draw:handle-switched",
            "draw:handle-position",
            "draw:handle-range-x-minimum",
            "draw:handle-range-x-maximum",
            "draw:handle-range-y-minimum",
            "draw:handle-range-y-maximum",
            "draw:handle-polar",
            "draw:handle-radius-range-minimum",
            "draw:handle-radius-range-maximum"
    );

    public DrawHandle(final XmlReader reader) {
        initFields();

        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // A name not in the table reaches the default branch and returns false, and no
                // field changes.
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                    case 0:
                        mirrorVertical = NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        mirrorHorizontal = NumberParser.parseBoolean(value);
                        return true;
                    case 2:
                        switched = NumberParser.parseBoolean(value);
                        return true;
                    case 3:
                        // Position and the range, polar and radius values are stored as unparsed
                        // text and written back unchanged, so no unit or formula check happens
                        // here.
                        position = value;
                        return true;
                    case 4:
                        rangeXMinimum = value;
                        return true;
                    case 5:
                        rangeXMaximum = value;
                        return true;
                    case 6:
                        rangeYMinimum = value;
                        return true;
                    case 7:
                        rangeYMaximum = value;
                        return true;
                    case 8:
                        polar = value;
                        return true;
                    case 9:
                        radiusRangeMinimum = value;
                        return true;
                    case 10:
                        radiusRangeMaximum = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Child content is not stored: skipChildren runs after the attributes, so nothing inside
        // the element reaches a field.
        skipChildren(reader);
    }

    /**
     * Builds a handle with all three flags false and every string field null, so writeTo would
     * emit no flag and no optional range, polar or radius attribute.
     */
    public DrawHandle() {
        initFields();
    }

    /**
     * Both constructors use this. The String fields are left at Java's default null, which writeTo
     * reads as "not set".
     */
    private void initFields() {
        mirrorVertical = false;
        mirrorHorizontal = false;
        switched = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Runs before every attribute write and is balanced by writeEndElement at the end; the
        // caller supplies the prefix and localName.
        writer.writeAttribute(prefix, localName, null);

        // A flag is written only when true, so a "false" read from input is dropped on output;
        // because initFields also defaults the flag to false, reading the output again yields the
        // same value.
        if (mirrorVertical) {
            writer.writeUriAttribute("draw:handle-mirror-vertical", mirrorVertical ? "true" : "false");
        }

        if (mirrorHorizontal) {
            writer.writeUriAttribute("draw:handle-mirror-horizontal", mirrorHorizontal ? "true" : "false");
        }

        if (switched) {
            writer.writeUriAttribute("draw:handle-switched", switched ? "true" : "false");
        }

        // draw:handle-position is the only non-flag attribute written without a null check.
        writer.writeUriAttribute("draw:handle-position", position);

        // Each optional text attribute is emitted only if it was present on input, keeping its
        // original string.
        if (rangeXMinimum != null) {
            writer.writeUriAttribute("draw:handle-range-x-minimum", rangeXMinimum);
        }

        if (rangeXMaximum != null) {
            writer.writeUriAttribute("draw:handle-range-x-maximum", rangeXMaximum);
        }

        if (rangeYMinimum != null) {
            writer.writeUriAttribute("draw:handle-range-y-minimum", rangeYMinimum);
        }

        if (rangeYMaximum != null) {
            writer.writeUriAttribute("draw:handle-range-y-maximum", rangeYMaximum);
        }

        if (polar != null) {
            writer.writeUriAttribute("draw:handle-polar", polar);
        }

        if (radiusRangeMinimum != null) {
            writer.writeUriAttribute("draw:handle-radius-range-minimum", radiusRangeMinimum);
        }

        if (radiusRangeMaximum != null) {
            writer.writeUriAttribute("draw:handle-radius-range-maximum", radiusRangeMaximum);
        }

        writer.writeEndElement();
    }
}
