/*
 * Reads an ODF number:currency-style element and writes it back. The constructor fills plain
 * fields from the attributes, keeps the text, number and currency-symbol children in one list in
 * document order, and keeps the map children in a second list. Both constructors call initDefaults
 * first, so every optional field starts at its default and both lists exist before any child is
 * added. The name table ATTRIBUTES is used by the attribute handler, the child handler and
 * writeTo, so its positions tie all three together. On write, attributes still at their default
 * are left out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class CurrencyStyle extends ElementReader {
    private String styleName;
    private String language;
    private String country;
    private String title;
    /**
     * Byte code for style:volatile, where -1 (set by initDefaults) means the attribute was absent;
     * writeTo writes 1 as "true" and any other set code as "false".
     */
    private byte volatileFlag;
    private String transliterationFormat;
    private String transliterationLanguage;
    private String transliterationCountry;
    private int transliterationStyle;
    private boolean automaticOrder;
    private TextProperties2 textProperties;
    /**
     * Holds the text, number and currency-symbol children in document order, each tagged with its
     * element name so that writeTo can pick the right writer again.
     */
    private List<NamedElement> children;
    /**
     * Map children are kept apart from the other children and are always written after them.
     */
    private List<ConditionalCellStyle> maps;

    /**
     * Code of the default transliteration style; a style equal to it is not written.
     */
    public static final int SHORT = TransliterationStyleCodes.parse("short");
    /**
     * Positions 0 to 9 are attribute names and 10 to 14 are child element names, and the case
     * labels below depend on them; reordering the list changes how both reading and writing
     * dispatch.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("style:name", "number:language", "number:country", "number:title", "style:volatile",
            "number:transliteration-format", "number:transliteration-language", "number:transliteration-country", "number:transliteration-style",
            "number:automatic-order", "text-properties", "text", "number", "currency-symbol", "map");

    public CurrencyStyle(XmlReader reader) {
        // Defaults must be set before reading, because attributes that are absent keep these
        // values and the child handler adds items to the lists.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Any name outside positions 0 to 9 returns false, which reports the attribute as
                // not handled.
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
                    volatileFlag = parseBoolean(value);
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
                    transliterationStyle = TransliterationStyleCodes.parse(value);
                    return true;
                case 9:
                    automaticOrder = NumberParser.parseBoolean(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // The child is looked up in the same table; only positions 10 to 14 match, and any
                // other child returns false.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                case 10:
                    textProperties = new TextProperties2(reader);
                    break;
                case 11: {
                    // Moves onto the element's content and reads it as a string, which is stored
                    // under the name "text".
                    reader.moveNext();
                    String value = reader.readText();
                    children.addItem(new NamedElement("text", value));
                    break;
                }
                case 12: {
                    DecimalNumber value = new DecimalNumber(reader);
                    children.addItem(new NamedElement("number", value));
                    break;
                }
                case 13: {
                    CurrencySymbol value = new CurrencySymbol(reader);
                    children.addItem(new NamedElement("currency-symbol", value));
                    break;
                }
                case 14: {
                    ConditionalCellStyle value = new ConditionalCellStyle(reader);
                    // Maps go to their own list, so a map read between other children is moved
                    // after all of them when written.
                    maps.addItem(value);
                    break;
                }
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public CurrencyStyle() {
        initDefaults();
    }

    private void initDefaults() {
        // -1 marks style:volatile as absent; transliterationFormat "1" and style SHORT are the
        // defaults that writeTo omits.
        volatileFlag = -1;
        transliterationFormat = "1";
        transliterationStyle = SHORT;
        automaticOrder = false;
        children = new List<NamedElement>();
        maps = new List<ConditionalCellStyle>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Opens the element; all attributes below are written before any child element, and the
        // closing writeEndElement at the end matches this call.
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("style:name", styleName);
        if (language != null) {
            // The odftext namespace is declared only when its URI does not yet resolve, so the
            // same declaration is not repeated in a scope that already has it.
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:language", language);
        }
        if (country != null) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:country", country);
        }
        if (title != null) {
            if (writer.resolveValue("http://www.w3.org/2001/XMLSchema") == null)
                writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            writer.writeUriAttribute("number:title", title);
        }
        if (volatileFlag != -1)
            writer.writeUriAttribute("style:volatile", volatileFlag == 1 ? "true" : "false");
        // Only a format other than the default "1" is written; for example, "A" produces
        // number:transliteration-format="A".
        if (!"1".equals(transliterationFormat)) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:transliteration-format", transliterationFormat);
        }
        if (transliterationLanguage != null) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:transliteration-language", transliterationLanguage);
        }
        if (transliterationCountry != null) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:transliteration-country", transliterationCountry);
        }
        // A style other than SHORT is turned back into its name by
        // TransliterationStyleCodes.format.
        if (transliterationStyle != SHORT)
            writer.writeUriAttribute("number:transliteration-style", TransliterationStyleCodes.format(transliterationStyle));
        if (automaticOrder) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:automatic-order", automaticOrder ? "true" : "false");
        }
        if (textProperties != null)
            textProperties.writeTo("style", writer, "text-properties");
        // Children are written in the order they were read; each name maps back to position 11, 12
        // or 13, which are the only names the reader adds.
        for (NamedElement item : children) {
            switch (ATTRIBUTES.indexOf(item.getName())) {
            case 11:
                writeStringElement("number", writer, "text", (String) item.getValue(), false);
                break;
            case 12:
                ((DecimalNumber) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 13:
                ((CurrencySymbol) item.getValue()).writeTo("number", writer, item.getName());
                break;
            }
        }
        // Map elements come after every text, number and currency-symbol child.
        for (ConditionalCellStyle item : maps)
            item.writeTo("style", writer, "map");
        // Closes the element opened at the start of writeTo.
        writer.writeEndElement();
    }
}
