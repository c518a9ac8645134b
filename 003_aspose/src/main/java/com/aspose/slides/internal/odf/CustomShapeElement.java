/*
 * Models a custom-shape element of an ODF drawing. It is either filled from an XmlReader, or built
 * with the no-argument constructor and setters, and then written back by writeTo. When reading,
 * each attribute name maps to a field, and each recognised child element maps to a field or a list
 * entry, all through one shared NameIndex. The position numbers in that index drive every switch
 * in the class. Unset scalar fields hold sentinel values from resetDefaults, and writeTo emits
 * only values that are non-null or differ from those sentinels.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CustomShapeElement extends ElementReader
{
    /**
     * Parses one element from the reader, attributes first and then child elements. resetDefaults
     * runs before both, so absent attributes keep their sentinels and the glue-point and child
     * lists exist before readChildren appends to them.
     */
    public CustomShapeElement(XmlReader reader)
    {
        resetDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Only positions 0 to 22 of attributeNames are attributes. A name at position 23
                // or above, or one not in the index, falls through to return false, which reports
                // it as not handled here.
                switch (CustomShapeElement.attributeNames.indexOf(name))
                {
                    case 0:
                        engine = value;
                        return true;
                    case 1:
                        data = value;
                        return true;
                    case 2:
                        x = value;
                        return true;
                    case 3:
                        y = value;
                        return true;
                    case 4:
                        width = value;
                        return true;
                    case 5:
                        height = value;
                        return true;
                    case 6:
                        zIndex = parseLong(value);
                        return true;
                    case 7:
                        id = value;
                        return true;
                    case 8:
                        layer = value;
                        return true;
                    case 9:
                        styleName = value;
                        return true;
                    case 10:
                        classNames = value;
                        return true;
                    case 11:
                        presentationStyleName = value;
                        return true;
                    case 12:
                        presentationClassNames = value;
                        return true;
                    case 13:
                        transform = value;
                        return true;
                    case 14:
                        $name = value;
                        return true;
                    case 15:
                        tableEndCellAddress = value;
                        return true;
                    case 16:
                        endX = value;
                        return true;
                    case 17:
                        endY = value;
                        return true;
                    case 18:
                        // Stored as a byte so that a third state fits: -1 means never read.
                        // writeTo treats 1 as true.
                        tableBackground = parseBoolean(value);
                        return true;
                    case 19:
                        anchorType = AnchorTypeConverter.parse(value);
                        return true;
                    case 20:
                        anchorPageNumber = parseLong(value);
                        return true;
                    case 21:
                        textStyleName = value;
                        return true;
                    case 22:
                        captionId = value;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader childReader)
            {
                // Child element names sit at positions 23 to 29 of the same index. Any other name
                // returns false and is reported as not handled.
                switch (CustomShapeElement.attributeNames.indexOf(reader.getName()))
                {
                    case 23:
                        // The title starts with the current node's value. For a non-empty element,
                        // the loop below advances node by node and appends each value until the
                        // end element, so text split across several nodes is joined into one
                        // string. A later title element replaces an earlier one rather than
                        // appending to it.
                        title = reader.getValue();

                        if (!reader.isEmptyElement())
                        {
                            // 15 is the end-element node type
                            while (reader.getNodeType() != XmlNodeType.EndElement)
                            {
                                reader.moveNext();
                                title = StringExtensions.concat(title, reader.getValue());
                            }
                        }
                        break;
                    case 24:
                        // Collected the same way as the title, with values concatenated node by
                        // node up to the end element.
                        desc = reader.getValue();

                        if (!reader.isEmptyElement())
                        {
                            while (reader.getNodeType() != XmlNodeType.EndElement)
                            {
                                reader.moveNext();
                                desc = StringExtensions.concat(desc, reader.getValue());
                            }
                        }
                        break;
                    case 25:
                        eventListeners = new EventListeners(reader);
                        break;
                    case 26:
                        GluePoint gluePoint = new GluePoint(reader);
                        gluePoints.addItem(gluePoint);
                        break;
                    case 27:
                        // Paragraphs and lists share one children list, so writeTo replays them in
                        // their source order.
                        children.addItem(new NamedElement("p", new OdfTextContainer(reader)));
                        break;
                    case 28:
                        children.addItem(new NamedElement("list", new OdfList(reader)));
                        break;
                    case 29:
                        // A second enhanced-geometry element replaces the first here, unlike
                        // createEnhancedGeometry, which refuses a second one.
                        enhancedGeometry = new EnhancedGeometry(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds an empty element for code that fills it through the setters and create methods before
     * calling writeTo.
     */
    public CustomShapeElement()
    {
        resetDefaults();
    }

    /**
     * A table-background flag of -1 and an anchor type of 0 also mean absent, and writeTo skips
     * them. Fresh lists give each instance its own glue points and children.
     */
    private void resetDefaults()
    {
        // 4294967295 marks an unset unsigned value
        zIndex = 4294967295L;
        tableBackground = -1;
        anchorType = 0;
        anchorPageNumber = 4294967295L;
        gluePoints = new List<GluePoint>();
        children = new List<NamedElement>();
    }

    /**
     * Writes in a fixed order: all attributes, then title and desc, event listeners, glue points,
     * paragraph and list children, and enhanced geometry last, closing with writeEndElement. Null
     * strings and sentinel values are skipped, so a default-constructed instance writes no
     * attributes and no children.
     */
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);

        if (engine != null)
        {
            writer.writeUriAttribute("draw:engine", engine);
        }

        if (data != null)
        {
            writer.writeUriAttribute("draw:data", data);
        }

        if (x != null)
        {
            writer.writeUriAttribute("svg:x", x);
        }

        if (y != null)
        {
            writer.writeUriAttribute("svg:y", y);
        }

        if (width != null)
        {
            writer.writeUriAttribute("svg:width", width);
        }

        if (height != null)
        {
            writer.writeUriAttribute("svg:height", height);
        }

        // Only the low 32 bits are compared with the sentinel. The default 4294967295 is skipped
        // and 3 is written as "3". 8589934591, whose low 32 bits are all ones, is skipped as well.
        if ((zIndex & 4294967295L) != 4294967295L)
        {
            writer.writeUriAttribute("draw:z-index", NumberParser.toUnsignedString(zIndex));
        }

        if (id != null)
        {
            writer.writeUriAttribute("draw:id", id);
        }

        if (layer != null)
        {
            writer.writeUriAttribute("draw:layer", layer);
        }

        if (styleName != null)
        {
            writer.writeUriAttribute("draw:style-name", styleName);
        }

        if (classNames != null)
        {
            writer.writeUriAttribute("draw:class-names", classNames);
        }

        if (presentationStyleName != null)
        {
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);
        }

        if (presentationClassNames != null)
        {
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);
        }

        if (transform != null)
        {
            writer.writeUriAttribute("draw:transform", transform);
        }

        if ($name != null)
        {
            writer.writeUriAttribute("draw:name", $name);
        }

        if (tableEndCellAddress != null)
        {
            writer.writeUriAttribute("table:end-cell-address", tableEndCellAddress);
        }

        if (endX != null)
        {
            writer.writeUriAttribute("table:end-x", endX);
        }

        if (endY != null)
        {
            writer.writeUriAttribute("table:end-y", endY);
        }

        if (tableBackground != -1)
        {
            // Any stored value other than -1 or 1 is written as "false".
            writer.writeUriAttribute("table:table-background", (tableBackground == 1) ? "true" : "false");
        }

        if (anchorType != 0)
        {
            writer.writeUriAttribute("text:anchor-type", AnchorTypeConverter.format(anchorType));
        }

        if ((anchorPageNumber & 4294967295L) != 4294967295L)
        {
            writer.writeUriAttribute("text:anchor-page-number", NumberParser.toUnsignedString(anchorPageNumber));
        }

        if (textStyleName != null)
        {
            writer.writeUriAttribute("draw:text-style-name", textStyleName);
        }

        if (captionId != null)
        {
            writer.writeUriAttribute("draw:caption-id", captionId);
        }

        if (title != null)
        {
            // Title and desc go out as svg-prefixed child elements, only after every attribute has
            // been written.
            writeStringElement("svg", writer, "title", title, false);
        }

        if (desc != null)
        {
            writeStringElement("svg", writer, "desc", desc, false);
        }

        if (eventListeners != null)
        {
            eventListeners.writeTo("office", writer, "event-listeners");
        }

        Iterator gluePointIterator = gluePoints.iterator();
        try
        {
            while (gluePointIterator.hasNext())
            {
                GluePoint gluePoint = (GluePoint) gluePointIterator.next();
                gluePoint.writeTo("draw", writer, "glue-point");
            }
        }
        finally
        {
            // Disposal sits in finally, so it also runs if writing a glue point throws.
            if (TypeConverter.isInstanceOf(gluePointIterator, IDisposable.class))
            {
                ((IDisposable) gluePointIterator).dispose();
            }
        }

        Iterator childIterator = children.iterator();
        try
        {
            while (childIterator.hasNext())
            {
                NamedElement child = (NamedElement) childIterator.next();
                // Children are dispatched by name through the shared index. The casts rely on "p"
                // always being paired with OdfTextContainer and "list" with OdfList, as the reader
                // and createChild do. A child with any other name, for example one added directly
                // to the list from getChildren, is not written.
                switch (CustomShapeElement.attributeNames.indexOf(child.getName()))
                {
                    case 27:
                        ((OdfTextContainer)child.getElement()).writeTo("text", writer, child.getName());
                        break;
                    case 28:
                        ((OdfList)child.getElement()).writeTo("text", writer, child.getName());
                        break;
                }
            }
        }
        finally
        {
            if (TypeConverter.isInstanceOf(childIterator, IDisposable.class))
            {
                ((IDisposable) childIterator).dispose();
            }
        }

        if (enhancedGeometry != null)
        {
            enhancedGeometry.writeTo("draw", writer, "enhanced-geometry");
        }

        writer.writeEndElement();
    }

    /**
     * Creates the geometry only when none exists. Once one is set, whether by reading, by this
     * method or by setEnhancedGeometry, the next call throws.
     */
    public final EnhancedGeometry createEnhancedGeometry()
    {
        if (enhancedGeometry != null)
        {
            throw new Exception("Only one <enhanced_geometry> element can be added.");
        }

        enhancedGeometry = new EnhancedGeometry();

        return enhancedGeometry;
    }

    public final void setEnhancedGeometry(EnhancedGeometry value)
    {
        // Replaces the geometry without the one-geometry check. Null clears it, so writeTo omits
        // the element.
        enhancedGeometry = value;
    }

    // Adds a new <p> or <list> child element
    public final NamedElement createChild(String name)
    {
        NamedElement child;

        // The name is looked up in the full index, so "p" gives 27 and "list" gives 28. Any other
        // name throws, including an attribute name such as "svg:x".
        switch (attributeNames.indexOf(name))
        {
            case 27:
                child = new NamedElement("p", new OdfTextContainer());
                break;
            case 28:
                child = new NamedElement("list", new OdfList());
                break;
            default:
                throw new Exception(StringExtensions.concatenate("Wrong element: ", name));
        }

        // The new child is appended after the existing ones and is written in that position. It is
        // returned so the caller can fill it.
        children.addItem(child);

        return child;
    }

    public final String getX()
    {
        return x;
    }

    public final void setX(String value)
    {
        x = value;
    }

    public final String getY()
    {
        return y;
    }

    public final void setY(String value)
    {
        y = value;
    }

    public final String getWidth()
    {
        return width;
    }

    public final void setWidth(String value)
    {
        width = value;
    }

    public final String getHeight()
    {
        return height;
    }

    public final void setHeight(String value)
    {
        height = value;
    }

    public final String getId()
    {
        return id;
    }

    public final void setId(String value)
    {
        id = value;
    }

    public final void setStyleName(String value)
    {
        styleName = value;
    }

    public final String getLayer()
    {
        return layer;
    }

    public final String getStyleName()
    {
        return styleName;
    }

    public final void setTransform(String value)
    {
        transform = value;
    }

    public final String getPresentationStyleName()
    {
        return presentationStyleName;
    }

    public final String getTransform()
    {
        return transform;
    }

    public final String getName()
    {
        return $name;
    }

    public final String getTextStyleName()
    {
        return textStyleName;
    }

    /**
     * Returns the live list, not a copy. Entries added through it are written only if their name
     * is "p" or "list".
     */
    public final List<NamedElement> getChildren()
    {
        return children;
    }

    public final EnhancedGeometry getEnhancedGeometry()
    {
        return enhancedGeometry;
    }

    private String engine;
    private String data;
    private String x;
    private String y;
    private String width;
    private String height;
    private long zIndex;
    private String id;
    private String layer;
    private String styleName;
    private String classNames;
    private String presentationStyleName;
    private String presentationClassNames;
    private String transform;
    private String $name;
    private String tableEndCellAddress;
    private String endX;
    private String endY;
    private byte tableBackground;
    /**
     * 0 means no anchor type. Other values come from AnchorTypeConverter.parse and are turned back
     * into text by AnchorTypeConverter.format.
     */
    private int anchorType;
    private long anchorPageNumber;
    private String textStyleName;
    private String captionId;
    private String title;
    private String desc;
    private EventListeners eventListeners;
    private List<GluePoint> gluePoints;
    private List<NamedElement> children;
    private EnhancedGeometry enhancedGeometry;

    /**
     * One index serves both attributes (positions 0 to 22) and child element names (23 to 29). The
     * case numbers in the constructor, writeTo and createChild depend on this order, so inserting
     * or moving a name shifts every later position and breaks those switches.
     */
    private static final NameIndex attributeNames;

    static
    {
        attributeNames = new NameIndex("draw:engine"
                , "draw:data"
                , "svg:x"
                , "svg:y"
                , "svg:width"
                , "svg:height"
                , "draw:z-index"
                , "draw:id"
                , "draw:layer"
                , "draw:style-name"
                , "draw:class-names"
                , "presentation:style-name"
                , "presentation:class-names"
                , "draw:transform"
                , "draw:name"
                , "table:end-cell-address"
                , "table:end-x"
                , "table:end-y"
                , "table:table-background"
                , "text:anchor-type"
                , "text:anchor-page-number"
                , "draw:text-style-name"
                , "draw:caption-id"
                , "title"
                , "desc"
                , "event-listeners"
                , "glue-point"
                , "p"
                , "list"
                , "enhanced-geometry"
        );
    }
}
