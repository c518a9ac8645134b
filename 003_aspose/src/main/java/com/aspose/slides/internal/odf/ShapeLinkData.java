/*
 * Keeps the version value and three identifier strings from one shape-link element, ignoring its
 * children, and writes back whichever are set. The identifiers are stored as raw text with null
 * meaning absent, while the version uses zero. Getters and setters let other code read the source
 * and destination ids, or fill a blank instance before writeTo.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeLinkData extends ElementReader {

    private int extension;
    private String idSrc;
    private String idDest;
    private String idCenter;

    public ShapeLinkData(XmlReader reader) {
        resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // The case numbers are positions in ATTRIBUTE_NAMES; any other index returns
                // false.
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                case 0:
                    extension = VersionAttr.parse(value);
                    return true;
                case 1:
                    idSrc = value;
                    return true;
                case 2:
                    idDest = value;
                    return true;
                case 3:
                    idCenter = value;
                    return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    public ShapeLinkData() {
        resetFields();
    }

    /**
     * The three id strings start null by Java default, so only extension needs resetting.
     */
    private void resetFields() {
        extension = 0;
    }

    @Override
    public void writeTo(String nsShortName, UriMappingXmlReader writer, String nsName) {
        writer.writeAttribute(nsShortName, nsName, null);

        if (extension != 0)
            writer.writeUriAttribute("v:ext", VersionAttr.format(extension));
        if (idSrc != null)
            writer.writeUriAttribute("idsrc", idSrc);
        if (idDest != null)
            writer.writeUriAttribute("iddest", idDest);
        // idCenter is read from and written to "idcntr", the name at index 3.
        if (idCenter != null)
            writer.writeUriAttribute("idcntr", idCenter);

        writer.endElement();
    }

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            "v:ext",
            "idsrc",
            "iddest",
            "idcntr");

    public final void setExtension(int value) {
        extension = value;
    }

    /**
     * Returns null when the idsrc attribute was absent and no setter supplied a value.
     */
    public final String getIdSrc() {
        return idSrc;
    }

    public final void setIdSrc(String value) {
        idSrc = value;
    }

    public final String getIdDest() {
        return idDest;
    }

    public final void setIdDest(String value) {
        idDest = value;
    }

    public final void setIdCenter(String value) {
        idCenter = value;
    }
}
