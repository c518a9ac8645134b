/*
 * Holds the non-visual picture properties element: the preferRelativeResize attribute plus
 * optional picLocks and extLst children. The reader constructor sets the default first, then reads
 * the attributes and after them the children; the empty constructor only sets the default. writeTo
 * writes the attribute and children back, leaving out values that are at their default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PictureNonVisualProperties extends ElementReader {
    private boolean preferRelativeResize;
    private ShapeLocks4 pictureLocks;
    private ExtensionList3 extensionList;

    /**
     * One table serves both handlers: index 0 is the only attribute and indices 1 and 2 are
     * children, so an attribute named picLocks or a child named preferRelativeResize falls through
     * to false.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("preferRelativeResize", "picLocks", "extLst");


    /**
     * preferRelativeResize defaults to true, which is the value writeTo omits.
     */
    private void initFields() {
        preferRelativeResize = true;
    }


    public PictureNonVisualProperties(final XmlReader reader) {
        // Setting the default before reading means a missing attribute leaves the flag true.
        initFields();
        readAttributes(reader,
            new AttributeHandler() {
                @Override
                public boolean handle(String name, String value) {
                    switch (ATTRIBUTE_NAMES.indexOf(name)) {
                        case 0:
                            preferRelativeResize = NumberParser.parseBoolean(value);
                            return true;
                    }
                    return false;
                }
            });
        readChildren(reader,
            new ChildHandler2() {
                @Override
                public boolean handle(XmlReader child) {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        case 1:
                            pictureLocks = new ShapeLocks4(reader);
                            return true;

                        case 2:
                            extensionList = new ExtensionList3(reader);
                            return true;
                    }
                    return false;
                }
            });
    }


    public PictureNonVisualProperties() {
        initFields();
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Written only when the flag is false, so the value written is always 0.
        if (!preferRelativeResize) {
            writer.writeUriAttribute("preferRelativeResize", preferRelativeResize ? "1" : "0");
        }
        if (pictureLocks != null) {
            pictureLocks.writeTo("a", writer, "picLocks");
        }
        if (extensionList != null) {
            extensionList.writeTo("a", writer, "extLst");
        }
        writer.writeEndElement();
    }


    /**
     * Throws if picLocks already exist, either read from XML or created by an earlier call.
     */
    public final ShapeLocks4 createPictureLocks() {
        if (pictureLocks != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <picLocks> element can be added.");

        pictureLocks = new ShapeLocks4();
        return pictureLocks;
    }


    /**
     * The value must be an ExtensionList3 or null, since any other Extension fails the cast.
     */
    public final void setExtensionList(Extension value) {
        extensionList = (ExtensionList3)value;
    }


    public final boolean isPreferRelativeResize() {
        return preferRelativeResize;
    }


    public final void setPreferRelativeResize(boolean value) {
        preferRelativeResize = value;
    }


    public final ShapeLocks4 getPictureLocks() {
        return pictureLocks;
    }


    /**
     * The picture locks to fill in, created when the element has none yet.
     */
    public final ShapeLocks4 getLockOptions() {
        // The create call is reached only while the field is null, so its duplicate check never
        // fires here.
        return pictureLocks != null ? pictureLocks : createPictureLocks();
    }


    public final Extension getExtensionList() {
        return extensionList;
    }
}
