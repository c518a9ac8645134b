/*
 * Holds the non-visual shape properties element: the id, name, descr, title and hidden attributes
 * plus optional hlinkClick, hlinkHover and extLst children. The reader constructor sets defaults,
 * reads the attributes and then the children; the empty constructor only sets defaults, and the
 * setters fill in the rest. writeTo writes id and name every time and the other values only when
 * they differ from their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeNonVisualProperties extends ElementReader {
    private long shapeId;
    private String shapeName;
    private String description;
    private String title;
    private boolean hidden;
    private Hyperlink5 hyperlinkClick;
    private Hyperlink5 hyperlinkHover;
    private ExtensionList3 extensionList;

    /**
     * One table serves both handlers: indices 0 to 4 are attributes and 5 to 7 are children, so
     * each handler matches only its own range and any other name returns false.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("id", "name", "descr", "title", "hidden", "hlinkClick", "hlinkHover", "extLst");


    /**
     * description starts as the empty string and hidden as false, while shapeId is 0 and shapeName
     * and title are null by Java field defaults until something sets them.
     */
    private void initFields() {
        description = "";
        hidden = false;
    }


    public ShapeNonVisualProperties(final XmlReader reader) {
        initFields();
        readAttributes(reader,
            new AttributeHandler() {
                @Override
                public boolean handle(String name, String value) {
                    switch (ATTRIBUTE_NAMES.indexOf(name)) {
                        case 0:
                            shapeId = parseLong(value);
                            return true;

                        case 1:
                            shapeName = value;
                            return true;

                        case 2:
                            description = value;
                            return true;

                        case 3:
                            title = value;
                            return true;

                        case 4:
                            hidden = NumberParser.parseBoolean(value);
                            return true;
                    }
                    return false;
                }
            });
        // Children are read only after all attributes, and a repeated hlinkClick or hlinkHover
        // replaces the earlier one instead of throwing as the create methods do.
        readChildren(reader,
            new ChildHandler2() {
                @Override
                public boolean handle(XmlReader child) {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        case 5:
                            hyperlinkClick = new Hyperlink5(reader);
                            return true;

                        case 6:
                            hyperlinkHover = new Hyperlink5(reader);
                            return true;

                        case 7:
                            extensionList = new ExtensionList3(reader);
                            return true;
                    }
                    return false;
                }
            });
    }


    public ShapeNonVisualProperties() {
        initFields();
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // id and name are written unconditionally, so a shape built empty and never given an id
        // still writes 0.
        writer.writeUriAttribute("id", NumberParser.formatLong(shapeId));
        writer.writeUriAttribute("name", shapeName);
        // descr is left out while it equals its empty default.
        if (!"".equals(description))
            writer.writeUriAttribute("descr", description);
        // title is left out only while null, so an empty title is still written.
        if (title != null)
            writer.writeUriAttribute("title", title);
        // hidden is written only when true, so its value is always 1.
        if (hidden)
            writer.writeUriAttribute("hidden", hidden ? "1" : "0");
        // Children follow the attributes in the order hlinkClick, hlinkHover, extLst, all with
        // prefix a.
        if (hyperlinkClick != null) {
            hyperlinkClick.writeTo("a", writer, "hlinkClick");
        }
        if (hyperlinkHover != null) {
            hyperlinkHover.writeTo("a", writer, "hlinkHover");
        }
        if (extensionList != null) {
            extensionList.writeTo("a", writer, "extLst");
        }
        writer.writeEndElement();
    }


    /**
     * Throws if a click hyperlink already exists, read or created; otherwise it creates, stores
     * and returns an empty one, and createHyperlinkHover keeps the same rule.
     */
    public final Hyperlink5 createHyperlinkClick() {
        if (hyperlinkClick != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <hlinkClick> element can be added.");

        hyperlinkClick = new Hyperlink5();
        return hyperlinkClick;
    }


    public final Hyperlink5 createHyperlinkHover() {
        if (hyperlinkHover != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <hlinkHover> element can be added.");

        hyperlinkHover = new Hyperlink5();
        return hyperlinkHover;
    }


    /**
     * The value must be an ExtensionList3 or null, since any other Extension fails the cast.
     */
    public final void setExtensionList(Extension value) {
        extensionList = (ExtensionList3)value;
    }


    public final long getShapeId() {
        return shapeId;
    }


    public final void setShapeId(long value) {
        shapeId = value;
    }


    public final String getShapeName() {
        return shapeName;
    }


    public final void setShapeName(String value) {
        shapeName = value;
    }


    public final String getDescription() {
        return description;
    }


    public final void setDescription(String value) {
        description = value;
    }


    public final String getTitle() {
        return title;
    }


    public final void setTitle(String value) {
        title = value;
    }


    public final boolean isHidden() {
        return hidden;
    }


    public final void setHidden(boolean value) {
        hidden = value;
    }


    public final Hyperlink5 getHyperlinkClick() {
        return hyperlinkClick;
    }


    public final Hyperlink5 getHyperlinkHover() {
        return hyperlinkHover;
    }


    public final Extension getExtensionList() {
        return extensionList;
    }
}
