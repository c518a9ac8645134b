/*
 * Models an XML settings element that has two attributes, an ordered list of table children and
 * fourteen single-valued children. readElement first reads the attributes through parseAttributes.
 * It then walks the child nodes until its own end tag, building each known child from the reader
 * and skipping unknown ones. writeElement emits the attributes and the non-null children back out
 * in a fixed order. initCallbacks wraps the private create and set methods in delegates handed out
 * by public getters, and the create methods refuse a second instance of any single-valued child.
 * Three nested delegate types run a consumer or producer of this element through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Each single-valued child field stays null until it is read, created or set, and writeElement
 * omits any child that is null.
 */
public class TableSettings extends ElementBase2
{
    /**
     * Defaults to false through reset; writeElement emits the attribute only when this is true.
     */
    private boolean structureProtected;
    /**
     * Kept as the raw attribute text with no parsing; null means the attribute is left out on
     * write.
     */
    private String protectionKey;
    private TrackedChanges trackedChanges;
    private VariableDeclarations variableDecls;
    private SequenceDecls sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private XLinkElement alphabeticalIndex;
    private CalculationSettings calculationSettings;
    private ContentValidations contentValidations;
    private LabelRanges labelRanges;
    /**
     * The only multi-valued child, kept in document or insertion order. reset creates it, and
     * readElement, createTable, addTable, getTables and writeElement all dereference it, so reset
     * must have run before any of them.
     */
    private List<TableElement2> tableList;
    private NamedExpressions namedExpressions;
    private DatabaseRangeElement databaseRanges;
    private DataPilotTables dataPilotTables;
    private DataPilotTable consolidation;
    private DdeLinks ddeLinks;
    /**
     * Creator and setter delegates, one pair per child kind, all null until initCallbacks builds
     * them. Each creator calls the matching private create method and each setter calls the
     * matching private set or add method on this instance.
     */
    private TrackedChanges.TrackedChangesResult trackedChangesCreator;
    private TrackedChanges.TrackedChangesAction trackedChangesSetter;
    private VariableDeclarations.ProducerHandler variableDeclsCreator;
    private VariableDeclarations.ApplyHandler variableDeclsSetter;
    private SequenceDecls.SequenceDeclsFactory sequenceDeclsCreator;
    private SequenceDecls.SequenceDeclsConsumer sequenceDeclsSetter;
    private UserFieldDecls.UserFieldDeclsFactory userFieldDeclsCreator;
    private UserFieldDecls.UserFieldDeclsSetter userFieldDeclsSetter;
    private DdeConnectionDecls.DdeConnectionDeclsFactory ddeConnectionDeclsCreator;
    private DdeConnectionDecls.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;
    private XLinkElement.XLinkElementFactory alphabeticalIndexCreator;
    private XLinkElement.XLinkElementAction alphabeticalIndexSetter;
    private CalculationSettings.Producer calculationSettingsCreator;
    private CalculationSettings.Action calculationSettingsSetter;
    private ContentValidations.Factory contentValidationsCreator;
    private ContentValidations.Callback contentValidationsSetter;
    private LabelRanges.Supplier labelRangesCreator;
    private LabelRanges.Applier labelRangesSetter;
    private TableElement2.TableFactory tableCreator;
    private TableElement2.TableConsumer tableSetter;
    private NamedExpressions.Supplier namedExpressionsCreator;
    private NamedExpressions.Applier namedExpressionsSetter;
    private DatabaseRangeElement.RangeFactory databaseRangesCreator;
    private DatabaseRangeElement.RangeHandler databaseRangesSetter;
    private DataPilotTables.TablesCreator dataPilotTablesCreator;
    private DataPilotTables.TablesUpdater dataPilotTablesSetter;
    private DataPilotTable.DataPilotTableSupplier consolidationCreator;
    private DataPilotTable.DataPilotTableConsumer consolidationSetter;
    private DdeLinks.LinkFactoryTask ddeLinksCreator;
    private DdeLinks.LinkApplyTask ddeLinksSetter;



    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept so the loop can recognise this element's own end tag; only the local name is
        // compared, so the prefix is not checked.
        String startName;
        startName = reader.getLocalName();

        // Attr<s>: <table:structure-protected> and <table:protection-key>.
        parseAttributes(reader);

        // Look through Element<s>.
        if (reader.isEmptyElement())
            return; // No element <s>.

        // Set when the current child was not recognised, so that the next loop test skips that
        // child's subtree instead of stepping into it.
        boolean unknown = false;

        // Short-circuit order matters here. After an unknown child, skip() is called first, and
        // read() follows only if skip() returned true; if skip() returned false, the body runs on
        // the current node without a read. With no pending unknown child, only read() is called,
        // and the loop stops when read() returns false.
        while ((unknown == true && !reader.skip())
                || reader.read())
        {
            // Reset the unknown-element flag.
            unknown = false;

            // The match uses local names, so any end tag whose local name equals this element's
            // own stops the loop.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getLocalName(), startName))
                break; // End.

            // Text, whitespace, comments and other non-element nodes match neither test and are
            // simply read past.
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // The index is the name's position in ELEMENT_NAMES, so these case numbers must
                // follow that list's order. Only the local name is looked up, so a child is
                // recognised whatever its prefix.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0: // <table:tracked-changes>
                    {
                        // A repeated single-valued child simply replaces the earlier one here, and
                        // this applies to every case except tables. Unlike the create methods,
                        // reading raises no error, so the last occurrence wins.
                        trackedChanges = new TrackedChanges(reader);
                        break;
                    }
                    case 1: // <text:variable-decls>
                    {
                        variableDecls = new VariableDeclarations(reader);
                        break;
                    }
                    case 2: // <text:sequence-decls>
                    {
                        sequenceDecls = new SequenceDecls(reader);
                        break;
                    }
                    case 3: // <text:user-field-decls>
                    {
                        userFieldDecls = new UserFieldDecls(reader);
                        break;
                    }
                    case 4: // <text:dde-connection-decls>
                    {
                        ddeConnectionDecls = new DdeConnectionDecls(reader);
                        break;
                    }
                    case 5: // <text:alphabetical-index-auto-mark-file>
                    {
                        // Read with the generic XLinkElement type; writeElement gives it back the
                        // alphabetical-index-auto-mark-file name.
                        alphabeticalIndex = new XLinkElement(reader);
                        break;
                    }
                    case 6: // <table:calculation-settings>
                    {
                        calculationSettings = new CalculationSettings(reader);
                        break;
                    }
                    case 7: // <table:content-validations>
                    {
                        contentValidations = new ContentValidations(reader);
                        break;
                    }
                    case 8: // <table:label-ranges>
                    {
                        labelRanges = new LabelRanges(reader);
                        break;
                    }
                    case 9: // <table:table>
                    {
                        // Tables accumulate instead of replacing. Three <table:table> children in
                        // the input give three entries, in document order.
                        TableElement2 table = new TableElement2(reader);
                        tableList.addItem(table);
                        break;
                    }
                    case 10: // <table:named-expressions>
                    {
                        namedExpressions = new NamedExpressions(reader);
                        break;
                    }
                    case 11: // <table:database-ranges>
                    {
                        databaseRanges = new DatabaseRangeElement(reader);
                        break;
                    }
                    case 12: // <table:data-pilot-tables>
                    {
                        dataPilotTables = new DataPilotTables(reader);
                        break;
                    }
                    case 13: // <table:consolidation>
                    {
                        // The consolidation child is parsed as a DataPilotTable.
                        consolidation = new DataPilotTable(reader);
                        break;
                    }
                    case 14: // <table:dde-links>
                    {
                        ddeLinks = new DdeLinks(reader);
                        break;
                    }
                    default: // Unknown subelement.
                    {
                        // Nothing is stored for an unrecognised child, so it is dropped and will
                        // not appear in writeElement's output.
                        unknown = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Visits every attribute of the current element but keeps only the two this class knows; all
     * other attributes are ignored.
     */
    private void parseAttributes(XmlReader reader)
    {
        // Processes Attr<s>: <table:structure-protected>, <table:protection-key>

        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are not data attributes, so they
            // are passed over before the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue; // Namespace declaration.

            // Attributes share the ELEMENT_NAMES map with the child elements. Their entries, at
            // indices 15 and 16, include the table: prefix, so only a name from getAttributeName
            // that equals the full prefixed string matches. Element local names contain no colon
            // and cannot hit these entries.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader)))
            {
                // The attribute text is converted by NumberParser.toBoolean, and the field keeps
                // whatever that returns.
                case 15:
                    // <table:structure-protected>
                    structureProtected = NumberParser.toBoolean(reader.getValue());
                    break;
                // The key text is stored verbatim, so writeElement emits it unchanged.
                case 16:
                    // <table:protection-key>
                    protectionKey = reader.getValue();
                    break;
                default:
                    // Attribute is not supported.
                    break;
            }
        }
        // Moves the reader back from the last attribute to the element node. readElement's
        // isEmptyElement check and its child loop start from that position.
        reader.moveToElement();
    }

    /**
     * Hands the reader to the ElementBase2 constructor and adds no work of its own.
     */
    public TableSettings(XmlReader reader)
    {
        super(reader);

    }

    /**
     * Creates an element with no XML input, to be filled through the setters, the creator
     * delegates or addTable before writeElement.
     */
    public TableSettings()
    {

    }

    /**
     * Restores only two defaults, structureProtected as false and an empty table list; the other
     * fields are not cleared here.
     */
    @Override
    protected void reset()
    {
        structureProtected = false;

        tableList = new List<TableElement2>();
    }

    /**
     * Builds every creator and setter as an anonymous delegate bound through TableSettings.this. A
     * delegate obtained from a getter therefore always acts on the instance that built it, even
     * when it is called elsewhere.
     */
    @Override
    protected void initCallbacks()
    {
        trackedChangesCreator = new TrackedChanges.TrackedChangesResult()
        {
            @Override
            public TrackedChanges invoke()
            {
                return TableSettings.this.createTrackedChanges();
            }
        };
        trackedChangesSetter = new TrackedChanges.TrackedChangesAction()
        {
            @Override
            public void invoke(TrackedChanges tracked_changes)
            {
                TableSettings.this.setTrackedChanges(tracked_changes);
            }
        };
        variableDeclsCreator = new VariableDeclarations.ProducerHandler()
        {
            @Override
            public VariableDeclarations produce()
            {
                return TableSettings.this.createVariableDecls();
            }
        };
        variableDeclsSetter = new VariableDeclarations.ApplyHandler()
        {
            @Override
            public void apply(VariableDeclarations variableDecls)
            {
                TableSettings.this.setVariableDecls(variableDecls);
            }
        };
        sequenceDeclsCreator = new SequenceDecls.SequenceDeclsFactory()
        {
            @Override
            public SequenceDecls create()
            {
                return TableSettings.this.createSequenceDecls();
            }
        };
        sequenceDeclsSetter = new SequenceDecls.SequenceDeclsConsumer()
        {
            @Override
            public void apply(SequenceDecls sequenceDecls)
            {
                TableSettings.this.setSequenceDecls(sequenceDecls);
            }
        };
        userFieldDeclsCreator = new UserFieldDecls.UserFieldDeclsFactory()
        {
            @Override
            public UserFieldDecls create()
            {
                return TableSettings.this.createUserFieldDecls();
            }
        };
        userFieldDeclsSetter = new UserFieldDecls.UserFieldDeclsSetter()
        {
            @Override
            public void apply(UserFieldDecls userFieldDecls)
            {
                TableSettings.this.setUserFieldDecls(userFieldDecls);
            }
        };
        ddeConnectionDeclsCreator = new DdeConnectionDecls.DdeConnectionDeclsFactory()
        {
            @Override
            public DdeConnectionDecls create()
            {
                return TableSettings.this.createDdeConnectionDecls();
            }
        };
        ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsSetter()
        {
            @Override
            public void apply(DdeConnectionDecls ddeConnectionDecls)
            {
                TableSettings.this.setDdeConnectionDecls(ddeConnectionDecls);
            }
        };
        alphabeticalIndexCreator = new XLinkElement.XLinkElementFactory()
        {
            @Override
            public XLinkElement run()
            {
                return TableSettings.this.createAlphabeticalIndex();
            }
        };
        alphabeticalIndexSetter = new XLinkElement.XLinkElementAction()
        {
            @Override
            public void run(XLinkElement alphabeticalIndex)
            {
                TableSettings.this.setAlphabeticalIndex(alphabeticalIndex);
            }
        };
        calculationSettingsCreator = new CalculationSettings.Producer()
        {
            @Override
            public CalculationSettings invoke()
            {
                return TableSettings.this.createCalculationSettings();
            }
        };
        calculationSettingsSetter = new CalculationSettings.Action()
        {
            @Override
            public void invoke(CalculationSettings calculationSettings)
            {
                TableSettings.this.setCalculationSettings(calculationSettings);
            }
        };
        contentValidationsCreator = new ContentValidations.Factory()
        {
            @Override
            public ContentValidations invoke()
            {
                return TableSettings.this.createContentValidations();
            }
        };
        contentValidationsSetter = new ContentValidations.Callback()
        {
            @Override
            public void invoke(ContentValidations contentValidations)
            {
                TableSettings.this.setContentValidations(contentValidations);
            }
        };
        labelRangesCreator = new LabelRanges.Supplier()
        {
            @Override
            public LabelRanges create()
            {
                return TableSettings.this.createLabelRanges();
            }
        };
        labelRangesSetter = new LabelRanges.Applier()
        {
            @Override
            public void apply(LabelRanges labelRanges)
            {
                TableSettings.this.setLabelRanges(labelRanges);
            }
        };
        // Unlike the other creators, the table creator has no once-only check, so each call adds
        // another table.
        tableCreator = new TableElement2.TableFactory()
        {
            @Override
            public TableElement2 create()
            {
                return TableSettings.this.createTable();
            }
        };
        // The table setter appends instead of replacing, because it goes through addTable.
        tableSetter = new TableElement2.TableConsumer()
        {
            @Override
            public void applyTo(TableElement2 table)
            {
                TableSettings.this.addTable(table);
            }
        };
        namedExpressionsCreator = new NamedExpressions.Supplier()
        {
            @Override
            public NamedExpressions create()
            {
                return TableSettings.this.createNamedExpressions();
            }
        };
        namedExpressionsSetter = new NamedExpressions.Applier()
        {
            @Override
            public void apply(NamedExpressions namedExpressions)
            {
                TableSettings.this.setNamedExpressions(namedExpressions);
            }
        };
        databaseRangesCreator = new DatabaseRangeElement.RangeFactory()
        {
            @Override
            public DatabaseRangeElement create()
            {
                return TableSettings.this.createDatabaseRanges();
            }
        };
        databaseRangesSetter = new DatabaseRangeElement.RangeHandler()
        {
            @Override
            public void run(DatabaseRangeElement databaseRanges)
            {
                TableSettings.this.setDatabaseRanges(databaseRanges);
            }
        };
        dataPilotTablesCreator = new DataPilotTables.TablesCreator()
        {
            @Override
            public DataPilotTables create()
            {
                return TableSettings.this.createDataPilotTables();
            }
        };
        dataPilotTablesSetter = new DataPilotTables.TablesUpdater()
        {
            @Override
            public void apply(DataPilotTables dataPilotTables)
            {
                TableSettings.this.setDataPilotTables(dataPilotTables);
            }
        };
        consolidationCreator = new DataPilotTable.DataPilotTableSupplier()
        {
            @Override
            public DataPilotTable compute()
            {
                return TableSettings.this.createConsolidation();
            }
        };
        // The consolidation delegates use DataPilotTable's supplier and consumer types, matching
        // the field's type.
        consolidationSetter = new DataPilotTable.DataPilotTableConsumer()
        {
            @Override
            public void execute(DataPilotTable t)
            {
                TableSettings.this.setConsolidation(t);
            }
        };
        ddeLinksCreator = new DdeLinks.LinkFactoryTask()
        {
            @Override
            public DdeLinks create()
            {
                return TableSettings.this.createDdeLinks();
            }
        };
        ddeLinksSetter = new DdeLinks.LinkApplyTask()
        {
            @Override
            public void apply(DdeLinks ddeLinks)
            {
                TableSettings.this.setDdeLinks(ddeLinks);
            }
        };
    }

    /**
     * Empty override; this element has no finishing step of its own.
     */
    @Override
    protected void finish()
    {
    }

    /**
     * Writes the start tag with the given prefix and local name, then the attributes, then each
     * non-null child, then the end tag. Children go out in the same order as ELEMENT_NAMES, with
     * tag names fixed here whatever prefix they were read with.
     */
    @Override
    public void writeElement(java.lang.String prefix, XmlWriter writer, java.lang.String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Attr<s>: <table:structure-protected> and <table:protection-key>.
        if (structureProtected != false)
            writer.writeAttributeString("table:structure-protected", structureProtected ? "true" : "false");
        // A null key leaves the attribute out of the output.
        if (protectionKey != null)
            writer.writeAttributeString("table:protection-key", protectionKey);

        // Subelement <s>.
        if (trackedChanges != null)
            trackedChanges.writeElement("table", writer, "tracked-changes");

        // Variable-decls through alphabetical-index-auto-mark-file are written with the text
        // prefix; every other child uses table.
        if (variableDecls != null)
            variableDecls.writeElement("text", writer, "variable-decls");

        if (sequenceDecls != null)
            sequenceDecls.writeElement("text", writer, "sequence-decls");

        if (userFieldDecls != null)
            userFieldDecls.writeElement("text", writer, "user-field-decls");

        if (ddeConnectionDecls != null)
            ddeConnectionDecls.writeElement("text", writer, "dde-connection-decls");

        if (alphabeticalIndex != null)
            alphabeticalIndex.writeElement("text", writer, "alphabetical-index-auto-mark-file");

        if (calculationSettings != null)
            calculationSettings.writeElement("table", writer, "calculation-settings");

        if (contentValidations != null)
            contentValidations.writeElement("table", writer, "content-validations");

        // Label ranges are written through write rather than writeElement, with the same prefix
        // and name arguments.
        if (labelRanges != null)
            labelRanges.write("table", writer, "label-ranges");

        // Tables are written in list order, between label-ranges and named-expressions; an empty
        // list writes no table tags.
        for (TableElement2 table : tableList)
        {
            table.writeElement("table", writer, "table");
        }

        if (namedExpressions != null)
            namedExpressions.writeElement("table", writer, "named-expressions");

        if (databaseRanges != null)
            databaseRanges.writeElement("table", writer, "database-ranges");

        if (dataPilotTables != null)
            dataPilotTables.writeElement("table", writer, "data-pilot-tables");

        if (consolidation != null)
            consolidation.writeElement("table", writer, "consolidation");

        if (ddeLinks != null)
            ddeLinks.writeElement("table", writer, "dde-links");

        // Closes the element opened at the start, after all of its children.
        writer.writeEndElement(); // End element.
    }

    /**
     * Like every creator and setter getter here, this returns null until initCallbacks has run.
     */
    public TrackedChanges.TrackedChangesResult getTrackedChangesCreator()
    {
        return trackedChangesCreator;
    }

    public TrackedChanges.TrackedChangesAction getTrackedChangesSetter()
    {
        return trackedChangesSetter;
    }

    /**
     * Creates, stores and returns a fresh child for the caller to fill. A second call while the
     * field is set throws SystemException rather than replacing the child. Every single-valued
     * create method below follows this same pattern.
     */
    private TrackedChanges createTrackedChanges()
    {
        if (trackedChanges != null)
            throw new SystemException("Only one <tracked_changes> element can be added.");

        trackedChanges = new TrackedChanges();
        return trackedChanges;
    }

    /**
     * Replaces the child without the once-only check and accepts null, which clears it so
     * writeElement omits it. For example, two createTrackedChanges calls throw on the second, but
     * setTrackedChanges(null) between them lets the second call succeed.
     */
    private void setTrackedChanges(TrackedChanges trackedChanges)
    {
        this.trackedChanges = trackedChanges;
    }

    public VariableDeclarations.ProducerHandler getVariableDeclsCreator()
    {
        return variableDeclsCreator;
    }

    public VariableDeclarations.ApplyHandler getVariableDeclsSetter()
    {
        return variableDeclsSetter;
    }

    private VariableDeclarations createVariableDecls()
    {
        if (variableDecls != null)
            throw new SystemException("Only one <variable_decls> element can be added.");

        variableDecls = new VariableDeclarations();
        return variableDecls;
    }

    private void setVariableDecls(VariableDeclarations variableDecls)
    {
        this.variableDecls = variableDecls;
    }

    public SequenceDecls.SequenceDeclsFactory getSequenceDeclsCreator()
    {
        return sequenceDeclsCreator;
    }

    public SequenceDecls.SequenceDeclsConsumer getSequenceDeclsSetter()
    {
        return sequenceDeclsSetter;
    }

    private SequenceDecls createSequenceDecls()
    {
        if (sequenceDecls != null)
            throw new SystemException("Only one <sequence_decls> element can be added.");

        sequenceDecls = new SequenceDecls();
        return sequenceDecls;
    }

    private void setSequenceDecls(SequenceDecls sequenceDecls)
    {
        this.sequenceDecls = sequenceDecls;
    }

    public UserFieldDecls.UserFieldDeclsFactory getUserFieldDeclsCreator()
    {
        return userFieldDeclsCreator;
    }

    public UserFieldDecls.UserFieldDeclsSetter getUserFieldDeclsSetter()
    {
        return userFieldDeclsSetter;
    }

    private UserFieldDecls createUserFieldDecls()
    {
        if (userFieldDecls != null)
            throw new SystemException("Only one <user_field_decls> element can be added.");

        userFieldDecls = new UserFieldDecls();
        return userFieldDecls;
    }

    private void setUserFieldDecls(UserFieldDecls userFieldDecls)
    {
        this.userFieldDecls = userFieldDecls;
    }

    public DdeConnectionDecls.DdeConnectionDeclsFactory getDdeConnectionDeclsCreator()
    {
        return ddeConnectionDeclsCreator;
    }

    public DdeConnectionDecls.DdeConnectionDeclsSetter getDdeConnectionDeclsSetter()
    {
        return ddeConnectionDeclsSetter;
    }

    /**
     * Same once-only rule as the other creators: it throws SystemException if a child is already
     * stored.
     */
    private DdeConnectionDecls createDdeConnectionDecls()
    {
        if (ddeConnectionDecls != null)
            throw new SystemException("Only one <dde_connection_decls> element can be added.");

        ddeConnectionDecls = new DdeConnectionDecls();
        return ddeConnectionDecls;
    }

    private void setDdeConnectionDecls(DdeConnectionDecls ddeConnectionDecls)
    {
        this.ddeConnectionDecls = ddeConnectionDecls;
    }

    public XLinkElement.XLinkElementFactory getAlphabeticalIndexCreator()
    {
        return alphabeticalIndexCreator;
    }

    public XLinkElement.XLinkElementAction getAlphabeticalIndexSetter()
    {
        return alphabeticalIndexSetter;
    }

    private XLinkElement createAlphabeticalIndex()
    {
        if (alphabeticalIndex != null)
            throw new SystemException("Only one <alphabetical_index_auto_mark_file> element can be added.");

        alphabeticalIndex = new XLinkElement();
        return alphabeticalIndex;
    }

    private void setAlphabeticalIndex(XLinkElement alphabeticalIndex)
    {
        this.alphabeticalIndex = alphabeticalIndex;
    }

    public CalculationSettings.Producer getCalculationSettingsCreator()
    {
        return calculationSettingsCreator;
    }

    public CalculationSettings.Action getCalculationSettingsSetter()
    {
        return calculationSettingsSetter;
    }

    private CalculationSettings createCalculationSettings()
    {
        if (calculationSettings != null)
            throw new SystemException("Only one <calculation_settings> element can be added.");

        calculationSettings = new CalculationSettings();
        return calculationSettings;
    }

    private void setCalculationSettings(CalculationSettings calculationSettings)
    {
        this.calculationSettings = calculationSettings;
    }

    public ContentValidations.Factory getContentValidationsCreator()
    {
        return contentValidationsCreator;
    }

    public ContentValidations.Callback getContentValidationsSetter()
    {
        return contentValidationsSetter;
    }

    private ContentValidations createContentValidations()
    {
        if (contentValidations != null)
            throw new SystemException("Only one <content_validations> element can be added.");

        contentValidations = new ContentValidations();
        return contentValidations;
    }

    private void setContentValidations(ContentValidations contentValidations)
    {
        this.contentValidations = contentValidations;
    }

    public LabelRanges.Supplier getLabelRangesCreator()
    {
        return labelRangesCreator;
    }

    public LabelRanges.Applier getLabelRangesSetter()
    {
        return labelRangesSetter;
    }

    /**
     * Throws if label ranges are already present, whether they were read from XML, set directly or
     * created earlier.
     */
    private LabelRanges createLabelRanges()
    {
        if (labelRanges != null)
            throw new SystemException("Only one <label_ranges> element can be added.");

        labelRanges = new LabelRanges();
        return labelRanges;
    }

    private void setLabelRanges(LabelRanges labelRanges)
    {
        this.labelRanges = labelRanges;
    }

    public TableElement2.TableFactory getTableCreator()
    {
        return tableCreator;
    }

    public TableElement2.TableConsumer getTableSetter()
    {
        return tableSetter;
    }

    /**
     * Has no limit: each call appends a new empty table and returns it, so three calls add three
     * tables at the end of the list.
     */
    private TableElement2 createTable()
    {
        TableElement2 table = new TableElement2();
        tableList.addItem(table);
        return table;
    }

    /**
     * Appends after any existing tables; no null or duplicate check is made here.
     */
    private void addTable(TableElement2 table)
    {
        tableList.addItem(table);
    }

    public NamedExpressions.Supplier getNamedExpressionsCreator()
    {
        return namedExpressionsCreator;
    }

    public NamedExpressions.Applier getNamedExpressionsSetter()
    {
        return namedExpressionsSetter;
    }

    private NamedExpressions createNamedExpressions()
    {
        if (namedExpressions != null)
            throw new SystemException("Only one <named_expressions> element can be added.");

        namedExpressions = new NamedExpressions();
        return namedExpressions;
    }

    private void setNamedExpressions(NamedExpressions namedExpressions)
    {
        this.namedExpressions = namedExpressions;
    }

    public DatabaseRangeElement.RangeFactory getDatabaseRangesCreator()
    {
        return databaseRangesCreator;
    }

    public DatabaseRangeElement.RangeHandler getDatabaseRangesSetter()
    {
        return databaseRangesSetter;
    }

    private DatabaseRangeElement createDatabaseRanges()
    {
        if (databaseRanges != null)
            throw new SystemException("Only one <database_ranges> element can be added.");

        databaseRanges = new DatabaseRangeElement();
        return databaseRanges;
    }

    private void setDatabaseRanges(DatabaseRangeElement databaseRanges)
    {
        this.databaseRanges = databaseRanges;
    }

    public DataPilotTables.TablesCreator getDataPilotTablesCreator()
    {
        return dataPilotTablesCreator;
    }

    public DataPilotTables.TablesUpdater getDataPilotTablesSetter()
    {
        return dataPilotTablesSetter;
    }

    private DataPilotTables createDataPilotTables()
    {
        if (dataPilotTables != null)
            throw new SystemException("Only one <data_pilot_tables> element can be added.");

        dataPilotTables = new DataPilotTables();
        return dataPilotTables;
    }

    private void setDataPilotTables(DataPilotTables dataPilotTables)
    {
        this.dataPilotTables = dataPilotTables;
    }

    public DataPilotTable.DataPilotTableSupplier getConsolidationCreator()
    {
        return consolidationCreator;
    }

    public DataPilotTable.DataPilotTableConsumer getConsolidationSetter()
    {
        return consolidationSetter;
    }

    /**
     * Once-only like the other creators; the new consolidation child is an empty DataPilotTable.
     */
    private DataPilotTable createConsolidation()
    {
        if (consolidation != null)
            throw new SystemException("Only one <consolidation> element can be added.");

        consolidation = new DataPilotTable();
        return consolidation;
    }

    private void setConsolidation(DataPilotTable consolidation)
    {
        this.consolidation = consolidation;
    }

    public DdeLinks.LinkFactoryTask getDdeLinksCreator()
    {
        return ddeLinksCreator;
    }

    public DdeLinks.LinkApplyTask getDdeLinksSetter()
    {
        return ddeLinksSetter;
    }

    /**
     * Last of the once-only creators; it follows the same throw-if-present rule.
     */
    private DdeLinks createDdeLinks()
    {
        if (ddeLinks != null)
            throw new SystemException("Only one <dde_links> element can be added.");

        ddeLinks = new DdeLinks();
        return ddeLinks;
    }

    private void setDdeLinks(DdeLinks ddeLinks)
    {
        this.ddeLinks = ddeLinks;
    }

    /**
     * <p>
     * Whether the structure of this table is protected.
     *
     * @return {@code boolean} value.
     */
    public boolean isStructureProtected()
    {
        // Reflects either the parsed attribute or the last value set, and is false after reset.
        return structureProtected;
    }

    /*
     * Whether the structure of this table is protected.
     *
     * @param structureProtected {@code boolean} value.
     */
    public void setStructureProtected(boolean structureProtected)
    {
        // Setting false makes writeElement leave the attribute out entirely instead of writing the
        // value false.
        this.structureProtected = structureProtected;
    }

    /**
     * <p>
     * The protection key.
     *
     * @return {@link java.lang.String}.
     */
    public String getProtectionKey()
    {
        return protectionKey;
    }

    /*
     * The protection key.
     *
     * @param protectionKey {@link java.lang.String}.
     */
    public void setProtectionKey(String protectionKey)
    {
        // Setting null removes the attribute from the output.
        this.protectionKey = protectionKey;
    }

    /**
     * @return {@link TrackedChanges}.
     * @see #setTrackedChanges(TrackedChanges)
     */
    public TrackedChanges getTrackedChanges()
    {
        return trackedChanges;
    }

    /**
     * @return {@link VariableDeclarations}.
     * @see #setVariableDecls(VariableDeclarations)
     */
    public VariableDeclarations getVariableDecls()
    {
        return variableDecls;
    }

    /**
     * @return {@link SequenceDecls}.
     * @see #setSequenceDecls(SequenceDecls)
     */
    public SequenceDecls getSequenceDecls()
    {
        return sequenceDecls;
    }

    /**
     * @return {@link UserFieldDecls}.
     * @see #setUserFieldDecls(UserFieldDecls)
     */
    public UserFieldDecls getUserFieldDecls()
    {
        return userFieldDecls;
    }

    /**
     * @return {@link DdeConnectionDecls}.
     * @see #setDdeConnectionDecls(DdeConnectionDecls)
     */
    public DdeConnectionDecls getDdeConnectionDecls()
    {
        return ddeConnectionDecls;
    }

    /**
     * @return {@link XLinkElement}.
     * @see #setAlphabeticalIndex(XLinkElement)
     */
    public XLinkElement getAlphabeticalIndex()
    {
        return alphabeticalIndex;
    }

    /**
     * @return {@link CalculationSettings}.
     * @see #setCalculationSettings(CalculationSettings)
     */
    public CalculationSettings getCalculationSettings()
    {
        return calculationSettings;
    }

    /**
     * @return {@link ContentValidations}.
     * @see #setContentValidations(ContentValidations)
     */
    public ContentValidations getContentValidations()
    {
        return contentValidations;
    }

    /**
     * @return {@link LabelRanges}.
     * @see #setLabelRanges(LabelRanges)
     */
    public LabelRanges getLabelRanges()
    {
        return labelRanges;
    }

    /**
     * @return array of {@link TableElement2}.
     * @see #addTable(TableElement2)
     */
    public TableElement2[] getTables()
    {
        // Builds an array from tableList in insertion order, for read-only access to the tables.
        return tableList.toArray(new TableElement2[0]);
    }

    /**
     * @return {@link NamedExpressions}.
     * @see #setNamedExpressions(NamedExpressions)
     */
    public NamedExpressions getNamedExpressions()
    {
        return namedExpressions;
    }

    /**
     * @return {@link DatabaseRangeElement}.
     * @see #setDatabaseRanges(DatabaseRangeElement)
     */
    public DatabaseRangeElement getDatabaseRanges()
    {
        return databaseRanges;
    }

    /**
     * @return {@link DataPilotTables}.
     * @see #setDataPilotTables(DataPilotTables)
     */
    public DataPilotTables getDataPilotTables()
    {
        return dataPilotTables;
    }

    /**
     * @return {@link DataPilotTable}.
     * @see #setConsolidation(DataPilotTable)
     */
    public DataPilotTable getConsolidation()
    {
        return consolidation;
    }

    /**
     * @return {@link DdeLinks}.
     * @see #setDdeLinks(DdeLinks)
     */
    public DdeLinks getDdeLinks()
    {
        return ddeLinks;
    }

    /**
     * <p>
     * Callback that receives a {@code TableSettings} element.
     */
    public static abstract class ElementConsumer extends MulticastDelegate
    {
        /**
         * @param element The {@code TableSettings} element.
         */
        public abstract void apply(TableSettings element);

        /**
         * Starts apply(element) through AsyncInvoker.beginInvoke with the given context and tag.
         * It returns the handle that complete expects, and element is captured as final for the
         * anonymous call.
         */
        public final AsyncResult dispatch(final TableSettings element, StreamContext context, Object invokeTag)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, invokeTag)
            {
                @Override
                public void invoke()
                {
                    ElementConsumer.this.apply(element);
                }
            });
        }

        /**
         * Ends the call that dispatch began; it must receive the AsyncResult that dispatch
         * returned.
         */
        public final void complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * <p>
     * Callback that receives a {@code TableSettings} element.
     */
    public static abstract class ElementVisitor extends MulticastDelegate
    {
        /**
         * @param element The {@code TableSettings} element.
         */
        public abstract void apply(TableSettings element);

        /**
         * Same dispatch and complete pair as ElementConsumer, built around the same abstract apply
         * signature.
         */
        public final AsyncResult dispatch(final TableSettings element, StreamContext context, Object invokeTag)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, invokeTag)
            {
                @Override
                public void invoke()
                {
                    ElementVisitor.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * <p>
     * Callback that produces a {@code TableSettings} element.
     */
    public static abstract class ResultHandler extends MulticastDelegate
    {
        /**
         * @return The {@code TableSettings} element.
         */
        public abstract TableSettings compute();

        /**
         * Runs compute inside the asynchronous call and stores its value with pushResult, so that
         * complete can read it back.
         */
        public final AsyncResult dispatch(StreamContext context, Object invokeTag)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, invokeTag)
            {
                @Override
                public void invoke()
                {
                    ResultHandler.this.pushResult(ResultHandler.this.compute());
                }
            });
        }

        /**
         * Calls endInvoke first, then reads the value stored by pushResult through peekResult and
         * casts it back to TableSettings.
         */
        public final TableSettings complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (TableSettings) peekResult();
        }
    }

    /**
     * A name's position in this list is the switch index used by readElement and parseAttributes:
     * 0 to 14 are child local names, and 15 and 16 are prefixed attribute names. Inserting or
     * reordering entries changes which case runs; for example, reading a table child yields index
     * 9 and appends it to tableList.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
            "tracked-changes", "variable-decls", "sequence-decls", "user-field-decls",
            "dde-connection-decls", "alphabetical-index-auto-mark-file", "calculation-settings", "content-validations",
            "label-ranges", "table", "named-expressions", "database-ranges",
            "data-pilot-tables", "consolidation", "dde-links", "table:structure-protected",
            "table:protection-key");
    public static final boolean IS_ENABLED = false;

}
