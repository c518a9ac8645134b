package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.DataPilotGrandTotal;

/**
 * Models a data-pilot-table element: scalar attributes, at most one source child, and an ordered
 * list of data-pilot-field children.
 */
public class DataPilotTable2 extends ElementBase2 {

    private String name;

    private String applicationData;

    private int grandTotal;

    private boolean ignoreEmptyRows;

    private boolean identifyCategories;

    private String targetRangeAddress;

    private String buttons;

    private boolean showFilterButton;

    private boolean drillDownOnDoubleClick;

    private StyleAttribute source;

    private List<DataPilotField2> fields;

    private StyleAttribute.StyleAttributeSource sourceCreator;

    private DataPilotField2.DataPilotFieldProvider fieldCreator;

    private DataPilotField2.DataPilotFieldTask fieldAdder;


    /**
     * This is the value parsed from "both". writeBody omits table:grand-total when the field
     * equals it, so an explicit "both" in input is not written back.
     */
    public static final int DEFAULT_GRAND_TOTAL = DataPilotGrandTotal.parse("both");


    /**
     * Booleans are written only when they differ from these defaults. ignoreEmptyRows and
     * identifyCategories are written only when true; showFilterButton and drillDownOnDoubleClick
     * only when false.
     */
    public static final boolean DEFAULT_IGNORE_EMPTY_ROWS = false;

    public static final boolean DEFAULT_IDENTIFY_CATEGORIES = false;

    public static final boolean DEFAULT_SHOW_FILTER_BUTTON = true;

    public static final boolean DEFAULT_DRILL_DOWN = true;


    /**
     * One map serves both child element names (indexes 0 to 5) and attribute names (6 to 14). The
     * case labels in parseContent, parseAttributes, writeBody and createSource depend on these
     * positions, so inserting or reordering entries shifts all of them. Attribute keys carry the
     * table: prefix; element keys do not.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("database-source-sql", "database-source-query", "database-source-table", "source-service", "source-cell-range", "data-pilot-field", "table:name", "table:application-data", "table:grand-total", "table:ignore-empty-rows", "table:identify-categories", "table:target-range-address", "table:buttons", "table:show-filter-button", "table:drill-down-on-double-click");

    /**
     * <p>Parses content.</p>
     *
     * @param tagReader Tag reader.
     */
    @Override
    protected void readElement(XmlReader tagReader) {
        String elementName = tagReader.getName();

        // Attributes are read before the empty-element check, so a self-closing element still
        // keeps its attributes.
        parseAttributes(tagReader);


        // A self-closing element has no end tag for the loop to stop at, so returning here keeps
        // the loop from reading past it.
        if (tagReader.isEmptyElement()) {
            return;
        }

        {
            boolean needRead = false;
            do {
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

                needRead = false;

                // node type 1 is an element
                if (tagReader.getNodeType() == XmlNodeType.Element) {
                    // Only indexes 0 to 5 name children handled here. Any other name, including
                    // one equal to an attribute key, falls to default.
                    switch (ATTRIBUTE_NAMES.indexOf(tagReader.getName())) {
                        case 0: { // database-source-sql
                            // Each source branch overwrites source, so if several source children
                            // appear the last one wins. This path does not go through the
                            // already-initialized check in createSource.
                            source = StyleAttribute.ofElement("database-source-sql", new SqlDatabaseSource(tagReader));

                            break;
                        }
                        case 1: { // database-source-query
                            source = StyleAttribute.ofElement("database-source-query", new DatabaseQuerySource(tagReader));

                            break;
                        }
                        case 2: { // database-source-table
                            source = StyleAttribute.ofElement("database-source-table", new TableDatabaseSource(tagReader));

                            break;
                        }
                        case 3: { // source-service
                            source = StyleAttribute.ofElement("source-service", new ServiceSource(tagReader));

                            break;
                        }
                        case 4: { // source-cell-range
                            // The source-cell-range child is held as a Filter. writeBody and
                            // createSource must use the same class for this name or the cast on
                            // write fails.
                            source = StyleAttribute.ofElement("source-cell-range", new Filter(tagReader));

                            break;
                        }
                        case 5: { // data-pilot-field
                            DataPilotField2 e = new DataPilotField2(tagReader);
                            // Fields are appended in input order and repeats are kept.
                            fields.addItem(e);

                            break;
                        }
                        default: {
                            needRead = true;
                            break;
                        }

                    }

                }
            } while (true);
        }
    }

    private void parseAttributes(XmlReader tagReader) {
        while (tagReader.moveToNextAttribute()) {
            // An attribute with local name xmlns is passed over before the name lookup.
            if ("xmlns".equals(tagReader.getName())) {
                continue;
            }
            // Only indexes 6 to 14 are handled. Unrecognised attributes are dropped and not
            // written back.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(tagReader))) {
                case 6: { // table:name
                    this.name = tagReader.getAttributeValue();

                    break;
                }
                case 7: { // table:application-data
                    this.applicationData = tagReader.getAttributeValue();

                    break;
                }
                case 8: { // table:grand-total
                    this.grandTotal = DataPilotGrandTotal.parse(tagReader.getAttributeValue());

                    break;
                }
                case 9: { // table:ignore-empty-rows
                    this.ignoreEmptyRows = NumberParser.parseBoolean(tagReader.getAttributeValue());

                    break;
                }
                case 10: { // table:identify-categories
                    this.identifyCategories = NumberParser.parseBoolean(tagReader.getAttributeValue());

                    break;
                }
                case 11: { // table:target-range-address
                    this.targetRangeAddress = tagReader.getAttributeValue();

                    break;
                }
                case 12: { // table:buttons
                    this.buttons = tagReader.getAttributeValue();

                    break;
                }
                case 13: { // table:show-filter-button
                    this.showFilterButton = NumberParser.parseBoolean(tagReader.getAttributeValue());

                    break;
                }
                case 14: { // table:drill-down-on-double-click
                    this.drillDownOnDoubleClick = NumberParser.parseBoolean(tagReader.getAttributeValue());

                    break;
                }
                default:
                    break;
            }
        }
        // Moves the reader off the last attribute before parseContent checks for an empty element
        // and reads children.
        tagReader.moveToContent();
    }

    public DataPilotTable2(XmlReader tagReader) {
        super(tagReader);
    }

    public DataPilotTable2() {

    }

    @Override
    protected void reset() {
        // Only these members get defaults. name, applicationData, targetRangeAddress, buttons and
        // source stay null until parsed or set.
        this.grandTotal = DEFAULT_GRAND_TOTAL;
        this.ignoreEmptyRows = DEFAULT_IGNORE_EMPTY_ROWS;
        this.identifyCategories = DEFAULT_IDENTIFY_CATEGORIES;
        this.showFilterButton = DEFAULT_SHOW_FILTER_BUTTON;
        this.drillDownOnDoubleClick = DEFAULT_DRILL_DOWN;
        this.fields = new List<DataPilotField2>();
    }

    @Override

    protected void initCallbacks() {

        // Maps a child element name, such as database-source-sql, to a new empty source through
        // createSource. It throws if a source already exists or the name is not one of indexes 0
        // to 4.
        this.sourceCreator = new StyleAttribute.StyleAttributeSource() {

            @Override
            public StyleAttribute createStyle(String name) {
                return DataPilotTable2.this.createSource(name);
            }
        };

        // The creator appends the new empty field before returning it.
        this.fieldCreator = new DataPilotField2.DataPilotFieldProvider() {

            @Override
            public DataPilotField2 compute() {
                return DataPilotTable2.this.createField();
            }
        };

        // The adder appends the given field as is, with no null or duplicate check.
        this.fieldAdder = new DataPilotField2.DataPilotFieldTask() {

            @Override
            public void execute(DataPilotField2 item) {
                DataPilotTable2.this.addField(item);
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

        // table:name and table:target-range-address are written on every call. The other
        // attributes are written only when non-null or different from their default.
        tagWriter.writeAttribute("table:name", this.name);

        if (this.applicationData != null) {
            tagWriter.writeAttribute("table:application-data", this.applicationData);
        }

        // For example, a parsed value other than "both" differs from the default and is formatted
        // back through GrandTotalCodec; "both" itself is omitted.
        if (this.grandTotal != DEFAULT_GRAND_TOTAL) {
            tagWriter.writeAttribute("table:grand-total", DataPilotGrandTotal.format(this.grandTotal));
        }

        // Written only when true, since false is the default.
        if (this.ignoreEmptyRows) {
            tagWriter.writeAttribute("table:ignore-empty-rows", this.ignoreEmptyRows ? "true" : "false");
        }

        if (this.identifyCategories) {
            tagWriter.writeAttribute("table:identify-categories", this.identifyCategories ? "true" : "false");
        }

        tagWriter.writeAttribute("table:target-range-address", this.targetRangeAddress);

        if (this.buttons != null) {
            tagWriter.writeAttribute("table:buttons", this.buttons);
        }

        // Written only when false, since true is the default.
        if (!this.showFilterButton) {
            tagWriter.writeAttribute("table:show-filter-button", this.showFilterButton ? "true" : "false");
        }

        if (!this.drillDownOnDoubleClick) {
            tagWriter.writeAttribute("table:drill-down-on-double-click", this.drillDownOnDoubleClick ? "true" : "false");
        }

        // The source is always written before the fields, whatever order the children had in the
        // input.
        if (this.source != null) {
            // Dispatch uses the stored source name. The cast must match the class stored under
            // that name in parseContent or createSource. A source set through setSource with a
            // name outside indexes 0 to 4 is not written.
            switch (ATTRIBUTE_NAMES.indexOf(this.source.getName())) {
                case 0: { // database-source-sql
                    (((SqlDatabaseSource) this.source.readValue())).writeBody("table", tagWriter, this.source.getName());
                    break;
                }
                case 1: { // database-source-query
                    (((DatabaseQuerySource) this.source.readValue())).writeElement("table", tagWriter, this.source.getName());
                    break;
                }
                case 2: { // database-source-table
                    (((TableDatabaseSource) this.source.readValue())).writeBody("table", tagWriter, this.source.getName());
                    break;
                }
                case 3: { // source-service
                    (((ServiceSource) this.source.readValue())).writeBody("table", tagWriter, this.source.getName());
                    break;
                }
                case 4: { // source-cell-range
                    (((Filter) this.source.readValue())).writeElement("table", tagWriter, this.source.getName());
                    break;
                }
                default:
                    break;
            }
        }


        // Each field is written as table:data-pilot-field in list order.
        for (DataPilotField2 item : this.fields) {
            item.writeElement("table", tagWriter, "data-pilot-field");

        }
        tagWriter.writeEndElement();
    }

    /**
     * <p>Gets the field creator.</p>
     *
     * @return The field creator.
     */
    public DataPilotField2.DataPilotFieldProvider getFieldCreator() {
        return this.fieldCreator;
    }

    /**
     * <p>Gets the field adder.</p>
     *
     * @return The field adder.
     */
    public DataPilotField2.DataPilotFieldTask getFieldAdder() {
        return this.fieldAdder;
    }

    /**
     * <p>Creates Field object.</p>
     *
     * @return The Field object.
     */
    private DataPilotField2 createField() {
        DataPilotField2 e = new DataPilotField2();
        // The field is already in the list when returned, so it is written even if the caller
        // never adds it.
        this.fields.addItem(e);
        return e;
    }

    private void addField(DataPilotField2 item) {
        this.fields.addItem(item);
    }

    /**
     * <p>Gets the source creator.</p>
     *
     * @return The source creator.
     */

    public StyleAttribute.StyleAttributeSource getSourceCreator() {
        return this.sourceCreator;
    }

    /**
     * Allows only one source per table. A second call throws even for the same name, and
     * setSource(null) is the only way shown to clear it.
     */
    private StyleAttribute createSource(String name) {
        if (this.source == null) {
            switch (ATTRIBUTE_NAMES.indexOf(name)) {
                case 0: { // database-source-sql
                    this.source = StyleAttribute.ofElement("database-source-sql", new SqlDatabaseSource());
                    return this.source;
                }
                case 1: { // database-source-query
                    this.source = StyleAttribute.ofElement("database-source-query", new DatabaseQuerySource());
                    return this.source;
                }
                case 2: { // database-source-table
                    this.source = StyleAttribute.ofElement("database-source-table", new TableDatabaseSource());
                    return this.source;
                }
                case 3: { // source-service
                    this.source = StyleAttribute.ofElement("source-service", new ServiceSource());
                    return this.source;
                }
                case 4: { // source-cell-range
                    this.source = StyleAttribute.ofElement("source-cell-range", new Filter());
                    return this.source;
                }
                default:
                    break;
            }
            // Reached when the name is not one of the five source element names. Names must be
            // given without the table: prefix.
            throw new SystemException(com.aspose.slides.ms.convert.StringHelper.concat("Wrong element: ", name));
        }
        throw new SystemException("Source already is initialized.");
    }

    /**
     * <p>Gets the name of this data pilot table.</p>
     *
     * @return The name attribute.
     */

    public String getName() {
        return this.name;
    }

    /**
     * <p>Sets the name of this data pilot table.</p>
     *
     * @param value The name attribute.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * <p>Gets the application data.</p>
     *
     * @return The application data attribute.
     */

    public String getApplicationData() {
        return this.applicationData;
    }

    /**
     * <p>Sets the application data.</p>
     *
     * @param value The application data attribute.
     */
    public void setApplicationData(String value) {
        this.applicationData = value;
    }

    /**
     * <p>Gets a value indicating the grand total of the data pilot table.</p>
     *
     * @return The grand total attribute.
     */

    public int getGrandTotal() {
        return this.grandTotal;
    }

    /**
     * <p>Sets a value indicating the grand total of the data pilot table.</p>
     *
     * @param value The grand total attribute.
     */
    public void setGrandTotal(int value) {
        this.grandTotal = value;
    }

    /**
     * <p>Gets value specifying whether to ignore empty rows.</p>
     *
     * @return The ignore empty rows attribute.
     */

    public boolean getIgnoreEmptyRows() {
        return this.ignoreEmptyRows;
    }

    /**
     * <p>Sets value specifying whether to ignore empty rows.</p>
     *
     * @param value The ignore empty rows attribute.
     */
    public void setIgnoreEmptyRows(boolean value) {
        this.ignoreEmptyRows = value;
    }

    /**
     * <p>Gets value specifying whether to identify categories.</p>
     *
     * @return The identify categories attribute.
     */

    public boolean getIdentifyCategories() {
        return this.identifyCategories;
    }

    /**
     * <p>Sets value specifying whether to identify categories.</p>
     *
     * @param value The identify categories attribute.
     */
    public void setIdentifyCategories(boolean value) {
        this.identifyCategories = value;
    }

    /**
     * <p>Gets a value indicating the target range address.</p>
     *
     * @return The target range address attribute.
     */

    public String getTargetRangeAddress() {
        return this.targetRangeAddress;
    }

    /**
     * <p>Sets a value indicating the target range address.</p>
     *
     * @param value The target range address attribute.
     */
    public void setTargetRangeAddress(String value) {
        this.targetRangeAddress = value;
    }

    /**
     * <p>Gets the buttons attribute.</p>
     *
     * @return The buttons attribute.
     */

    public String getButtons() {
        return this.buttons;
    }

    /**
     * <p>Sets the buttons attribute.</p>
     *
     * @param value The buttons attribute.
     */
    public void setButtons(String value) {
        this.buttons = value;
    }

    /**
     * <p>Gets value specifying whether to show filter button.</p>
     *
     * @return The show filter button attribute.
     */

    public boolean getShowFilterButton() {
        return this.showFilterButton;
    }

    /**
     * <p>Sets value specifying whether to show filter button.</p>
     *
     * @param value The show filter button attribute.
     */
    public void setShowFilterButton(boolean value) {
        this.showFilterButton = value;
    }

    /**
     * <p>Gets value specifying whether to enable drill down on double click.</p>
     *
     * @return The drill down on double click attribute.
     */

    public boolean getDrillDownOnDoubleClick() {
        return this.drillDownOnDoubleClick;
    }

    /**
     * <p>Sets value specifying whether to enable drill down on double click.</p>
     *
     * @param value The drill down on double click attribute.
     */
    public void setDrillDownOnDoubleClick(boolean value) {
        this.drillDownOnDoubleClick = value;
    }

    /**
     * <p>Gets database-source or source-service or source-cell-range elements.</p>
     *
     * @return The source attribute.
     */

    public StyleAttribute getSource() {
        return this.source;
    }

    /**
     * <p>Sets database-source or source-service or source-cell-range elements.</p>
     *
     * @param value The source attribute.
     */
    public void setSource(StyleAttribute value) {
        this.source = value;
    }

    /**
     * <p>Gets a collection of data pilot field.</p>
     *
     * @return The collection of data pilot field.
     */

    public DataPilotField2[] getFields() {
        // Elements appear in list order, which is parse or insertion order.
        return this.fields.toArray(new DataPilotField2[0]);
    }

    /**
     * beginApply hands apply(item) to AsyncInvoker. Each beginApply should be paired with endApply
     * on the returned result.
     */
    public abstract static class TableUpdater extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(DataPilotTable2 item);

        public final com.aspose.slides.ms.convert.AsyncResult beginApply(DataPilotTable2 item, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TableUpdater.this.apply(item);
                }
            });
        }

        public final void endApply(com.aspose.slides.ms.convert.AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * DataPilotTables uses this type as its table adder, so apply there appends the table.
     */
    public abstract static class TableVisitor extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract void apply(DataPilotTable2 item);

        public final com.aspose.slides.ms.convert.AsyncResult beginApply(DataPilotTable2 item, com.aspose.slides.ms.convert.StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TableVisitor.this.apply(item);
                }
            });
        }

        public final void endApply(com.aspose.slides.ms.convert.AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * DataPilotTables uses this type as its table creator. beginCreate stores the create() result
     * with pushResult, and endCreate returns peekResult cast to DataPilotTable2.
     */
    public abstract static class TableSourceCreator extends com.aspose.slides.ms.convert.MulticastDelegate {

        public abstract DataPilotTable2 create();

        public final com.aspose.slides.ms.convert.AsyncResult beginCreate(com.aspose.slides.ms.convert.StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    TableSourceCreator.this.pushResult(TableSourceCreator.this.create());
                }
            });
        }

        public final DataPilotTable2 endCreate(com.aspose.slides.ms.convert.AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (DataPilotTable2) (peekResult());
        }

    }


}
