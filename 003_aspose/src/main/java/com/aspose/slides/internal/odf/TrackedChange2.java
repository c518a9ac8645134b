/*
 * Reads a tracked change from one element: seven attributes giving its type, position, count,
 * table, id, acceptance state and rejecting change id, then optional change-info, dependencies and
 * deletions children. CHILD_ATTRS indexes both kinds of name, attributes at 0 to 6 and child tags
 * at 7 to 9, and each handler only covers its own range. writeTo writes type, position and id
 * unconditionally, leaves out count, table, acceptance state and rejecting change id when they
 * hold their defaults, then writes the children under their fixed tags.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
    Element describing a tracked change with its change info, dependencies and deletions.
*/
public class TrackedChange2 extends ElementReader
{
    /**
     * Type and acceptance state are held as ints produced by TableTypeConverter and
     * AcceptanceConverter and turned back into text by the same converters.
     */
    private int type;
    private int position;
    private long count;
    private int table;
    private String id;
    private int acceptanceState;
    private String rejectingChangeId;
    private MetaDataElement changeInfo;
    private Dependencies dependencies;
    private DeletionList deletions;

    public TrackedChange2(final XmlReader reader)
    {
        initDefaults();

        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(final String name, final String value)
            {
                switch (CHILD_ATTRS.indexOf(name))
                {
                    case 0:
                        type = TableTypeConverter.parse(value);
                        return true;

                    case 1:
                        position = NumberParser.toInt32(value);
                        return true;

                    case 2:
                        count = parseLong(value);
                        return true;

                    case 3:
                        table = NumberParser.toInt32(value);
                        return true;

                    case 4:
                        id = value;
                        return true;

                    case 5:
                        acceptanceState = AcceptanceConverter.parse(value);
                        return true;

                    case 6:
                        rejectingChangeId = value;
                        return true;
                }

                return false;
            }
        });

        // Runs after the attributes; each recognized child replaces the field, so if a tag repeats
        // only the last one is kept.
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                switch (CHILD_ATTRS.indexOf(reader.getLocalName()))
                {
                    case 7:
                        final MetaDataElement metaData = new MetaDataElement(reader);
                        changeInfo = metaData;
                        break;

                    case 8:
                        final Dependencies content2 = new Dependencies(reader);
                        dependencies = content2;
                        break;

                    case 9:
                        final DeletionList content3 = new DeletionList(reader);
                        deletions = content3;
                        break;

                    default:
                        return false;
                }

                return true;
            }
        });
    }

    public TrackedChange2() 
    {
        // Sets the same defaults as the reading constructor and adds an empty MetaDataElement so
        // writeTo has a change-info to write.
        initDefaults();
        changeInfo = new MetaDataElement();
    }

    private void initDefaults()
    {
        // Defaults are type 0, count 1, table 0 and pending; writeTo omits count, table and
        // acceptance state while they match.
        type = 0;
        count = 1;
        table = 0;
        acceptanceState = PENDING;
    }

    @Override
    public void writeTo(final String namespace, final UriMappingXmlReader writer, final String elementName)
    {
        writer.writeAttribute(namespace, elementName, null);
        writer.writeUriAttribute("table:type", TableTypeConverter.format(type));
        writer.writeUriAttribute("table:position", NumberParser.toString(position));

        // count is an unsigned 32-bit value
        if ((count & 0xFFFFFFFFL) != 1)
        {
            // Reached when the low 32 bits differ from 1, e.g. a count of 3 is written while the
            // default 1 is left out.
            writer.writeUriAttribute("table:count", NumberParser.toString(count));
        }

        if (table != 0)
        {
            writer.writeUriAttribute("table:table", NumberParser.toString(table));
        }

        writer.writeUriAttribute("table:id", id);
        if (acceptanceState != PENDING)
        {
            writer.writeUriAttribute("table:acceptance-state", AcceptanceConverter.format(acceptanceState));
        }

        if (rejectingChangeId != null)
        {
            writer.writeUriAttribute("table:rejecting-change-id", rejectingChangeId);
        }

        // Children follow all attributes: change-info under office, then dependencies and
        // deletions under table, each of the last two only when present.
        changeInfo.writeTo("office", writer, "change-info");
        if (dependencies != null)
        {
            dependencies.writeTo("table", writer, "dependencies");
        }

        if (deletions != null)
        {
            deletions.writeTo("table", writer, "deletions");
        }

        writer.endElement();
    }

    private static final NameIndex CHILD_ATTRS = new NameIndex("table:type", "table:position", "table:count", "table:table", "table:id", "table:acceptance-state", "table:rejecting-change-id", "change-info", "dependencies", "deletions");

    /**
     * Resolved once at class load from the converter, and used both as the default and as the
     * value writeTo leaves out.
     */
    public static final int PENDING = AcceptanceConverter.parse("pending");
}
