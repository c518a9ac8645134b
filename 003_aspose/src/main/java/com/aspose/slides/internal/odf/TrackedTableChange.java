/*
 * Reads a tracked table change and writes it back in a fixed order. The id, acceptance state and
 * rejecting-change id come from attributes. The source and target ranges, change info,
 * dependencies and deletions come from child elements. Both constructors set the acceptance state
 * to pending, and the no-argument constructor also creates empty range and change-info objects.
 * writeTo writes those unconditionally, while dependencies and deletions are optional and written
 * only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TrackedTableChange extends ElementReader {
    private String tableId;
    private int acceptanceState;
    private String rejectingChangeId;
    private CellRangeBounds sourceRange;
    private CellRange targetRange;
    private MetaDataElement changeInfo;
    private Dependencies dependencies;
    private DeletionList deletions;
    /**
     * The acceptance state is stored as the integer code AcceptanceConverter gives for "pending".
     * This code is the default and marks when table:acceptance-state is left out of the output.
     */
    public static final int pendingState = AcceptanceConverter.parse("pending");
    /**
     * Entries 0 to 2 are attribute names matched in the attribute pass, and entries 3 to 7 are
     * child local names matched in the child pass, so changing the order means changing both
     * switches.
     */
    private static final NameIndex attributeNames = new NameIndex("table:id", "table:acceptance-state", "table:rejecting-change-id", "source-range-address", "target-range-address", "change-info", "dependencies", "deletions");

    public TrackedTableChange(XmlReader reader) {
        resetState();
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value) {
                switch(attributeNames.indexOf(name))
                {
                case 0:
                    tableId = value;
                    return true;
                case 1:
                    // The text is converted to a code here and turned back into text by
                    // AcceptanceConverter.format when written.
                    acceptanceState = AcceptanceConverter.parse(value);
                    return true;
                case 2:
                    rejectingChangeId = value;
                    return true;
                default:
                    return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override public boolean handle(XmlReader child) {
                switch(attributeNames.indexOf(reader.getLocalName()))
                {
                case 3:
                    sourceRange = new CellRangeBounds(reader);
                    break;
                case 4:
                    targetRange = new CellRange(reader);
                    break;
                case 5:
                    changeInfo = new MetaDataElement(reader);
                    break;
                case 6:
                    dependencies = new Dependencies(reader);
                    break;
                case 7:
                    deletions = new DeletionList(reader);
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public TrackedTableChange() {
        resetState();
        sourceRange = new CellRangeBounds();
        targetRange = new CellRange();
        changeInfo = new MetaDataElement();
    }

    private void resetState() {
        acceptanceState = pendingState;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("table:id", tableId);
        // A pending state is left out, so an explicit "pending" in the source is dropped on
        // output.
        if(acceptanceState != pendingState)
            writer.writeUriAttribute("table:acceptance-state", AcceptanceConverter.format(acceptanceState));
        if(rejectingChangeId != null)
            writer.writeUriAttribute("table:rejecting-change-id", rejectingChangeId);
        sourceRange.writeTo("table", writer, "source-range-address");
        targetRange.writeTo("table", writer, "target-range-address");
        // Change info is written under the office prefix, unlike the other children, which use
        // table.
        changeInfo.writeTo("office", writer, "change-info");
        if(dependencies != null)
            dependencies.writeTo("table", writer, "dependencies");
        if(deletions != null)
            deletions.writeTo("table", writer, "deletions");
        writer.writeEndElement();
    }
}
