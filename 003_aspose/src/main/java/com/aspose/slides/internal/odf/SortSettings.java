/*
 * Reads and writes sort settings: six table-prefixed attributes (bind styles to content, target
 * range, case sensitivity, language, country, algorithm) and any number of sort-by children, each
 * parsed as a SortKey. setDefaults runs first in both constructors, setting bindStylesToContent to
 * true and creating an empty key list, so the reading constructor fills fields over those
 * defaults. One NameIndex serves both passes: indices 0 to 5 for attributes and 6 for the sort-by
 * element. writeTo writes the attributes, then each key in the order read, then closes the
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SortSettings extends ElementReader
{
    // #region Fields
    private boolean bindStylesToContent;

    private String targetRangeAddress;

    /**
     * Has no explicit default, so it stays false unless the attribute is read; writeTo writes it
     * in every case.
     */
    private boolean caseSensitive;

    private String language;

    private String country;

    private String algorithm;

    /**
     * Keys are kept in document order, which is also the order writeTo emits them.
     */
    private List<SortKey> sortKeys;

    // #endregion

    // #region ctors
    public SortSettings(XmlReader reader)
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
                        bindStylesToContent = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 1:
                    {
                        targetRangeAddress = value;
                        return true;
                    }
                    case 2:
                    {
                        caseSensitive = NumberParser.parseBoolean(value);
                        return true;
                    }
                    case 3:
                    {
                        language = value;
                        return true;
                    }
                    case 4:
                    {
                        country = value;
                        return true;
                    }
                    case 5:
                    {
                        algorithm = value;
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });

        // Only sort-by children are collected; any other child name returns false and is not
        // stored.
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader r)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 6:
                    {
                        SortKey sort = new SortKey(reader);
                        sortKeys.addItem(sort);

                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
    }

    public SortSettings()
    {
        setDefaults();
    }
    // #endregion

    // #region Methods
    private void setDefaults()
    {
        // True is the value writeTo leaves out, so an unread attribute and an explicit "true" are
        // written the same way.
        bindStylesToContent = true;
        sortKeys = new List<SortKey>();
    }
    // #endregion

    // #region Writing
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        // Reached only when the flag is false, so the written text is "false".
        if (bindStylesToContent != true)
            writer.writeUriAttribute(Constants.BIND_STYLES_TO_CONTENT, bindStylesToContent ? "true" : "false");
        if (targetRangeAddress != null)
            writer.writeUriAttribute(Constants.TARGET_RANGE_ADDRESS, targetRangeAddress);
        // Unlike the other attributes, this one has no omission check, and a false value is
        // written as "false".
        writer.writeUriAttribute(Constants.CASE_SENSITIVE, caseSensitive ? "true" : "false");
        // Language, country and algorithm start as null, so, like the target range above, each is
        // written only when it was read.
        if (language != null)
            writer.writeUriAttribute(Constants.LANGUAGE, language);
        if (country != null)
            writer.writeUriAttribute(Constants.COUNTRY, country);
        if (algorithm != null)
            writer.writeUriAttribute(Constants.ALGORITHM, algorithm);
        Iterator<SortKey> iterator = sortKeys.iterator();
        try
        {
            // Each key is written under the table prefix as sort-by, the same name it was read
            // from.
            while (iterator.hasNext())
                iterator.next().writeTo(Constants.PREFIX, writer, Constants.SORT_BY);
        }
        finally
        {
            // release the enumerator if it is disposable
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        writer.writeEndElement();
    }

    // #endregion

    // #region Constants/Attributes
    private static final class Constants
    {
        private static final String PREFIX = "table";

        private static final String BIND_STYLES_TO_CONTENT = Constants.PREFIX + ":bind-styles-to-content";

        private static final String TARGET_RANGE_ADDRESS = Constants.PREFIX + ":target-range-address";

        private static final String CASE_SENSITIVE = Constants.PREFIX + ":case-sensitive";

        private static final String LANGUAGE = Constants.PREFIX + ":language";

        private static final String COUNTRY = Constants.PREFIX + ":country";

        private static final String ALGORITHM = Constants.PREFIX + ":algorithm";

        /**
         * The only unprefixed name here. It names a child element rather than an attribute and
         * sits at index 6 of ATTRIBUTE_NAMES.
         */
        private static final String SORT_BY = "sort-by";

    }
    // #endregion

    //#region Constants/Attributes
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            Constants.BIND_STYLES_TO_CONTENT,
            Constants.TARGET_RANGE_ADDRESS,
            Constants.CASE_SENSITIVE,
            Constants.LANGUAGE,
            Constants.COUNTRY,
            Constants.ALGORITHM,
            Constants.SORT_BY);
    //#endregion

}
