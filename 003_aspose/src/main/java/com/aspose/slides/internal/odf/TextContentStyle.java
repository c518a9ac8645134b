/*
 * Holds one number-format style element: nine attributes, an optional text-properties child, an
 * ordered list of text-content and text children, and a list of map children. The reading
 * constructor first fills the attribute fields through a name-index switch, then readChildren
 * hands each child to a second handler that builds the matching object by local name. writeTo
 * replays the element: the attributes that differ from the initFields defaults, then
 * text-properties, then the text-content and text children in read order, then every map element.
 * A child's original position relative to text-properties or the map elements is therefore not
 * kept.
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
 * text-content and text children and style:map elements.
 */
public class TextContentStyle extends ElementReader 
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

/** Child text-content and text elements, in document order.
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
     * One table serves both passes: indices 0 to 8 are qualified attribute names and 9 to 12 are
     * child local names, so the case labels in both handlers and in writeTo all depend on this
     * order.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("style:name", "number:language",
                                                         "number:country", "number:title",
                                                         "style:volatile", "number:transliteration-format",
                                                         "number:transliteration-language",
                                                         "number:transliteration-country",
                                                         "number:transliteration-style",
                                                         "text-properties",
                                                         "text-content",
                                                         "text",
                                                         "map");

    public TextContentStyle(XmlReader reader) 
    {
        initFields();
        readAttributes(reader, new ElementReader.AttributeHandler() 
        {
            @Override
            public boolean handle(String name, String value) 
            {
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
                    // parseBoolean from the base class yields the byte stored here; writeTo turns
                    // 1 into "true" and any other value except -1 into "false".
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
                    // The parsed int is compared with SHORT_STYLE on write, so a style that parses
                    // to the same value as "short" is not written back.
                    transliterationStyle = ValueConverter.parse(value);
                    return true;
                }
                return false;
            }
        });
        // Children are matched by local name, without a prefix, against indices 9 to 12; a child
        // whose name matches none of them makes the handler return false.
        readChildren(reader, new ElementReader.ChildHandler2() 
        {
            @Override
            public boolean handle(XmlReader childReader) 
            {
                switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
                case 9:
                    // Only one field holds text-properties, so a later child of that name replaces
                    // an earlier one.
                    textProperties = new TextProperties2(reader);
                    break;
                case 10:
                    // Text-content and text children share one list tagged by name, so their
                    // interleaved order is what writeTo replays.
                    TextContentElement textContent = new TextContentElement(reader);
                    children.addItem(new NamedElement("text-content", textContent));
                    break;
                case 11:
                    // moveToContent runs before getText, and the returned string is stored as the
                    // child's value.
                    reader.moveToContent();
                    String text = reader.getText();
                    children.addItem(new NamedElement("text", text));
                    break;
                case 12:
                    // Map children go into their own list, apart from the ordered children.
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

    public TextContentStyle()
    {
        initFields();
    }

    private void initFields() 
    {
        // -1 marks style:volatile as absent and "1" is the default transliteration format; writeTo
        // leaves both out when unchanged. The lists are created here so writeTo can iterate them
        // even when no child was read.
        styleVolatile = (byte)-1;
        transliterationFormat = "1";
        transliterationStyle = SHORT_STYLE;
        children = new List<NamedElement>();
        mapElements = new List<ConditionalCellStyle>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) 
    {

        writer.writeAttribute(prefix, localName, null);
        // style:name is written with no null check, unlike the optional attributes that follow.
        writer.writeUriAttribute("style:name", styleName);
        if (language != null) {
            // Each optional number attribute first declares the odftext prefix for the text
            // namespace, but only when resolveValue finds no mapping for that URI.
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
            // number:title checks for and declares the xs prefix for the XML Schema namespace
            // instead of the text namespace.
            if (writer.resolveValue("http://www.w3.org/2001/XMLSchema") == null) {
                writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            }
            writer.writeUriAttribute("number:title", title);
        }
        if (styleVolatile != (byte)-1) {
            writer.writeUriAttribute("style:volatile", styleVolatile == (byte)1 ? "true" : "false");
        }
        // The transliteration format is written only when it differs from the "1" default; for
        // example "A" is written while "1" is dropped.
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
        if(transliterationStyle != SHORT_STYLE) {
            writer.writeUriAttribute("number:transliteration-style", ValueConverter.format(transliterationStyle));
        }

        if (textProperties != null) {
            // Written before the children, wherever it appeared in the input.
            textProperties.writeTo("style", writer, "text-properties");
        }
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement next = ((NamedElement)iterator.next());
                // Stored names are exactly "text-content" or "text", so only cases 10 and 11
                // occur; the name also becomes the local name of the written text-content element.
                switch (ATTRIBUTES.indexOf(next.getName())) {
                case 10:
                    ((TextContentElement)next.getValue()).writeTo("number", writer, next.getName());
                    break;
                case 11:
                    // A text child is written as a number:text element holding the stored string.
                    writeStringElement("number", writer, "text", ((String)next.getValue()), false);
                    break;
                }
            }
        } finally {
            // The finally block disposes the iterator when it implements IDisposable, also when a
            // write throws.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Map elements are written last, each as a style:map element, in the order they were read.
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
