/*
 * Holds the children of an ODF body element as typed fields plus a page list, reading them from an
 * XmlReader and writing them back with an XmlWriter. readElement walks the child elements, looks
 * each local name up in ELEMENT_NAMES, and either builds the matching child from the reader or
 * skips it. writeElement emits the stored children in a fixed order with their namespace prefixes.
 * For building a body in code, initCallbacks creates a producer and an applier for each child
 * kind. Producers create a child and refuse a second one, appliers overwrite without checks, and
 * the page pair appends instead. The pages list exists only after reset has run, and the page case
 * in readElement, createPage, addPage, getPages and writeElement all dereference it.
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
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * Each singleton field stays null until it is read, produced or applied, and a null field is left
 * out of the written output.
 */
public class DrawingBody extends ElementBase2
{

    // <variable_decls>:?
    private VariableDeclarations variableDecls;

    // <sequence_decls>:?
    private SequenceDecls sequenceDecls;

    // <user_field_decls>:?
    private UserFieldDecls userFieldDecls;

    // <dde_connection_decls>:?
    private DdeConnectionDecls ddeConnectionDecls;

    // <alphabetical_index_auto_mark_file>:?
    private XLinkElement alphabeticalIndex;

    // <table:calculation-settings>:?
    private CalculationSettings calculationSettings;

    // <table:content-validations>:?
    private ContentValidations contentValidations;

    // <table:label-ranges>:?
    private LabelRanges labelRanges;

    // <draw:page>:0..*
    private List<PageElement> pages;

    // <table:named-expressions>:?
    private NamedExpressions namedExpressions;

    // <table:database-ranges>:?
    private DatabaseRangeElement databaseRanges;

    // <table:data-pilot-tables>:?
    private DataPilotTables dataPilotTables;

    // <table:consolidation>:?
    private DataPilotTable consolidation;

    // <table:dde-links>:?
    private DdeLinks ddeLinks;

    /**
     * Each child kind has a producer/applier pair here. initCallbacks fills the pair in and the
     * matching getters hand it out. Both objects call back into this instance, so using them
     * changes this body's fields rather than anything standalone.
     */
    private com.aspose.slides.odf.VariableDeclarations.ProducerHandler variableDeclsProducer;
    private com.aspose.slides.odf.VariableDeclarations.ApplyHandler variableDeclsApplier;

    private com.aspose.slides.odf.SequenceDecls.SequenceDeclsFactory sequenceDeclsProducer;
    private com.aspose.slides.odf.SequenceDecls.SequenceDeclsConsumer sequenceDeclsApplier;

    private com.aspose.slides.odf.UserFieldDecls.UserFieldDeclsFactory userFieldDeclsProducer;
    private com.aspose.slides.odf.UserFieldDecls.UserFieldDeclsSetter userFieldDeclsApplier;

    private com.aspose.slides.odf.DdeConnectionDecls.DdeConnectionDeclsFactory ddeConnectionDeclsProducer;
    private com.aspose.slides.odf.DdeConnectionDecls.DdeConnectionDeclsSetter ddeConnectionDeclsApplier;

    private com.aspose.slides.odf.XLinkElement.XLinkElementFactory alphabeticalIndexProducer;
    private com.aspose.slides.odf.XLinkElement.XLinkElementAction alphabeticalIndexApplier;

    private com.aspose.slides.odf.CalculationSettings.Producer calculationSettingsProducer;
    private com.aspose.slides.odf.CalculationSettings.Action calculationSettingsApplier;

    private com.aspose.slides.odf.ContentValidations.Factory contentValidationsProducer;
    private com.aspose.slides.odf.ContentValidations.Callback contentValidationsApplier;

    private com.aspose.slides.odf.LabelRanges.Supplier labelRangesProducer;
    private com.aspose.slides.odf.LabelRanges.Applier labelRangesApplier;

    /**
     * Unlike the other pairs, both page callbacks append to pages, so neither one limits how many
     * pages the body holds.
     */
    private com.aspose.slides.odf.PageElement.PageFactory pageProducer;
    private com.aspose.slides.odf.PageElement.PageConsumer pageConsumer;

    private com.aspose.slides.odf.NamedExpressions.Supplier namedExpressionsProducer;
    private com.aspose.slides.odf.NamedExpressions.Applier namedExpressionsApplier;

    private com.aspose.slides.odf.DatabaseRangeElement.RangeFactory databaseRangesProducer;
    private com.aspose.slides.odf.DatabaseRangeElement.RangeHandler databaseRangesApplier;

    private com.aspose.slides.odf.DataPilotTables.TablesCreator dataPilotTablesProducer;
    private com.aspose.slides.odf.DataPilotTables.TablesUpdater dataPilotTablesApplier;

    private com.aspose.slides.odf.DataPilotTable.DataPilotTableSupplier consolidationProducer;
    private com.aspose.slides.odf.DataPilotTable.DataPilotTableConsumer consolidationApplier;

    private com.aspose.slides.odf.DdeLinks.LinkFactoryTask ddeLinksProducer;
    private com.aspose.slides.odf.DdeLinks.LinkApplyTask ddeLinksApplier;

    @Override
    protected void readElement(final XmlReader reader)
    {
        // The name is saved before anything else is read, because the reader moves on as children
        // are consumed. It is the value the loop compares closing tags against.
        final String elementName = reader.getName();
        parseAttributes(reader);
        // An empty element such as a self-closing tag has no closing tag to stop the loop. The
        // method returns here with every field left as it was.
        if (reader.isEmptyElement())
        {
            return;
        }

        // justStarted is set only after skip(). On the next pass the loop then tests only that the
        // reader is not at end of file and does not consult hasMoreContent, so the node that
        // skip() left the reader on is examined as is. Every pass clears the flag again.
        boolean justStarted = false;
        while ((justStarted && !reader.isEof()) || reader.hasMoreContent())
        {
            justStarted = false;

            // 15: closing tag of this element
            if (reader.getEventType() == 15 && StringHelper.equals(reader.getName(), elementName))
            {
                // All done
                break;
            }

            // 1: start of a child element
            if (reader.getEventType() == 1)
            {
                // The local name alone is looked up, with no prefix. The case numbers are
                // positions in ELEMENT_NAMES, so reordering that list changes which branch runs;
                // for example, "page" is entry 8 and reaches the page branch. A result outside
                // 0..13 goes to default.
                switch (ELEMENT_NAMES.indexOf(reader.getName()))
                {
                    // <variable_decls>
                    case 0:
                    {
                        // A second occurrence of any singleton child replaces the first, since
                        // each case only assigns its field. Only pages keeps every occurrence.
                        variableDecls = new VariableDeclarations(reader);
                        break;
                    }
                    // <sequence_decls>
                    case 1:
                    {
                        sequenceDecls = new SequenceDecls(reader);
                        break;
                    }
                    // <user_field_decls>
                    case 2:
                    {
                        userFieldDecls = new UserFieldDecls(reader);
                        break;
                    }
                    // <dde_connection_decls>
                    case 3:
                    {
                        ddeConnectionDecls = new DdeConnectionDecls(reader);
                        break;
                    }
                    // <alphabetical_index_auto_mark_file>
                    case 4:
                    {
                        alphabeticalIndex = new XLinkElement(reader);
                        break;
                    }
                    // <calculation_settings>
                    case 5:
                    {
                        calculationSettings = new CalculationSettings(reader);
                        break;
                    }
                    // <content_validations>
                    case 6:
                    {
                        contentValidations = new ContentValidations(reader);
                        break;
                    }
                    // <label_ranges>
                    case 7:
                    {
                        labelRanges = new LabelRanges(reader);
                        break;
                    }
                    // <page>
                    case 8:
                    {
                        // Pages are appended in document order, so three page children end up at
                        // positions 0, 1 and 2 in the order they were read.
                        final PageElement e = new PageElement(reader);
                        pages.addItem(e);
                        break;
                    }
                    // <named_expressions>
                    case 9:
                    {
                        namedExpressions = new NamedExpressions(reader);
                        break;
                    }
                    // <database_ranges>
                    case 10:
                    {
                        databaseRanges = new DatabaseRangeElement(reader);
                        break;
                    }
                    // <data_pilot_tables>
                    case 11:
                    {
                        dataPilotTables = new DataPilotTables(reader);
                        break;
                    }
                    // <consolidation>
                    case 12:
                    {
                        consolidation = new DataPilotTable(reader);
                        break;
                    }
                    // <dde_links>
                    case 13:
                    {
                        ddeLinks = new DdeLinks(reader);
                        break;
                    }
                    default:
                    {
                        // Unlisted children, for example an element named "foo", are passed over
                        // whole rather than stored, so they are not present when the body is
                        // written again.
                        reader.skip();
                        justStarted = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Reads nothing, since this element has no attributes of its own, but readElement still calls
     * it before checking for children.
     */
    private void parseAttributes(XmlReader reader)
    {
    }

    /**
     * Builds the body from the reader through the ElementBase2 constructor; readElement is not
     * called directly here.
     */
    public DrawingBody(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Takes no reader, so nothing is read. Children can then be added only through the producer
     * and applier callbacks; otherwise they stay null.
     */
    public DrawingBody()
    {

    }

    @Override
    protected void reset()
    {
        // pages starts as a fresh empty list here. This method does not clear the singleton
        // fields.
        pages = new List<PageElement>();
    }

    @Override
    protected void initCallbacks()
    {
        // Each producer forwards to a private create method and each applier to a private set
        // method. Callers outside this class reach those private methods only through these
        // objects.
        variableDeclsProducer = new com.aspose.slides.odf.VariableDeclarations.ProducerHandler()
        {
            @Override
            public VariableDeclarations produce()
            {
                return createVariableDecls();
            }
        };
        variableDeclsApplier = new com.aspose.slides.odf.VariableDeclarations.ApplyHandler()
        {
            @Override
            public void apply(VariableDeclarations value)
            {
                setVariableDecls(value);
            }
        };

        // The sequence pair keeps the same split: producing refuses a second instance, while
        // applying replaces whatever is stored.
        sequenceDeclsProducer = new com.aspose.slides.odf.SequenceDecls.SequenceDeclsFactory()
        {
            @Override
            public SequenceDecls create()
            {
                return createSequenceDecls();
            }
        };
        sequenceDeclsApplier = new com.aspose.slides.odf.SequenceDecls.SequenceDeclsConsumer()
        {
            @Override
            public void apply(SequenceDecls value)
            {
                setSequenceDecls(value);
            }
        };

        userFieldDeclsProducer = new com.aspose.slides.odf.UserFieldDecls.UserFieldDeclsFactory()
        {
            @Override
            public UserFieldDecls create()
            {
                return createUserFieldDecls();
            }
        };
        userFieldDeclsApplier = new com.aspose.slides.odf.UserFieldDecls.UserFieldDeclsSetter()
        {
            @Override
            public void apply(UserFieldDecls value)
            {
                setUserFieldDecls(value);
            }
        };

        ddeConnectionDeclsProducer = new com.aspose.slides.odf.DdeConnectionDecls.DdeConnectionDeclsFactory()
        {
            @Override
            public DdeConnectionDecls create()
            {
                return createDdeConnectionDecls();
            }
        };
        ddeConnectionDeclsApplier = new com.aspose.slides.odf.DdeConnectionDecls.DdeConnectionDeclsSetter()
        {
            @Override
            public void apply(DdeConnectionDecls value)
            {
                setDdeConnectionDecls(value);
            }
        };

        alphabeticalIndexProducer = new com.aspose.slides.odf.XLinkElement.XLinkElementFactory()
        {
            @Override
            public XLinkElement run()
            {
                return createAlphabeticalIndex();
            }
        };

        alphabeticalIndexApplier = new com.aspose.slides.odf.XLinkElement.XLinkElementAction()
        {
            @Override
            public void run(XLinkElement value)
            {
                setAlphabeticalIndex(value);
            }
        };

        calculationSettingsProducer = new com.aspose.slides.odf.CalculationSettings.Producer()
        {
            @Override
            public CalculationSettings invoke()
            {
                return createCalculationSettings();
            }
        };

        calculationSettingsApplier = new com.aspose.slides.odf.CalculationSettings.Action()
        {
            @Override
            public void invoke(CalculationSettings value)
            {
                setCalculationSettings(value);
            }
        };

        contentValidationsProducer = new com.aspose.slides.odf.ContentValidations.Factory()
        {
            @Override
            public ContentValidations invoke()
            {
                return createContentValidations();
            }
        };

        contentValidationsApplier = new com.aspose.slides.odf.ContentValidations.Callback()
        {
            @Override
            public void invoke(ContentValidations value)
            {
                setContentValidations(value);
            }
        };

        labelRangesProducer = new com.aspose.slides.odf.LabelRanges.Supplier()
        {
            @Override
            public LabelRanges create()
            {
                return createLabelRanges();
            }
        };

        labelRangesApplier = new com.aspose.slides.odf.LabelRanges.Applier()
        {
            @Override
            public void apply(LabelRanges value)
            {
                setLabelRanges(value);
            }
        };

        // The page producer both creates and appends, so the caller receives a page that already
        // sits at the end of pages.
        pageProducer = new com.aspose.slides.odf.PageElement.PageFactory()
        {
            @Override
            public PageElement invoke()
            {
                return createPage();
            }
        };

        // The page consumer appends rather than replacing, matching how readElement stores pages.
        pageConsumer = new com.aspose.slides.odf.PageElement.PageConsumer()
        {
            @Override
            public void apply(PageElement value)
            {
                addPage(value);
            }
        };

        namedExpressionsProducer = new com.aspose.slides.odf.NamedExpressions.Supplier()
        {
            @Override
            public NamedExpressions create()
            {
                return createNamedExpressions();
            }
        };

        namedExpressionsApplier = new com.aspose.slides.odf.NamedExpressions.Applier()
        {
            @Override
            public void apply(NamedExpressions value)
            {
                setNamedExpressions(value);
            }
        };

        databaseRangesProducer = new com.aspose.slides.odf.DatabaseRangeElement.RangeFactory()
        {
            @Override
            public DatabaseRangeElement create()
            {
                return createDatabaseRanges();
            }
        };

        databaseRangesApplier = new com.aspose.slides.odf.DatabaseRangeElement.RangeHandler()
        {
            @Override
            public void run(DatabaseRangeElement value)
            {
                setDatabaseRanges(value);
            }
        };

        dataPilotTablesProducer = new com.aspose.slides.odf.DataPilotTables.TablesCreator()
        {
            @Override
            public DataPilotTables create()
            {
                return createDataPilotTables();
            }
        };

        dataPilotTablesApplier = new com.aspose.slides.odf.DataPilotTables.TablesUpdater()
        {
            @Override
            public void apply(DataPilotTables value)
            {
                setDataPilotTables(value);
            }
        };

        consolidationProducer = new com.aspose.slides.odf.DataPilotTable.DataPilotTableSupplier()
        {
            @Override
            public DataPilotTable compute()
            {
                return createConsolidation();
            }
        };

        consolidationApplier = new com.aspose.slides.odf.DataPilotTable.DataPilotTableConsumer()
        {
            @Override
            public void execute(DataPilotTable value)
            {
                setConsolidation(value);
            }
        };

        ddeLinksProducer = new com.aspose.slides.odf.DdeLinks.LinkFactoryTask()
        {
            @Override
            public DdeLinks create()
            {
                return createDdeLinks();
            }
        };

        ddeLinksApplier = new com.aspose.slides.odf.DdeLinks.LinkApplyTask()
        {
            @Override
            public void apply(DdeLinks value)
            {
                setDdeLinks(value);
            }
        };
    }

    /**
     * Nothing is left to finalise after reading, because every child is stored as soon as its case
     * in readElement runs.
     */
    @Override
    protected void finish()
    {

    }

    /**
     * Writes prefix:elementName, then its children in a fixed order that does not depend on the
     * order they were read. The text declarations and the auto-mark file come first, then
     * calculation settings, validations and label ranges, then every page, then the remaining
     * table children. For example, a body holding only calculation settings and two pages writes
     * one table:calculation-settings element followed by two draw:page elements.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName)
    {
        // The namespace URI argument is null; only the prefix and name are passed.
        writer.writeStartElement(prefix, elementName, null);

        if (variableDecls !=null)
        {
            variableDecls.writeElement("text", writer, "variable-decls");
        }
        if (sequenceDecls !=null)
        {
            sequenceDecls.writeElement("text", writer, "sequence-decls");
        }
        if (userFieldDecls !=null)
        {
            userFieldDecls.writeElement("text", writer, "user-field-decls");
        }
        if (ddeConnectionDecls !=null)
        {
            ddeConnectionDecls.writeElement("text", writer, "dde-connection-decls");
        }
        if (alphabeticalIndex !=null)
        {
            alphabeticalIndex.writeElement("text", writer, "alphabetical-index-auto-mark-file");
        }
        if (calculationSettings !=null)
        {
            calculationSettings.writeElement("table", writer, "calculation-settings");
        }
        if (contentValidations !=null)
        {
            contentValidations.writeElement("table", writer, "content-validations");
        }
        if (labelRanges !=null)
        {
            // Label ranges are written through write(), not writeElement(), with the same prefix,
            // writer and name arguments.
            labelRanges.write("table", writer, "label-ranges");
        }
        
        // An empty pages list writes no draw:page elements. pages must not be null here, so reset
        // must have run before writing.
        for(final PageElement page : pages)
        {
            page.writeElement("draw", writer, "page");
        }
        
        if (namedExpressions !=null)
        {
            namedExpressions.writeElement("table", writer, "named-expressions");
        }
        if (databaseRanges !=null)
        {
            databaseRanges.writeElement("table", writer, "database-ranges");
        }
        if (dataPilotTables !=null)
        {
            dataPilotTables.writeElement("table", writer, "data-pilot-tables");
        }
        if (consolidation !=null)
        {
            consolidation.writeElement("table", writer, "consolidation");
        }
        if (ddeLinks !=null)
        {
            ddeLinks.writeElement("table", writer, "dde-links");
        }

        // Closes the element opened above. The start/end pair stays balanced even when every child
        // is null, which gives an element with no content.
        writer.writeEndElement();
    }

    /**
     * Returns the same producer object on every call, so two produce() calls through it throw on
     * the second one.
     */
    public com.aspose.slides.odf.VariableDeclarations.ProducerHandler getVariableDeclsProducer()
    {
        return variableDeclsProducer;
    } 

    public com.aspose.slides.odf.VariableDeclarations.ApplyHandler getVariableDeclsApplier()
    {
        return variableDeclsApplier;
    } 

    /**
     * Throws on a second call rather than replacing, so a producer gives out exactly one
     * VariableDeclarations. The assignment expression stores the new instance and returns it in
     * one step.
     */
    private VariableDeclarations createVariableDecls()
    {
        if (variableDecls != null)
        {
            throw new SystemException("Only one <variable_decls> element can be added.");
        }
        
        return variableDecls = new VariableDeclarations();
    }

    /**
     * Unlike the create method, this overwrites any earlier value and accepts null; a null value
     * drops the child from the written output.
     */
    private void setVariableDecls(VariableDeclarations value)
    {
        variableDecls = value;
    }

    public com.aspose.slides.odf.SequenceDecls.SequenceDeclsFactory getSequenceDeclsProducer()
    {
        return sequenceDeclsProducer;
    } 

    public com.aspose.slides.odf.SequenceDecls.SequenceDeclsConsumer getSequenceDeclsApplier()
    {
        return sequenceDeclsApplier;
    } 

    /**
     * Same one-time rule as createVariableDecls: once the field is set, a further call throws a
     * SystemException naming the element.
     */
    private SequenceDecls createSequenceDecls()
    {
        if (sequenceDecls != null)
        {
            throw new SystemException("Only one <sequence_decls> element can be added.");
        }
        
        return sequenceDecls = new SequenceDecls();
    }

    private void setSequenceDecls(SequenceDecls value)
    {
        sequenceDecls = value;
    }

    public com.aspose.slides.odf.UserFieldDecls.UserFieldDeclsFactory getUserFieldDeclsProducer()
    {
        return userFieldDeclsProducer;
    } 

    public com.aspose.slides.odf.UserFieldDecls.UserFieldDeclsSetter getUserFieldDeclsApplier()
    {
        return userFieldDeclsApplier;
    } 

    /**
     * Also throws if readElement already filled the field, not just after an earlier create call.
     */
    private UserFieldDecls createUserFieldDecls()
    {
        if (userFieldDecls != null)
        {
            throw new SystemException("Only one <user_field_decls> element can be added.");
        }
        
        return userFieldDecls = new UserFieldDecls();
    }

    private void setUserFieldDecls(UserFieldDecls value)
    {
        userFieldDecls = value;
    }

    public com.aspose.slides.odf.DdeConnectionDecls.DdeConnectionDeclsFactory getDdeConnectionDeclsProducer()
    {
        return ddeConnectionDeclsProducer;
    } 

    public com.aspose.slides.odf.DdeConnectionDecls.DdeConnectionDeclsSetter getDdeConnectionDeclsApplier()
    {
        return ddeConnectionDeclsApplier;
    } 

    /**
     * The new DdeConnectionDecls is stored before it is returned, so the caller fills in an object
     * this body already holds.
     */
    private DdeConnectionDecls createDdeConnectionDecls()
    {
        if (ddeConnectionDecls != null)
        {
            throw new SystemException("Only one <dde_connection_decls> element can be added.");
        }
        
        return ddeConnectionDecls = new DdeConnectionDecls();
    }

    private void setDdeConnectionDecls(DdeConnectionDecls value)
    {
        ddeConnectionDecls = value;
    }

    public com.aspose.slides.odf.XLinkElement.XLinkElementFactory getAlphabeticalIndexProducer()
    {
        return alphabeticalIndexProducer;
    }

    public com.aspose.slides.odf.XLinkElement.XLinkElementAction getAlphabeticalIndexApplier()
    {
        return alphabeticalIndexApplier;
    }

    /**
     * The auto-mark file is an XLinkElement; only one can exist, and this method enforces that.
     */
    private XLinkElement createAlphabeticalIndex()
    {
        if (alphabeticalIndex != null)
        {
            throw new SystemException("Only one <alphabetical_index_auto_mark_file> element can be added.");
        }

        return alphabeticalIndex = new XLinkElement();
    }

    private void setAlphabeticalIndex(XLinkElement value)
    {
        alphabeticalIndex = value;
    }

    public com.aspose.slides.odf.CalculationSettings.Producer getCalculationSettingsProducer()
    {
        return calculationSettingsProducer;
    }

    public com.aspose.slides.odf.CalculationSettings.Action getCalculationSettingsApplier()
    {
        return calculationSettingsApplier;
    }

    /**
     * For example, the first call returns a new CalculationSettings and stores it. A second call,
     * or a call after readElement has set the field, throws.
     */
    private CalculationSettings createCalculationSettings()
    {
        if (calculationSettings != null)
        {
            throw new SystemException("Only one <calculation_settings> element can be added.");
        }

        return calculationSettings = new CalculationSettings();
    }

    private void setCalculationSettings(CalculationSettings value)
    {
        calculationSettings = value;
    }

    public com.aspose.slides.odf.ContentValidations.Factory getContentValidationsProducer()
    {
        return contentValidationsProducer;
    }

    public com.aspose.slides.odf.ContentValidations.Callback getContentValidationsApplier()
    {
        return contentValidationsApplier;
    }

    /**
     * Refuses a second ContentValidations; use the applier to replace an existing one.
     */
    private ContentValidations createContentValidations()
    {
        if (contentValidations != null)
        {
            throw new SystemException("Only one <content_validations> element can be added.");
        }

        return contentValidations = new ContentValidations();
    }

    private void setContentValidations(ContentValidations value)
    {
        contentValidations = value;
    }

    public com.aspose.slides.odf.LabelRanges.Supplier getLabelRangesProducer()
    {
        return labelRangesProducer;
    }

    public com.aspose.slides.odf.LabelRanges.Applier getLabelRangesApplier()
    {
        return labelRangesApplier;
    }

    /**
     * Same check-then-create pattern; the returned LabelRanges is the stored instance, not a copy.
     */
    private LabelRanges createLabelRanges()
    {
        if (labelRanges != null)
        {
            throw new SystemException("Only one <label_ranges> element can be added.");
        }

        return labelRanges = new LabelRanges();
    }

    private void setLabelRanges(LabelRanges value)
    {
        labelRanges = value;
    }

    public com.aspose.slides.odf.PageElement.PageFactory getPageProducer()
    {
        return pageProducer;
    }

    public com.aspose.slides.odf.PageElement.PageConsumer getPageConsumer()
    {
        return pageConsumer;
    }

    /**
     * Pages have no limit: each call makes a new PageElement, appends it and returns it, so the
     * page is already in the list while the caller fills it.
     */
    private PageElement createPage()
    {
        final PageElement tmp = new PageElement();
        pages.addItem(tmp);
        return tmp;
    }

    /**
     * Appends whatever is passed without checks, so the same page added twice is written twice.
     */
    private void addPage(PageElement value)
    {
        pages.addItem(value);
    }

    public com.aspose.slides.odf.NamedExpressions.Supplier getNamedExpressionsProducer()
    {
        return namedExpressionsProducer;
    }

    public com.aspose.slides.odf.NamedExpressions.Applier getNamedExpressionsApplier()
    {
        return namedExpressionsApplier;
    }

    /**
     * One NamedExpressions per body; a repeat call throws instead of replacing the existing one.
     */
    private NamedExpressions createNamedExpressions()
    {
        if (namedExpressions != null)
        {
            throw new SystemException("Only one <named_expressions> element can be added.");
        }

        return namedExpressions = new NamedExpressions();
    }

    private void setNamedExpressions(NamedExpressions value)
    {
        namedExpressions = value;
    }

    public com.aspose.slides.odf.DatabaseRangeElement.RangeFactory getDatabaseRangesProducer()
    {
        return databaseRangesProducer;
    }

    public com.aspose.slides.odf.DatabaseRangeElement.RangeHandler getDatabaseRangesApplier()
    {
        return databaseRangesApplier;
    }

    /**
     * Creates the database-ranges child once; later calls throw until the applier sets the field
     * to null.
     */
    private DatabaseRangeElement createDatabaseRanges()
    {
        if (databaseRanges != null)
        {
            throw new SystemException("Only one <database_ranges> element can be added.");
        }

        return databaseRanges = new DatabaseRangeElement();
    }

    private void setDatabaseRanges(DatabaseRangeElement value)
    {
        databaseRanges = value;
    }

    public com.aspose.slides.odf.DataPilotTables.TablesCreator getDataPilotTablesProducer()
    {
        return dataPilotTablesProducer;
    }

    public com.aspose.slides.odf.DataPilotTables.TablesUpdater getDataPilotTablesApplier()
    {
        return dataPilotTablesApplier;
    }

    /**
     * Follows the same rule, with the SystemException message naming data_pilot_tables.
     */
    private DataPilotTables createDataPilotTables()
    {
        if (dataPilotTables != null)
        {
            throw new SystemException("Only one <data_pilot_tables> element can be added.");
        }

        return dataPilotTables = new DataPilotTables();
    }

    private void setDataPilotTables(DataPilotTables value)
    {
        dataPilotTables = value;
    }

    public com.aspose.slides.odf.DataPilotTable.DataPilotTableSupplier getConsolidationProducer()
    {
        return consolidationProducer;
    }

    public com.aspose.slides.odf.DataPilotTable.DataPilotTableConsumer getConsolidationApplier()
    {
        return consolidationApplier;
    }

    /**
     * The consolidation child is a DataPilotTable. It is created at most once through this path.
     */
    private DataPilotTable createConsolidation()
    {
        if (consolidation != null)
        {
            throw new SystemException("Only one <consolidation> element can be added.");
        }

        return consolidation = new DataPilotTable();
    }

    private void setConsolidation(DataPilotTable value)
    {
        consolidation = value;
    }

    public com.aspose.slides.odf.DdeLinks.LinkFactoryTask getDdeLinksProducer()
    {
        return ddeLinksProducer;
    }

    public com.aspose.slides.odf.DdeLinks.LinkApplyTask getDdeLinksApplier()
    {
        return ddeLinksApplier;
    }

    /**
     * The last one-time creator; after it succeeds, ddeLinks is written in the final position by
     * writeElement.
     */
    private DdeLinks createDdeLinks()
    {
        if (ddeLinks != null)
        {
            throw new SystemException("Only one <dde_links> element can be added.");
        }

        return ddeLinks = new DdeLinks();
    }

    private void setDdeLinks(DdeLinks value)
    {
        ddeLinks = value;
    }

    /**
     * Returns the stored instance itself, so changes made through it appear when the body is
     * written.
     */
    public VariableDeclarations getVariableDecls()
    {
        return variableDecls;
    }

    public SequenceDecls getSequenceDecls()
    {
        return sequenceDecls;
    }

    public UserFieldDecls getUserFieldDecls()
    {
        return userFieldDecls;
    }

    public DdeConnectionDecls getDdeConnectionDecls()
    {
        return ddeConnectionDecls;
    }

    public XLinkElement getAlphabeticalIndex()
    {
        return alphabeticalIndex;
    }

    public CalculationSettings getCalculationSettings()
    {
        return calculationSettings;
    }

    public ContentValidations getContentValidations()
    {
        return contentValidations;
    }

    public LabelRanges getLabelRanges()
    {
        return labelRanges;
    }

    /**
     * Builds an array from pages on each call instead of handing out the list, so pages are added
     * only through the producer or consumer.
     */
    public PageElement[] getPages()
    {
        return pages.toArray(new PageElement[0]);
    }

    public NamedExpressions getNamedExpressions()
    {
        return namedExpressions;
    }

    public DatabaseRangeElement getDatabaseRanges()
    {
        return databaseRanges;
    }

    public DataPilotTables getDataPilotTables()
    {
        return dataPilotTables;
    }

    public DataPilotTable getConsolidation()
    {
        return consolidation;
    }

    public DdeLinks getDdeLinks()
    {
        return ddeLinks;
    }

    /**
     * Positions here are the case numbers in readElement; for example, index 5 is
     * calculation-settings and case 5 builds CalculationSettings. The entries are bare local names
     * without prefixes.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            "variable-decls",
            "sequence-decls",
            "user-field-decls",
            "dde-connection-decls",
            "alphabetical-index-auto-mark-file",
            "calculation-settings",
            "content-validations",
            "label-ranges",
            "page",
            "named-expressions",
            "database-ranges",
            "data-pilot-tables",
            "consolidation",
            "dde-links");

    /**
     * Delegate that takes a DrawingBody and returns nothing. beginInvoke wraps the call, with
     * value captured, in an AsyncCall handed to AsyncInvoker, and endInvoke passes the handle back
     * to the same invoker.
     */
    public static abstract class Callback extends MulticastDelegate
    {
        public abstract void invoke(DrawingBody value);

        public final AsyncResult beginInvoke(final DrawingBody value, StreamContext ctx, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, obj)
            {
                @Override
                public void invoke()
                {
                    Callback.this.invoke(value);
                }
            });
        }

        public final void endInvoke(AsyncResult r) 
        { 
            AsyncInvoker.endInvoke(this, r);
        }
    }
    /**
     * Same members as Callback, but as a separate type one cannot be passed where the other is
     * expected.
     */
    public static abstract class Consumer extends MulticastDelegate
    {
        public abstract void invoke(DrawingBody value);

        public final AsyncResult beginInvoke(final DrawingBody value, StreamContext ctx, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, obj)
            {
                @Override
                public void invoke()
                {
                    Consumer.this.invoke(value);
                }
            });
        }

        public final void endInvoke(AsyncResult r) 
        { 
            AsyncInvoker.endInvoke(this, r);
        }
    }
    /**
     * Carries a DrawingBody across the asynchronous call. The wrapped call stores invoke()'s
     * result with pushResult, and endInvoke reads it back with peekResult after
     * AsyncInvoker.endInvoke, then casts it.
     */
    public static abstract class Factory extends MulticastDelegate
    {
        public abstract DrawingBody invoke();

        public final AsyncResult beginInvoke(StreamContext ctx, Object obj)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, obj)
            {
                @Override
                public void invoke()
                {
                    // The result has to be pushed here because the AsyncCall invoke method itself
                    // returns nothing.
                    Factory.this.pushResult(Factory.this.invoke());
                }
            });
        }

        public final DrawingBody endInvoke(AsyncResult r) 
        { 
            AsyncInvoker.endInvoke(this, r);
            // The cast depends on the wrapped call above having pushed a DrawingBody.
            return (DrawingBody) peekResult(); 
        }
    }
}
