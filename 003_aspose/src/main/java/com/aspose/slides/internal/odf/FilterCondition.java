/*
 * Reads and writes one filter condition: a field number, a comparison value, an operator, a
 * case-sensitivity string and a data type. The field number goes through the inherited parseLong
 * and the data type through DataTypeConverter into an int; value, operator and case sensitivity
 * stay as raw text. setDefaults sets the data type to 0 before reading, children are skipped, and
 * writeTo writes all five attributes whether or not they were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FilterCondition extends ElementReader
{
    // #region Fields
    private long fieldNumber;

    private String value;

    private String operator;

    /**
     * Kept as the attribute's text rather than converted to a boolean, so it is written back
     * exactly as read.
     */
    private String caseSensitive;

    private int dataType;

    // #endregion

    // #region ctors
    public FilterCondition(XmlReader reader)
    {
        setDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0:
                    {
                        fieldNumber = parseLong(value);
                        return true;
                    }
                    case 1:
                    {
                        // The handler parameter named value hides the field, so the outer instance
                        // is named explicitly.
                        FilterCondition.this.value = value;
                        return true;
                    }
                    case 2:
                    {
                        operator = value;
                        return true;
                    }
                    case 3:
                    {
                        caseSensitive = value;
                        return true;
                    }
                    case 4:
                    {
                        // The converter maps the attribute text to an int code;
                        // DataTypeConverter.format reverses the mapping in writeTo.
                        dataType = DataTypeConverter.parse(value);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public FilterCondition()
    {
        setDefaults();

    }
    // #endregion

    // #region Methods
    private void setDefaults()
    {
        // Gives the data type code 0 when no table:data-type attribute is present. writeTo still
        // formats and writes that code.
        dataType = 0;

    }
    // #endregion

    // #region Writing
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        writer.writeUriAttribute(Constants.FIELD_NUMBER, NumberParser.formatLong(fieldNumber));
        writer.writeUriAttribute(Constants.VALUE, value);
        writer.writeUriAttribute(Constants.OPERATOR, operator);
        writer.writeUriAttribute(Constants.CASE_SENSITIVE, caseSensitive);
        writer.writeUriAttribute(Constants.DATA_TYPE, DataTypeConverter.format(dataType));
        writer.writeEndElement();
    }

    // #endregion

    //#region Constants/Attributes
    private static final class Constants
    {
        private static final String FIELD_NUMBER = "table:field-number";

        private static final String VALUE = "table:value";

        private static final String OPERATOR = "table:operator";

        private static final String CASE_SENSITIVE = "table:case-sensitive";

        private static final String DATA_TYPE = "table:data-type";
    }

    /**
     * Positions here are the case numbers in the reading switch, from table:field-number at 0 to
     * table:data-type at 4.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            Constants.FIELD_NUMBER,
            Constants.VALUE,
            Constants.OPERATOR,
            Constants.CASE_SENSITIVE,
            Constants.DATA_TYPE);
    //#endregion

}
