package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A text:database-next field: the table, table type and database it moves through, the
 * condition for moving to the next record, and an optional form:connection-resource.
 */
public class DatabaseNextElement extends ElementBase2
{
    // text:table-name
    private String tableName;
    // text:table-type
    private String tableType;
    // text:database-name
    private String databaseName;
    // text:condition
    private String condition;
    private HrefElement2 connectionResource;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("connection-resource", "text:table-name",
            "text:table-type", "text:database-name", "text:condition");

    public DatabaseNextElement(XmlReader reader)
    {
        super(reader);
    }

    public DatabaseNextElement()
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    /**
     * Reads the attributes, then the known children up to the end tag; other children are
     * skipped.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            skip = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    connectionResource = new HrefElement2(reader);
                    break;
                default:
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 1:
                    tableName = reader.getValue();
                    break;
                case 2:
                    tableType = reader.getValue();
                    break;
                case 3:
                    databaseName = reader.getValue();
                    break;
                case 4:
                    condition = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (this.tableName != null)
            writer.writeAttributeString("text:table-name", this.tableName);
        if (this.tableType != null)
            writer.writeAttributeString("text:table-type", this.tableType);
        if (this.databaseName != null)
            writer.writeAttributeString("text:database-name", this.databaseName);
        if (this.condition != null)
            writer.writeAttributeString("text:condition", this.condition);
        if (this.connectionResource != null)
            this.connectionResource.writeElement("form", writer, "connection-resource");
        writer.writeEndElement();
    }
}
