/*
 * Reads an element's mime type, xlink link attributes and nested param children from an XmlReader,
 * and writes them back out in the same shape. The reading constructor first sets defaults, then
 * fills fields through an attribute handler and a child handler that both look names up in one
 * shared NameIndex. writeTo opens the element and skips attributes still at their defaults. It
 * then writes each param in the order it was read and closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Represents an element that links to external content through xlink attributes and carries parameters.
 */
public class ObjectElement4 extends ElementReader {
    
    private String mimeType;
    
    private String href;
    
    private int type;
    
    private int show;
    
    private int actuate;
    
    private List<NamedValueElement> params;
    
    /**
     * Default link type: initFields sets type to this value, and writeTo omits xlink:type while
     * type still equals it.
     */
    public static final int TYPE_SIMPLE = XlinkTypeConverter.parse("simple");
    
    /**
     * Positions 0–4 are attribute names used by the attribute handler; position 5 is the child
     * element name used only by the child handler, so an attribute called "param" falls to the
     * default case and is not stored.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
        "draw:mime-type",
        "xlink:href",
        "xlink:type",
        "xlink:show",
        "xlink:actuate",
        "param");
    
    public ObjectElement4(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initFields();
        // Runs after initFields, so attributes missing from the input keep the defaults that
        // writeTo treats as "do not write".
        readAttributes(
            reader,
                new ElementReader.AttributeHandler() {
                    @Override
                    public boolean handle(String name, String value) { 
                        switch (ATTRIBUTE_NAMES.indexOf(name)) {
                        case 0:
                            mimeType = value;
                            return true;
                        case 1:
                            href = value;
                            return true;
                        case 2:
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
        // Each param child becomes its own NamedValueElement appended to params, so repeated
        // params are all kept, in document order.
        readChildren(
            reader,
                    new ElementReader.ChildHandler2() {
                @Override
                public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child) {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 5:
                        NamedValueElement param = new NamedValueElement(reader);
                        params.addItem(param);
                        return true;
                    default:
                        return false;
                    }
                }
            });
    }
    
    public ObjectElement4() {
        initFields();
    }
    
    /**
     * params must exist before reading, because the child handler appends to it without a null
     * check; show and actuate start at 0, which writeTo skips.
     */
    private void initFields() {
        type = TYPE_SIMPLE;
        show = 0;
        actuate = 0;
        params = new List<NamedValueElement>();
    }
    
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        // Opens the output element; the endElement call at the end closes it, so every attribute
        // and param below lands inside it.
        writer.writeAttribute(prefix, elementName, null);
        if (mimeType != null) {
            writer.writeUriAttribute("draw:mime-type", mimeType);
        }
        // Written without a null check, unlike draw:mime-type just above.
        writer.writeUriAttribute("xlink:href", href);
        if (type != TYPE_SIMPLE) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }
        if (show != 0) {
            writer.writeUriAttribute("xlink:show", LinkShowModeConverter.format(show));
        }
        if (actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
        }
        Iterator iterator = params.iterator();
        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // a param throws.
        try {
            while (iterator.hasNext()) {
                ((NamedValueElement) iterator.next()).writeTo("draw", writer, "param");
            }
        } finally {
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }
}
