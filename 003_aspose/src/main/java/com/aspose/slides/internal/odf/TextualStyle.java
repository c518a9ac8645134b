/*
 * Reads the textual, possessive-form, style and calendar attributes of an element, skips its
 * children, and writes the attributes back. The booleans default to false and style defaults to
 * the parsed "short" value. writeTo omits anything left at its default and declares the namespace
 * each group needs, text for the booleans and data-style for calendar, when resolveValue returns
 * null for it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextualStyle extends ElementReader {

    public TextualStyle(XmlReader xmlReader) {
        resetDefaults();
        readAttributes(xmlReader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (TextualStyle.attributeNames.indexOf(name)) {
                    case 0:
                        TextualStyle.this.textual = NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        TextualStyle.this.possessiveForm = NumberParser.parseBoolean(value);
                        return true;
                    case 2:
                        // style holds the int from NumberStyleLengthConverter.parse, and writeTo
                        // compares it against defaultStyle.
                        TextualStyle.this.style = NumberStyleLengthConverter.parse(value);
                        return true;
                    case 3:
                        TextualStyle.this.calendar = value;
                        return true;
                }
                return false;
            }
        });
        skipChildren(xmlReader);
    }

    public TextualStyle() {
        resetDefaults();
    }

    private void resetDefaults() {
        this.textual = false;
        this.possessiveForm = false;
        this.style = defaultStyle;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // xmlUri starts as the text namespace for the two boolean attributes and is reassigned to
        // the data-style namespace before calendar is written.
        String xmlUri = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
        if (this.textual) {
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            // This line is reached only when textual is true, so "true" is the value written.
            writer.writeUriAttribute("number:textual", this.textual ? "true" : "false");
        }
        if (this.possessiveForm) {
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:possessive-form", this.possessiveForm ? "true" : "false");
        }
        // style is written with no namespace check.
        if (this.style != defaultStyle) {
            writer.writeUriAttribute("number:style", NumberStyleLengthConverter.format(this.style));
        }
        // resetDefaults gives calendar no default, so it stays null and is omitted unless the
        // input carried number:calendar.
        if (this.calendar != null) {
            xmlUri = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0";
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "number", null, xmlUri);
            }
            writer.writeUriAttribute("number:calendar", this.calendar);
        }
        writer.writeEndElement();
    }

    private boolean textual;
    private boolean possessiveForm;
    private int style;
    private String calendar;
    public static final int defaultStyle = NumberStyleLengthConverter.parse("short");
    private static final NameIndex attributeNames = new NameIndex("number:textual", "number:possessive-form", "number:style", "number:calendar");

}
