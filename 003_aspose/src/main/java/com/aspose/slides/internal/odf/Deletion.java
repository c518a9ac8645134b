/*
 * Models a tracked table deletion: attributes describing what was deleted and the state of the
 * change, plus a change-info block and optional dependencies, nested deletions and cut-offs. The
 * reader constructor first parses the attributes and then the children. Both are matched against
 * one shared name index in which entries 0 to 6 are attribute names and entries 7 to 10 are child
 * element names. writeTo emits the attributes, leaving out those still at their default, and then
 * the children in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Deletion extends ElementReader {
    public Deletion(XmlReader reader) {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                case 0:
                    type = TableTypeConverter.parse(value);
                    break;

                case 1:
                    // position has no entry in initDefaults, so a missing attribute leaves it at
                    // the Java default of 0, and writeTo always emits it.
                    position = NumberParser.parseInt(value);
                    break;

                case 2:
                    table = NumberParser.parseInt(value);
                    break;

                case 3:
                    multiDeletionSpanned = NumberParser.parseInt(value);
                    break;

                case 4:
                    id = value;
                    break;

                case 5:
                    acceptanceState = AcceptanceConverter.parse(value);
                    break;

                case 6:
                    rejectingChangeId = value;
                    break;

                default:
                    return false;
                }

                return true;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader r) {
                // Child names sit at indices 7 to 10 of the shared index, so only those cases
                // appear here. For example, a child whose local name is deletions gives index 9
                // and builds a DeletionList; any other name returns false.
                switch (attributeNames.indexOf(reader.localName())) {
                case 7:
                    changeInfo = new MetaDataElement(reader);
                    break;

                case 8:
                    dependencies = new Dependencies(reader);
                    break;

                case 9:
                    deletions = new DeletionList(reader);
                    break;

                case 10:
                    cutOffs = new TableCutOffs(reader);
                    break;

                default:
                    return false;
                }

                return true;
            }
        });
    }

    public Deletion() {
    	initDefaults();
        // changeInfo is created here because writeTo writes it without a null check; the reader
        // constructor sets it only when a change-info child is present.
        changeInfo = new MetaDataElement();
    }

    /**
     * Zero marks table and multiDeletionSpanned as absent, and pending is the default acceptance
     * state. writeTo omits each of these while it still holds that value, so an explicit table of
     * 0 in the input is not written back.
     */
    private void initDefaults() {
        type = 0;
        table = 0;
        multiDeletionSpanned = 0;
        acceptanceState = defaultAcceptanceState;
    }

    private int type;
    private int position;
    private int table;
    private int multiDeletionSpanned;
    private String id;
    private int acceptanceState;
    private String rejectingChangeId;

    private MetaDataElement changeInfo;

    private Dependencies dependencies;
    private DeletionList deletions;
    private TableCutOffs cutOffs;

    public static final int defaultAcceptanceState = AcceptanceConverter.parse("pending");

    private static final NameIndex attributeNames = new NameIndex(
        "table:type",
        "table:position",
        "table:table",
        "table:multi-deletion-spanned",
        "table:id",
        "table:acceptance-state",
        "table:rejecting-change-id",
        "change-info",
        "dependencies",
        "deletions",
        "cut-offs");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        writer.writeUriAttribute("table:type", TableTypeConverter.format(type));
        writer.writeUriAttribute("table:position", NumberParser.formatInt(position));

        if (table != 0) {
            writer.writeUriAttribute("table:table", NumberParser.formatInt(table));
        }

        if (multiDeletionSpanned != 0) {
            writer.writeUriAttribute("table:multi-deletion-spanned",
                                     NumberParser.formatInt(multiDeletionSpanned));
        }

        writer.writeUriAttribute("table:id", id);

        if (acceptanceState != defaultAcceptanceState) {
            writer.writeUriAttribute("table:acceptance-state",
                                     AcceptanceConverter.format(acceptanceState));
        }

        if (rejectingChangeId != null) {
            writer.writeUriAttribute("table:rejecting-change-id", rejectingChangeId);
        }

        // Children follow every attribute, always in the order change-info, dependencies,
        // deletions, cut-offs, whatever order they had in the input.
        changeInfo.writeTo("office", writer, "change-info");

        if (dependencies != null) {
            dependencies.writeTo("table", writer, "dependencies");
        }

        if (deletions != null) {
            deletions.writeTo("table", writer, "deletions");
        }

        if (cutOffs != null) {
            cutOffs.writeTo("table", writer, "cut-offs");
        }

        writer.endElement();
    }
}
