/*
 * Holds a reference to a handout master: a relationship id taken from the r:id attribute, and an
 * optional extension list taken from an extLst child. Attributes are read before children. When
 * writing, xmlns:r is declared if the writer cannot resolve the relationships namespace, and then
 * r:id is written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HandoutMasterId extends ElementReader
{
    public HandoutMasterId(XmlReader reader)
    {
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only r:id, at index 0, is stored from the attributes. Other attributes return
                // false.
                switch (elementNames.getIndex(name)) {
                    case 0:
                        relId = value;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Among child elements only extLst, at index 1, is kept.
                switch (elementNames.getIndex(reader.getLocalName())) {
                    case 1:
                        extList = new ExtensionList(reader);
                        return true;
                }
                return false;
            }
        });
    }
    /**
     * Leaves relId and extList null until they are set.
     */
    public HandoutMasterId()
    {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // The r prefix is declared here only when resolveValue returns null for the relationships
        // URI, so a declaration the writer already resolves is not added again.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        writer.writeUriAttribute("r:id", relId);
        if (extList != null)
        {
            extList.writeTo("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * The cast requires an ExtensionList; any other Extension type throws ClassCastException.
     */
    public final void setExtList(Extension extension) { extList = (ExtensionList) extension; }

    public final String getRelId() { return relId; }

    public final void setRelId(String value) { relId = value; }

    public final Extension getExtList() { return extList; }

    private String relId;
    private ExtensionList extList;

    private static final NameIndex elementNames = new NameIndex("r:id", "extLst");
}
