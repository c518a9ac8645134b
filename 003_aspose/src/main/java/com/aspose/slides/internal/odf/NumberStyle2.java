/*
 * Maps four digit-count and grouping attributes of one number-format element between XML and
 * fields, in both directions. The reading constructor sends every attribute to the anonymous
 * handler, which looks its qualified name up in ATTRIBUTES and parses it into the matching field,
 * and then passes over any child elements. writeTo emits the element again, writing each attribute
 * only when its field differs from the zero or false value set by initFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** Reads and writes an element with digit count and grouping attributes of a number format.
 */
public class NumberStyle2 extends ElementReader {
/** Value of the number:min-exponent-digits attribute.
 */
    private int minExponentDigits;

/** Value of the number:decimal-places attribute.
 */
    private int decimalPlaces;

/** Value of the number:min-integer-digits attribute.
 */
    private int minIntegerDigits;

/** Value of the number:grouping attribute.
 */
    private boolean grouping;

    /**
     * The position of each name here is the case label used in the handler below, so reordering
     * the names changes which field each attribute fills.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("number:min-exponent-digits", "number:decimal-places",
                                                         "number:min-integer-digits", "number:grouping");

    public NumberStyle2(XmlReader reader) {
        initFields();
        // The handler returns true for the four names in the table and false for any name whose
        // index matches no case.
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (ATTRIBUTES.indexOf(name)) {
                case 0:
                    minExponentDigits = NumberParser.parseInt(value);
                    return true;
                case 1:
                    decimalPlaces = NumberParser.parseInt(value);
                    return true;
                case 2:
                    minIntegerDigits = NumberParser.parseInt(value);
                    return true;
                case 3:
                    grouping = NumberParser.parseBoolean(value);
                    return true;
                }
                return false;
            }
        });
        // Any child elements are passed over and none of them is stored.
        skipChildren(reader);
    }

    public NumberStyle2() {
        initFields();
    }

    /**
     * These values are both the starting state and what writeTo treats as absent, so an attribute
     * read as zero or false is not written back; for example decimal-places="0" parses to 0 and
     * drops out on write.
     */
    private void initFields() {
        minExponentDigits = 0;
        decimalPlaces = 0;
        minIntegerDigits = 0;
        grouping = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {

        // Paired with writeEndElement at the end of the method; every attribute written in between
        // belongs to this element.
        writer.writeAttribute(prefix, localName, null);
        if (minExponentDigits != 0) {
            // The odftext prefix for the text namespace is declared only when resolveValue finds
            // no mapping for that URI, and the same check guards each attribute below.
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:min-exponent-digits", NumberParser.toString(minExponentDigits));
        }
        if (decimalPlaces != 0) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:decimal-places", NumberParser.toString(decimalPlaces));
        }
        if (minIntegerDigits != 0) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:min-integer-digits", NumberParser.toString(minIntegerDigits));
        }
        // Grouping is written only when true, so a parsed "false" leaves no attribute, just as a
        // missing one does.
        if (grouping) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:grouping", grouping ? "true" : "false");
        }
        writer.writeEndElement();
    }

}
