/*
 * Reads and writes a data-source element with five string attributes: name, source name, object
 * name, user name and password. The reading constructor stores each recognised table-prefixed
 * attribute as its raw text and skips children; the no-argument constructor leaves every field
 * null. writeTo always emits the first three attributes and emits the user name and password only
 * when they are non-null. A user name or password absent on read therefore stays absent on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataSourceInfo extends ElementReader
{
    // #region Fields
    private String name;

    private String sourceName;

    private String objectName;

    private String userName;

    private String password;

    // #endregion

    // #region ctors
    public DataSourceInfo(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Cases 0 to 4 follow the order of ATTRIBUTE_NAMES: name, source-name,
                // object-name, user-name, password.
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0:
                    {
                        // The handler's own name parameter hides the field, so the outer instance
                        // is named explicitly here.
                        DataSourceInfo.this.name = value;
                        return true;
                    }
                    case 1:
                    {
                        sourceName = value;
                        return true;
                    }
                    case 2:
                    {
                        objectName = value;
                        return true;
                    }
                    case 3:
                    {
                        userName = value;
                        return true;
                    }
                    case 4:
                    {
                        password = value;
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        // Any child elements are passed over and not stored.
        skipChildren(reader);
    }

    public DataSourceInfo()
    {
    }
    // #endregion

    // #region Writing
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // These three attributes are written unconditionally, including when they were never read.
        writer.writeUriAttribute(Constants.NAME, name);
        writer.writeUriAttribute(Constants.SOURCE_NAME, sourceName);
        writer.writeUriAttribute(Constants.OBJECT_NAME, objectName);
        if (userName != null)
            writer.writeUriAttribute(Constants.USER_NAME, userName);
        if (password != null)
            writer.writeUriAttribute(Constants.PASSWORD, password);
        writer.writeEndElement();
    }

    // #endregion

    // #region Constants/Attributes
    private final static class Constants
    {
        private static final String NAME = "table:name";

        private static final String SOURCE_NAME = "table:source-name";

        private static final String OBJECT_NAME = "table:object-name";

        private static final String USER_NAME = "table:user-name";

        private static final String PASSWORD = "table:password";

    }

    /**
     * The position of each name here is the case number the reading switch expects.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            Constants.NAME,
            Constants.SOURCE_NAME,
            Constants.OBJECT_NAME,
            Constants.USER_NAME,
            Constants.PASSWORD);

    // #endregion

}
