/*
 * Represents a DrawingML theme: an optional name plus theme elements, object defaults, extra color
 * schemes, custom colors and an extension list. The reader constructor walks the children with its
 * own loop rather than readChildren, because after some children the XmlReader already sits on the
 * next node. writeTo emits the element in the a namespace with children in a fixed order, leaving
 * out an empty name and any null optional child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class Theme extends ElementReader {
    private String name;
    private ThemeElements2 themeElements;
    private ObjectDefaults objectDefaults;
    private ExtraClrSchemeList extraColorSchemeList;
    private CustomColorList customColorList;
    private ExtensionList3 extensionList;

    public Theme(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initName();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(final String attrName, final String attrValue) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0: {
                        name = attrValue;
                        return true;
                    }
                }
                return false;
            }
        });


        // An empty element has no children and no end tag to look for, so parsing stops after the
        // attributes.
        if (reader.isEmptyElement()) {
            return;
        }

        // The loop ends at the end tag whose local name equals this start name, or when read()
        // returns false.
        String startName = reader.getLocalName();
        // set when the reader was already moved past the child, so the next read() is skipped
        boolean isEAFound = false;
        // When isEAFound is set and the reader is not at EOF, read() is skipped and the current
        // node is examined; otherwise the reader advances.
        while ((isEAFound && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement
                        || !com.aspose.slides.ms.System.StringExtensions.equals(reader.getLocalName(), startName))) {
            isEAFound = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child names share the attribute index, so themeElements is 1 and extLst is 5,
                // while a child named name (index 0) takes the default branch and is skipped.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 1: {
                        themeElements = new ThemeElements2(reader);
                        break;
                    }
                    // The flag is set after ObjectDefaults reads its element, so the loop examines
                    // the current node instead of reading past it.
                    case 2: {
                        objectDefaults = new ObjectDefaults(reader);
                        isEAFound = true;
                        break;
                    }
                    case 3: {
                        extraColorSchemeList = new ExtraClrSchemeList(reader);
                        break;
                    }
                    case 4: {
                        customColorList = new CustomColorList(reader);
                        break;
                    }
                    case 5: {
                        extensionList = new ExtensionList3(reader);
                        break;
                    }
                    // skip() moves past the whole unknown element onto the following node, so the
                    // flag keeps the next read() from stepping over that node.
                    default: {
                        reader.skip();
                        isEAFound = true;
                        break;
                    }
                }
            }
        }
    }

    public Theme() {
        initName();
        // writeTo writes themeElements without a null check, so the default constructor creates an
        // empty one.
        themeElements = new ThemeElements2();
    }

    private void initName() {
        name = "";
    }

    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames =
            new com.aspose.slides.internal.conversion.NameIndex("name", "themeElements", "objectDefaults",
                    "extraClrSchemeLst", "custClrLst", "extLst");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String nameOverride) {
        writer.writeAttribute("a", nameOverride, "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (!"".equals(name)) {
            writer.writeUriAttribute("name", name);
        }

        themeElements.writeTo("a", writer, "themeElements");
        if (objectDefaults != null) {
            objectDefaults.writeTo("a", writer, "objectDefaults");
        }
        if (extraColorSchemeList != null) {
            extraColorSchemeList.writeTo("a", writer, "extraClrSchemeLst");
        }
        if (customColorList != null) {
            customColorList.writeTo("a", writer, "custClrLst");
        }
        if (extensionList != null) {
            extensionList.writeTo("a", writer, "extLst");
        }

        writer.endElement();
    }


    /**
     * The value must be an ObjectDefaults or null; any other NamespaceScope makes the cast throw
     * ClassCastException.
     */
    public final void setObjectDefaults(NamespaceScope value) {
        objectDefaults = (ObjectDefaults) value;
    }


    /**
     * Creates the single extraClrSchemeLst on the first call; a later call throws rather than
     * replacing it.
     */
    public final ExtraClrSchemeList addExtraColorSchemeList() {
        if (extraColorSchemeList != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extraClrSchemeLst> element can be added.");
        }
        extraColorSchemeList = new ExtraClrSchemeList();
        return extraColorSchemeList;
    }


    public final void setCustomColorList(CustomColorList value) {
        customColorList = value;
    }


    /**
     * The value must be an ExtensionList3 or null, otherwise the cast throws ClassCastException.
     */
    public final void setExtensionList(Extension value) {
        extensionList = (ExtensionList3) value;
    }


    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final ThemeElements2 getThemeElements() {
        return themeElements;
    }

    public final ObjectDefaults getObjectDefaults() {
        return objectDefaults;
    }

    public final ExtraClrSchemeList getExtraColorSchemeList() {
        return extraColorSchemeList;
    }

    public final CustomColorList getCustomColorList() {
        return customColorList;
    }

    public final Extension getExtensionList() {
        return extensionList;
    }
}
