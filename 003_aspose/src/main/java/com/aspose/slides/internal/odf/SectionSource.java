/*
 * Holds the link attributes of a text:section-source element, namely href, type, show mode,
 * section name and filter name, read from XML and written back. Defaults are applied before the
 * attributes are read, and any child content is then skipped. writeTo writes only the attributes
 * that were set or that differ from their defaults, and it never writes children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

// text:section-source
public class SectionSource extends ElementReader {

    // attributes
    private String href; // xlink:href
    /**
     * Defaults to simpleType. writeTo leaves it out when it is equal, so a source read with
     * xlink:type="simple" is written without the attribute.
     */
    private int type; // xlink:type
    /**
     * Holds LinkShowModeConverter's int code. 0 is the default and is left out on write.
     */
    private int show; // xlink:show
    private String sectionName; // text:section-name
    private String filterName; // text:filter-name

    // attribute values
    public static final int simpleType = XlinkTypeConverter.parse("simple");

    // attribute names index
    private static final NameIndex attributeNames
            = new NameIndex("xlink:href", "xlink:type",
            "xlink:show", "text:section-name", "text:filter-name");

    // load from XML
    public SectionSource(XmlReader reader) {
        // defaults
        initDefaults();

        // The handler maps each qualified name to its index. Unknown attributes return false and
        // are not stored.
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0: // xlink:href
                        SectionSource.this.href = value;
                        return true;

                    case 1: // xlink:type
                        // The parsed code is what writeTo compares against simpleType.
                        SectionSource.this.type = XlinkTypeConverter.parse(value);
                        return true;

                    case 2: // xlink:show
                        // The parsed code is turned back into a string by format only when it is
                        // not 0.
                        SectionSource.this.show = LinkShowModeConverter.parse(value);
                        return true;

                    case 3: // text:section-name
                        SectionSource.this.sectionName = value;
                        return true;

                    case 4: // text:filter-name
                        SectionSource.this.filterName = value;
                        return true;

                    default:
                        return false;
                }
            }
        });

        // No child content is modelled, so nothing inside the element is kept.
        skipChildren(reader);
    }

    // create empty
    public SectionSource() {
        // The empty constructor applies the same defaults, so an object that was never read writes
        // neither xlink:type nor xlink:show.
        initDefaults();
    }

    private void initDefaults() {
        type = simpleType;
        // This explicit 0 matches the omission test in writeTo.
        show = 0;
    }

    // write to XML
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // xlink:href
        if (href != null)
            writer.writeUriAttribute("xlink:href", href);

        // xlink:type
        if (type != simpleType)
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));

        // xlink:show
        if (show != 0)
            writer.writeUriAttribute("xlink:show", LinkShowModeConverter.format(show));

        // text:section-name
        if (sectionName != null)
            writer.writeUriAttribute("text:section-name", sectionName);

        // text:filter-name
        if (filterName != null)
            writer.writeUriAttribute("text:filter-name", filterName);

        writer.endElement();
    }
}
