/*
 * Reads and writes a container with an optional v:ext attribute and a list of rel children, each
 * held as a ShapeLinkData. The reading constructor parses v:ext through VersionAttr and collects
 * the children in document order. addChild and setExtValue build the same state by hand. writeTo
 * emits v:ext when it is non-zero, followed by every child as o:rel.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RelationTableData extends ElementReader {
    private int extValue;
    /**
     * Kept in read or insertion order, and writeTo preserves that order.
     */
    private List<ShapeLinkData> children;

    public RelationTableData(XmlReader reader) {
        resetFields();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String attributeName, String attributeValue) {
                switch (RelationTableData.extAttributeNames.indexOf(attributeName)) {
                case 0:
                    RelationTableData.this.extValue = VersionAttr.parse(attributeValue);
                    return true;
                }
                return false;
            }
        });
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Children are matched against the same index as the attribute, so only index 1
                // ("rel") is accepted, and a child named v:ext returns false.
                switch (RelationTableData.extAttributeNames.indexOf(reader.getLocalName())) {
                case 1:
                    ShapeLinkData data = new ShapeLinkData(reader);
                    RelationTableData.this.children.addItem(data);
                    return true;
                }
                return false;
            }
        });
    }

    public RelationTableData() {
        resetFields();
    }

    private void resetFields() {
        extValue = 0;
        children = new List<ShapeLinkData>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // 0 doubles as "absent", so a parsed version of 0 is not written back.
        if (extValue != 0) {
            writer.writeUriAttribute("v:ext", VersionAttr.format(extValue));
        }
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                ((ShapeLinkData) iterator.next()).writeTo("o", writer, "rel");
            }
        } finally {
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Index 0 is the attribute name and index 1 the child element name.
     */
    private static final NameIndex extAttributeNames = new NameIndex("v:ext", "rel");

    /**
     * Appends an empty child and returns it so the caller can fill it.
     */
    public final ShapeLinkData addChild() {
        ShapeLinkData data = new ShapeLinkData();
        children.addItem(data);
        return data;
    }

    public final void setExtValue(int value) {
        extValue = value;
    }

    public final ShapeLinkData[] getChildren() {
        return children.toArray(new ShapeLinkData[0]);
    }
}
