/*
 * Keeps an ordered list of DataPilotTable2 children for one XML element. The list is built by
 * parsing data-pilot-table child elements or through creator and adder callbacks, and each entry
 * is written out again under a start tag. reset creates the list and initCallbacks creates the
 * callback wrappers, so both must have run before parsing, callback use or writing. The callbacks
 * forward to createTable and addTable, which share the same list that getTables and writeElement
 * read. Nested abstract delegate types run an action on, or build, a DataPilotTables through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class DataPilotTables extends ElementBase2 {

    /**
     * Null before reset; readElement, both callbacks and writeElement all dereference it without a
     * check.
     */
    private List<DataPilotTable2> tables;

    /**
     * A TableSourceCreator whose create() appends a fresh table; null until initCallbacks.
     */
    private DataPilotTable2.TableSourceCreator tableCreator;

    /**
     * A TableVisitor whose apply appends the given table; null until initCallbacks.
     */
    private DataPilotTable2.TableVisitor tableAdder;

    /**
     * Only data-pilot-table maps to index 0; every other child name goes to the default branch.
     */
    private static final StringSwitchMap tableKeyword = new StringSwitchMap("data-pilot-table");

    /**
     * <p>Parses content.</p>
     *
     * @param tagReader Tag reader.
     */
    @Override
    protected void readElement(XmlReader tagReader) {
        // The loop ends on an end tag carrying this name, so nested end tags with other names do
        // not stop it.
        String elementName = tagReader.getName();

        skipAttributes(tagReader);


        // Self-closing: no child tables to read, and the list is left unchanged.
        if (tagReader.isEmptyElement()) {
            return;
        }

        {
            boolean needRead = false;
            do {
                // skip() runs only on passes that follow an unrecognised node; a false result
                // bypasses the hasMoreNodes check for that pass.
                if (!needRead || tagReader.skip()) {
                    needRead = true;
                    if (!tagReader.hasMoreNodes()) {
                        break;
                    }
                }

                // node type 15 is an end element
                if ((tagReader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.isEqual(tagReader.getName(), elementName))) {
                    break;
                }

                // Cleared before dispatch, so after a parsed table the next pass skips nothing.
                needRead = false;

                // node type 1 is an element
                if (tagReader.getNodeType() == XmlNodeType.Element) {
                    switch (tableKeyword.indexOf(tagReader.getName())) {
                        case 0: { // data-pilot-table
                            // The table is handed this reader and appended in document order;
                            // parsing resumes at wherever its constructor leaves the reader.
                            DataPilotTable2 e = new DataPilotTable2(tagReader);
                            tables.addItem(e);

                            break;
                        }
                        default: {
                            // Unrecognised children are passed over with skip() and are not kept,
                            // so they are absent on write.
                            needRead = true;
                            break;
                        }

                    }

                }
            } while (true);
        }
    }

    /**
     * Attributes are ignored on read, and writeElement emits none for this element.
     */
    private void skipAttributes(XmlReader tagReader) {

    }

    public DataPilotTables(XmlReader tagReader) {
        super(tagReader);
    }

    public DataPilotTables() {

    }

    @Override
    protected void reset() {
        // A new empty list; any tables collected before are discarded.
        this.tables = new List<DataPilotTable2>();
    }

    @Override

    protected void initCallbacks() {

        // The wrappers call back into this instance, so tables from either path join this object's
        // list.
        this.tableCreator = new DataPilotTable2.TableSourceCreator() {

            @Override
            public DataPilotTable2 create() {
                return DataPilotTables.this.createTable();
            }
        };

        this.tableAdder = new DataPilotTable2.TableVisitor() {

            @Override
            public void apply(DataPilotTable2 item) {
                DataPilotTables.this.addTable(item);
            }
        };
    }

    @Override
    protected void finish() {

    }

    /**
     * <p>Writes content into XML.</p>
     *
     * @param tns Namespace prefix.
     * @param tagWriter XML writer.
     * @param name Element name.
     */
    @Override
    public void writeElement(String tns, XmlWriter tagWriter, String name) {
        tagWriter.writeStartElement(tns, name, null);


        // Each table is written with the fixed prefix table and name data-pilot-table through its
        // own writeElement, in list order, whatever the caller's tns.
        for (DataPilotTable2 item : this.tables) {
            item.writeElement("table", tagWriter, "data-pilot-table");

        }
        tagWriter.writeEndElement();
    }

    /**
     * <p>Gets the table creator.</p>
     *
     * @return The table creator.
     */
    public DataPilotTable2.TableSourceCreator getTableCreator() {
        return this.tableCreator;
    }

    /**
     * <p>Gets the table adder.</p>
     *
     * @return The table adder.
     */
    public DataPilotTable2.TableVisitor getTableAdder() {
        return this.tableAdder;
    }

    /**
     * <p>Creates Table object.</p>
     *
     * @return The Table object.
     */
    private DataPilotTable2 createTable() {
        // Appended before return, so the caller configures it in place; handing it to the adder as
        // well would add it twice, since addTable does no duplicate check.
        DataPilotTable2 e = new DataPilotTable2();
        this.tables.addItem(e);
        return e;
    }

    private void addTable(DataPilotTable2 item) {
        this.tables.addItem(item);
    }

    /**
     * <p>Gets list of Table.</p>
     *
     * @return List of Table.
     */
    public DataPilotTable2[] getTables() {
        // Entries follow list order: parsed tables, then created or added ones.
        return this.tables.toArray(new DataPilotTable2[0]);
    }

    /**
     * beginApply schedules apply(item) through AsyncInvoker with the caller's callback and state;
     * endApply passes the AsyncResult to AsyncInvoker.endInvoke.
     */
    public abstract static class TablesUpdater extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(DataPilotTables item);

        public final com.aspose.slides.ms.convert.AsyncResult beginApply(DataPilotTables item, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TablesUpdater.this.apply(item);
                }
            });
        }

        public final void endApply(com.aspose.slides.ms.convert.AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Same asynchronous begin/end shape as TablesUpdater.
     */
    public abstract static class TablesVisitor extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(DataPilotTables item);

        public final com.aspose.slides.ms.convert.AsyncResult beginApply(DataPilotTables item, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TablesVisitor.this.apply(item);
                }
            });
        }

        public final void endApply(com.aspose.slides.ms.convert.AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    public abstract static class TablesCreator extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract DataPilotTables create();

        public final com.aspose.slides.ms.convert.AsyncResult beginCreate(com.aspose.slides.ms.convert.StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    // The result of create() is parked with pushResult so that endCreate can fetch
                    // it.
                    TablesCreator.this.pushResult(TablesCreator.this.create());
                }
            });
        }

        public final DataPilotTables endCreate(com.aspose.slides.ms.convert.AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // Fetched only after endInvoke completes for the handle from beginCreate; the cast
            // holds because beginCreate pushes only create()'s result.
            return (DataPilotTables) (peekResult());
        }

    }


}
