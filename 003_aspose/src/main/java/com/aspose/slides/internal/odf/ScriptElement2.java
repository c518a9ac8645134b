/*
 * Holds a script element's xlink:href, xlink:type and script:language attributes together with its
 * text content, read from XML and written back. Defaults are set before the attributes are read,
 * so a missing xlink:type stays the simple type. The content is gathered by walking to the
 * element's own end tag, skipping child elements and joining text and whitespace nodes. On write,
 * the type appears only when it differs from simple, and the other attributes and the content
 * appear only when set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ScriptElement2 extends ElementReader {

    // attributes
    private String href; // xlink:href
    /**
     * Holds XlinkTypeConverter's int code. It defaults to simpleType and is written only when it
     * differs, so an explicit xlink:type="simple" is read and then left out on output.
     */
    private int type; // xlink:type
    private String language; // script:language

    // content
    private String content;

    // attribute values
    public static final int simpleType = XlinkTypeConverter.parse("simple");

    // attribute names index
    private static final NameIndex attributeNames
            = new NameIndex("xlink:href", "xlink:type", "script:language");

    // load from XML
    public ScriptElement2(XmlReader reader) {
        // defaults
        initDefaults();

        // attributes
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0: // xlink:href
                        href = value;
                        return true;

                    case 1: // xlink:type
                        // The parsed code is what writeTo compares against simpleType.
                        type = XlinkTypeConverter.parse(value);
                        return true;

                    case 2: // script:language
                        language = value;
                        return true;

                    default:
                        return false;
                }
            }
        });

        // An empty element has no content, so content stays null and no text is written.
        if (reader.isEmptyElement()) 
        	return;

        String parentName = reader.getName();
        // After a skip, readAhead short-circuits the || so the node that skip moved to is examined
        // without calling hasMoreContent. Otherwise hasMoreContent decides whether the loop goes
        // on.
        for (boolean readAhead = false; readAhead && !reader.isEndOfElement() || reader.hasMoreContent(); ) {
            // The stop test compares names with the element's own name, so an end tag of some
            // other name does not end the loop.
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringExtensions.isEqual(reader.getName(), parentName))
                break;
            
            readAhead = false;

            if (reader.getNodeType() == XmlNodeType.Element)
                switch (attributeNames.indexOf(reader.getName())) {
                    // Child elements are not kept, and every element found here is skipped.
                    default: // unknown element
                        reader.skip();
                        readAhead = true;
                        continue;
                }
            
            // Text nodes split by skipped elements are joined into one string.
            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
                content = StringExtensions.concat(content, reader.getValue());
        }
    }

    // create empty
    public ScriptElement2() {
        // The empty constructor sets the type too, since an int field starts at 0, which need not
        // equal simpleType.
        initDefaults();
    }

    private void initDefaults() {
        type = simpleType;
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

        // script:language
        if (language != null)
            writer.writeUriAttribute("script:language", language);

        // content
        if (content != null)
            writer.writeText(content);

        writer.endElement();
    }
}
