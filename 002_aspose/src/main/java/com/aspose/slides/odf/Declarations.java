/*
 * Holds the declaration and settings children of one container element and moves them between XML
 * and objects in both directions. readElement walks the reader's children and dispatches each
 * local name through elementIndex to build the matching child object. writeElement emits the
 * stored children back in a fixed order that does not depend on the order they were read. To build
 * the tree in code, callers take the factory and setter objects wired up by initCallbacks:
 * factories create, store and return a new child and refuse a second one for single-valued kinds,
 * while setters overwrite or append. Header, footer and date-time declarations and pages are kept
 * in ordered lists; every other child is a single nullable field.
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
 * When the input holds the same single-valued child twice, readElement keeps only the last one,
 * because each case there assigns its field directly. The one-instance check in the create methods
 * does not apply to parsing.
 */
public class Declarations extends ElementBase2 {
    /**
     * Single-valued children. Each stays null until it is read, created or set, and writeElement
     * leaves out any that is null.
     */
    private VariableDeclarations variableDecls;
    private SequenceDecls sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private XLinkElement alphabeticalIndexDecl;
    private CalculationSettings calculationSettings;
    private ContentValidations contentValidations;
    private LabelRanges labelRanges;
    /**
     * Header, footer and date-time declarations, in read or add order. Each entry is a
     * StyleAttribute whose name is the element's local name and whose value is the parsed element;
     * writeElement relies on that name to pick the cast back.
     */
    private List<StyleAttribute> declarations;
    /**
     * Pages in read or add order; any number may be held, and writeElement emits them in this
     * order.
     */
    private List<PageElement> pages;
    private PresentationSettings settings;
    private NamedExpressions namedExpressions;
    private DatabaseRangeElement databaseRanges;
    private DataPilotTables dataPilotTables;
    private DataPilotTable consolidation;
    private DdeLinks ddeLinks;
    /**
     * Factory and setter pairs built by initCallbacks. Each one only forwards to the matching
     * private create or set method, so it acts on this instance's fields.
     */
    private VariableDeclarations.ProducerHandler variableDeclsFactory;
    private VariableDeclarations.ApplyHandler variableDeclsSetter;
    private SequenceDecls.SequenceDeclsFactory sequenceDeclsFactory;
    private SequenceDecls.SequenceDeclsConsumer sequenceDeclsSetter;
    private UserFieldDecls.UserFieldDeclsFactory userFieldDeclsFactory;
    private UserFieldDecls.UserFieldDeclsSetter userFieldDeclsSetter;
    private DdeConnectionDecls.DdeConnectionDeclsFactory ddeConnectionDeclsFactory;
    private DdeConnectionDecls.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;
    private XLinkElement.XLinkElementFactory alphabeticalIndexFactory;
    private XLinkElement.XLinkElementAction alphabeticalIndexSetter;
    private CalculationSettings.Producer calculationSettingsFactory;
    private CalculationSettings.Action calculationSettingsSetter;
    private ContentValidations.Factory contentValidationsFactory;
    private ContentValidations.Callback contentValidationsSetter;
    private LabelRanges.Supplier labelRangesFactory;
    private LabelRanges.Applier labelRangesSetter;
    /**
     * Declarations have a factory that takes the element name but no setter object; addDeclaration
     * plays the setter's part.
     */
    private StyleAttribute.StyleAttributeSource declarationFactory;
    /**
     * The page setter appends to pages instead of replacing a field, since pages is a list.
     */
    private PageElement.PageFactory pageFactory;
    private PageElement.PageConsumer pageSetter;
    private PresentationSettings.SettingsFactory settingsFactory;
    private PresentationSettings.SettingsAction settingsSetter;
    private NamedExpressions.Supplier namedExpressionsFactory;
    private NamedExpressions.Applier namedExpressionsSetter;
    private DatabaseRangeElement.RangeFactory databaseRangesFactory;
    private DatabaseRangeElement.RangeHandler databaseRangesSetter;
    private DataPilotTables.TablesCreator dataPilotTablesFactory;
    private DataPilotTables.TablesUpdater dataPilotTablesSetter;
    private DataPilotTable.DataPilotTableSupplier consolidationFactory;
    private DataPilotTable.DataPilotTableConsumer consolidationSetter;
    private DdeLinks.LinkFactoryTask ddeLinksFactory;
    private DdeLinks.LinkApplyTask ddeLinksSetter;
    /**
     * Positions in this table are relied on by readElement, writeElement and createDeclaration,
     * which switch on indexOf results: entries 8 to 10 are the three declaration kinds and 11 is
     * page. Inserting or reordering names shifts every case, and names not listed fall to the
     * default branches.
     */
    private static final NameIndex elementIndex = new NameIndex(
            "variable-decls",
            "sequence-decls",
            "user-field-decls",
            "dde-connection-decls",
            "alphabetical-index-auto-mark-file",
            "calculation-settings",
            "content-validations",
            "label-ranges",
            "header-decl",
            "footer-decl",
            "date-time-decl",
            "page",
            "settings",
            "named-expressions",
            "database-ranges",
            "data-pilot-tables",
            "consolidation",
            "dde-links");

    /**
     * Reads children until the end node that carries this element's own local name. An empty
     * element has no children and no end node to wait for, so the method returns right after
     * onParseStart.
     */
    @Override
    protected void readElement(XmlReader parser) {
        String elementName = parser.getLocalName();
        onParseStart(parser);
        if (parser.isEmpty()) {
            return;
        }

        // Set after an unknown child is skipped. The loop condition then checks isAtEnd instead of
        // calling read, so the node the reader stands on after skip is examined and not passed
        // over.
        boolean unknownElement = false;
        while ((unknownElement && !parser.isAtEnd()) || parser.read()) {
            // node type 15 with this element's name closes the element
            if (parser.getEventType() == 15 && StringHelper.equals(parser.getLocalName(), elementName)) {
                break;
            }

            // Cleared before dispatch so the next pass calls read again unless another unknown
            // child is skipped.
            unknownElement = false;
            // node type 1 opens a child element
            if (parser.getEventType() == 1) {
                // Each known child's constructor is given the reader and builds itself from it.
                // For example, a child named sequence-decls gives index 1 and fills sequenceDecls;
                // a second one later in the input replaces it without the check that
                // createSequenceDecls makes.
                switch (elementIndex.indexOf(parser.getLocalName())) {
                    case 0:
                        variableDecls = new VariableDeclarations(parser);
                        break;
                    case 1:
                        sequenceDecls = new SequenceDecls(parser);
                        break;
                    case 2:
                        userFieldDecls = new UserFieldDecls(parser);
                        break;
                    case 3:
                        ddeConnectionDecls = new DdeConnectionDecls(parser);
                        break;
                    case 4:
                        alphabeticalIndexDecl = new XLinkElement(parser);
                        break;
                    case 5:
                        calculationSettings = new CalculationSettings(parser);
                        break;
                    case 6:
                        contentValidations = new ContentValidations(parser);
                        break;
                    case 7:
                        labelRanges = new LabelRanges(parser);
                        break;
                    case 8:
                        // The three declaration kinds share one list and are wrapped with their
                        // local name, so writeElement can tell them apart and cast each value
                        // back; their order in the input is kept.
                        PresentationNameTextElement headerDecl = new PresentationNameTextElement(parser);
                        declarations.addItem(StyleAttribute.ofElement("header-decl", headerDecl));
                        break;
                    case 9:
                        PresentationNameElement footerDecl = new PresentationNameElement(parser);
                        declarations.addItem(StyleAttribute.ofElement("footer-decl", footerDecl));
                        break;
                    case 10:
                        PlaceholderElement dateTimeDecl = new PlaceholderElement(parser);
                        declarations.addItem(StyleAttribute.ofElement("date-time-decl", dateTimeDecl));
                        break;
                    case 11:
                        // Every page is appended, so repeated page children all survive, unlike
                        // the single-valued kinds.
                        PageElement page = new PageElement(parser);
                        pages.addItem(page);
                        break;
                    case 12:
                        settings = new PresentationSettings(parser);
                        break;
                    case 13:
                        namedExpressions = new NamedExpressions(parser);
                        break;
                    case 14:
                        databaseRanges = new DatabaseRangeElement(parser);
                        break;
                    case 15:
                        dataPilotTables = new DataPilotTables(parser);
                        break;
                    case 16:
                        consolidation = new DataPilotTable(parser);
                        break;
                    case 17:
                        ddeLinks = new DdeLinks(parser);
                        break;
                    default:
                        // Children with names outside elementIndex are dropped and are not written
                        // back out.
                        parser.skip();
                        unknownElement = true;
                }
            }
        }
    }

    /**
     * Called once per readElement, before the empty-element check, so it runs even for an element
     * with no content.
     */
    private void onParseStart(XmlReader parser) {
    }

    /**
     * Neither constructor sets any field itself; the lists come only from reset and the callback
     * objects only from initCallbacks.
     */
    public Declarations(XmlReader parser) {
        super(parser);
    }

    public Declarations() {
        super();
    }

    /**
     * The only place the two lists are created. readElement, createPage, addPage,
     * createDeclaration and addDeclaration all add to them without a null check, so this must have
     * run before any of those.
     */
    @Override
    protected void reset() {
        declarations = new List<StyleAttribute>();
        pages = new List<PageElement>();
    }

    /**
     * Every anonymous class here captures this instance, so a factory or setter handed out by a
     * getter keeps acting on this object's fields. Before this method runs, every callback field
     * is null and every callback getter returns null.
     */
    @Override
    protected void initCallbacks() {
        variableDeclsFactory = new VariableDeclarations.ProducerHandler() {
            @Override
            public VariableDeclarations produce() {
                return createVariableDecls();
            }
        };
        variableDeclsSetter = new VariableDeclarations.ApplyHandler() {
            @Override
            public void apply(VariableDeclarations value) {
                setVariableDecls(value);
            }
        };
        sequenceDeclsFactory = new SequenceDecls.SequenceDeclsFactory() {
            @Override
            public SequenceDecls create() {
                return createSequenceDecls();
            }
        };
        sequenceDeclsSetter = new SequenceDecls.SequenceDeclsConsumer() {
            @Override
            public void apply(SequenceDecls value) {
                setSequenceDecls(value);
            }
        };
        userFieldDeclsFactory = new UserFieldDecls.UserFieldDeclsFactory() {
            @Override
            public UserFieldDecls create() {
                return createUserFieldDecls();
            }
        };
        userFieldDeclsSetter = new UserFieldDecls.UserFieldDeclsSetter() {
            @Override
            public void apply(UserFieldDecls value) {
                setUserFieldDecls(value);
            }
        };
        ddeConnectionDeclsFactory = new DdeConnectionDecls.DdeConnectionDeclsFactory() {
            @Override
            public DdeConnectionDecls create() {
                return createDdeConnectionDecls();
            }
        };
        ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsSetter() {
            @Override
            public void apply(DdeConnectionDecls value) {
                setDdeConnectionDecls(value);
            }
        };
        alphabeticalIndexFactory = new XLinkElement.XLinkElementFactory() {
            @Override
            public XLinkElement run() {
                return createAlphabeticalIndex();
            }
        };
        alphabeticalIndexSetter = new XLinkElement.XLinkElementAction() {
            @Override
            public void run(XLinkElement value) {
                setAlphabeticalIndex(value);
            }
        };
        calculationSettingsFactory = new CalculationSettings.Producer() {
            @Override
            public CalculationSettings invoke() {
                return createCalculationSettings();
            }
        };
        calculationSettingsSetter = new CalculationSettings.Action() {
            @Override
            public void invoke(CalculationSettings value) {
                setCalculationSettings(value);
            }
        };
        contentValidationsFactory = new ContentValidations.Factory() {
            @Override
            public ContentValidations invoke() {
                return createContentValidations();
            }
        };
        contentValidationsSetter = new ContentValidations.Callback() {
            @Override
            public void invoke(ContentValidations value) {
                setContentValidations(value);
            }
        };
        labelRangesFactory = new LabelRanges.Supplier() {
            @Override
            public LabelRanges create() {
                return createLabelRanges();
            }
        };
        labelRangesSetter = new LabelRanges.Applier() {
            @Override
            public void apply(LabelRanges value) {
                setLabelRanges(value);
            }
        };
        // Passes the requested name through; createDeclaration decides which element type to build
        // and throws SystemException for a name it does not handle.
        declarationFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createDeclaration(name);
            }
        };
        pageFactory = new PageElement.PageFactory() {
            @Override
            public PageElement invoke() {
                return createPage();
            }
        };
        // Goes to addPage, which appends, so applying it several times adds several pages.
        pageSetter = new PageElement.PageConsumer() {
            @Override
            public void apply(PageElement value) {
                addPage(value);
            }
        };
        settingsFactory = new PresentationSettings.SettingsFactory() {
            @Override
            public PresentationSettings invoke() {
                return createSettings();
            }
        };
        settingsSetter = new PresentationSettings.SettingsAction() {
            @Override
            public void invoke(PresentationSettings value) {
                setSettings(value);
            }
        };
        namedExpressionsFactory = new NamedExpressions.Supplier() {
            @Override
            public NamedExpressions create() {
                return createNamedExpressions();
            }
        };
        namedExpressionsSetter = new NamedExpressions.Applier() {
            @Override
            public void apply(NamedExpressions value) {
                setNamedExpressions(value);
            }
        };
        databaseRangesFactory = new DatabaseRangeElement.RangeFactory() {
            @Override
            public DatabaseRangeElement create() {
                return createDatabaseRanges();
            }
        };
        databaseRangesSetter = new DatabaseRangeElement.RangeHandler() {
            @Override
            public void run(DatabaseRangeElement value) {
                setDatabaseRanges(value);
            }
        };
        dataPilotTablesFactory = new DataPilotTables.TablesCreator() {
            @Override
            public DataPilotTables create() {
                return createDataPilotTables();
            }
        };
        dataPilotTablesSetter = new DataPilotTables.TablesUpdater() {
            @Override
            public void apply(DataPilotTables value) {
                setDataPilotTables(value);
            }
        };
        consolidationFactory = new DataPilotTable.DataPilotTableSupplier() {
            @Override
            public DataPilotTable compute() {
                return createConsolidation();
            }
        };
        consolidationSetter = new DataPilotTable.DataPilotTableConsumer() {
            @Override
            public void execute(DataPilotTable value) {
                setConsolidation(value);
            }
        };
        ddeLinksFactory = new DdeLinks.LinkFactoryTask() {
            @Override
            public DdeLinks create() {
                return createDdeLinks();
            }
        };
        ddeLinksSetter = new DdeLinks.LinkApplyTask() {
            @Override
            public void apply(DdeLinks value) {
                setDdeLinks(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes the start tag, then the children in the fixed order set here: the text declarations,
     * the first table settings, the presentation declarations, the draw pages, then the remaining
     * table children, and finally the end tag. Null fields are left out and empty lists write
     * nothing. Each child call passes a group string such as "text" first and, third, the same
     * local name that readElement matches.
     */
    @Override
    public void writeElement(String elementName, XmlWriter writer, String nsToSkip) {
        writer.startElement(elementName, nsToSkip, null);
        if (variableDecls != null) {
            variableDecls.writeElement("text", writer, "variable-decls");
        }

        if (sequenceDecls != null) {
            sequenceDecls.writeElement("text", writer, "sequence-decls");
        }

        if (userFieldDecls != null) {
            userFieldDecls.writeElement("text", writer, "user-field-decls");
        }

        if (ddeConnectionDecls != null) {
            ddeConnectionDecls.writeElement("text", writer, "dde-connection-decls");
        }

        if (alphabeticalIndexDecl != null) {
            alphabeticalIndexDecl.writeElement("text", writer, "alphabetical-index-auto-mark-file");
        }

        if (calculationSettings != null) {
            calculationSettings.writeElement("table", writer, "calculation-settings");
        }

        if (contentValidations != null) {
            contentValidations.writeElement("table", writer, "content-validations");
        }

        // LabelRanges is written through its write method instead of writeElement, with the same
        // argument pattern.
        if (labelRanges != null) {
            labelRanges.write("table", writer, "label-ranges");
        }

        // Each entry's name picks the cast. For example, a footer-decl entry maps to index 9 and
        // is written as a PresentationNameElement under the name footer-decl. A name outside
        // indexes 8 to 10 matches no case and writes nothing, and a value whose type differs from
        // what its name implies makes the cast throw ClassCastException.
        for (StyleAttribute declaration : declarations) {
            switch (elementIndex.indexOf(declaration.getName())) {
                case 8:
                    ((PresentationNameTextElement) declaration.readValue()).writeElement("presentation", writer, declaration.getName());
                    break;
                case 9:
                    ((PresentationNameElement) declaration.readValue()).writeElement("presentation", writer, declaration.getName());
                    break;
                case 10:
                    ((PlaceholderElement) declaration.readValue()).writeElement("presentation", writer, declaration.getName());
                    break;
            }
        }

        // Pages are written in list order, each under the draw group with the local name page.
        for (PageElement page : pages) {
            page.writeElement("draw", writer, "page");
        }

        if (settings != null) {
            settings.writeElement("presentation", writer, "settings");
        }

        if (namedExpressions != null) {
            namedExpressions.writeElement("table", writer, "named-expressions");
        }

        if (databaseRanges != null) {
            databaseRanges.writeElement("table", writer, "database-ranges");
        }

        if (dataPilotTables != null) {
            dataPilotTables.writeElement("table", writer, "data-pilot-tables");
        }

        if (consolidation != null) {
            consolidation.writeElement("table", writer, "consolidation");
        }

        if (ddeLinks != null) {
            ddeLinks.writeElement("table", writer, "dde-links");
        }

        writer.endElement();
    }

    /**
     * Returns the object built in initCallbacks; calling its produce method goes to
     * createVariableDecls.
     */
    public VariableDeclarations.ProducerHandler getVariableDeclsFactory() {
        return variableDeclsFactory;
    }

    public VariableDeclarations.ApplyHandler getVariableDeclsSetter() {
        return variableDeclsSetter;
    }

    /**
     * Creates and stores a new empty child and returns it so the caller can fill it in place. A
     * second call throws SystemException because at most one may exist. Only this path checks the
     * limit: setVariableDecls and readElement overwrite without it.
     */
    private VariableDeclarations createVariableDecls() {
        if (variableDecls != null) {
            throw new SystemException("Only one <variable_decls> element can be added.");
        } else {
            variableDecls = new VariableDeclarations();
            return variableDecls;
        }
    }

    /**
     * Replaces the child unconditionally; passing null removes it from the output of writeElement.
     */
    private void setVariableDecls(VariableDeclarations variableDecl) {
        variableDecls = variableDecl;
    }

    public SequenceDecls.SequenceDeclsFactory getSequenceDeclsFactory() {
        return sequenceDeclsFactory;
    }

    public SequenceDecls.SequenceDeclsConsumer getSequenceDeclsSetter() {
        return sequenceDeclsSetter;
    }

    /**
     * Follows the same one-instance rule as createVariableDecls: the first call stores and returns
     * a new child, and any later call throws while sequenceDecls is non-null.
     */
    private SequenceDecls createSequenceDecls() {
        if (sequenceDecls != null) {
            throw new SystemException("Only one <sequence_decls> element can be added.");
        } else {
            sequenceDecls = new SequenceDecls();
            return sequenceDecls;
        }
    }

    /**
     * Overwrites with no limit check; setting null and then calling the factory again makes a
     * fresh one allowed.
     */
    private void setSequenceDecls(SequenceDecls sequenceDecl) {
        sequenceDecls = sequenceDecl;
    }

    public UserFieldDecls.UserFieldDeclsFactory getUserFieldDeclsFactory() {
        return userFieldDeclsFactory;
    }

    public UserFieldDecls.UserFieldDeclsSetter getUserFieldDeclsSetter() {
        return userFieldDeclsSetter;
    }

    /**
     * The returned object is the stored one, so filling it after this call changes what
     * writeElement emits.
     */
    private UserFieldDecls createUserFieldDecls() {
        if (userFieldDecls != null) {
            throw new SystemException("Only one <user_field_decls> element can be added.");
        } else {
            userFieldDecls = new UserFieldDecls();
            return userFieldDecls;
        }
    }

    private void setUserFieldDecls(UserFieldDecls userFieldDecl) {
        userFieldDecls = userFieldDecl;
    }

    public DdeConnectionDecls.DdeConnectionDeclsFactory getDdeConnectionDeclsFactory() {
        return ddeConnectionDeclsFactory;
    }

    public DdeConnectionDecls.DdeConnectionDeclsSetter getDdeConnectionDeclsSetter() {
        return ddeConnectionDeclsSetter;
    }

    /**
     * Throws while a child is held, whether it came from parsing, a setter or an earlier factory
     * call.
     */
    private DdeConnectionDecls createDdeConnectionDecls() {
        if (ddeConnectionDecls != null) {
            throw new SystemException("Only one <dde_connection_decls> element can be added.");
        } else {
            ddeConnectionDecls = new DdeConnectionDecls();
            return ddeConnectionDecls;
        }
    }

    private void setDdeConnectionDecls(DdeConnectionDecls ddeConnectionDecl) {
        ddeConnectionDecls = ddeConnectionDecl;
    }

    public XLinkElement.XLinkElementFactory getAlphabeticalIndexFactory() {
        return alphabeticalIndexFactory;
    }

    public XLinkElement.XLinkElementAction getAlphabeticalIndexSetter() {
        return alphabeticalIndexSetter;
    }

    /**
     * Stores the new element in alphabeticalIndexDecl, which writeElement emits under the local
     * name alphabetical-index-auto-mark-file.
     */
    private XLinkElement createAlphabeticalIndex() {
        if (alphabeticalIndexDecl != null) {
            throw new SystemException("Only one <alphabetical_index_auto_mark_file> element can be added.");
        } else {
            alphabeticalIndexDecl = new XLinkElement();
            return alphabeticalIndexDecl;
        }
    }

    private void setAlphabeticalIndex(XLinkElement alphabeticalIndexTextElement) {
        alphabeticalIndexDecl = alphabeticalIndexTextElement;
    }

    public CalculationSettings.Producer getCalculationSettingsFactory() {
        return calculationSettingsFactory;
    }

    public CalculationSettings.Action getCalculationSettingsSetter() {
        return calculationSettingsSetter;
    }

    /**
     * Same single-instance rule; the stored object is written with the table group string.
     */
    private CalculationSettings createCalculationSettings() {
        if (calculationSettings != null) {
            throw new SystemException("Only one <calculation_settings> element can be added.");
        } else {
            calculationSettings = new CalculationSettings();
            return calculationSettings;
        }
    }

    private void setCalculationSettings(CalculationSettings calculationSetting) {
        calculationSettings = calculationSetting;
    }

    public ContentValidations.Factory getContentValidationsFactory() {
        return contentValidationsFactory;
    }

    public ContentValidations.Callback getContentValidationsSetter() {
        return contentValidationsSetter;
    }

    /**
     * Throws SystemException if content validations already exist, otherwise stores and returns a
     * new empty one.
     */
    private ContentValidations createContentValidations() {
        if (contentValidations != null) {
            throw new SystemException("Only one <content_validations> element can be added.");
        } else {
            contentValidations = new ContentValidations();
            return contentValidations;
        }
    }

    private void setContentValidations(ContentValidations contentValidationsTableElement) {
        contentValidations = contentValidationsTableElement;
    }

    public LabelRanges.Supplier getLabelRangesFactory() {
        return labelRangesFactory;
    }

    public LabelRanges.Applier getLabelRangesSetter() {
        return labelRangesSetter;
    }

    /**
     * Same single-instance rule as the other factories; labelRanges stays set after the call.
     */
    private LabelRanges createLabelRanges() {
        if (labelRanges != null) {
            throw new SystemException("Only one <label_ranges> element can be added.");
        } else {
            labelRanges = new LabelRanges();
            return labelRanges;
        }
    }

    private void setLabelRanges(LabelRanges labelRangesTableElement) {
        labelRanges = labelRangesTableElement;
    }

    public PageElement.PageFactory getPageFactory() {
        return pageFactory;
    }

    public PageElement.PageConsumer getPageSetter() {
        return pageSetter;
    }

    /**
     * Unlike the single-valued factories, pages have no limit. Each call appends a new page to the
     * end of the list and returns it for the caller to fill.
     */
    private PageElement createPage() {
        PageElement page = new PageElement();
        pages.addItem(page);
        return page;
    }

    /**
     * Appends the given page without any check, so it is written after every page already held.
     */
    private void addPage(PageElement page) {
        pages.addItem(page);
    }

    public PresentationSettings.SettingsFactory getSettingsFactory() {
        return settingsFactory;
    }

    public PresentationSettings.SettingsAction getSettingsSetter() {
        return settingsSetter;
    }

    /**
     * Same single-instance rule; the stored settings are written after the pages.
     */
    private PresentationSettings createSettings() {
        if (settings != null) {
            throw new SystemException("Only one <settings> element can be added.");
        } else {
            settings = new PresentationSettings();
            return settings;
        }
    }

    private void setSettings(PresentationSettings setting) {
        settings = setting;
    }

    public NamedExpressions.Supplier getNamedExpressionsFactory() {
        return namedExpressionsFactory;
    }

    public NamedExpressions.Applier getNamedExpressionsSetter() {
        return namedExpressionsSetter;
    }

    /**
     * Throws SystemException once namedExpressions is set, otherwise stores and returns a new
     * empty one.
     */
    private NamedExpressions createNamedExpressions() {
        if (namedExpressions != null) {
            throw new SystemException("Only one <named_expressions> element can be added.");
        } else {
            namedExpressions = new NamedExpressions();
            return namedExpressions;
        }
    }

    private void setNamedExpressions(NamedExpressions namedExpressionsTableElement) {
        namedExpressions = namedExpressionsTableElement;
    }

    public DatabaseRangeElement.RangeFactory getDatabaseRangesFactory() {
        return databaseRangesFactory;
    }

    public DatabaseRangeElement.RangeHandler getDatabaseRangesSetter() {
        return databaseRangesSetter;
    }

    /**
     * Same single-instance rule; the result is kept in databaseRanges and written under the local
     * name database-ranges.
     */
    private DatabaseRangeElement createDatabaseRanges() {
        if (databaseRanges != null) {
            throw new SystemException("Only one <database_ranges> element can be added.");
        } else {
            databaseRanges = new DatabaseRangeElement();
            return databaseRanges;
        }
    }

    private void setDatabaseRanges(DatabaseRangeElement tableDatabaseRangesElement) {
        databaseRanges = tableDatabaseRangesElement;
    }

    public DataPilotTables.TablesCreator getDataPilotTablesFactory() {
        return dataPilotTablesFactory;
    }

    public DataPilotTables.TablesUpdater getDataPilotTablesSetter() {
        return dataPilotTablesSetter;
    }

    /**
     * Same single-instance rule, applied to dataPilotTables.
     */
    private DataPilotTables createDataPilotTables() {
        if (dataPilotTables != null) {
            throw new SystemException("Only one <data_pilot_tables> element can be added.");
        } else {
            dataPilotTables = new DataPilotTables();
            return dataPilotTables;
        }
    }

    private void setDataPilotTables(DataPilotTables tableDataPilotTablesElement) {
        dataPilotTables = tableDataPilotTablesElement;
    }

    public DataPilotTable.DataPilotTableSupplier getConsolidationFactory() {
        return consolidationFactory;
    }

    public DataPilotTable.DataPilotTableConsumer getConsolidationSetter() {
        return consolidationSetter;
    }

    /**
     * The consolidation child is stored as a DataPilotTable and is limited to one in the same way.
     */
    private DataPilotTable createConsolidation() {
        if (consolidation != null) {
            throw new SystemException("Only one <consolidation> element can be added.");
        } else {
            consolidation = new DataPilotTable();
            return consolidation;
        }
    }

    private void setConsolidation(DataPilotTable tableConsolidation) {
        consolidation = tableConsolidation;
    }

    public DdeLinks.LinkFactoryTask getDdeLinksFactory() {
        return ddeLinksFactory;
    }

    public DdeLinks.LinkApplyTask getDdeLinksSetter() {
        return ddeLinksSetter;
    }

    /**
     * Same single-instance rule; the stored links are the last child writeElement emits.
     */
    private DdeLinks createDdeLinks() {
        if (ddeLinks != null) {
            throw new SystemException("Only one <dde_links> element can be added.");
        } else {
            ddeLinks = new DdeLinks();
            return ddeLinks;
        }
    }

    private void setDdeLinks(DdeLinks ddeLinksElement) {
        ddeLinks = ddeLinksElement;
    }

    public StyleAttribute.StyleAttributeSource getDeclarationFactory() {
        return declarationFactory;
    }

    /**
     * Accepts only the three declaration names. For example, date-time-decl gives index 10, so a
     * new PlaceholderElement is wrapped under that name, appended and returned. Any other name,
     * such as page, throws SystemException naming it, and nothing is added.
     */
    private StyleAttribute createDeclaration(String name) {
        StyleAttribute declaration;
        switch (elementIndex.indexOf(name)) {
            case 8:
                declaration = StyleAttribute.ofElement("header-decl", new PresentationNameTextElement());
                break;
            case 9:
                declaration = StyleAttribute.ofElement("footer-decl", new PresentationNameElement());
                break;
            case 10:
                declaration = StyleAttribute.ofElement("date-time-decl", new PlaceholderElement());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        declarations.addItem(declaration);
        return declaration;
    }

    /**
     * Appends without checking the name or value type. An entry whose name is not one of the three
     * declaration names is kept here but skipped by writeElement.
     */
    public void addDeclaration(StyleAttribute declaration) {
        declarations.addItem(declaration);
    }

    public VariableDeclarations getVariableDecls() {
        return variableDecls;
    }

    public SequenceDecls getSequenceDecls() {
        return sequenceDecls;
    }

    public UserFieldDecls getUserFieldDecls() {
        return userFieldDecls;
    }

    public DdeConnectionDecls getDdeConnectionDecls() {
        return ddeConnectionDecls;
    }

    public XLinkElement getAlphabeticalIndexDecl() {
        return alphabeticalIndexDecl;
    }

    public CalculationSettings getCalculationSettings() {
        return calculationSettings;
    }

    public ContentValidations getContentValidations() {
        return contentValidations;
    }

    public LabelRanges getLabelRanges() {
        return labelRanges;
    }

    /**
     * Returns the entries in stored order. To add one, use createDeclaration or addDeclaration.
     */
    public StyleAttribute[] getDeclarations() {
        return declarations.toArray(new StyleAttribute[0]);
    }

    /**
     * Returns the pages in stored order; to add one, use createPage or addPage.
     */
    public PageElement[] getPages() {
        return pages.toArray(new PageElement[0]);
    }

    public PresentationSettings getSettings() {
        return settings;
    }

    public NamedExpressions getNamedExpressions() {
        return namedExpressions;
    }

    public DatabaseRangeElement getDatabaseRanges() {
        return databaseRanges;
    }

    public DataPilotTables getDataPilotTables() {
        return dataPilotTables;
    }

    public DataPilotTable getConsolidation() {
        return consolidation;
    }

    public DdeLinks getDdeLinks() {
        return ddeLinks;
    }

    /**
     * Delegate type that takes a Declarations. acceptAsync hands a call to accept to AsyncInvoker,
     * along with the context and callback, and returns the handle that endAccept later passes back
     * to AsyncInvoker.endInvoke. The parameter is final so the anonymous call can capture it.
     */
    public abstract static class DeclarationsConsumer extends MulticastDelegate {
        public abstract void accept(Declarations value);

        public final AsyncResult acceptAsync(final Declarations value, StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    DeclarationsConsumer.this.accept(value);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Same shape as DeclarationsConsumer: a one-argument delegate with begin and end pairs routed
     * through AsyncInvoker.
     */
    public abstract static class DeclarationsAction extends MulticastDelegate {
        public abstract void accept(Declarations declarations);

        public final AsyncResult acceptAsync(final Declarations declarations, StreamContext thisPtr, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, thisPtr, callback) {
                @Override
                public void invoke() {
                    DeclarationsAction.this.accept(declarations);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Delegate type that returns a Declarations. Because the invoked call has no return value,
     * provideAsync stores the result of provide with pushResult.
     */
    public abstract static class DeclarationsProvider extends MulticastDelegate {
        public abstract Declarations provide();

        public final AsyncResult provideAsync(StreamContext thisPtr, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, thisPtr, callback) {
                @Override
                public void invoke() {
                    DeclarationsProvider.this.pushResult(DeclarationsProvider.this.provide());
                }
            });
        }

        /**
         * Reads back the value pushed in provideAsync with peekResult, but only after endInvoke
         * has been given the handle. The cast assumes that value is a Declarations.
         */
        public final Declarations endProvide(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (Declarations) peekResult();
        }
    }
}
