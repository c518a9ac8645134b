/*
 * Reads a number style element into its attributes, an optional text-properties child, an ordered
 * list of number parts and a list of map children, and writes them back out. The attributeNames
 * table maps attribute names to indexes 0–8 and child element names to 9–14. The read handlers and
 * writeTo all switch on those indexes. Each part is stored as a NamedElement holding its element
 * name and a reader object, or a String for text, and writeTo casts by the stored name.
 * resetDefaults runs in both constructors before anything is read. Iterators used on write are
 * disposed in finally blocks when they turn out to be IDisposable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class NumberStyle extends ElementReader {

    public NumberStyle(XmlReader xmlReader) {
        resetDefaults();
        readAttributes(xmlReader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Indexes 0–8 are the attribute entries of attributeNames; any other name returns
                // false and is left unhandled here.
                switch (NumberStyle.attributeNames.indexOf(name)) {
                    case 0:
                        NumberStyle.this.name = value;
                        return true;
                    case 1:
                        NumberStyle.this.language = value;
                        return true;
                    case 2:
                        NumberStyle.this.country = value;
                        return true;
                    case 3:
                        NumberStyle.this.title = value;
                        return true;
                    case 4:
                        // Stored as a three-state byte; writeTo emits "true" only for 1.
                        NumberStyle.this.volatileFlag = ElementReader.parseBoolean(value);
                        return true;
                    case 5:
                        NumberStyle.this.transliterationFormat = value;
                        return true;
                    case 6:
                        NumberStyle.this.transliterationLanguage = value;
                        return true;
                    case 7:
                        NumberStyle.this.transliterationCountry = value;
                        return true;
                    case 8:
                        NumberStyle.this.transliterationStyle = TransliterationStyleConverter.parse(value);
                        return true;
                }
                return false;
            }
        });
        readChildren(xmlReader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                NamedElement namedElement;
                // Child element names sit at indexes 9–14 of the same table. The lookup uses the
                // name of the element the outer reader stands on.
                switch (NumberStyle.attributeNames.indexOf(xmlReader.getName())) {
                    case 9:
                        // A second text-properties element replaces the first.
                        NumberStyle.this.textProperties = new TextProperties2(xmlReader);
                        break;
                    case 10:
                        DecimalNumber decimalNumber = new DecimalNumber(xmlReader);
                        namedElement = new NamedElement("number", decimalNumber);
                        // Parts share one list in document order, tagged with their element name,
                        // so writeTo repeats the original sequence and recovers each type.
                        NumberStyle.this.parts.addItem(namedElement);
                        break;
                    case 11:
                        NumberStyle2 numberStyle2 = new NumberStyle2(xmlReader);
                        namedElement = new NamedElement("scientific-number", numberStyle2);
                        NumberStyle.this.parts.addItem(namedElement);
                        break;
                    case 12:
                        FractionStyle fractionStyle = new FractionStyle(xmlReader);
                        namedElement = new NamedElement("fraction", fractionStyle);
                        NumberStyle.this.parts.addItem(namedElement);
                        break;
                    case 13:
                        // Moves one node past the start tag and keeps only that node's value as
                        // the text. Content split across several nodes contributes only its first
                        // node.
                        xmlReader.read();
                        String str = xmlReader.getValue();
                        NamedElement namedElement1 = new NamedElement("text", str);
                        NumberStyle.this.parts.addItem(namedElement1);
                        break;
                    case 14:
                        ConditionalCellStyle conditionalCellStyle = new ConditionalCellStyle(xmlReader);
                        // Maps are kept apart from the parts and are always written after every
                        // part.
                        NumberStyle.this.maps.addItem(conditionalCellStyle);
                        break;
                    default:
                        // Unknown children return false, leaving them to readChildren.
                        return false;
                }
                return true;
            }
        });
    }

    public NumberStyle() {
        resetDefaults();
    }

    private void resetDefaults() {
        // -1 marks style:volatile as not set
        this.volatileFlag = -1;
        this.transliterationFormat = "1";
        // writeTo omits number:transliteration-style while it equals defaultStyle.
        this.transliterationStyle = defaultStyle;
        // Created here so both the reading handlers and writeTo can use the lists even when the
        // input has no children.
        this.parts = new List();
        this.maps = new List();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        String xmlUri;
        // Paired with the closing writeEndElement, so all attributes and children written in
        // between fall inside this element.
        writer.writeAttribute(prefix, name, null);
        // style:name is written on every call, while each attribute below is conditional.
        writer.writeUriAttribute("style:name", this.name);
        // Before each text-namespace attribute, the prefix odftext is bound to that namespace
        // unless it already resolves.
        if (this.language != null) {
            xmlUri = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:language", this.language);
        }
        if (this.country != null) {
            xmlUri = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:country", this.country);
        }
        if (this.title != null) {
            // A title binds the XML Schema namespace to xs when it does not yet resolve.
            xmlUri = "http://www.w3.org/2001/XMLSchema";
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "xs", null, xmlUri);
            }
            writer.writeUriAttribute("number:title", this.title);
        }
        // For example, 1 writes "true", 0 writes "false", and -1 (absent) writes nothing.
        if (this.volatileFlag != -1) {
            writer.writeUriAttribute("style:volatile", (this.volatileFlag == 1) ? "true" : "false");
        }
        // Only a value other than the default "1", such as "a", is written; an explicit "1" from
        // the input is dropped.
        if (!"1".equals(this.transliterationFormat)) {
            xmlUri = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:transliteration-format", this.transliterationFormat);
        }
        if (this.transliterationLanguage != null) {
            xmlUri = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:transliteration-language", this.transliterationLanguage);
        }
        if (this.transliterationCountry != null) {
            xmlUri = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
            if (writer.resolveValue(xmlUri) == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, xmlUri);
            }
            writer.writeUriAttribute("number:transliteration-country", this.transliterationCountry);
        }
        if (this.transliterationStyle != defaultStyle) {
            writer.writeUriAttribute("number:transliteration-style", TransliterationStyleConverter.format(this.transliterationStyle));
        }
        // Always written ahead of the parts, whatever its position in the input.
        if (this.textProperties != null) {
            this.textProperties.writeTo("style", writer, "text-properties");
        }
        // The try/finally ensures the iterator is disposed even if writing a part throws.
        Iterator<NamedElement> iterator = this.parts.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement namedElement = iterator.next();
                // The stored name picks the cast. For example, "fraction" gives 12, so the value
                // is cast to FractionStyle, matching the type built at index 12 when reading. A
                // name matching no case falls out of the switch and writes nothing.
                switch (attributeNames.indexOf(namedElement.getName())) {
                    case 10:
                        ((DecimalNumber) namedElement.getValue()).writeTo("number", writer, namedElement.getName());
                        continue;
                    case 11:
                        ((NumberStyle2) namedElement.getValue()).writeTo("number", writer, namedElement.getName());
                        continue;
                    case 12:
                        ((FractionStyle) namedElement.getValue()).writeTo("number", writer, namedElement.getName());
                        continue;
                    case 13:
                        writeStringElement("number", writer, "text", (String) namedElement.getValue(), false);
                        continue;
                }
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable; a plain Java iterator
            // is left alone.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Map children are written after all parts, with the style prefix instead of number.
        Iterator<ConditionalCellStyle> enumerator = this.maps.iterator();
        try {
            while (enumerator.hasNext()) {
                ConditionalCellStyle conditionalCellStyle = enumerator.next();
                conditionalCellStyle.writeTo("style", writer, "map");
            }
        } finally {
            if (ValueConverter.isDisposableIterator(enumerator, IDisposable.class))
                ((IDisposable) enumerator).dispose();
        }
        writer.writeEndElement();
    }

    private String name;
    private String language;
    private String country;
    private String title;
    private byte volatileFlag;
    private String transliterationFormat;
    private String transliterationLanguage;
    private String transliterationCountry;
    private int transliterationStyle;
    private TextProperties2 textProperties;
    /**
     * Number, scientific-number, fraction and text parts in input order; text entries hold a
     * String rather than a reader object.
     */
    private List<NamedElement> parts;
    private List<ConditionalCellStyle> maps;
    public static final int defaultStyle = TransliterationStyleConverter.parse("short");
    /**
     * Indexes 0–8 are attribute names and 9–14 child element names. The case numbers in the read
     * handlers and writeTo depend on this order, so inserting a name shifts every later case.
     */
    private static final NameIndex attributeNames = new NameIndex("style:name", "number:language", "number:country", "number:title", "style:volatile", "number:transliteration-format", "number:transliteration-language", "number:transliteration-country", "number:transliteration-style", "text-properties", "number", "scientific-number", "fraction", "text", "map");

}
