/*
 * Holds one number-format style element whose ordered content is number and text children,
 * together with nine attributes, an optional text-properties child and a list of map children.
 * Reading runs in two passes: an attribute handler fills the fields through a name-index switch,
 * then readChildren hands each child to a handler that builds a DecimalNumber, a string, a
 * TextProperties2 or a ConditionalCellStyle by local name. writeTo writes the attributes that
 * differ from the initFields defaults, then text-properties, then the number and text children in
 * read order, and the map elements last. Where text-properties or map stood among the other
 * children is not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/** Reads and writes a style element that holds number:* attributes,
 * number and text children and style:map elements.
 */
public class TextStyle extends ElementReader
{
/** Value of the style:name attribute.
 */
    private String styleName;

/** Value of the number:language attribute.
 */
    private String language;

/** Value of the number:country attribute.
 */
    private String country;

/** Value of the number:title attribute.
 */
    private String title;

/** Value of the style:volatile attribute: -1 when absent, 1 for true.
 */
    private byte styleVolatile;

/** Value of the number:transliteration-format attribute.
 */
    private String transliterationFormat;

/** Value of the number:transliteration-language attribute.
 */
    private String transliterationLanguage;

/** Value of the number:transliteration-country attribute.
 */
    private String transliterationCountry;

/** Value of the number:transliteration-style attribute.
 */
    private int transliterationStyle;

/** Holds information about the style:text-properties element.
 */
    private TextProperties2 textProperties;

/** Child number and text elements, in document order.
 */
    private List<NamedElement> children;

/** Holds information about the style:map elements.
 */
    private List<ConditionalCellStyle> mapElements;

    /*
     * Default value of the transliteration-style attribute ("short")
     */
    public static final int SHORT_STYLE = ValueConverter.parse("short");

    /**
     * Indices 0 to 8 are qualified attribute names and 9 to 12 are child local names; the case
     * labels in both handlers and in writeTo rely on this exact order.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("style:name", "number:language",
                                                         "number:country", "number:title",
                                                         "style:volatile", "number:transliteration-format",
                                                         "number:transliteration-language",
                                                         "number:transliteration-country",
                                                         "number:transliteration-style",
                                                         "text-properties", "number", "text", "map");

    public TextStyle(XmlReader reader)
    {
        initFields();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value) {
                switch (ATTRIBUTES.indexOf(name)) {
                case 0:
                    styleName = value;
                    return true;
                case 1:
                    language = value;
                    return true;
                case 2:
                    country = value;
                    return true;
                case 3:
                    title = value;
                    return true;
                case 4:
                    // The byte from the base-class parseBoolean is kept as is; on write 1 becomes
                    // "true" and any other value except -1 becomes "false".
                    styleVolatile = parseBoolean(value);
                    return true;
                case 5:
                    transliterationFormat = value;
                    return true;
                case 6:
                    transliterationLanguage = value;
                    return true;
                case 7:
                    transliterationCountry = value;
                    return true;
                case 8:
                    // Compared with SHORT_STYLE in writeTo, so a style that parses to the same
                    // value as "short" produces no attribute on write.
                    transliterationStyle = ValueConverter.parse(value);
                    return true;
                }
                return false;
            }
        });
        // Each child is identified by its unprefixed local name; a name outside indices 9 to 12
        // makes the handler return false.
        readChildren(reader, new ElementReader.ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
                case 9:
                    // The field holds a single text-properties element, so each further one
                    // overwrites the last.
                    textProperties = new TextProperties2(reader);
                    break;
                case 10:
                    // Number and text children go into the same list, tagged by name, so writeTo
                    // can emit them in the order they were read.
                    DecimalNumber number = new DecimalNumber(reader);
                    children.addItem(new NamedElement("number", number));
                    break;
                case 11:
                    // The content of a text child is read with moveToContent and getText and kept
                    // as a plain string.
                    reader.moveToContent();
                    String text = reader.getText();
                    children.addItem(new NamedElement("text", text));
                    break;
                case 12:
                    // Map children are collected separately and are written after all other
                    // content.
                    ConditionalCellStyle conditionalStyle = new ConditionalCellStyle(reader);
                    mapElements.addItem(conditionalStyle);
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public TextStyle()
    {
        initFields();
    }

    private void initFields() {
        // style:volatile starts at -1, meaning absent, and the transliteration format at "1";
        // writeTo omits both while they keep these values. Creating the lists here lets writeTo
        // iterate them when nothing was read.
        styleVolatile = (byte)-1;
        transliterationFormat = "1";
        transliterationStyle = SHORT_STYLE;
        children = new List<NamedElement>();
        mapElements = new List<ConditionalCellStyle>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {

        writer.writeAttribute(prefix, localName, null);
        // Written unconditionally, whereas every other attribute below is guarded by a check
        // against its default or null.
        writer.writeUriAttribute("style:name", styleName);
        if (language != null) {
            // Before each optional number attribute, the odftext prefix for the text namespace is
            // declared when resolveValue reports no mapping for that URI.
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:language", language);
        }
        if (country != null) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:country", country);
        }
        if (title != null) {
            // number:title is preceded by the xs prefix for the XML Schema namespace when that URI
            // has no mapping.
            if (writer.resolveValue("http://www.w3.org/2001/XMLSchema") == null) {
                writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            }
            writer.writeUriAttribute("number:title", title);
        }
        if (styleVolatile != (byte)-1) {
            writer.writeUriAttribute("style:volatile", styleVolatile == (byte)1 ? "true" : "false");
        }
        // Only a format other than "1" is written; for example "a" is written while the default
        // "1" is dropped.
        if (!"1".equals(transliterationFormat)) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:transliteration-format", transliterationFormat);
        }
        if (transliterationLanguage != null) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:transliteration-language", transliterationLanguage);
        }
        if (transliterationCountry != null) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeUriAttribute("number:transliteration-country", transliterationCountry);
        }
        if (transliterationStyle != SHORT_STYLE) {
            writer.writeUriAttribute("number:transliteration-style", ValueConverter.format(transliterationStyle));
        }

        // Text properties come first among the children on write, whatever their place in the
        // input.
        if (textProperties != null) {
            textProperties.writeTo("style", writer, "text-properties");
        }
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement next = ((NamedElement)iterator.next());
                // Each stored name is "number" or "text", so only cases 10 and 11 match; the
                // stored name is also used as the local name of the written number element.
                switch (ATTRIBUTES.indexOf(next.getName())) {
                case 10:
                    ((DecimalNumber)next.getValue()).writeTo("number", writer, next.getName());
                    break;
                case 11:
                    // A text child is written as number:text with the stored string as its
                    // content.
                    writeStringElement("number", writer, "text", ((String)next.getValue()), false);
                    break;
                }
            }
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, also if a write
            // throws.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Each map element is written as style:map after all number and text children.
        Iterator iterator1 = mapElements.iterator();
        try {
            while (iterator1.hasNext()) {
                ((ConditionalCellStyle)iterator1.next()).writeTo("style", writer, "map");
            }
        } finally {
            if (Operators.is(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }
        writer.writeEndElement();
    }
}
