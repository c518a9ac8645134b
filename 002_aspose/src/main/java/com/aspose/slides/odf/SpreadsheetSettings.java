/*
 * Models a spreadsheet settings element that holds up to fourteen optional child elements, from
 * variable declarations to DDE links, each kept in its own field. readElement walks the children,
 * picks a constructor by local name through elementNames and lets that constructor read from the
 * same reader. writeElement writes the present children back in a fixed order with the text, table
 * or chart prefix. initCallbacks builds a factory and a setter object for each child except chart:
 * the factories create a child only while its field is null, and the setters replace the field.
 * finish assigns a new ChartElement3, and writeElement writes chart without a null test, so chart
 * must be set before writing.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class SpreadsheetSettings extends ElementBase2 {
    /**
     * Each child field is null while that child is absent; readElement, the private set and
     * getOrCreate methods, and finish for chart are the places in this class that assign them.
     */
    private VariableDeclsElement variableDecls;
    private SequenceDeclsElement sequenceDecls;
    private UserFieldDeclsElement userFieldDecls;
    private DdeConnectionDeclsElement ddeConnectionDecls;
    private AlphabeticalIndexElement autoMarkFile;
    private CalculationSettingsElement calculationSettings;
    private ContentValidationsElement contentValidations;
    private LabelRangesElement labelRanges;
    /**
     * chart has no factory or setter; it is set by readElement or by finish.
     */
    private ChartElement3 chart;
    private NamedExpressionsElement namedExpressions;
    private DatabaseRangesElement databaseRanges;
    private DataPilotTablesElement dataPilotTables;
    private ConsolidationElement consolidation;
    private DdeLinksElement ddeLinks;
    /**
     * Factory and setter objects, null until initCallbacks assigns them; each pair forwards to a
     * private getOrCreate method and a private set method below.
     */
    private VariableDeclsElement.ProducerHandler variableDeclsFactory;
    private VariableDeclsElement.ApplyHandler variableDeclsConsumer;
    private SequenceDeclsElement.SequenceDeclsFactory sequenceDeclsFactory;
    private SequenceDeclsElement.SequenceDeclsConsumer sequenceDeclsConsumer;
    private UserFieldDeclsElement.UserFieldDeclsFactory userFieldDeclsFactory;
    private UserFieldDeclsElement.UserFieldDeclsConsumer userFieldDeclsConsumer;
    private DdeConnectionDeclsElement.DdeConnectionDeclsFactory ddeConnectionDeclsFactory;
    private DdeConnectionDeclsElement.DdeConnectionDeclsConsumer ddeConnectionDeclsConsumer;
    private AlphabeticalIndexElement.XLinkElementFactory autoMarkFileFactory;
    private AlphabeticalIndexElement.XLinkElementAction autoMarkFileConsumer;
    private CalculationSettingsElement.Producer calculationSettingsFactory;
    private CalculationSettingsElement.Action calculationSettingsConsumer;
    private ContentValidationsElement.Factory contentValidationsFactory;
    private ContentValidationsElement.Callback contentValidationsConsumer;
    private LabelRangesElement.Supplier labelRangesFactory;
    private LabelRangesElement.Applier labelRangesConsumer;
    private NamedExpressionsElement.Supplier namedExpressionsFactory;
    private NamedExpressionsElement.Applier namedExpressionsConsumer;
    private DatabaseRangesElement.RangeFactory databaseRangesFactory;
    private DatabaseRangesElement.RangeHandler databaseRangesConsumer;
    private DataPilotTablesElement.TablesCreator dataPilotTablesFactory;
    private DataPilotTablesElement.TablesUpdater dataPilotTablesConsumer;
    private ConsolidationElement.DataPilotTableSupplier consolidationFactory;
    private ConsolidationElement.DataPilotTableConsumer consolidationConsumer;
    private DdeLinksElement.LinkFactoryTask ddeLinksFactory;
    private DdeLinksElement.LinkApplyTask ddeLinksConsumer;
    /**
     * A name's index is its switch case in readElement: variable-decls is 0, chart is 8 and
     * dde-links is 13. Lookups use the local name, so the namespace prefix plays no part in the
     * match.
     */
    private static final StringSwitchMap elementNames = new StringSwitchMap("variable-decls",
            "sequence-decls", "user-field-decls", "dde-connection-decls",
            "alphabetical-index-auto-mark-file", "calculation-settings",
            "content-validations", "label-ranges", "chart",
            "named-expressions", "database-ranges", "data-pilot-tables",
            "consolidation", "dde-links");

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Kept to recognise this element's own end tag.
        String str = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has nothing inside to read.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // set for an unknown child element, which is skipped on the next pass
        boolean b = false;
        while (true) {
            // When b is false the next node is read. When b is true the unknown child is skipped
            // first, and read follows only if skip returns true; otherwise the node skip stopped
            // on is examined without another read. A failed read ends the loop.
            if ((!b || xmlReader.skip()) && !xmlReader.read()) {
                break;
            }
            b = false;
            // stop at the end tag of this element
            if (xmlReader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(xmlReader.getLocalName(), str)) {
                break;
            }
            // Text, comments and whitespace between children are passed over.
            if (xmlReader.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            // A known child is built by a constructor that takes the reader. A second occurrence
            // of the same name replaces the first object; for example, two chart children leave
            // only the later one in chart.
            switch (elementNames.indexOf(xmlReader.getLocalName())) {
            case 0:
                variableDecls = new VariableDeclsElement(xmlReader);
                break;
            case 1:
                sequenceDecls = new SequenceDeclsElement(xmlReader);
                break;
            case 2:
                userFieldDecls = new UserFieldDeclsElement(xmlReader);
                break;
            case 3:
                ddeConnectionDecls = new DdeConnectionDeclsElement(xmlReader);
                break;
            case 4:
                autoMarkFile = new AlphabeticalIndexElement(xmlReader);
                break;
            case 5:
                calculationSettings = new CalculationSettingsElement(xmlReader);
                break;
            case 6:
                contentValidations = new ContentValidationsElement(xmlReader);
                break;
            case 7:
                labelRanges = new LabelRangesElement(xmlReader);
                break;
            case 8:
                chart = new ChartElement3(xmlReader);
                break;
            case 9:
                namedExpressions = new NamedExpressionsElement(xmlReader);
                break;
            case 10:
                databaseRanges = new DatabaseRangesElement(xmlReader);
                break;
            case 11:
                dataPilotTables = new DataPilotTablesElement(xmlReader);
                break;
            case 12:
                consolidation = new ConsolidationElement(xmlReader);
                break;
            case 13:
                ddeLinks = new DdeLinksElement(xmlReader);
                break;
            // The unknown child is not skipped here; b defers the skip to the top of the loop.
            default:
                b = true;
                break;
            }
        }
    }
    /**
     * No attributes of this element are stored; any that are present are ignored.
     */
    private void readAttributes(XmlReader xmlReader) {
    }

    public SpreadsheetSettings(XmlReader xmlReader) {
        super(xmlReader);
    }

    public SpreadsheetSettings() {
        super();
    }

    /**
     * Nothing to restore, since every child is optional.
     */
    @Override
    protected void reset() {
    }

    /**
     * Builds the thirteen factory and setter objects. Each factory forwards to a getOrCreate
     * method that throws once its child exists, and each setter forwards to a plain set method, so
     * outside code can build or swap children without touching the fields.
     */
    @Override
    protected void initCallbacks() {
        // Each call goes through getOrCreateVariableDecls, so a caller gets a new child or an
        // exception, never the existing one.
        variableDeclsFactory = new VariableDeclsElement.ProducerHandler() {

            @Override
            public VariableDeclsElement produce() {
                return getOrCreateVariableDecls();
            }
        };

        // Passes the given object straight to setVariableDecls, null included.
        variableDeclsConsumer = new VariableDeclsElement.ApplyHandler() {

            @Override
            public void execute(VariableDeclsElement obj) {
                setVariableDecls(obj);
            }
        };

        sequenceDeclsFactory = new SequenceDeclsElement.SequenceDeclsFactory() {

            @Override
            public SequenceDeclsElement create() {
                return getOrCreateSequenceDecls();
            }
        };
        sequenceDeclsConsumer = new SequenceDeclsElement.SequenceDeclsConsumer() {

            @Override
            public void apply(SequenceDeclsElement obj) {
                setSequenceDecls(obj);
            }
        };

        userFieldDeclsFactory = new UserFieldDeclsElement.UserFieldDeclsFactory() {

            @Override
            public UserFieldDeclsElement create() {
                return getOrCreateUserFieldDecls();
            }
        };
        userFieldDeclsConsumer = new UserFieldDeclsElement.UserFieldDeclsConsumer() {

            @Override
            public void apply(UserFieldDeclsElement obj) {
                setUserFieldDecls(obj);
            }
        };

        ddeConnectionDeclsFactory = new DdeConnectionDeclsElement.DdeConnectionDeclsFactory() {

            @Override
            public DdeConnectionDeclsElement create() {
                return getOrCreateDdeConnectionDecls();
            }
        };

        ddeConnectionDeclsConsumer = new DdeConnectionDeclsElement.DdeConnectionDeclsConsumer() {

            @Override
            public void apply(DdeConnectionDeclsElement obj) {
                setDdeConnectionDecls(obj);
            }
        };

        // The auto-mark-file slot is typed AlphabeticalIndexElement, matching its field and the
        // type readElement builds.
        autoMarkFileFactory = new AlphabeticalIndexElement.XLinkElementFactory() {

            @Override
            public AlphabeticalIndexElement run() {
                return getOrCreateAutoMarkFile();
            }
        };

        autoMarkFileConsumer = new AlphabeticalIndexElement.XLinkElementAction() {

            @Override
            public void run(AlphabeticalIndexElement obj) {
                setAutoMarkFile(obj);
            }
        };

        calculationSettingsFactory = new CalculationSettingsElement.Producer() {

            @Override
            public CalculationSettingsElement invoke() {
                return getOrCreateCalculationSettings();
            }
        };

        calculationSettingsConsumer = new CalculationSettingsElement.Action() {

            @Override
            public void invoke(CalculationSettingsElement obj) {
                setCalculationSettings(obj);
            }
        };

        contentValidationsFactory = new ContentValidationsElement.Factory() {

            @Override
            public ContentValidationsElement invoke() {
                return getOrCreateContentValidations();
            }
        };

        contentValidationsConsumer = new ContentValidationsElement.Callback() {

            @Override
            public void invoke(ContentValidationsElement obj) {
                setContentValidations(obj);
            }
        };

        labelRangesFactory = new LabelRangesElement.Supplier() {

            @Override
            public LabelRangesElement create() {
                return getOrCreateLabelRanges();
            }
        };

        labelRangesConsumer = new LabelRangesElement.Applier() {

            @Override
            public void apply(LabelRangesElement obj) {
                setLabelRanges(obj);
            }
        };

        namedExpressionsFactory = new NamedExpressionsElement.Supplier() {

            @Override
            public NamedExpressionsElement create() {
                return getOrCreateNamedExpressions();
            }
        };

        namedExpressionsConsumer = new NamedExpressionsElement.Applier() {

            @Override
            public void apply(NamedExpressionsElement obj) {
                setNamedExpressions(obj);
            }
        };

        databaseRangesFactory = new DatabaseRangesElement.RangeFactory() {

            @Override
            public DatabaseRangesElement create() {
                return getOrCreateDatabaseRanges();
            }
        };

        databaseRangesConsumer = new DatabaseRangesElement.RangeHandler() {

            @Override
            public void apply(DatabaseRangesElement obj) {
                setDatabaseRanges(obj);
            }
        };

        dataPilotTablesFactory = new DataPilotTablesElement.TablesCreator() {

            @Override
            public DataPilotTablesElement create() {
                return getOrCreateDataPilotTables();
            }
        };

        dataPilotTablesConsumer = new DataPilotTablesElement.TablesUpdater() {

            @Override
            public void apply(DataPilotTablesElement obj) {
                setDataPilotTables(obj);
            }
        };

        consolidationFactory = new ConsolidationElement.DataPilotTableSupplier() {

            @Override
            public ConsolidationElement compute() {
                return getOrCreateConsolidation();
            }
        };

        consolidationConsumer = new ConsolidationElement.DataPilotTableConsumer() {

            @Override
            public void execute(ConsolidationElement obj) {
                setConsolidation(obj);
            }
        };

        // Last pair, for dde-links; like every factory here, it creates only while the field is
        // null.
        ddeLinksFactory = new DdeLinksElement.LinkFactoryTask() {

            @Override
            public DdeLinksElement create() {
                return getOrCreateDdeLinks();
            }
        };

        ddeLinksConsumer = new DdeLinksElement.LinkApplyTask() {

            @Override
            public void apply(DdeLinksElement obj) {
                setDdeLinks(obj);
            }
        };
    }

    /**
     * Runs unconditionally, so a chart read by readElement is replaced by a ChartElement3 built
     * with the no-argument constructor.
     */
    @Override
    protected void finish() {
        chart = new ChartElement3();
    }

    /**
     * Writes the start tag, then each non-null child in the order of elementNames, then the end
     * tag. The prefix and local name of each child are fixed here, not taken from the child.
     */
    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        // The declaration children and the auto-mark file use the text prefix; variableDecls goes
        // through writeElement and the next four go through writeContent.
        if ( variableDecls != null ) {
            variableDecls.writeElement( "text", xmlWriter, "variable-decls");
        }
        if ( sequenceDecls != null ) {
            sequenceDecls.writeContent( "text", xmlWriter, "sequence-decls");
        }

        if ( userFieldDecls != null ) {
            userFieldDecls.writeContent( "text", xmlWriter, "user-field-decls");
        }

        if ( ddeConnectionDecls != null ) {
            ddeConnectionDecls.writeContent( "text", xmlWriter, "dde-connection-decls");
        }

        if ( autoMarkFile != null ) {
            autoMarkFile.writeContent( "text", xmlWriter, "alphabetical-index-auto-mark-file");
        }
        // From here on, children use the table prefix, except chart.
        if ( calculationSettings != null ) {
            calculationSettings.writeContent( "table", xmlWriter, "calculation-settings");
        }

        if ( contentValidations != null ) {
            contentValidations.writeContent( "table", xmlWriter, "content-validations");
        }

        // labelRanges goes through writeElement, unlike its table neighbours, which use
        // writeContent.
        if ( labelRanges != null ) {
            labelRanges.writeElement( "table", xmlWriter, "label-ranges");
        }

        // Precondition: chart must be non-null here, set by readElement or finish, because it is
        // written on every call.
        chart.writeElement( "chart", xmlWriter, "chart");

        if ( namedExpressions != null ) {
            namedExpressions.writeContent( "table", xmlWriter, "named-expressions");
        }

        if ( databaseRanges != null ) {
            databaseRanges.writeContent( "table", xmlWriter, "database-ranges");
        }

        if ( dataPilotTables != null ) {
            dataPilotTables.writeContent( "table", xmlWriter, "data-pilot-tables");
        }

        if ( consolidation != null ) {
            consolidation.writeContent( "table", xmlWriter, "consolidation");
        }

        if ( ddeLinks != null ) {
            ddeLinks.writeContent( "table", xmlWriter, "dde-links");
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Returns the object made in initCallbacks, or null before it has run; the setter getter below
     * behaves the same way.
     */
    public VariableDeclsElement.ProducerHandler getVariableDeclsFactory() { return variableDeclsFactory; }
    public VariableDeclsElement.ApplyHandler getVariableDeclsSetter() { return variableDeclsConsumer; }




    /**
     * Example: the first call stores and returns a new VariableDeclsElement; a second call, or a
     * call after readElement found variable-decls, throws SystemException and leaves the field
     * unchanged.
     */
    private VariableDeclsElement getOrCreateVariableDecls() {
        if (variableDecls != null)
            throw new SystemException("Only one <variable_decls> element can be added.");
        variableDecls = new VariableDeclsElement();
        return variableDecls;
    }

    /**
     * Accepts null, which clears the slot so getOrCreateVariableDecls can create a new child
     * again.
     */
    private void setVariableDecls(VariableDeclsElement value) {
        variableDecls = value;
    }

    public SequenceDeclsElement.SequenceDeclsFactory getSequenceDeclsFactory() { return sequenceDeclsFactory; }
    public SequenceDeclsElement.SequenceDeclsConsumer getSequenceDeclsSetter() { return sequenceDeclsConsumer; }




    /**
     * Same create-once rule as getOrCreateVariableDecls; the message spells the element name with
     * underscores, while readElement and writeElement use hyphenated names.
     */
    private SequenceDeclsElement getOrCreateSequenceDecls() {
        if (sequenceDecls != null)
            throw new SystemException("Only one <sequence_decls> element can be added.");
        sequenceDecls = new SequenceDeclsElement();
        return sequenceDecls;
    }

    private void setSequenceDecls(SequenceDeclsElement value) {
        sequenceDecls = value;
    }

    public UserFieldDeclsElement.UserFieldDeclsFactory getUserFieldDeclsFactory() { return userFieldDeclsFactory; }
    public UserFieldDeclsElement.UserFieldDeclsConsumer getUserFieldDeclsSetter() { return userFieldDeclsConsumer; }




    private UserFieldDeclsElement getOrCreateUserFieldDecls() {
        if (userFieldDecls != null)
            throw new SystemException("Only one <user_field_decls> element can be added.");
        userFieldDecls = new UserFieldDeclsElement();
        return userFieldDecls;
    }

    private void setUserFieldDecls(UserFieldDeclsElement value) {
        userFieldDecls = value;
    }

    public DdeConnectionDeclsElement.DdeConnectionDeclsFactory getDdeConnectionDeclsFactory() { return ddeConnectionDeclsFactory; }
    public DdeConnectionDeclsElement.DdeConnectionDeclsConsumer getDdeConnectionDeclsSetter() { return ddeConnectionDeclsConsumer; }




    private DdeConnectionDeclsElement getOrCreateDdeConnectionDecls() {
        if (ddeConnectionDecls != null)
            throw new SystemException("Only one <dde_connection_decls> element can be added.");
        ddeConnectionDecls = new DdeConnectionDeclsElement();
        return ddeConnectionDecls;
    }

    private void setDdeConnectionDecls(DdeConnectionDeclsElement value) {
        ddeConnectionDecls = value;
    }

    public AlphabeticalIndexElement.XLinkElementFactory getAutoMarkFileFactory() { return autoMarkFileFactory; }
    public AlphabeticalIndexElement.XLinkElementAction getAutoMarkFileSetter() { return autoMarkFileConsumer; }


    /**
     * Throws when alphabetical-index-auto-mark-file was read earlier, because readElement fills
     * this same field.
     */
    private AlphabeticalIndexElement getOrCreateAutoMarkFile() {
        if (autoMarkFile != null)
            throw new SystemException("Only one <alphabetical_index_auto_mark_file> element can be added.");
        autoMarkFile = new AlphabeticalIndexElement();
        return autoMarkFile;
    }

    private void setAutoMarkFile(AlphabeticalIndexElement value) {
        autoMarkFile = value;
    }

    public CalculationSettingsElement.Producer getCalculationSettingsFactory() { return calculationSettingsFactory; }
    public CalculationSettingsElement.Action getCalculationSettingsSetter() { return calculationSettingsConsumer; }




    /**
     * The new object is both stored and returned, so changes the caller makes to it are written by
     * writeElement.
     */
    private CalculationSettingsElement getOrCreateCalculationSettings() {
        if (calculationSettings != null)
            throw new SystemException("Only one <calculation_settings> element can be added.");
        calculationSettings = new CalculationSettingsElement();
        return calculationSettings;
    }

    private void setCalculationSettings(CalculationSettingsElement value) {
        calculationSettings = value;
    }

    public ContentValidationsElement.Factory getContentValidationsFactory() { return contentValidationsFactory; }
    public ContentValidationsElement.Callback getContentValidationsSetter() { return contentValidationsConsumer; }




    private ContentValidationsElement getOrCreateContentValidations() {
        if (contentValidations != null)
            throw new SystemException("Only one <content_validations> element can be added.");
        contentValidations = new ContentValidationsElement();
        return contentValidations;
    }

    private void setContentValidations(ContentValidationsElement value) {
        contentValidations = value;
    }

    public LabelRangesElement.Supplier getLabelRangesFactory() { return labelRangesFactory; }
    public LabelRangesElement.Applier getLabelRangesSetter() { return labelRangesConsumer; }




    /**
     * A LabelRangesElement created here is later written with writeElement rather than
     * writeContent.
     */
    private LabelRangesElement getOrCreateLabelRanges() {
        if (labelRanges != null)
            throw new SystemException("Only one <label_ranges> element can be added.");
        labelRanges = new LabelRangesElement();
        return labelRanges;
    }

    private void setLabelRanges(LabelRangesElement value) {
        labelRanges = value;
    }

    public NamedExpressionsElement.Supplier getNamedExpressionsFactory() { return namedExpressionsFactory; }
    public NamedExpressionsElement.Applier getNamedExpressionsSetter() { return namedExpressionsConsumer; }




    /**
     * The new element is stored before it is returned, so it stays in place even if the caller
     * does nothing further with it.
     */
    private NamedExpressionsElement getOrCreateNamedExpressions() {
        if (namedExpressions != null)
            throw new SystemException("Only one <named_expressions> element can be added.");
        namedExpressions = new NamedExpressionsElement();
        return namedExpressions;
    }

    private void setNamedExpressions(NamedExpressionsElement value) {
        namedExpressions = value;
    }

    public DatabaseRangesElement.RangeFactory getDatabaseRangesFactory() { return databaseRangesFactory; }
    public DatabaseRangesElement.RangeHandler getDatabaseRangesSetter() { return databaseRangesConsumer; }




    private DatabaseRangesElement getOrCreateDatabaseRanges() {
        if (databaseRanges != null)
            throw new SystemException("Only one <database_ranges> element can be added.");
        databaseRanges = new DatabaseRangesElement();
        return databaseRanges;
    }

    private void setDatabaseRanges(DatabaseRangesElement value) {
        databaseRanges = value;
    }

    public DataPilotTablesElement.TablesCreator getDataPilotTablesFactory() { return dataPilotTablesFactory; }
    public DataPilotTablesElement.TablesUpdater getDataPilotTablesSetter() { return dataPilotTablesConsumer; }




    /**
     * Example: after readElement built dataPilotTables from a data-pilot-tables child, this
     * throws; calling the setter with null first lets a new one be created.
     */
    private DataPilotTablesElement getOrCreateDataPilotTables() {
        if (dataPilotTables != null)
            throw new SystemException("Only one <data_pilot_tables> element can be added.");
        dataPilotTables = new DataPilotTablesElement();
        return dataPilotTables;
    }

    private void setDataPilotTables(DataPilotTablesElement value) {
        dataPilotTables = value;
    }

    public ConsolidationElement.DataPilotTableSupplier getConsolidationFactory() { return consolidationFactory; }
    public ConsolidationElement.DataPilotTableConsumer getConsolidationSetter() { return consolidationConsumer; }




    private ConsolidationElement getOrCreateConsolidation() {
        if (consolidation != null)
            throw new SystemException("Only one <consolidation> element can be added.");
        consolidation = new ConsolidationElement();
        return consolidation;
    }

    private void setConsolidation(ConsolidationElement value) {
        consolidation = value;
    }

    public DdeLinksElement.LinkFactoryTask getDdeLinksFactory() { return ddeLinksFactory; }
    public DdeLinksElement.LinkApplyTask getDdeLinksSetter() { return ddeLinksConsumer; }




    /**
     * Last of the create-once methods; writeElement writes this child just before the end tag.
     */
    private DdeLinksElement getOrCreateDdeLinks() {
        if (ddeLinks != null)
            throw new SystemException("Only one <dde_links> element can be added.");
        ddeLinks = new DdeLinksElement();
        return ddeLinks;
    }

    /**
     * The replacement is written by the next writeElement; this class keeps no reference to the
     * previous object.
     */
    private void setDdeLinks(DdeLinksElement value) {
        ddeLinks = value;
    }

    /**
     * Each getter returns the stored object itself, or null when the child is absent; changes made
     * through it show up in writeElement output.
     */
    public VariableDeclsElement getVariableDecls() { return variableDecls; }




    public SequenceDeclsElement getSequenceDecls() { return sequenceDecls; }




    public UserFieldDeclsElement getUserFieldDecls() { return userFieldDecls; }




    public DdeConnectionDeclsElement getDdeConnectionDecls() { return ddeConnectionDecls; }




    public AlphabeticalIndexElement getAutoMarkFile() { return autoMarkFile; }




    public CalculationSettingsElement getCalculationSettings() { return calculationSettings; }




    public ContentValidationsElement getContentValidations() { return contentValidations; }




    public LabelRangesElement getLabelRanges() { return labelRanges; }




    /**
     * Non-null once finish has run or a chart child has been read.
     */
    public ChartElement3 getChart() { return chart; }




    public NamedExpressionsElement getNamedExpressions() { return namedExpressions; }




    public DatabaseRangesElement getDatabaseRanges() { return databaseRanges; }




    public DataPilotTablesElement getDataPilotTables() { return dataPilotTables; }




    public ConsolidationElement getConsolidation() { return consolidation; }




    public DdeLinksElement getDdeLinks() { return ddeLinks; }






    /**
     * Runs apply on a SpreadsheetSettings through AsyncInvoker; pass the AsyncResult from
     * startCall to finishCall to end the call.
     */
    public static abstract class SettingsCallback extends MulticastDelegate {

        public abstract void apply(SpreadsheetSettings settings);

        public final AsyncResult startCall(final SpreadsheetSettings settings, StreamContext context, Object state) {
            // The AsyncCall captures settings, so invoke applies to the object passed to
            // startCall.
            return AsyncInvoker.beginInvoke( new AsyncCall(this, context, state) {

                @Override
                public void invoke() {
                    SettingsCallback.this.apply(settings);
                }
            });
        }

        public final void finishCall(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }


    /**
     * Same begin and end pattern as SettingsCallback.
     */
    public static abstract class SettingsOperation extends MulticastDelegate {

        public abstract void apply(SpreadsheetSettings settings);

        public final AsyncResult startCall(final SpreadsheetSettings settings, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke( new AsyncCall(this, context, state) {

                @Override
                public void invoke() {
                    SettingsOperation.this.apply(settings);
                }
            });
        }

        public final void finishCall(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }


    /**
     * Creates a SpreadsheetSettings asynchronously; invoke stores the result of create with
     * pushResult.
     */
    public static abstract class SettingsProvider extends MulticastDelegate {

        public abstract SpreadsheetSettings create();

        public final AsyncResult startCall(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke( new AsyncCall(this, context, state) {

                @Override
                public void invoke() {
                    SettingsProvider.this.pushResult(SettingsProvider.this.create());
                }
            });
        }

        /**
         * endInvoke runs before peekResult, so the object pushed by invoke is read back only after
         * the call has ended.
         */
        public final SpreadsheetSettings finishCall(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (SpreadsheetSettings) peekResult();
        }
    }
}
