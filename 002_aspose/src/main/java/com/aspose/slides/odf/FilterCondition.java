package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A table:filter-condition element: the field it tests, the value and operator of the test,
 * whether it is case sensitive and the data type compared.
 */
public class FilterCondition extends ElementBase2
{
    // table:field-number
    private String fieldNumber;
    // table:value
    private String value;
    // table:operator
    private String operator;
    // table:case-sensitive
    private String caseSensitive;
    // table:data-type
    private String dataType;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("table:field-number", "table:value",
            "table:operator", "table:case-sensitive", "table:data-type");

    public FilterCondition(XmlReader reader)
    {
        super(reader);
    }

    public FilterCondition()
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
            // No child element is kept.
            reader.skip();
            skip = true;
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
                case 0:
                    fieldNumber = reader.getValue();
                    break;
                case 1:
                    value = reader.getValue();
                    break;
                case 2:
                    operator = reader.getValue();
                    break;
                case 3:
                    caseSensitive = reader.getValue();
                    break;
                case 4:
                    dataType = reader.getValue();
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
        writer.writeAttributeString("table:field-number", this.fieldNumber);
        writer.writeAttributeString("table:value", this.value);
        writer.writeAttributeString("table:operator", this.operator);
        if (this.caseSensitive != null)
            writer.writeAttributeString("table:case-sensitive", this.caseSensitive);
        if (this.dataType != null)
            writer.writeAttributeString("table:data-type", this.dataType);
        writer.writeEndElement();
    }
}
