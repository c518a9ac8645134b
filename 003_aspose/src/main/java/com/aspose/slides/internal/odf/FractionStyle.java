/*
 * Reads a fraction format element's five numeric and boolean attributes, ignores any children, and
 * writes them back through a UriMappingXmlReader. resetDefaults sets every field to 0 or false.
 * writeTo emits an attribute only when its field differs from that default, and first declares the
 * text namespace under prefix odftext whenever resolveValue returns null for it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FractionStyle extends ElementReader {

    public FractionStyle(XmlReader xmlReader) {
        resetDefaults();
        readAttributes(xmlReader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // The case numbers follow the order of attributeNames, from 0 for
                // min-numerator-digits to 4 for grouping. Unknown names return false to
                // readAttributes.
                switch (FractionStyle.attributeNames.indexOf(name)) {
                    case 0:
                        FractionStyle.this.minNumeratorDigits = NumberParser.parseInt(value);
                        return true;
                    case 1:
                        FractionStyle.this.minDenominatorDigits = NumberParser.parseInt(value);
                        return true;
                    case 2:
                        FractionStyle.this.denominatorValue = NumberParser.parseInt(value);
                        return true;
                    case 3:
                        FractionStyle.this.minIntegerDigits = NumberParser.parseInt(value);
                        return true;
                    case 4:
                        FractionStyle.this.grouping = NumberParser.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });
        skipChildren(xmlReader);
    }

    public FractionStyle() {
        resetDefaults();
    }

    /**
     * Zero also means "not set". A parsed value of 0, such as number:denominator-value="0", cannot
     * be told apart from a missing attribute and is not written back.
     */
    private void resetDefaults() {
        this.minNumeratorDigits = 0;
        this.minDenominatorDigits = 0;
        this.denominatorValue = 0;
        this.minIntegerDigits = 0;
        this.grouping = false;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        String xmlUri = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
        // The namespace check sits inside each branch, so it runs only when that attribute is
        // actually emitted. With every field at its default, no declaration is written.
        if (this.minNumeratorDigits != 0) {
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:min-numerator-digits", NumberParser.formatInt(this.minNumeratorDigits));
        }
        if (this.minDenominatorDigits != 0) {
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:min-denominator-digits", NumberParser.formatInt(this.minDenominatorDigits));
        }
        // Example: denominatorValue 16 is written as number:denominator-value with formatInt(16),
        // while 0 is skipped.
        if (this.denominatorValue != 0) {
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:denominator-value", NumberParser.formatInt(this.denominatorValue));
        }
        if (this.minIntegerDigits != 0) {
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:min-integer-digits", NumberParser.formatInt(this.minIntegerDigits));
        }
        if (this.grouping) {
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            // The conditional always yields "true" here, since the branch requires grouping.
            writer.writeUriAttribute("number:grouping", this.grouping ? "true" : "false");
        }
        writer.writeEndElement();
    }

    private int minNumeratorDigits;
    private int minDenominatorDigits;
    private int denominatorValue;
    private int minIntegerDigits;
    private boolean grouping;
    private static final NameIndex attributeNames = new NameIndex("number:min-numerator-digits", "number:min-denominator-digits", "number:denominator-value", "number:min-integer-digits", "number:grouping");

}
