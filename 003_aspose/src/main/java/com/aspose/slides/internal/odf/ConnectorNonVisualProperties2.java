/*
 * Holds the non-visual connector properties element, with at most one each of the cxnSpLocks,
 * stCxn, endCxn and extLst children. It is either read from XML through the reader constructor, or
 * built empty and filled through the create methods and setExtensionList. writeTo then serializes
 * it, and any child left null is simply left out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConnectorNonVisualProperties2 extends ElementReader {
    private ShapeLocks2 connectionLocks;
    private ConnectionReference startConnection;
    private ConnectionReference endConnection;
    private ExtensionList3 extensionList;

    /**
     * Positions in this table are the case labels used by the child handler below, so cxnSpLocks
     * is 0 and extLst is 3; reordering the names changes which field each child lands in.
     */
    private static final NameIndex CHILD_NAMES = new NameIndex("cxnSpLocks", "stCxn", "endCxn", "extLst");


    public ConnectorNonVisualProperties2(final XmlReader reader) {
        readChildren(reader,
            new ChildHandler2() {
                @Override
                public boolean handle(XmlReader child) {
                    // A child name outside the table returns false and is not stored, while a
                    // repeated child replaces the one read before it.
                    switch (CHILD_NAMES.indexOf(reader.getName())) {
                        case 0:
                            connectionLocks = new ShapeLocks2(reader);
                            return true;

                        case 1:
                            startConnection = new ConnectionReference(reader);
                            return true;

                        case 2:
                            endConnection = new ConnectionReference(reader);
                            return true;

                        case 3:
                            extensionList = new ExtensionList3(reader);
                            return true;
                    }
                    return false;
                }
            });
    }


    public ConnectorNonVisualProperties2() {
    }


    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        // Children go out between this call and writeEndElement in the fixed order locks, start,
        // end and extension list, all with prefix a, whatever order they were read in.
        writer.writeAttribute(prefix, name, null);
        if (connectionLocks != null) {
            connectionLocks.writeTo("a", writer, "cxnSpLocks");
        }
        if (startConnection != null) {
            startConnection.writeTo("a", writer, "stCxn");
        }
        if (endConnection != null) {
            endConnection.writeTo("a", writer, "endCxn");
        }
        if (extensionList != null) {
            extensionList.writeTo("a", writer, "extLst");
        }
        writer.writeEndElement();
    }


    /**
     * Throws when locks already exist, including locks read from XML; otherwise it creates an
     * empty one, stores it and returns it for the caller to fill.
     */
    public final ShapeLocks2 createConnectionLocks() {
        if (connectionLocks != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <cxnSpLocks> element can be added.");

        connectionLocks = new ShapeLocks2();
        return connectionLocks;
    }


    /**
     * Follows the same one-only rule as createConnectionLocks, as does createEndConnection for the
     * end connection.
     */
    public final ConnectionReference createStartConnection() {
        if (startConnection != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <stCxn> element can be added.");

        startConnection = new ConnectionReference();
        return startConnection;
    }


    public final ConnectionReference createEndConnection() {
        if (endConnection != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <endCxn> element can be added.");

        endConnection = new ConnectionReference();
        return endConnection;
    }


    /**
     * The value must be an ExtensionList3 or null, since the cast throws ClassCastException for
     * any other Extension; null leaves extLst out of the output.
     */
    public final void setExtensionList(Extension value) {
        extensionList = (ExtensionList3)value;
    }


    public final ShapeLocks2 getConnectionLocks() {
        return connectionLocks;
    }


    public final ConnectionReference getStartConnection() {
        return startConnection;
    }


    public final ConnectionReference getEndConnection() {
        return endConnection;
    }


    public final Extension getExtensionList() {
        return extensionList;
    }
}
