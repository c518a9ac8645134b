/*
 * Reads and writes a set of four style-name references. Two use the table prefix (style name and
 * paragraph style name) and two use the text prefix (text style name and text paragraph style
 * name). The reading constructor stores each recognised attribute as raw text and skips children;
 * the no-argument constructor leaves all four null. Only the table style name and the text style
 * name have getters, and writeTo writes all four attributes unconditionally.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleReference2 extends ElementReader
{
    // #region Fields
    private String styleName;

    private String paragraphStyleName;

    private String textStyleName;

    private String textParagraphStyleName;

    // #endregion

    // #region ctors
    public StyleReference2(XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                // Cases 0 to 3 follow the ATTRIBUTE_NAMES order: table:style-name,
                // table:paragraph-style-name, text:style-name, text:paragraph-style-name.
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                    case 0:
                    {
                        styleName = value;
                        return true;
                    }
                    case 1:
                    {
                        paragraphStyleName = value;
                        return true;
                    }
                    case 2:
                    {
                        textStyleName = value;
                        return true;
                    }
                    case 3:
                    {
                        textParagraphStyleName = value;
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        skipChildren(reader);
    }

    public StyleReference2()
    {
    }
    // #endregion

    // #region Properties
    public final String getStyleName()
    {
        // Null when the table:style-name attribute was not read.
        return styleName;
    }

    public final String getTextStyleName()
    {
        // Comes from the text-prefixed text:style-name attribute, not from table:style-name.
        return textStyleName;
    }
    // #endregion

    // #region Writing
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // There are no null checks here, so attributes absent on read are still passed to the
        // writer, with null values.
        writer.writeUriAttribute(Constants.STYLE_NAME, styleName);
        writer.writeUriAttribute(Constants.PARAGRAPH_STYLE_NAME, paragraphStyleName);
        writer.writeUriAttribute(Constants.TEXT_STYLE_NAME, textStyleName);
        writer.writeUriAttribute(Constants.TEXT_PARAGRAPH_STYLE_NAME,
                textParagraphStyleName);
        writer.writeEndElement();
    }

    // #endregion

    // #region Constants/Attributes
    private final static class Constants
    {
        private static final String STYLE_NAME = "table:style-name";

        private static final String PARAGRAPH_STYLE_NAME = "table:paragraph-style-name";

        /**
         * The two text-prefixed names share their local names with the table-prefixed ones; only
         * the prefix tells them apart in the lookup.
         */
        private static final String TEXT_STYLE_NAME = "text:style-name";

        private static final String TEXT_PARAGRAPH_STYLE_NAME = "text:paragraph-style-name";

    }

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            Constants.STYLE_NAME,
            Constants.PARAGRAPH_STYLE_NAME,
            Constants.TEXT_STYLE_NAME,
            Constants.TEXT_PARAGRAPH_STYLE_NAME);
    // #endregion

}
