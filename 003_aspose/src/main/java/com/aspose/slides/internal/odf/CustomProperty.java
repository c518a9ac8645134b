/*
 * Reads one custom property element, with its fmtid, pid, name and linkTarget attributes and a
 * single typed value child, and writes it back. The value is held as a NamedElement whose name is
 * the variant type and whose payload is the parsed Java value. The reading constructor, setValue
 * and writeTo all key on that name through propertyNames. Only i4, r4, r8, lpwstr, filetime and
 * bool round-trip. Other known variant children are skipped on read, and any other value name
 * produces no child on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Date;

public final class CustomProperty extends ElementReader {
    private String fmtid;
    private int pid;
    private String name;
    private String linkTarget;
    /**
     * Null until a value child is read or setValue is called, and setValue refuses to overwrite it
     * once set.
     */
    private NamedElement value;

    /**
     * Indices 0 to 3 are the allowed attributes and 4 to 37 the variant child names. The case
     * numbers in the constructor and in writeTo depend on this exact order, so inserting a name
     * shifts every later case.
     */
    private static final NameIndex propertyNames = new NameIndex(
            "fmtid", "pid", "name", "linkTarget", "vector", "array",
            "blob", "oblob", "empty", "null", "i1", "i2", "i4", "i8",
            "int", "ui1", "ui2", "ui4", "ui8", "uint", "r4", "r8",
            "decimal", "lpstr", "lpwstr", "bstr", "date", "filetime",
            "bool", "cy", "error", "stream", "ostream", "storage", "ostorage",
            "vstream", "clsid", "cf");

    CustomProperty(XmlReader reader) {
        String ns = reader.getNamespaceURI();

        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over here instead of reaching the default branch
            // below, which would throw.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Attributes in the element's own namespace are matched by local name, others by qualified name
            switch (propertyNames.indexOf(
                    StringExtensions.areEqual(reader.lookupNamespace(reader.getPrefix()), ns)
                            ? reader.getLocalName()
                            : reader.getName())) {
                case 0: // "fmtid"
                    fmtid = reader.getValue();
                    break;
                case 1: // "pid":
                    pid = NumberParser.parseInt(reader.getValue());
                    break;
                case 2: // "name":
                    name = reader.getValue();
                    break;
                case 3: // "linkTarget":
                    linkTarget = reader.getValue();
                    break;
                // Any attribute outside indices 0 to 3 throws, naming the attribute as written.
                // That includes one whose name matches a variant child name such as "vector".
                default:
                    throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Unknown attribute \"", reader.getName(), "\""));
            }
        }

        // Moves the reader from the last attribute back to the element, so child reading starts
        // from the element rather than from an attribute node.
        reader.moveToElement();

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader element) {
                switch (propertyNames.indexOf(reader.getLocalName())) {
                    case 12: // i4
                        // read() advances onto the element's content, and its getValue is then
                        // parsed. The same step comes before each scalar case below.
                        reader.read();
                        value = new NamedElement("i4", IntegerParser.parse(reader.getValue()));
                        break;
                    case 20: // r4
                        reader.read();
                        value = new NamedElement("r4", NumberParser.parseFloat(reader.getValue()));
                        break;
                    case 21: // r8
                        reader.read();
                        value = new NamedElement("r8", NumberParser.parseDouble(reader.getValue()));
                        break;
                    case 24: { // lpwstr
                        // The loop keeps reading and appending readString results until the reader
                        // sits on an end element, so text spread over several nodes ends up in one
                        // string. An empty element keeps the first result.
                        String str = reader.readString();
                        if (!reader.isEmptyElement()) {
                            // 15 is the end element node type
                            while (reader.getNodeType() != XmlNodeType.EndElement) {
                                reader.read();
                                str = StringExtensions.concat(str, reader.readString());
                            }
                        }
                        value = new NamedElement("lpwstr", str);
                    }
                    break;
                    case 27: { // filetime
                        reader.read();
                        value = new NamedElement("filetime",
                                DateTime.parse(reader.getValue(),
                                        CultureInfo.getInvariantCulture(),
                                        16)
                                        .copy());
                    }
                    break;
                    case 28: // bool
                        reader.read();
                        value = new NamedElement("bool", NumberParser.parseBoolean(reader.getValue()));
                        break;
                    case 4:  // vector
                    case 5:  // array
                    case 6:  // blob
                    case 7:  // oblob
                    case 8:  // empty
                    case 9:  // null
                    case 10: // i1
                    case 11: // i2
                    case 13: // i8
                    case 14: // int
                    case 15: // ui1
                    case 16: // ui2
                    case 17: // ui4
                    case 18: // ui8
                    case 19: // uint
                    case 22: // decimal
                    case 23: // lpstr
                    case 25: // bstr
                    case 26: // date
                    case 29: // cy
                    case 30: // error
                    case 31: // stream
                    case 32: // ostream
                    case 33: // storage
                    case 34: // ostorage
                    case 35: // vstream
                    case 36: // clsid
                    case 37: // cf
                        // These types are recognized but not stored: the subtree is skipped and
                        // false is returned, leaving value unchanged. Names outside the table fall
                        // to default and return false without skipping.
                        reader.skip();
                        return false;
                    default:
                        return false;
                }

                return true;
            }
        });
    }

    CustomProperty() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Opens the property element that the final writeEndElement closes.
        writer.writeAttribute(prefix, localName, null);

        writer.writeUriAttribute("fmtid", fmtid);
        // pid is always written, as "0" when it was never set, while name and linkTarget are
        // written only when non-null.
        writer.writeUriAttribute("pid", NumberParser.formatInt(pid));

        if (name != null)
            writer.writeUriAttribute("name", name);

        if (linkTarget != null)
            writer.writeUriAttribute("linkTarget", linkTarget);

        if (value != null) {
            // The stored type name picks the child element, always written with the "vt:" prefix.
            // For example, a value set from Integer 7 is named "i4" and comes out as a vt:i4
            // element with text "7".
            switch (propertyNames.indexOf(value.getName())) {
                case 12: // i4
                    writer.writeElementString(StringExtensions.concat("vt:", "i4"), NumberParser.formatInt(ValueConverter.castNonNull(value.getValue(), int.class).intValue()));
                    break;
                case 20: // r4
                    writer.writeElementString(StringExtensions.concat("vt:", "r4"), NumberParser.formatFloat(ValueConverter.castNonNull(value.getValue(), float.class).floatValue()));
                    break;
                case 21: // r8
                    writer.writeElementString(StringExtensions.concat("vt:", "r8"), NumberParser.formatDouble(ValueConverter.castNonNull(value.getValue(), double.class).doubleValue()));
                    break;
                case 24: // lpwstr
                    writer.writeElementString(StringExtensions.concat("vt:", "lpwstr"), (String) value.getValue());
                    break;
                case 27: // filetime
                    // filetime is written with the fixed pattern shown, not with the text it was
                    // read from.
                    writer.writeElementString(StringExtensions.concat("vt:", "filetime"),
                            NumberParser.formatDateTime(ValueConverter.castNonNull(value.getValue(), DateTime.class)
                                    .copy(), "yyyy-MM-ddTHH:mm:ssZ"));
                    break;
                case 28: // bool
                    writer.writeElementString(StringExtensions.concat("vt:", "bool"), NumberParser.formatBoolean(ValueConverter.castNonNull(value.getValue(), boolean.class).booleanValue()));
                    break;
            }
        }

        writer.writeEndElement();
    }

    /**
     * Picks a variant type from the value's runtime class, checked in this order: DateTime or Date
     * become filetime, with a Date converted through DateTime.fromDate; Boolean becomes bool;
     * Integer becomes i4; Float becomes r4; Double becomes r8. An object of any other class is
     * stored as lpwstr using its toString text. Throws if a value is already present, and returns
     * the stored NamedElement.
     */
    public final NamedElement setValue(Object value) {
        if (this.value != null)
            throw new com.aspose.slides.exceptions.Exception("PropertyValue already is initialized.");

        if (ValueConverter.isInstanceOf(value, DateTime.class))
            this.value = new NamedElement("filetime", value);
        else if (ValueConverter.isInstanceOf(value, Date.class))
            this.value = new NamedElement("filetime", DateTime.fromDate((Date) value));
        else if (ValueConverter.isInstanceOf(value, Boolean.class))
            this.value = new NamedElement("bool", value);
        else if (ValueConverter.isInstanceOf(value, Integer.class))
            this.value = new NamedElement("i4", value);
        else if (ValueConverter.isInstanceOf(value, Float.class))
            this.value = new NamedElement("r4", value);
        else if (ValueConverter.isInstanceOf(value, Double.class))
            this.value = new NamedElement("r8", value);
        else
            this.value = new NamedElement("lpwstr", value.toString());

        return this.value;
    }

    public final void setFmtid(String fmtid) { this.fmtid = fmtid; }

    public final void setPid(int pid) { this.pid = pid; }

    public final String getName() { return name; }
    public final void setName(String name) { this.name = name; }

    /**
     * Returns the held NamedElement, or null when no value has been read or set.
     */
    public final NamedElement getValue() {
        return value;
    }
}
