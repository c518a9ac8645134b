/*
 * Reads a date style element into its attributes, an ordered list of date and time parts, an
 * optional text-properties child and a list of map children, and writes them back out. One
 * NameIndex table maps attribute names to indexes 0–10 and child element names to 11–24. The
 * constructor, readChildren and writeTo all switch on those indexes. Each part is stored as a
 * NamedElement holding its element name and a reader object, or a String for text. writeTo uses
 * the stored name to pick the cast, so the type built for an index when reading must match the
 * cast used for that index when writing. initDefaults must run before reading so that absent
 * attributes keep their defaults and the lists exist.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class DateStyle extends ElementReader {
    private String styleName;
    private String language;
    private String country;
    private String title;
    /**
     * Three-state: -1 means style:volatile was absent and is omitted on write, 1 is written as
     * "true", and any other value is written as "false".
     */
    private byte volatileFlag;
    private String transliterationFormat;
    private String transliterationLanguage;
    private String transliterationCountry;
    private int transliterationStyle;
    private boolean automaticOrder;
    private int formatSource;
    private TextProperties2 textProperties;
    private List<NamedElement> children;
    private List<ConditionalCellStyle> maps;

    /**
     * Default codes that writeTo compares against. When the value equals the default, the
     * attribute is omitted, so an explicit "short" or "fixed" in the input is not written back.
     */
    public static final int SHORT = TransliterationStyleCodes.parse("short");
    public static final int FIXED = FormatSource.parse("fixed");
    /**
     * Attribute names occupy indexes 0–10 and child element names 11–24. The case numbers in the
     * constructor and in writeTo depend on this order, so inserting a name shifts every case after
     * it.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("style:name", "number:language", "number:country", "number:title", "style:volatile",
            "number:transliteration-format", "number:transliteration-language", "number:transliteration-country", "number:transliteration-style",
            "number:automatic-order", "number:format-source", "text-properties", "day", "month", "year", "era", "day-of-week", "week-of-year",
            "quarter", "hours", "am-pm", "minutes", "seconds", "text", "map");

    public DateStyle(XmlReader reader) {
        // Runs before readAttributes, so any attribute missing from the input keeps its default
        // and both lists exist before readChildren adds to them.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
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
                    // The three-state result goes into volatileFlag; see the field for how each
                    // value is written.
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
                    // Parsed to a plain boolean, so "false" and an absent attribute end up the
                    // same, and writeTo cannot tell them apart.
                    automaticOrder = NumberParser.parseBoolean(value);
                    return true;
                case 10:
                    formatSource = FormatSource.parse(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Dispatches on the name of the element the outer reader stands on. Each case
                // builds an object that reads that element from the same reader.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                case 11:
                    // A repeated text-properties element replaces the one read before it, so only
                    // the last is kept.
                    textProperties = new TextProperties2(reader);
                    break;
                case 12: {
                    DayElement value = new DayElement(reader);
                    // Parts share one list in document order, each tagged with its element name,
                    // so writeTo can restore the type and repeat the original sequence.
                    children.addItem(new NamedElement("day", value));
                    break;
                }
                case 13: {
                    TextualStyle value = new TextualStyle(reader);
                    children.addItem(new NamedElement("month", value));
                    break;
                }
                case 14: {
                    DateStyle3 value = new DateStyle3(reader);
                    children.addItem(new NamedElement("year", value));
                    break;
                }
                case 15: {
                    CalendarStyle value = new CalendarStyle(reader);
                    children.addItem(new NamedElement("era", value));
                    break;
                }
                case 16: {
                    DayOfWeekElement value = new DayOfWeekElement(reader);
                    children.addItem(new NamedElement("day-of-week", value));
                    break;
                }
                case 17: {
                    CalendarStyle2 value = new CalendarStyle2(reader);
                    children.addItem(new NamedElement("week-of-year", value));
                    break;
                }
                case 18: {
                    DateStyle2 value = new DateStyle2(reader);
                    children.addItem(new NamedElement("quarter", value));
                    break;
                }
                case 19: {
                    TimeStyle value = new TimeStyle(reader);
                    children.addItem(new NamedElement("hours", value));
                    break;
                }
                case 20: {
                    AmPmElement value = new AmPmElement(reader);
                    children.addItem(new NamedElement("am-pm", value));
                    break;
                }
                case 21: {
                    DayStyle value = new DayStyle(reader);
                    children.addItem(new NamedElement("minutes", value));
                    break;
                }
                case 22: {
                    PercentageStyle value = new PercentageStyle(reader);
                    children.addItem(new NamedElement("seconds", value));
                    break;
                }
                case 23: {
                    // Steps from the start tag onto its content before readText. The part is
                    // stored as a plain String rather than a reader object, which is why writeTo
                    // handles it through writeStringElement.
                    reader.moveNext();
                    String value = reader.readText();
                    children.addItem(new NamedElement("text", value));
                    break;
                }
                case 24: {
                    ConditionalCellStyle value = new ConditionalCellStyle(reader);
                    // Map elements are kept apart from the parts, so on write they always follow
                    // every part, whatever their position in the input.
                    maps.addItem(value);
                    break;
                }
                default:
                    // Returning false reports the element as not handled and leaves it to
                    // readChildren.
                    return false;
                }
                return true;
            }
        });
    }

    public DateStyle() {
        initDefaults();
    }

    private void initDefaults() {
        // -1 marks style:volatile as absent, so it is omitted on write unless the input set it.
        volatileFlag = -1;
        transliterationFormat = "1";
        transliterationStyle = SHORT;
        automaticOrder = false;
        formatSource = FIXED;
        // Both constructors create the lists, so writeTo can iterate them even when nothing was
        // read.
        children = new List<NamedElement>();
        maps = new List<ConditionalCellStyle>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Paired with the final writeEndElement, so everything written in between lands inside
        // this element.
        writer.writeAttribute(prefix, name, null);
        // style:name is written on every call, unlike the attributes below, which are written only
        // when set or different from their default.
        writer.writeUriAttribute("style:name", styleName);
        if (language != null) {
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
            // A title binds the XML Schema namespace to the prefix xs when that namespace is not
            // yet resolvable.
            if (writer.resolveValue("http://www.w3.org/2001/XMLSchema") == null)
                writer.writeQualifiedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            writer.writeUriAttribute("number:title", title);
        }
        // For example, a flag of 1 writes "true", 0 writes "false", and -1 writes nothing.
        if (volatileFlag != -1)
            writer.writeUriAttribute("style:volatile", volatileFlag == 1 ? "true" : "false");
        // Written only when it differs from the default "1", so an input value of "1" is dropped
        // and any other value, such as "A", is kept.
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
        if (transliterationStyle != SHORT)
            writer.writeUriAttribute("number:transliteration-style", TransliterationStyleCodes.format(transliterationStyle));
        // This branch runs only when automaticOrder is true, so the value written here is always
        // "true". A false value is never emitted.
        if (automaticOrder) {
            if (writer.resolveValue("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeUriAttribute("number:automatic-order", automaticOrder ? "true" : "false");
        }
        if (formatSource != FIXED)
            writer.writeUriAttribute("number:format-source", FormatSource.format(formatSource));
        // text-properties is written before the parts, whatever its position in the input.
        if (textProperties != null)
            textProperties.writeTo("style", writer, "text-properties");
        // Each part's stored name is looked up again to choose the cast. For example, "month"
        // gives 13, so the value is cast to TextualStyle, the type built for index 13 in the
        // constructor. A name that matches no case writes nothing.
        for (NamedElement item : children) {
            switch (ATTRIBUTES.indexOf(item.getName())) {
            case 12:
                ((DayElement) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 13:
                ((TextualStyle) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 14:
                ((DateStyle3) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 15:
                ((CalendarStyle) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 16:
                ((DayOfWeekElement) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 17:
                ((CalendarStyle2) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 18:
                ((DateStyle2) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 19:
                ((TimeStyle) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 20:
                ((AmPmElement) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 21:
                ((DayStyle) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 22:
                ((PercentageStyle) item.getValue()).writeTo("number", writer, item.getName());
                break;
            case 23:
                // Text parts hold a String, so they are written with writeStringElement instead of
                // an object's writeTo.
                writeStringElement("number", writer, "text", (String) item.getValue(), false);
                break;
            }
        }
        // Map children follow all parts and use the style prefix, while the parts use number.
        for (ConditionalCellStyle item : maps)
            item.writeTo("style", writer, "map");
        writer.writeEndElement();
    }
}
