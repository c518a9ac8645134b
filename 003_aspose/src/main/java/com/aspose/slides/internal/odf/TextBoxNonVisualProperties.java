/*
 * Holds the non-visual text-box shape properties: a txBox flag attribute plus optional spLocks and
 * extLst children. The reader constructor sets the default, reads the attribute and then the
 * children. writeTo writes back the flag only when it differs from its default, and each child
 * only when it is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextBoxNonVisualProperties extends ElementReader {
    private boolean textBox;
    private ShapeLocks5 shapeLocks;
    private ExtensionList3 extensionList;

    /**
     * Shared by both handlers: index 0 is the only attribute and 1 and 2 are children, so a name
     * in the other handler's range falls through to false.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("txBox", "spLocks", "extLst");


    /**
     * textBox defaults to false, which is the value writeTo omits.
     */
    private void initFields() {
        textBox = false;
    }


    public TextBoxNonVisualProperties(final XmlReader reader) {
        // Setting the default first means a missing txBox attribute leaves the flag false.
        initFields();
        readAttributes(reader,
            new AttributeHandler() {
                @Override
                public boolean handle(String name, String value) {
                    switch (ATTRIBUTE_NAMES.indexOf(name)) {
                        case 0:
                            textBox = NumberParser.parseBoolean(value);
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
                            shapeLocks = new ShapeLocks5(reader);
                            return true;

                        case 2:
                            extensionList = new ExtensionList3(reader);
                            return true;
                    }
                    return false;
                }
            });
    }


    public TextBoxNonVisualProperties() {
        initFields();
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // Written only when the flag is true, so the value is always 1.
        if (textBox) {
            writer.writeUriAttribute("txBox", textBox ? "1" : "0");
        }
        // spLocks is written before extLst, both with prefix a, whatever order they were read in.
        if (shapeLocks != null) {
            shapeLocks.writeTo("a", writer, "spLocks");
        }
        if (extensionList != null) {
            extensionList.writeTo("a", writer, "extLst");
        }
        writer.writeEndElement();
    }


    /**
     * Throws once shape locks exist from reading or an earlier call; otherwise it creates, stores
     * and returns empty locks.
     */
    public final ShapeLocks5 createShapeLocks() {
        if (shapeLocks != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spLocks> element can be added.");

        shapeLocks = new ShapeLocks5();
        return shapeLocks;
    }


    /**
     * The value must be an ExtensionList3 or null, since any other Extension fails the cast.
     */
    public final void setExtensionList(Extension value) {
        extensionList = (ExtensionList3)value;
    }


    public final boolean isTextBox() {
        return textBox;
    }


    public final void setTextBox(boolean value) {
        textBox = value;
    }


    public final ShapeLocks5 getShapeLocks() {
        return shapeLocks;
    }


    public final Extension getExtensionList() {
        return extensionList;
    }
}
