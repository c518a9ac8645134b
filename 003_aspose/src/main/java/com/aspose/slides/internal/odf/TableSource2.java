/*
 * Represents a linked table source: copy mode, source table name, link type, actuation, target
 * href, filter name and options, and a refresh delay. The reader constructor sets defaults,
 * overwrites them from attributes and ignores children. writeTo writes the optional attributes
 * only when they differ from those defaults, but always writes href and refresh-delay.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableSource2 extends ElementReader {
    private int mode;
    private String tableName;
    private int type;
    private int actuate;
    private String href;
    private String filterName;
    private String filterOptions;
    /**
     * An instance owned by this object; reading and resetting fill it through copyTo instead of
     * replacing the field.
     */
    private Duration refreshDelay = new Duration();

    /**
     * These defaults are the values writeTo suppresses, so a freshly built object writes neither
     * mode, type nor actuate.
     */
    private void initFields() {
        mode = copyAll;
        type = simple;
        actuate = 0;
        Duration.ZERO.copyTo(refreshDelay);
    }

    /**
     * Both codes are looked up once when the class loads; initFields and writeTo compare against
     * them.
     */
    public static final int copyAll = TableModeCodes.parse("copy-all");
    public static final int simple = XlinkTypeConverter.parse("simple");

    private static final NameIndex attributeNames = new NameIndex("table:mode", "table:table-name", "xlink:type",
            "xlink:actuate", "xlink:href", "table:filter-name", "table:filter-options", "table:refresh-delay");

    @Override
    public void writeTo(final String writerPrefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(writerPrefix, name, null);
        // mode and type are compared with their parsed defaults rather than with 0, so only values
        // other than copy-all and simple are written.
        if (mode != copyAll) {
            writer.writeUriAttribute("table:mode", TableModeCodes.format(mode));
        }
        if (tableName != null) {
            writer.writeUriAttribute("table:table-name", tableName);
        }
        if (type != simple) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }
        if (actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", ActuateCodes.format(actuate));
        }
        writer.writeUriAttribute("xlink:href", href);
        if (filterName != null) {
            writer.writeUriAttribute("table:filter-name", filterName);
        }
        if (filterOptions != null) {
            writer.writeUriAttribute("table:filter-options", filterOptions);
        }
        // Written even when the delay is zero, in which case the output is whatever
        // formatIsoDuration produces for the zero duration.
        writer.writeUriAttribute("table:refresh-delay", formatIsoDuration(refreshDelay));
        writer.writeEndElement();
    }

    public TableSource2(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0: // table:mode
                    mode = TableModeCodes.parse(value);
                    return true;
                case 1: // table:table-name
                    tableName = value;
                    return true;
                case 2: // xlink:type
                    type = XlinkTypeConverter.parse(value);
                    return true;
                case 3: // xlink:actuate
                    actuate = ActuateCodes.parse(value);
                    return true;
                case 4: // xlink:href
                    href = value;
                    return true;
                case 5: // table:filter-name
                    filterName = value;
                    return true;
                case 6: // table:filter-options
                    filterOptions = value;
                    return true;
                case 7: // table:refresh-delay
                    // The parsed duration is copied into the existing refreshDelay rather than
                    // assigned, so the field keeps the instance created with the object.
                    parseIsoDuration(value).copyTo(refreshDelay);
                    return true;
                }
                return false;
            }
        });

        skipChildren(reader);
    }

    /**
     * Builds a source with the default mode and link type, a zero delay, and no name, href or
     * filter.
     */
    public TableSource2() {
        initFields();
    }
}
