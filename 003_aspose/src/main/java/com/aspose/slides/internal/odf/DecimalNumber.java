/*
 * Holds the attributes of a decimal number format element and its embedded-text children, reading
 * them from an XmlReader and writing them back through a UriMappingXmlReader. The constructor
 * fills five scalar fields from attributes, then passes each child to a handler that turns
 * embedded-text elements into EmbeddedText objects kept in document order. writeTo emits each
 * attribute only when it differs from the value resetDefaults sets, declaring a namespace first
 * when resolveValue returns null for it. It then writes the children before closing the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DecimalNumber extends ElementReader {

    public DecimalNumber(XmlReader xmlReader) {
        resetDefaults();
        readAttributes(xmlReader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (DecimalNumber.attributeNames.indexOf(name)) {
                    case 0:
                        DecimalNumber.this.decimalReplacement = value;
                        return true;
                    case 1:
                        DecimalNumber.this.displayFactor = ElementReader.parseDouble(value);
                        return true;
                    case 2:
                        DecimalNumber.this.decimalPlaces = NumberParser.parseInt(value);
                        return true;
                    case 3:
                        DecimalNumber.this.minIntegerDigits = NumberParser.parseInt(value);
                        return true;
                    case 4:
                        DecimalNumber.this.grouping = NumberParser.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });
        readChildren(xmlReader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // The child's name is looked up in the same NameIndex as the attributes. Only
                // index 5, embedded-text, is handled; every other child gets false back.
                switch (DecimalNumber.attributeNames.indexOf(xmlReader.getName())) {
                    case 5:
                        EmbeddedText embeddedText = new EmbeddedText(xmlReader);
                        DecimalNumber.this.embeddedTexts.addItem(embeddedText);
                        return true;
                }
                return false;
            }
        });
    }

    public DecimalNumber() {
        resetDefaults();
    }

    /**
     * These defaults are also the omission thresholds in writeTo: displayFactor 1.0 is never
     * written, while 1000.0 is written through formatDouble. embeddedTexts is created here so
     * writeTo can iterate it even when no child was read.
     */
    private void resetDefaults() {
        this.displayFactor = 1.0D;
        this.decimalPlaces = 0;
        this.minIntegerDigits = 0;
        this.grouping = false;
        this.embeddedTexts = new List();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        String xmlUri = "http://www.w3.org/2001/XMLSchema";
        if (this.decimalReplacement != null) {
            // decimal-replacement is guarded by the XML Schema namespace under prefix xs, while
            // the numeric attributes below use the text namespace under odftext.
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "xs", null, xmlUri);
            }
            writer.writeUriAttribute("number:decimal-replacement", this.decimalReplacement);
        }
        xmlUri = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
        if (this.displayFactor != 1.0D) {
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:display-factor", NumberParser.formatDouble(this.displayFactor));
        }
        // The same check runs before each attribute because any one of them may be the only one
        // written. For example, with only decimalPlaces set to 2, this is the first check to run
        // for the URI.
        if (this.decimalPlaces != 0) {
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:decimal-places", NumberParser.formatInt(this.decimalPlaces));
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
            // This branch requires grouping, so the value written is always "true".
            writer.writeUriAttribute("number:grouping", this.grouping ? "true" : "false");
        }
        Iterator<EmbeddedText> enumerator = this.embeddedTexts.iterator();
        try {
            while (enumerator.hasNext()) {
                EmbeddedText embeddedText = enumerator.next();
                embeddedText.writeTo("number", writer, "embedded-text");
            }
        } finally {
            // In the finally block the iterator is disposed only when ValueConverter reports it as
            // disposable, so a failure while writing a child still reaches this step.
            if (ValueConverter.isDisposableIterator(enumerator, IDisposable.class))
                ((IDisposable) enumerator).dispose();
        }
        writer.writeEndElement();
    }

    private String decimalReplacement;
    private double displayFactor;
    private int decimalPlaces;
    private int minIntegerDigits;
    private boolean grouping;
    private List<EmbeddedText> embeddedTexts;
    private static final NameIndex attributeNames = new NameIndex("number:decimal-replacement", "number:display-factor", "number:decimal-places", "number:min-integer-digits", "number:grouping", "embedded-text");

}
