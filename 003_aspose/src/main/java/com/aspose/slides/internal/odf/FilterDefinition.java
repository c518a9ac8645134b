/*
 * Reads and writes a filter definition: four table-prefixed attributes plus one condition child.
 * The attributes give the target range, the condition source, its range address and whether
 * duplicates are shown. One NameIndex covers both the attributes (indices 0 to 3) and the
 * unprefixed child names filter-condition, filter-and and filter-or (indices 4 to 6). Reading
 * builds a FilterCondition, FilterList or FilterList2 for the child and wraps it in a NamedElement
 * that records the element name. writeTo uses that recorded name to cast back to the right type
 * and writes the child under the table prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FilterDefinition extends ElementReader
{
    // #region Fields
    private String targetRangeAddress;

    private int conditionSource;

    private String conditionSourceRangeAddress;

    private boolean displayDuplicates;

    /**
     * Holds at most one condition; its recorded name tells writeTo which class the element has.
     */
    private NamedElement condition;

    // #endregion

    // #region Constants
    public static final int SELF = ConditionSourceConverter.parse(Constants.SELF);
    // #endregion

    // #region ctors
    public FilterDefinition(XmlReader reader)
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
                        targetRangeAddress = value;
                        return true;
                    }
                    case 1:
                    {
                        conditionSource = ConditionSourceConverter.parse(value);
                        return true;
                    }
                    case 2:
                    {
                        conditionSourceRangeAddress = value;
                        return true;
                    }
                    case 3:
                    {
                        displayDuplicates = NumberParser.parseBoolean(value);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        // Only indices 4 to 6 have cases here. Any other child name, including one equal to an
        // attribute name, returns false.
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader r)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    case 4:
                    {
                        // Each matching child replaces condition, so when there are several
                        // condition children only the last one read is kept.
                        condition = new NamedElement(Constants.FILTER_CONDITION,
                                new FilterCondition(reader));
                        break;
                    }
                    case 5:
                    {
                        condition = new NamedElement(Constants.FILTER_AND, new FilterList(reader));
                        break;
                    }
                    case 6:
                    {
                        condition = new NamedElement(Constants.FILTER_OR, new FilterList2(reader));
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public FilterDefinition()
    {
        setDefaults();
    }
    // #endregion

    // #region Methods
    private void setDefaults()
    {
        // SELF is the code ConditionSourceConverter gives for "self". These defaults are exactly
        // the values writeTo skips: a self condition source and display-duplicates true.
        conditionSource = SELF;

        displayDuplicates = true;

    }
    // #endregion

    // #region Writing
    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeAttribute(prefix, localName, null);
        if (targetRangeAddress != null)
            writer.writeUriAttribute(Constants.TARGET_RANGE_ADDRESS, targetRangeAddress);
        if (conditionSource != SELF)
            writer.writeUriAttribute(Constants.CONDITION_SOURCE,
                    ConditionSourceConverter.format(conditionSource));
        if (conditionSourceRangeAddress != null)
            writer.writeUriAttribute(Constants.CONDITION_SOURCE_RANGE_ADDRESS,
                    conditionSourceRangeAddress);
        // This branch runs only when displayDuplicates is false, so the attribute is written as
        // "false"; a true value is never written.
        if (!displayDuplicates)
            writer.writeUriAttribute(Constants.DISPLAY_DUPLICATES, displayDuplicates ? "true" : "false");
        // A null condition, as after the no-argument constructor, writes no child. A name outside
        // indices 4 to 6 would also write nothing.
        if (condition != null)
            switch (ATTRIBUTE_NAMES.indexOf(condition.getName()))
            {
                // The name stored while reading decides this cast, so the FilterCondition,
                // FilterList and FilterList2 cases must stay in step with the reading switch.
                case 4:
                    ((FilterCondition)condition.getElement()).writeTo(Constants.PREFIX,
                            writer, condition.getName());
                    break;
                case 5:
                    ((FilterList)condition.getElement()).writeTo(Constants.PREFIX, writer,
                            condition.getName());
                    break;
                case 6:
                    ((FilterList2)condition.getElement()).writeTo(Constants.PREFIX, writer,
                            condition.getName());
                    break;
            }
        writer.writeEndElement();
    }

    // #endregion

    // #region Constants/Attributes
    private static final class Constants
    {
        private static final String PREFIX = "table";

        private static final String TARGET_RANGE_ADDRESS = Constants.PREFIX + ":target-range-address";

        private static final String CONDITION_SOURCE = Constants.PREFIX + ":condition-source";

        private static final String CONDITION_SOURCE_RANGE_ADDRESS = Constants.PREFIX
                + ":condition-source-range-address";

        private static final String DISPLAY_DUPLICATES = Constants.PREFIX + ":display-duplicates";

        /**
         * Child element names carry no prefix, unlike the attribute names above; the table prefix
         * is supplied separately when writing.
         */
        private static final String FILTER_CONDITION = "filter-condition";

        private static final String FILTER_AND = "filter-and";

        private static final String FILTER_OR = "filter-or";

        private static final String SELF = "self";

    }

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
            Constants.TARGET_RANGE_ADDRESS,
            Constants.CONDITION_SOURCE,
            Constants.CONDITION_SOURCE_RANGE_ADDRESS,
            Constants.DISPLAY_DUPLICATES,
            Constants.FILTER_CONDITION,
            Constants.FILTER_AND,
            Constants.FILTER_OR);

    // #endregion

}
