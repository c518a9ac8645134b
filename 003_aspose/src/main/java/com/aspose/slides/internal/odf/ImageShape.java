/*
 * Reads an image shape and writes it back with writeTo: its draw:filter-name and xlink attributes,
 * plus child binary-data, p and list elements. One KNOWN_NAMES table serves both phases. Entries 0
 * to 4 are attribute names and entries 5 to 7 are child local names. The p and list children are
 * kept in order in the children list under those same names, so writeTo can find their type again.
 * Link type, show and actuate are stored as converter codes and written only when they differ from
 * their defaults; accessors let other code read or replace href and the binary data.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ImageShape extends ElementReader {
    
    private String filterName;
    private String href;
    private int type;
    private int show;
    private int actuate;
    private String binaryData;
    private List<NamedElement> children;
    
    /**
     * Computed once when the class loads, from the converter's code for "simple"; writeTo omits
     * xlink:type whenever the stored code equals it.
     */
    public static final int DEFAULT_TYPE = XlinkTypeConverter.parse("simple");
    
    /**
     * Attribute entries carry their prefix, while child entries are bare, because children are
     * matched against reader.getLocalName().
     */
    private static final NameIndex KNOWN_NAMES = new NameIndex(
            "draw:filter-name",
            "xlink:href",
            "xlink:type",
            "xlink:show",
            "xlink:actuate",
            "binary-data",
            "p",
            "list"
    );
    
    public ImageShape(final XmlReader reader) {
        initFields();
        
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (KNOWN_NAMES.indexOf(name)) {
                    case 0:
                        filterName = value;
                        return true;
                    case 1:
                        href = value;
                        return true;
                    case 2:
                        // Stores the XlinkTypeConverter code rather than the text, so writeTo
                        // compares codes against DEFAULT_TYPE.
                        type = XlinkTypeConverter.parse(value);
                        return true;
                    case 3:
                        show = LinkShowModeConverter.parse(value);
                        return true;
                    case 4:
                        actuate = ActuateConverter.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (KNOWN_NAMES.indexOf(reader.getLocalName())) {
                    case 5:
                        // binaryData starts with the value at the start tag. For a non-empty
                        // element it grows by each following node's value until the end tag, so
                        // content split across several text nodes is joined into one string.
                        binaryData = reader.getValue();
                        if (!reader.isEmptyElement()) {
                            // 15 is the end-element node type
                            while (reader.getNodeType() != XmlNodeType.EndElement) {
                                reader.read();
                                binaryData = StringExtensions.concat(binaryData, reader.getValue());
                            }
                        }
                        break;
                    case 6:
                    {
                        // Each p or list child is parsed by its own constructor and appended, so
                        // mixed paragraphs and lists keep their document order.
                        OdfTextContainer p = new OdfTextContainer(reader);
                        children.addItem(new NamedElement("p", p));
                        break;
                    }
                    case 7:
                    {
                        OdfList list = new OdfList(reader);
                        children.addItem(new NamedElement("list", list));
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }
    
    public ImageShape() {
        initFields();
    }
    
    /**
     * show and actuate use 0 to mean "not set", and each instance gets its own children list, so
     * shapes never share children.
     */
    private void initFields() {
        type = DEFAULT_TYPE;
        show = 0;
        actuate = 0;
        children = new List<NamedElement>();
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        
        if (filterName != null) {
            writer.writeUriAttribute("draw:filter-name", filterName);
        }
        
        if (href != null) {
            writer.writeUriAttribute("xlink:href", href);
        }
        
        if (type != DEFAULT_TYPE) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }
        
        if (show != 0) {
            writer.writeUriAttribute("xlink:show", LinkShowModeConverter.format(show));
        }
        
        if (actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
        }
        
        // Binary data is written as an office:binary-data child before all p and list children,
        // wherever it appeared in the input.
        if (binaryData != null) {
            writeStringElement("office", writer, "binary-data", binaryData, false);
        }
        
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement column = (NamedElement) iterator.next();
                // The stored name is looked up again in KNOWN_NAMES, so cases 6 and 7 here must
                // match the cases that created the entries in the constructor.
                switch (KNOWN_NAMES.indexOf(column.getName())) {
                    case 6:
                        ((OdfTextContainer) column.getElement()).writeTo("text", writer, column.getName());
                        break;
                    case 7:
                        ((OdfList) column.getElement()).writeTo("text", writer, column.getName());
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Runs even if a child's writeTo throws, and disposes the iterator only when it
            // implements IDisposable.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        
        writer.writeEndElement();
    }
    
    public final String getHref() {
        return href;
    }
    
    public final void setHref(String value) {
        href = value;
    }
    
    /**
     * Takes a LinkShowModeConverter code; the value 0 suppresses xlink:show on write.
     */
    public final void setShow(int value) {
        show = value;
    }
    
    /**
     * Takes an ActuateConverter code; the value 0 suppresses xlink:actuate on write.
     */
    public final void setActuate(int value) {
        actuate = value;
    }
    
    public final String getBinaryData() {
        return binaryData;
    }
    
    /**
     * Replaces the text written as office:binary-data; null leaves that element out of the output.
     */
    public final void setData(String value) {
        binaryData = value;
    }
}
