/*
 * Holds one caption shape read from ODF XML and writes it back out. The XmlReader constructor
 * first copies each known attribute into a field chosen by its position in ATTRIBUTES. It then
 * reads the child elements: title and desc text, event listeners, glue points, and p and list
 * content. writeTo emits the element again, writing each attribute only when it differs from its
 * unset value, and then the children in a fixed order. Both constructors call initDefaults first,
 * so the unset markers and both lists exist before any parsing or writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class OdfCaption extends ElementReader {
    private String captionPointX;
    private String captionPointY;
    private String cornerRadius;
    private String x;
    private String y;
    private String width;
    private String height;
    /**
     * 4294967295 is the unset marker here; writeTo compares the low 32 bits against it, so a
     * parsed z-index equal to that value is never written back.
     */
    private long zIndex;
    private String shapeId;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String name;
    private String endCellAddress;
    private String endX;
    private String endY;
    /**
     * -1 means the attribute was absent; otherwise writeTo writes "true" when this is 1 and
     * "false" for any other value.
     */
    private byte tableBackground;
    /**
     * 0 marks an absent text:anchor-type, and that value is skipped on output.
     */
    private int anchorType;
    /**
     * Shares the 4294967295 unset marker with zIndex.
     */
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    private EventListeners eventListeners;
    /**
     * Glue points in document order, created in initDefaults and only ever appended to.
     */
    private List<GluePoint> gluePoints;
    /**
     * Paragraphs and lists in the order they appeared, each tagged "p" or "list" so that writeTo
     * can look the tag up in ATTRIBUTES to pick the cast.
     */
    private List<NamedElement> children;

    public OdfCaption(XmlReader reader) {
        // Defaults must be set before parsing, because any attribute read below overwrites its
        // default and an absent attribute keeps it.
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                // Each case number is the attribute's position in ATTRIBUTES, so that list and
                // these cases must change together; returning false reports an unmatched attribute
                // back to readAttributes.
                switch (ATTRIBUTES.indexOf(localName)) {
                    case 0:
                        captionPointX = value;
                        return true;
                    case 1:
                        captionPointY = value;
                        return true;
                    case 2:
                        cornerRadius = value;
                        return true;
                    case 3:
                        x = value;
                        return true;
                    case 4:
                        y = value;
                        return true;
                    case 5:
                        width = value;
                        return true;
                    case 6:
                        height = value;
                        return true;
                    case 7:
                        // Example: draw:z-index="3" sets zIndex to 3, which writeTo later formats
                        // back as "3".
                        zIndex = parseUnsignedInt(value);
                        return true;
                    case 8:
                        shapeId = value;
                        return true;
                    case 9:
                        layer = value;
                        return true;
                    case 10:
                        styleName = value;
                        return true;
                    case 11:
                        classNames = value;
                        return true;
                    case 12:
                        presentationStyleName = value;
                        return true;
                    case 13:
                        presentationClassNames = value;
                        return true;
                    case 14:
                        transform = value;
                        return true;
                    case 15:
                        name = value;
                        return true;
                    case 16:
                        endCellAddress = value;
                        return true;
                    case 17:
                        endX = value;
                        return true;
                    case 18:
                        endY = value;
                        return true;
                    case 19:
                        tableBackground = parseBoolean(value);
                        return true;
                    case 20:
                        anchorType = AnchorTypeConverter.parse(value);
                        return true;
                    case 21:
                        anchorPageNumber = parseUnsignedInt(value);
                        return true;
                    case 22:
                        textStyleName = value;
                        return true;
                    case 23:
                        captionId = value;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // The name comes from the enclosing reader, not from the current parameter;
                // indexes 24 to 29 are the child element names at the end of ATTRIBUTES.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    case 24:
                        // Starts from the value at the start tag, and an empty element stops
                        // there; otherwise the reader advances and each node's value is appended
                        // until the end element.
                        title = reader.getValue();
                        if (reader.isEmptyElement()) break;
                        // The loop advances before it checks again, so the value read at the end
                        // element itself is also appended.
                        while (reader.getNodeType() != XmlNodeType.EndElement) {

                            reader.advance();
                            title = Strings.concat(title, reader.getValue());
                        }
                        break;
                    case 25:
                        // Collected the same way as title, node by node up to the end element.
                        desc = reader.getValue();
                        if (reader.isEmptyElement()) break;
                        while (reader.getNodeType() != XmlNodeType.EndElement) {

                            reader.advance();
                            desc = Strings.concat(desc, reader.getValue());
                        }
                        break;
                    case 26:
                        // A later event-listeners child replaces an earlier one, while glue points
                        // and content accumulate.
                        eventListeners = new EventListeners(reader);
                        break;
                    case 27:
                        GluePoint gluePoint = new GluePoint(reader);
                        gluePoints.addItem(gluePoint);
                        break;
                    case 28:
                        OdfTextContainer odfTextContainer = new OdfTextContainer(reader);
                        // Stored under the literal "p", which writeTo maps back to index 28 and so
                        // to OdfTextContainer.
                        children.addItem(new NamedElement("p", odfTextContainer));
                        break;
                    case 29:
                        OdfList list = new OdfList(reader);
                        children.addItem(new NamedElement("list", list));
                        break;
                    default:
                        // Returning false reports the child as unhandled to readChildren; every
                        // matched case breaks out to return true.
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds a caption with only the defaults set and with no attributes or children.
     */
    public OdfCaption() {
        initDefaults();
    }


    private void initDefaults() {
        // 4294967295 is 0xFFFFFFFF, the largest unsigned 32-bit value, and stands for "not set" in
        // writeTo.
        this.zIndex = 4294967295L;
        this.tableBackground = -1;
        this.anchorType = 0;
        this.anchorPageNumber = 4294967295L;
        this.gluePoints = new List<GluePoint>();
        this.children = new List<NamedElement>();
    }


    @Override
    public void writeTo(String writerUri, UriMappingXmlReader writer, String name) {
        // Called with the caller's namespace and element name; the endElement call at the end of
        // this method closes it, so all attributes and children are written in between.
        writer.writeAttribute(writerUri, name, null);
        if (this.captionPointX != null)
            writer.writeUriAttribute("draw:caption-point-x", this.captionPointX);
        if (this.captionPointY != null)
            writer.writeUriAttribute("draw:caption-point-y", this.captionPointY);
        if (this.cornerRadius != null)
            writer.writeUriAttribute("draw:corner-radius", this.cornerRadius);
        if (this.x != null)
            writer.writeUriAttribute("svg:x", this.x);
        if (this.y != null)
            writer.writeUriAttribute("svg:y", this.y);
        if (this.width != null)
            writer.writeUriAttribute("svg:width", this.width);
        if (this.height != null)
            writer.writeUriAttribute("svg:height", this.height);
        // Masking keeps only the unsigned 32-bit value, so a zIndex of 7 writes "7" and the
        // default writes nothing.
        if ((this.zIndex & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("draw:z-index", NumberParser.format(this.zIndex));
        if (this.shapeId != null)
            writer.writeUriAttribute("draw:id", this.shapeId);
        if (this.layer != null)
            writer.writeUriAttribute("draw:layer", this.layer);
        if (this.styleName != null)
            writer.writeUriAttribute("draw:style-name", this.styleName);
        if (this.classNames != null)
            writer.writeUriAttribute("draw:class-names", this.classNames);
        if (this.presentationStyleName != null)
            writer.writeUriAttribute("presentation:style-name", this.presentationStyleName);
        if (this.presentationClassNames != null)
            writer.writeUriAttribute("presentation:class-names", this.presentationClassNames);
        if (this.transform != null)
            writer.writeUriAttribute("draw:transform", this.transform);
        if (this.name != null)
            writer.writeUriAttribute("draw:name", this.name);
        if (this.endCellAddress != null)
            writer.writeUriAttribute("table:end-cell-address", this.endCellAddress);
        if (this.endX != null)
            writer.writeUriAttribute("table:end-x", this.endX);
        if (this.endY != null)
            writer.writeUriAttribute("table:end-y", this.endY);
        // Three states: -1 writes nothing, 1 writes "true", and any other value writes "false".
        if (this.tableBackground != -1)
            writer.writeUriAttribute("table:table-background", (this.tableBackground == 1) ? "true" : "false");
        if (this.anchorType != 0)
            writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(this.anchorType));
        if ((this.anchorPageNumber & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("text:anchor-page-number", NumberParser.format(this.anchorPageNumber));
        if (this.textStyleName != null)
            writer.writeUriAttribute("draw:text-style-name", this.textStyleName);
        if (this.captionId != null)
            writer.writeUriAttribute("draw:caption-id", this.captionId);
        // All attributes are emitted before the first child; then come title, desc, event
        // listeners, glue points and finally the text content.
        if (this.title != null)
            writeStringElement("svg", writer, "title", this.title, false);
        if (this.desc != null)
            writeStringElement("svg", writer, "desc", this.desc, false);
        if (this.eventListeners != null)
            this.eventListeners.writeTo("office", writer, "event-listeners");
        Iterator<GluePoint> gluePoint$enumerator = this.gluePoints.iterator();
        try {
            while (gluePoint$enumerator.hasNext()) {

                GluePoint item = gluePoint$enumerator.next();
                item.writeTo("draw", writer, "glue-point");
            }
        } finally {
            // Runs in finally, so the iterator is disposed even when a glue point's writeTo
            // throws, and only if it implements IDisposable.
            if (TypeCheck.is(gluePoint$enumerator, IDisposable.class))
                ((IDisposable) gluePoint$enumerator).dispose();
        }
        Iterator<NamedElement> namedElement$enumerator = this.children.iterator();
        try {
            while (namedElement$enumerator.hasNext()) {

                NamedElement item = namedElement$enumerator.next();
                // The stored name is looked up again to choose the cast; a name other than "p" or
                // "list" matches neither case and is skipped.
                switch (ATTRIBUTES.indexOf(item.getName())) {
                    case 28:
                        ((OdfTextContainer) item.getElement()).writeTo("text", writer, item.getName());
                        break;
                    case 29:
                        ((OdfList) item.getElement()).writeTo("text", writer, item.getName());
                        break;
                }
            }
        } finally {
            // Same disposal rule as for the glue point iterator.
            if (TypeCheck.is(namedElement$enumerator, IDisposable.class))
                ((IDisposable) namedElement$enumerator).dispose();
        }
        writer.endElement();
    }

    /**
     * Attribute names fill indexes 0 to 23 and child element names 24 to 29; the switches above
     * depend on these indexes, so inserting or reordering an entry shifts every later case.
     */
    private static final NameIndex ATTRIBUTES = new NameIndex("draw:caption-point-x", "draw:caption-point-y", "draw:corner-radius", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id", "title", "desc", "event-listeners", "glue-point", "p", "list");
}
