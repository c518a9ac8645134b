/*
 * Models a text body element: it reads the element from an XmlReader into typed fields and an
 * ordered child list, lets callers build it through factory and setter delegates, and writes it
 * back with an XmlWriter. Reading keeps two boolean attributes. It stores each single-instance
 * declaration or table section in its own field and wraps every content child in a StyleAttribute
 * under its local name. One shared name table, ELEMENT_NAMES, turns names into the integer cases
 * used by element reading, attribute parsing, programmatic creation and writing, so those four
 * switches must stay in step with it. Writing follows a fixed order: attributes, declarations,
 * content children in list order, then the table sections. Three nested delegate types wrap a
 * consumer, a visitor and a factory of text bodies with begin/end asynchronous calls.
 */
package com.aspose.slides.odf;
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
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Text body element with its declarations, content children and table data sections.
 */
public class TextBody2 extends ElementBase2 {
    /**
     * Written as the text:global attribute only when true; false, the value reset assigns, leaves
     * the attribute out of the output entirely.
     */
    private boolean textGlobal;
    /**
     * Written as text:use-soft-page-breaks only when true, in the same way as textGlobal; false
     * produces no attribute.
     */
    private boolean useSoftPageBreaks;
    /**
     * This field, and every other declaration or table-section field, holds at most one child
     * element; null means the element is absent, and writeElement then skips it.
     */
    private OfficeForms forms;
    /**
     * Filled from a tracked-changes child while reading, or through the tracked-changes factory or
     * setter; written second, right after forms.
     */
    private TrackedChanges2 trackedChanges;
    private VariableDeclarations variableDecls;
    private SequenceDecls sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    /**
     * Holds the alphabetical-index-auto-mark-file child; its factory, setter and accessors use
     * XLinkElement names rather than this field's name.
     */
    private XLinkElement alphabeticalIndexAutoMarkFile;
    private CalculationSettings calculationSettings;
    private ContentValidations contentValidations;
    private LabelRanges labelRanges;
    /**
     * Ordered content children, each wrapped with the local name it was read or created under.
     * writeElement chooses the cast and prefix from that name, so name and value type must agree,
     * for example p with a ParagraphElement. The list is created in reset and is null until reset
     * runs.
     */
    private List<StyleAttribute> children;
    /**
     * First of the table sections; it and the fields below are always written after all content
     * children, whatever their position in the input.
     */
    private NamedExpressions namedExpressions;
    private DatabaseRangeElement databaseRanges;
    private DataPilotTables dataPilotTables;
    /**
     * The consolidation child is stored as a DataPilotTable; it is written after dataPilotTables
     * and before ddeLinks.
     */
    private DataPilotTable consolidation;
    private DdeLinks ddeLinks;

    /**
     * Default text:global attribute value.
     */
    public static final boolean DEFAULT_TEXT_GLOBAL = false;

    /**
     * Default text:use-soft-page-breaks attribute value.
     */
    public static final boolean DEFAULT_USE_SOFT_PAGE_BREAKS = false;

    /**
     * Name table shared by every switch in this class; each case label is a hard-coded position in
     * it, so inserting or reordering an entry shifts every case that follows. Positions run: 0 to
     * 9 are declarations kept in fields, 10 to 45 are content children kept in children, 46 to 50
     * are table sections kept in fields, and 51 and 52 are the two attributes. Example: p sits at
     * 12 and text:global at 51.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
            "forms",
            "tracked-changes",
            "variable-decls",
            "sequence-decls",
            "user-field-decls",
            "dde-connection-decls",
            "alphabetical-index-auto-mark-file",
            "calculation-settings",
            "content-validations",
            "label-ranges",
            "page-sequence",
            "h",
            "p",
            "list",
            "numbered-paragraph",
            "table",
            "a",
            "section",
            "soft-page-break",
            "table-of-content",
            "illustration-index",
            "table-index",
            "object-index",
            "user-index",
            "alphabetical-index",
            "bibliography",
            "rect",
            "line",
            "polyline",
            "polygon",
            "regular-polygon",
            "path",
            "circle",
            "ellipse",
            "g",
            "page-thumbnail",
            "frame",
            "measure",
            "caption",
            "connector",
            "control",
            "scene",
            "custom-shape",
            "change",
            "change-start",
            "change-end",
            "named-expressions",
            "database-ranges",
            "data-pilot-tables",
            "consolidation",
            "dde-links",
            "text:global",
            "text:use-soft-page-breaks"
    );

    /**
     * Reads this element's attributes, then its children up to the matching end tag. A
     * self-closing element returns right after the attributes, so every field keeps the value it
     * had before the call. Each recognised child is handed to its type's reader constructor. An
     * unrecognised child sets unknownSkip, so the next loop test skips its subtree instead of
     * walking into it node by node.
     */
    @Override
    protected void readElement(XmlReader reader) {

        // Captured so the loop stops only at an EndElement carrying this same local name; prefixes
        // play no part in the match.
        final String elementName = reader.getLocalName();
        // Leaves the reader back on the element node through moveToElement, so isEmptyElement
        // below tests the element and not its last attribute.
        readAttributes(reader);

        // An empty element has no children and no separate end tag, so the loop must not start at
        // all.
        if (reader.isEmptyElement()) return;

        // True only right after an unrecognised child, telling the next loop test to pass over
        // that child's subtree before reading on.
        boolean unknownSkip = false;

        // Trace: after an unknown child, skip() runs first; if it returns true, read() then
        // advances to the next node; if it returns false, the body runs again on the current node
        // without a read. After a known child, or any other node, only read() is called, and the
        // loop ends when read() returns false.
        while ((unknownSkip && !reader.skip())
                || reader.read()) {

            // Cleared at once so that only the unknown element just met is skipped, not the node
            // that follows it as well.
            unknownSkip = false;

            // node type 15 is the end element; stop at the end of this element
            if (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName)) {
                // Only Element nodes are handled; text, whitespace, comments and other node types
                // fall out of this switch, and the loop simply reads on.
                switch (reader.getNodeType()) {
                    case XmlNodeType.Element: // Element

                        // Local name only, so any prefix followed by p reaches the same paragraph
                        // case.
                        final String nodeName = reader.getLocalName();

                        // Cases 0 to 9 and 46 to 50 fill single fields, and a repeated element
                        // replaces the earlier one without error, unlike the create methods, which
                        // throw. Cases 10 to 45 append to children in document order, so repeated
                        // content children are all kept.
                        switch (ELEMENT_NAMES.indexOf(nodeName)) {
                            // Each continue goes straight back to the loop test with unknownSkip
                            // still false, so only read() runs there and nothing is skipped.
                            case 0: // forms
                                forms = new OfficeForms(reader);
                                continue;
                            case 1: // tracked-changes
                                trackedChanges = new TrackedChanges2(reader);
                                continue;
                            case 2: // variable-decls
                                variableDecls = new VariableDeclarations(reader);
                                continue;
                            case 3: // sequence-decls
                                sequenceDecls = new SequenceDecls(reader);
                                continue;
                            case 4: // user-field-decls
                                userFieldDecls = new UserFieldDecls(reader);
                                continue;
                            case 5: // dde-connection-decls
                                ddeConnectionDecls = new DdeConnectionDecls(reader);
                                continue;
                            case 6: // alphabetical-index-auto-mark-file
                                alphabeticalIndexAutoMarkFile = new XLinkElement(reader);
                                continue;
                            case 7: // calculation-settings
                                calculationSettings = new CalculationSettings(reader);
                                continue;
                            case 8: // content-validations
                                contentValidations = new ContentValidations(reader);
                                continue;
                            case 9: // label-ranges
                                labelRanges = new LabelRanges(reader);
                                continue;
                            case 10: // page-sequence
                                // From here down to change-end each parsed child is wrapped under
                                // the same literal name that writeElement and createElement match
                                // for indexes 10 to 45.
                                PageNumberList pageSequence = new PageNumberList(reader);
                                children.addItem(StyleAttribute.ofElement("page-sequence", pageSequence));
                                continue;
                            case 11: // h
                                HeadingElement heading = new HeadingElement(reader);
                                children.addItem(StyleAttribute.ofElement("h", heading));
                                continue;
                            case 12: // p
                                ParagraphElement paragraph = new ParagraphElement(reader);
                                children.addItem(StyleAttribute.ofElement("p", paragraph));
                                continue;
                            case 13: // list
                                ListElement listElement = new ListElement(reader);
                                children.addItem(StyleAttribute.ofElement("list", listElement));
                                continue;
                            case 14: // numbered-paragraph
                                ListLevelStyle2 numberedParagraph = new ListLevelStyle2(reader);
                                children.addItem(StyleAttribute.ofElement("numbered-paragraph", numberedParagraph));
                                continue;
                            case 15: // table
                                TableElement2 table = new TableElement2(reader);
                                children.addItem(StyleAttribute.ofElement("table", table));
                                continue;
                            case 16: // a
                                DrawFrame hyperlink = new DrawFrame(reader);
                                children.addItem(StyleAttribute.ofElement("a", hyperlink));
                                continue;
                            case 17: // section
                                SectionElement section = new SectionElement(reader);
                                children.addItem(StyleAttribute.ofElement("section", section));
                                continue;
                            case 18: // soft-page-break
                                SortKeys softPageBreak = new SortKeys(reader);
                                children.addItem(StyleAttribute.ofElement("soft-page-break", softPageBreak));
                                continue;
                            case 19: // table-of-content
                                TableOfContentElement tableOfContent = new TableOfContentElement(reader);
                                children.addItem(StyleAttribute.ofElement("table-of-content", tableOfContent));
                                continue;
                            case 20: // illustration-index
                                IllustrationIndexElement illustrationIndex = new IllustrationIndexElement(reader);
                                children.addItem(StyleAttribute.ofElement("illustration-index", illustrationIndex));
                                continue;
                            case 21: // table-index
                                TableIndexElement tableIndex = new TableIndexElement(reader);
                                children.addItem(StyleAttribute.ofElement("table-index", tableIndex));
                                continue;
                            case 22: //  object-index
                                AlphabeticalIndex2 objectIndex = new AlphabeticalIndex2(reader);
                                children.addItem(StyleAttribute.ofElement("object-index", objectIndex));
                                continue;
                            case 23: // user-index
                                UserIndexSource userIndex = new UserIndexSource(reader);
                                children.addItem(StyleAttribute.ofElement("user-index", userIndex));
                                continue;
                            case 24: //alphabetical-index
                                AlphabeticalIndexSource alphabeticalIndex = new AlphabeticalIndexSource(reader);
                                children.addItem(StyleAttribute.ofElement("alphabetical-index", alphabeticalIndex));
                                continue;
                            case 25: // bibliography
                                BibliographyIndex bibliography = new BibliographyIndex(reader);
                                children.addItem(StyleAttribute.ofElement("bibliography", bibliography));
                                continue;
                            case 26: // rect
                                ShapeElement3 rect = new ShapeElement3(reader);
                                children.addItem(StyleAttribute.ofElement("rect", rect));
                                continue;
                            case 27: // line
                                LineShape line = new LineShape(reader);
                                children.addItem(StyleAttribute.ofElement("line", line));
                                continue;
                            case 28: // polyline
                                Polyline polyline = new Polyline(reader);
                                children.addItem(StyleAttribute.ofElement("polyline", polyline));
                                continue;
                            case 29: // polygon
                                OdfPolyShape polygon = new OdfPolyShape(reader);
                                children.addItem(StyleAttribute.ofElement("polygon", polygon));
                                continue;
                            case 30: // regular-polygon
                                CustomShape regularPolygon = new CustomShape(reader);
                                children.addItem(StyleAttribute.ofElement("regular-polygon", regularPolygon));
                                continue;
                            case 31: // path
                                PathElement path = new PathElement(reader);
                                children.addItem(StyleAttribute.ofElement("path", path));
                                continue;
                            case 32: // circle
                                CircleShape circle = new CircleShape(reader);
                                children.addItem(StyleAttribute.ofElement("circle", circle));
                                continue;
                            case 33: // ellipse
                                DrawShape2 ellipse = new DrawShape2(reader);
                                children.addItem(StyleAttribute.ofElement("ellipse", ellipse));
                                continue;
                            case 34: // g
                                GroupShape3 group = new GroupShape3(reader);
                                children.addItem(StyleAttribute.ofElement("g", group));
                                continue;
                            case 35: // page-thumbnail
                                ShapeAttributes pageThumbnail = new ShapeAttributes(reader);
                                children.addItem(StyleAttribute.ofElement("page-thumbnail", pageThumbnail));
                                continue;
                            case 36: // frame
                                DrawFrame3 frame = new DrawFrame3(reader);
                                children.addItem(StyleAttribute.ofElement("frame", frame));
                                continue;
                            case 37: // measure
                                DrawShape3 measure = new DrawShape3(reader);
                                children.addItem(StyleAttribute.ofElement("measure", measure));
                                continue;
                            case 38: // caption
                                CaptionShape caption = new CaptionShape(reader);
                                children.addItem(StyleAttribute.ofElement("caption", caption));
                                continue;
                            case 39: // connector
                                ShapeElement2 connector = new ShapeElement2(reader);
                                children.addItem(StyleAttribute.ofElement("connector", connector));
                                continue;
                            case 40: // control
                                ControlElement control = new ControlElement(reader);
                                children.addItem(StyleAttribute.ofElement("control", control));
                                continue;
                            case 41: // scene
                                Scene3D2 scene = new Scene3D2(reader);
                                children.addItem(StyleAttribute.ofElement("scene", scene));
                                continue;
                            case 42: // custom-shape
                                DrawFrame2 customShape = new DrawFrame2(reader);
                                children.addItem(StyleAttribute.ofElement("custom-shape", customShape));
                                continue;
                            case 43: // change
                                // change, change-start and change-end all parse into ChangeRef;
                                // only the wrapper name keeps them apart, and writeElement writes
                                // each one back under that name.
                                ChangeRef change = new ChangeRef(reader);
                                children.addItem(StyleAttribute.ofElement("change", change));
                                continue;
                            case 44: // change-start
                                ChangeRef changeStart = new ChangeRef(reader);
                                children.addItem(StyleAttribute.ofElement("change-start", changeStart));
                                continue;
                            case 45: // change-end
                                ChangeRef changeEnd = new ChangeRef(reader);
                                children.addItem(StyleAttribute.ofElement("change-end", changeEnd));
                                continue;
                            case 46: // named-expressions
                                // Table sections go into fields rather than children, so in output
                                // they follow all content children even if the input placed them
                                // before a paragraph.
                                namedExpressions = new NamedExpressions(reader);
                                continue;
                            case 47: // database-ranges
                                databaseRanges = new DatabaseRangeElement(reader);
                                continue;
                            case 48: // data-pilot-tables
                                dataPilotTables = new DataPilotTables(reader);
                                continue;
                            case 49: // consolidation
                                consolidation = new DataPilotTable(reader);
                                continue;
                            case 50: // dde-links
                                ddeLinks = new DdeLinks(reader);
                                continue;
                        }

                        // Reached for any element no case handles, including the attribute-only
                        // names at 51 and 52; the next loop test calls skip() on this element
                        // instead of descending into it.
                        unknownSkip = true;
                        continue;
                }
            } else {
                // End tag of this element itself: reading stops here with the reader positioned on
                // it.
                break;
            }
        }
    }

    /**
     * Walks every attribute of the current element and sets the two boolean flags; all other
     * attributes are ignored. Lookup goes through getAttributeName, so that name must match
     * text:global or text:use-soft-page-breaks exactly to reach cases 51 and 52.
     */
    private void readAttributes(XmlReader reader) {

        // Attribute order does not matter; each matching attribute overwrites its flag, and the
        // loop ends when no attribute remains.
        while (reader.moveToNextAttribute()) {

            String name = reader.getPrefix();

            // Namespace declarations carry the xmlns prefix and are dropped before any lookup.
            if ("xmlns".equals(name)) continue;

            // Uses the same table as the element switch, so an attribute whose name equals an
            // element entry, such as forms, yields an index no case here handles and is ignored.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
                case 51: // text:global
                    // The string value is converted by NumberParser.toBoolean; whatever that
                    // returns becomes the flag, and writeElement later writes it back only if it
                    // is true.
                    textGlobal = NumberParser.toBoolean(reader.getValue());
                    break;
                case 52: // text:use-soft-page-breaks
                    useSoftPageBreaks = NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node; readElement depends on
        // this for its isEmptyElement test and for starting its child loop from the element.
        reader.moveToElement();
    }

    /**
     * Reading constructor; it passes the reader straight to the ElementBase2 constructor and does
     * no work of its own.
     */
    public TextBody2(XmlReader reader) {
        super(reader);
    }

    /**
     * Empty constructor for building a body in code, through the factory and setter delegates and
     * addChild.
     */
    public TextBody2() {
    }

    /**
     * Restores the defaults: both flags false and a fresh, empty children list. The list is what
     * readElement, createElement and addChild append to, so it must exist before any of them runs;
     * the single-instance section fields are not cleared here.
     */
    @Override
    protected void reset() {
        textGlobal = DEFAULT_TEXT_GLOBAL;
        useSoftPageBreaks = DEFAULT_USE_SOFT_PAGE_BREAKS;
        // A new list each time, so any children added before reset are dropped from this body.
        this.children = new List<StyleAttribute>();
    }

    /**
     * Binds one factory and one setter for each single-instance section, plus elementFactory for
     * content children, each forwarding to a private method of this same instance. Until this
     * runs, every get...Factory and get...Setter accessor returns null.
     */
    @Override
    protected void initCallbacks() {
        // The factory calls createForms, which throws if forms is already set; the setter below
        // replaces the field with no such check.
        formsFactory = new OfficeForms.Factory() {
            @Override
            public OfficeForms create() {
                return TextBody2.this.createForms();
            }
        };
        formsSetter = new OfficeForms.Writer() {
            @Override
            public void apply(OfficeForms forms) {
                TextBody2.this.setForms(forms);
            }
        };

        // Same factory and setter pairing for tracked-changes; the setter can replace or clear
        // what the factory or reading put there.
        trackedChangesFactory = new TrackedChanges2.Factory() {
            @Override
            public TrackedChanges2 create() {
                return TextBody2.this.createTrackedChanges();
            }
        };
        trackedChangesSetter = new TrackedChanges2.Setter() {
            @Override
            public void apply(TrackedChanges2 trackedChanges) {
                TextBody2.this.setTrackedChanges(trackedChanges);
            }
        };

        // The delegate types here are VariableDeclarations' own ProducerHandler and ApplyHandler,
        // but the pattern matches forms: create once, set freely.
        variableDeclsFactory = new VariableDeclarations.ProducerHandler() {
            @Override
            public VariableDeclarations produce() {
                return TextBody2.this.createVariableDecls();
            }
        };
        variableDeclsSetter = new VariableDeclarations.ApplyHandler() {
            @Override
            public void apply(VariableDeclarations variableDecls) {
                TextBody2.this.setVariableDecls(variableDecls);
            }
        };

        sequenceDeclsFactory = new SequenceDecls.SequenceDeclsFactory() {
            @Override
            public SequenceDecls create() {
                return TextBody2.this.createSequenceDecls();
            }
        };
        sequenceDeclsSetter = new SequenceDecls.SequenceDeclsConsumer() {
            @Override
            public void apply(SequenceDecls sequenceDecls) {
                TextBody2.this.setSequenceDecls(sequenceDecls);
            }
        };

        userFieldDeclsFactory = new UserFieldDecls.UserFieldDeclsFactory() {
            @Override
            public UserFieldDecls create() {
                return TextBody2.this.createUserFieldDecls();
            }
        };
        userFieldDeclsSetter = new UserFieldDecls.UserFieldDeclsSetter() {
            @Override
            public void apply(UserFieldDecls userFieldDecls) {
                TextBody2.this.setUserFieldDecls(userFieldDecls);
            }
        };

        ddeConnectionDeclsFactory = new DdeConnectionDecls.DdeConnectionDeclsFactory() {
            @Override
            public DdeConnectionDecls create() {
                return TextBody2.this.createDdeConnectionDecls();
            }
        };
        ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsSetter() {
            @Override
            public void apply(DdeConnectionDecls ddeConnectionDecls) {
                TextBody2.this.setDdeConnectionDecls(ddeConnectionDecls);
            }
        };

        // Named after XLinkElement but bound to the alphabetical-index-auto-mark-file field
        // through createXLinkElement and setXLinkElement.
        xlinkFactory = new XLinkElement.XLinkElementFactory() {
            @Override
            public XLinkElement run() {
                return TextBody2.this.createXLinkElement();
            }
        };
        xlinkSetter = new XLinkElement.XLinkElementAction() {
            @Override
            public void run(XLinkElement alphabeticalIndexAutoMarkFile) {
                TextBody2.this.setXLinkElement(alphabeticalIndexAutoMarkFile);
            }
        };

        // CalculationSettings delegates use invoke as their method name; they still forward to the
        // single-instance create and the plain set.
        calculationSettingsFactory = new CalculationSettings.Producer() {
            @Override
            public CalculationSettings invoke() {
                return TextBody2.this.createCalculationSettings();
            }
        };
        calculationSettingsSetter = new CalculationSettings.Action() {
            @Override
            public void invoke(CalculationSettings calculationSettings) {
                TextBody2.this.setCalculationSettings(calculationSettings);
            }
        };

        contentValidationsFactory = new ContentValidations.Factory() {
            @Override
            public ContentValidations invoke() {
                return TextBody2.this.createContentValidations();
            }
        };
        contentValidationsSetter = new ContentValidations.Callback() {
            @Override
            public void invoke(ContentValidations contentValidations) {
                TextBody2.this.setContentValidations(contentValidations);
            }
        };

        labelRangesFactory = new LabelRanges.Supplier() {
            @Override
            public LabelRanges create() {
                return TextBody2.this.createLabelRanges();
            }
        };
        labelRangesSetter = new LabelRanges.Applier() {
            @Override
            public void apply(LabelRanges labelRanges) {
                TextBody2.this.setLabelRanges(labelRanges);
            }
        };

        // One factory covers all content children: the name passed in selects the element type
        // inside createElement, and the new child is appended to children.
        elementFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return TextBody2.this.createElement(name);
            }
        };

        // Table-section delegates from here on follow the same rule as the declarations: the
        // factory throws on a second instance, the setter does not.
        namedExpressionsFactory = new NamedExpressions.Supplier() {
            @Override
            public NamedExpressions create() {
                return TextBody2.this.createNamedExpressions();
            }
        };
        namedExpressionsSetter = new NamedExpressions.Applier() {
            @Override
            public void apply(NamedExpressions namedExpressions) {
                TextBody2.this.setNamedExpressions(namedExpressions);
            }
        };

        databaseRangesFactory = new DatabaseRangeElement.RangeFactory() {
            @Override
            public DatabaseRangeElement create() {
                return TextBody2.this.createDatabaseRanges();
            }
        };
        databaseRangesSetter = new DatabaseRangeElement.RangeHandler() {
            @Override
            public void run(DatabaseRangeElement databaseRanges) {
                TextBody2.this.setDatabaseRanges(databaseRanges);
            }
        };

        dataPilotTablesFactory = new DataPilotTables.TablesCreator() {
            @Override
            public DataPilotTables create() {
                return TextBody2.this.createDataPilotTables();
            }
        };

        dataPilotTablesSetter = new DataPilotTables.TablesUpdater() {
            @Override
            public void apply(DataPilotTables dataPilotTables) {
                TextBody2.this.setDataPilotTables(dataPilotTables);
            }
        };

        // Consolidation delegates use DataPilotTable's supplier and consumer types, matching the
        // field's type rather than a type of their own.
        consolidationFactory = new DataPilotTable.DataPilotTableSupplier() {
            @Override
            public DataPilotTable compute() {
                return TextBody2.this.createConsolidation();
            }
        };
        consolidationSetter = new DataPilotTable.DataPilotTableConsumer() {
            @Override
            public void execute(DataPilotTable consolidation) {
                TextBody2.this.setConsolidation(consolidation);
            }
        };

        ddeLinksFactory = new DdeLinks.LinkFactoryTask() {
            @Override
            public DdeLinks create() {
                return TextBody2.this.createDdeLinks();
            }
        };
        ddeLinksSetter = new DdeLinks.LinkApplyTask() {
            @Override
            public void apply(DdeLinks ddeLinks) {
                TextBody2.this.setDdeLinks(ddeLinks);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes this body as elementName under namespaceUri, together with its attributes and
     * children. The order comes from this method, not from the input: declarations first, then
     * content children in list order, then table sections. Example: a body read as p,
     * named-expressions, h is written as p, h, named-expressions.
     */
    @Override
    public void writeElement(String namespaceUri, XmlWriter writer,
                             String elementName) {

        writer.writeStartElement(namespaceUri, elementName, null);

        // Written only when true, so a false flag leaves the attribute out altogether.
        if (textGlobal) {
            writer.writeAttributeString("text:global", textGlobal ? "true" : "false");
        }
        // Same rule as text:global: only a true value produces the attribute.
        if (useSoftPageBreaks) {
            writer.writeAttributeString("text:use-soft-page-breaks", useSoftPageBreaks ? "true" : "false");
        }

        // Each section is written only if present, so calling its setter with null removes it from
        // the output.
        if (forms != null) {
            forms.writeElement("office", writer, "forms");
        }

        // The declarations follow in a fixed order: forms, tracked-changes, variable, sequence,
        // user-field and dde-connection declarations, the auto-mark file, calculation settings,
        // content validations and label ranges.
        if (trackedChanges != null) {
            trackedChanges.writeElement("text", writer, "tracked-changes");
        }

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

        if (alphabeticalIndexAutoMarkFile != null) {
            alphabeticalIndexAutoMarkFile.writeElement("text", writer,
                    "alphabetical-index-auto-mark-file");
        }

        // calculation-settings, content-validations and label-ranges take the table prefix; the
        // declarations before them take text, apart from forms, which takes office.
        if (calculationSettings != null) {
            calculationSettings.writeElement("table", writer, "calculation-settings");
        }

        if (contentValidations != null) {
            contentValidations.writeElement("table", writer, "content-validations");
        }

        if (labelRanges != null) {
            // LabelRanges is written through write rather than writeElement, with the same prefix,
            // writer and name arguments.
            labelRanges.write("table", writer, "label-ranges");
        }

        // Each child is cast by the index of its stored name. A child named outside page-sequence
        // to change-end, which addChild allows, matches no case and is not written. A value of the
        // wrong type for its name makes the cast throw ClassCastException.
        for (StyleAttribute styleAttribute : children) {
            switch (ELEMENT_NAMES.indexOf(styleAttribute.getName())) {
                // Prefixes by case: text for text content, indexes and change marks, table for
                // table, draw for a and for the shapes and frames, and dr3d for scene.
                case 10:
                    ((PageNumberList) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 11:
                    ((HeadingElement) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 12:
                    ((ParagraphElement) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 13:
                    ((ListElement) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 14:
                    ((ListLevelStyle2) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 15:
                    ((TableElement2) styleAttribute.readValue()).writeElement("table", writer, styleAttribute.getName());
                    break;
                case 16:
                    ((DrawFrame) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 17:
                    ((SectionElement) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 18:
                    ((SortKeys) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 19:
                    ((TableOfContentElement) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 20:
                    ((IllustrationIndexElement) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 21:
                    ((TableIndexElement) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 22:
                    ((AlphabeticalIndex2) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 23:
                    ((UserIndexSource) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 24:
                    ((AlphabeticalIndexSource) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 25:
                    ((BibliographyIndex) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 26:
                    ((ShapeElement3) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 27:
                    ((LineShape) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 28:
                    ((Polyline) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 29:
                    ((OdfPolyShape) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 30:
                    ((CustomShape) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 31:
                    ((PathElement) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 32:
                    ((CircleShape) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 33:
                    ((DrawShape2) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 34:
                    ((GroupShape3) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 35:
                    ((ShapeAttributes) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 36:
                    ((DrawFrame3) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 37:
                    ((DrawShape3) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 38:
                    ((CaptionShape) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 39:
                    ((ShapeElement2) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 40:
                    ((ControlElement) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                case 41:
                    ((Scene3D2) styleAttribute.readValue()).writeElement("dr3d", writer, styleAttribute.getName());
                    break;
                case 42:
                    ((DrawFrame2) styleAttribute.readValue()).writeElement("draw", writer, styleAttribute.getName());
                    break;
                // change, change-start and change-end share ChangeRef and the text prefix; the
                // stored name decides which element tag is produced.
                case 43:
                    ((ChangeRef) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 44:
                    ((ChangeRef) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
                case 45:
                    ((ChangeRef) styleAttribute.readValue()).writeElement("text", writer, styleAttribute.getName());
                    break;
            }
        }

        // Table sections come after all content children, in the order named-expressions,
        // database-ranges, data-pilot-tables, consolidation and dde-links.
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

        // Closes the element opened by writeStartElement at the top of this method.
        writer.writeEndElement();
    }

    /**
     * Delegate fields set by initCallbacks and returned by the public get...Factory and
     * get...Setter accessors; each factory creates and stores a new section, and each setter
     * replaces the field.
     */
    private OfficeForms.Factory formsFactory;
    private OfficeForms.Writer formsSetter;

    private TrackedChanges2.Factory trackedChangesFactory;
    private TrackedChanges2.Setter trackedChangesSetter;

    private VariableDeclarations.ProducerHandler variableDeclsFactory;
    private VariableDeclarations.ApplyHandler variableDeclsSetter;

    private SequenceDecls.SequenceDeclsFactory sequenceDeclsFactory;
    private SequenceDecls.SequenceDeclsConsumer sequenceDeclsSetter;

    private UserFieldDecls.UserFieldDeclsFactory userFieldDeclsFactory;
    private UserFieldDecls.UserFieldDeclsSetter userFieldDeclsSetter;

    private DdeConnectionDecls.DdeConnectionDeclsFactory ddeConnectionDeclsFactory;
    private DdeConnectionDecls.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;

    private XLinkElement.XLinkElementFactory xlinkFactory;
    private XLinkElement.XLinkElementAction xlinkSetter;

    private CalculationSettings.Producer calculationSettingsFactory;
    private CalculationSettings.Action calculationSettingsSetter;

    private ContentValidations.Factory contentValidationsFactory;
    private ContentValidations.Callback contentValidationsSetter;

    private LabelRanges.Supplier labelRangesFactory;
    private LabelRanges.Applier labelRangesSetter;

    /**
     * The only delegate with no matching setter; content children are only ever appended, either
     * through this factory or through addChild.
     */
    private StyleAttribute.StyleAttributeSource elementFactory;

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
     * Returns null until initCallbacks has run; callers use the delegate to create an empty forms
     * section on this body.
     */
    public OfficeForms.Factory getFormsFactory() {
        return formsFactory;
    }

    /**
     * The returned delegate assigns forms directly, which also allows null, removing forms from
     * the written output.
     */
    public OfficeForms.Writer getFormsSetter() {
        return formsSetter;
    }

    /**
     * Creates an empty OfficeForms, stores it and returns it for the caller to fill. It throws
     * SystemException if forms is already set, whether by reading or by an earlier create. Setting
     * null through the setter first allows a new one to be created.
     */
    private OfficeForms createForms() {
        if (forms != null) {
            throw new SystemException(
                    "Only one <forms> element can be added.");
        }

        this.forms = new OfficeForms();
        return this.forms;
    }

    /**
     * No duplicate check: replaces any existing forms, whether read or created.
     */
    private void setForms(OfficeForms forms) {
        this.forms = forms;
    }


    public TrackedChanges2.Factory getTrackedChangesFactory() {
        return trackedChangesFactory;
    }

    public TrackedChanges2.Setter getTrackedChangesSetter() {
        return trackedChangesSetter;
    }

    /**
     * Same one-instance rule as createForms. Example: after reading a body that contains
     * tracked-changes, this throws; after the setter is called with null, it returns a new empty
     * TrackedChanges2, which writeElement emits right after forms.
     */
    private TrackedChanges2 createTrackedChanges() {
        if (trackedChanges != null) {
            throw new SystemException(
                    "Only one <tracked_changes> element can be added.");
        }

        this.trackedChanges = new TrackedChanges2();
        return this.trackedChanges;
    }

    /**
     * Replaces the tracked-changes section unconditionally; null leaves it out on write.
     */
    private void setTrackedChanges(TrackedChanges2 trackedChanges) {
        this.trackedChanges = trackedChanges;
    }


    public VariableDeclarations.ProducerHandler getVariableDeclsFactory() {
        return variableDeclsFactory;
    }

    public VariableDeclarations.ApplyHandler getVariableDeclsSetter() {
        return variableDeclsSetter;
    }

    /**
     * Throws if variable-decls already exists; otherwise stores and returns a new empty
     * VariableDeclarations.
     */
    private VariableDeclarations createVariableDecls() {
        if (variableDecls != null) {
            throw new SystemException(
                    "Only one <variable_decls> element can be added.");
        }

        this.variableDecls = new VariableDeclarations();
        return this.variableDecls;
    }

    private void setVariableDecls(VariableDeclarations variableDecls) {
        this.variableDecls = variableDecls;
    }


    public SequenceDecls.SequenceDeclsFactory getSequenceDeclsFactory() {
        return sequenceDeclsFactory;
    }

    public SequenceDecls.SequenceDeclsConsumer getSequenceDeclsSetter() {
        return sequenceDeclsSetter;
    }

    /**
     * Throws if sequence-decls already exists; otherwise stores and returns a new empty
     * SequenceDecls.
     */
    private SequenceDecls createSequenceDecls() {
        if (sequenceDecls != null) {
            throw new SystemException(
                    "Only one <sequence_decls> element can be added.");
        }

        this.sequenceDecls = new SequenceDecls();
        return this.sequenceDecls;
    }

    private void setSequenceDecls(SequenceDecls sequenceDecls) {
        this.sequenceDecls = sequenceDecls;
    }


    public UserFieldDecls.UserFieldDeclsFactory getUserFieldDeclsFactory() {
        return userFieldDeclsFactory;
    }

    public UserFieldDecls.UserFieldDeclsSetter getUserFieldDeclsSetter() {
        return userFieldDeclsSetter;
    }

    /**
     * Throws if user-field-decls already exists; otherwise stores and returns a new empty
     * UserFieldDecls.
     */
    private UserFieldDecls createUserFieldDecls() {
        if (userFieldDecls != null) {
            throw new SystemException(
                    "Only one <user_field_decls> element can be added.");
        }

        this.userFieldDecls = new UserFieldDecls();
        return this.userFieldDecls;
    }

    private void setUserFieldDecls(UserFieldDecls userFieldDecls) {
        this.userFieldDecls = userFieldDecls;
    }


    public DdeConnectionDecls.DdeConnectionDeclsFactory getDdeConnectionDeclsFactory() {
        return ddeConnectionDeclsFactory;
    }

    public DdeConnectionDecls.DdeConnectionDeclsSetter getDdeConnectionDeclsSetter() {
        return ddeConnectionDeclsSetter;
    }

    /**
     * Throws if dde-connection-decls already exists; otherwise stores and returns a new empty
     * DdeConnectionDecls.
     */
    private DdeConnectionDecls createDdeConnectionDecls() {
        if (ddeConnectionDecls != null) {
            throw new SystemException(
                    "Only one <dde_connection_decls> element can be added.");
        }

        this.ddeConnectionDecls = new DdeConnectionDecls();
        return this.ddeConnectionDecls;
    }

    private void setDdeConnectionDecls(DdeConnectionDecls ddeConnectionDecls) {
        this.ddeConnectionDecls = ddeConnectionDecls;
    }


    public XLinkElement.XLinkElementFactory getXLinkElementFactory() {
        return xlinkFactory;
    }

    public XLinkElement.XLinkElementAction getXLinkElementSetter() {
        return xlinkSetter;
    }

    /**
     * Guards and fills the alphabetical-index-auto-mark-file field; a second call without clearing
     * the field first throws.
     */
    private XLinkElement createXLinkElement() {
        if (alphabeticalIndexAutoMarkFile != null) {
            throw new SystemException(
                    "Only one <alphabetical_index_auto_mark_file> element can be added.");
        }

        this.alphabeticalIndexAutoMarkFile = new XLinkElement();
        return this.alphabeticalIndexAutoMarkFile;
    }

    /**
     * Sets the alphabetical-index-auto-mark-file field despite the XLinkElement method name.
     */
    private void setXLinkElement(XLinkElement element) {
        this.alphabeticalIndexAutoMarkFile = element;
    }


    public CalculationSettings.Producer getCalculationSettingsFactory() {
        return calculationSettingsFactory;
    }

    public CalculationSettings.Action getCalculationSettingsSetter() {
        return calculationSettingsSetter;
    }

    /**
     * Throws if calculation-settings already exists; otherwise stores and returns a new empty
     * CalculationSettings.
     */
    private CalculationSettings createCalculationSettings() {
        if (calculationSettings != null) {
            throw new SystemException(
                    "Only one <calculation_settings> element can be added.");
        }

        this.calculationSettings = new CalculationSettings();
        return this.calculationSettings;
    }

    private void setCalculationSettings(CalculationSettings calculationSettings) {
        this.calculationSettings = calculationSettings;
    }


    public ContentValidations.Factory getContentValidationsFactory() {
        return contentValidationsFactory;
    }

    public ContentValidations.Callback getContentValidationsSetter() {
        return contentValidationsSetter;
    }

    /**
     * Throws if content-validations already exists; otherwise stores and returns a new empty
     * ContentValidations.
     */
    private ContentValidations createContentValidations() {
        if (contentValidations != null) {
            throw new SystemException(
                    "Only one <content_validations> element can be added.");
        }

        this.contentValidations = new ContentValidations();
        return this.contentValidations;
    }

    private void setContentValidations(ContentValidations contentValidations) {
        this.contentValidations = contentValidations;
    }


    public LabelRanges.Supplier getLabelRangesFactory() {
        return labelRangesFactory;
    }

    public LabelRanges.Applier getLabelRangesSetter() {
        return labelRangesSetter;
    }

    /**
     * Throws if label-ranges already exists; otherwise stores and returns a new empty LabelRanges,
     * later written through its write method.
     */
    private LabelRanges createLabelRanges() {
        if (labelRanges != null) {
            throw new SystemException(
                    "Only one <label_ranges> element can be added.");
        }

        this.labelRanges = new LabelRanges();
        return this.labelRanges;
    }

    private void setLabelRanges(LabelRanges labelRanges) {
        this.labelRanges = labelRanges;
    }

    public NamedExpressions.Supplier getNamedExpressionsFactory() {
        return namedExpressionsFactory;
    }

    public NamedExpressions.Applier getNamedExpressionsSetter() {
        return namedExpressionsSetter;
    }

    /**
     * Throws if named-expressions already exists; otherwise stores and returns a new empty
     * NamedExpressions, written first among the table sections.
     */
    private NamedExpressions createNamedExpressions() {
        if (namedExpressions != null) {
            throw new SystemException(
                    "Only one <named_expressions> element can be added.");
        }

        this.namedExpressions = new NamedExpressions();
        return this.namedExpressions;
    }

    private void setNamedExpressions(NamedExpressions namedExpressions) {
        this.namedExpressions = namedExpressions;
    }


    public DatabaseRangeElement.RangeFactory getDatabaseRangesFactory() {
        return databaseRangesFactory;
    }

    public DatabaseRangeElement.RangeHandler getDatabaseRangesSetter() {
        return databaseRangesSetter;
    }

    /**
     * Throws if database-ranges already exists; otherwise stores and returns a new empty
     * DatabaseRangeElement.
     */
    private DatabaseRangeElement createDatabaseRanges() {
        if (databaseRanges != null) {
            throw new SystemException(
                    "Only one <database_ranges> element can be added.");
        }

        this.databaseRanges = new DatabaseRangeElement();
        return this.databaseRanges;
    }

    private void setDatabaseRanges(DatabaseRangeElement databaseRanges) {
        this.databaseRanges = databaseRanges;
    }


    public DataPilotTables.TablesCreator getDataPilotTablesFactory() {
        return dataPilotTablesFactory;
    }

    public DataPilotTables.TablesUpdater getDataPilotTablesSetter() {
        return dataPilotTablesSetter;
    }

    /**
     * Throws if data-pilot-tables already exists; otherwise stores and returns a new empty
     * DataPilotTables.
     */
    private DataPilotTables createDataPilotTables() {
        if (dataPilotTables != null) {
            throw new SystemException(
                    "Only one <data_pilot_tables> element can be added.");
        }

        this.dataPilotTables = new DataPilotTables();
        return this.dataPilotTables;
    }

    private void setDataPilotTables(DataPilotTables dataPilotTables) {
        this.dataPilotTables = dataPilotTables;
    }


    public DataPilotTable.DataPilotTableSupplier getConsolidationFactory() {
        return consolidationFactory;
    }

    public DataPilotTable.DataPilotTableConsumer getConsolidationSetter() {
        return consolidationSetter;
    }

    /**
     * Throws if consolidation already exists; otherwise stores and returns a new empty
     * DataPilotTable as the consolidation section.
     */
    private DataPilotTable createConsolidation() {
        if (consolidation != null) {
            throw new SystemException(
                    "Only one <consolidation> element can be added.");
        }

        this.consolidation = new DataPilotTable();
        return this.consolidation;
    }

    private void setConsolidation(DataPilotTable consolidation) {
        this.consolidation = consolidation;
    }


    public DdeLinks.LinkFactoryTask getDdeLinksFactory() {
        return ddeLinksFactory;
    }

    public DdeLinks.LinkApplyTask getDdeLinksSetter() {
        return ddeLinksSetter;
    }

    /**
     * Throws if dde-links already exists; otherwise stores and returns a new empty DdeLinks,
     * written last before the end tag.
     */
    private DdeLinks createDdeLinks() {
        if (ddeLinks != null) {
            throw new SystemException(
                    "Only one <dde_links> element can be added.");
        }

        this.ddeLinks = new DdeLinks();
        return this.ddeLinks;
    }

    private void setDdeLinks(DdeLinks ddeLinks) {
        this.ddeLinks = ddeLinks;
    }


    /**
     * Returns null until initCallbacks has run; the delegate's createStyle forwards to
     * createElement.
     */
    public StyleAttribute.StyleAttributeSource getElementFactory() {
        return elementFactory;
    }

    /**
     * Creates an empty content child by local name, appends it to children and returns the wrapper
     * for the caller to fill. Example: p gives index 12, so a ParagraphElement is wrapped under p
     * and added after every existing child, which makes it last on write. Names with no case from
     * 10 to 45, such as forms or an unknown name, throw SystemException with Wrong element: and
     * the name, and nothing is appended.
     */
    private StyleAttribute createElement(String nodeName) {

        // Declared final with no initializer: each non-throwing case assigns it exactly once, and
        // the compiler enforces that.
        final StyleAttribute attribute;

        // Matches the same literal names that readElement uses, so a child created here is written
        // exactly like one that was read.
        switch (ELEMENT_NAMES.indexOf(nodeName)) {
            case 10: // page-sequence
                attribute = StyleAttribute.ofElement("page-sequence", new PageNumberList());
                break;
            case 11: // h
                attribute = StyleAttribute.ofElement("h", new HeadingElement());
                break;
            case 12: // p
                attribute = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            case 13: // list
                attribute = StyleAttribute.ofElement("list", new ListElement());
                break;
            case 14: // numbered-paragraph
                attribute = StyleAttribute.ofElement("numbered-paragraph", new ListLevelStyle2());
                break;
            case 15: // table
                attribute = StyleAttribute.ofElement("table", new TableElement2());
                break;
            case 16: // a
                attribute = StyleAttribute.ofElement("a", new DrawFrame());
                break;
            case 17: // section
                attribute = StyleAttribute.ofElement("section", new SectionElement());
                break;
            case 18: // soft-page-break
                attribute = StyleAttribute.ofElement("soft-page-break", new SortKeys());
                break;
            case 19: // table-of-content
                attribute = StyleAttribute.ofElement("table-of-content", new TableOfContentElement());
                break;
            case 20: // illustration-index
                attribute = StyleAttribute.ofElement("illustration-index", new IllustrationIndexElement());
                break;
            case 21: // table-index
                attribute = StyleAttribute.ofElement("table-index", new TableIndexElement());
                break;
            case 22: // object-index
                attribute = StyleAttribute.ofElement("object-index", new AlphabeticalIndex2());
                break;
            case 23: // user-index
                attribute = StyleAttribute.ofElement("user-index", new UserIndexSource());
                break;
            case 24: // alphabetical-index
                attribute = StyleAttribute.ofElement("alphabetical-index", new AlphabeticalIndexSource());
                break;
            case 25: // bibliography
                attribute = StyleAttribute.ofElement("bibliography", new BibliographyIndex());
                break;
            case 26: // rect
                attribute = StyleAttribute.ofElement("rect", new ShapeElement3());
                break;
            case 27: // line
                attribute = StyleAttribute.ofElement("line", new LineShape());
                break;
            case 28: // polyline
                attribute = StyleAttribute.ofElement("polyline", new Polyline());
                break;
            case 29: // polygon
                attribute = StyleAttribute.ofElement("polygon", new OdfPolyShape());
                break;
            case 30: // regular-polygon
                attribute = StyleAttribute.ofElement("regular-polygon", new CustomShape());
                break;
            case 31: // path
                attribute = StyleAttribute.ofElement("path", new PathElement());
                break;
            case 32: // circle
                attribute = StyleAttribute.ofElement("circle", new CircleShape());
                break;
            case 33: // ellipse
                attribute = StyleAttribute.ofElement("ellipse", new DrawShape2());
                break;
            case 34: // g
                attribute = StyleAttribute.ofElement("g", new GroupShape3());
                break;
            case 35: // page-thumbnail
                attribute = StyleAttribute.ofElement("page-thumbnail", new ShapeAttributes());
                break;
            case 36: // frame
                attribute = StyleAttribute.ofElement("frame", new DrawFrame3());
                break;
            case 37: // measure
                attribute = StyleAttribute.ofElement("measure", new DrawShape3());
                break;
            case 38: // caption
                attribute = StyleAttribute.ofElement("caption", new CaptionShape());
                break;
            case 39: // connector
                attribute = StyleAttribute.ofElement("connector", new ShapeElement2());
                break;
            case 40: // control
                attribute = StyleAttribute.ofElement("control", new ControlElement());
                break;
            case 41: // scene
                attribute = StyleAttribute.ofElement("scene", new Scene3D2());
                break;
            case 42: // custom-shape
                attribute = StyleAttribute.ofElement("custom-shape", new DrawFrame2());
                break;
            case 43: // change
                // change, change-start and change-end each get a fresh ChangeRef; only the wrapper
                // name tells them apart when written.
                attribute = StyleAttribute.ofElement("change", new ChangeRef());
                break;
            case 44: // change-start
                attribute = StyleAttribute.ofElement("change-start", new ChangeRef());
                break;
            case 45: // change-end
                attribute = StyleAttribute.ofElement("change-end", new ChangeRef());
                break;
            default:
                throw new SystemException(StringHelper.concat(
                        "Wrong element: ", nodeName));
        }

        // Reached only after a case has assigned attribute; the default branch throws before this
        // point, so a failed call leaves children unchanged.
        this.children.addItem(attribute);

        return attribute;
    }

    /**
     * Appends with no check on the name. Only names from page-sequence to change-end, with a value
     * of the matching type, are actually emitted by writeElement.
     */
    public void addChild(StyleAttribute child) {
        this.children.addItem(child);
    }


    public boolean isTextGlobal() {
        return textGlobal;
    }

    /**
     * Only a true value makes writeElement emit text:global.
     */
    public void setTextGlobal(boolean textGlobal) {
        this.textGlobal = textGlobal;
    }


    public boolean isUseSoftPageBreaks() {
        return useSoftPageBreaks;
    }

    /**
     * Only a true value makes writeElement emit text:use-soft-page-breaks.
     */
    public void setUseSoftPageBreaks(boolean useSoftPageBreaks) {
        this.useSoftPageBreaks = useSoftPageBreaks;
    }


    /**
     * Returns null when the body has no forms element, either because none was read or because it
     * was cleared through the setter.
     */
    public OfficeForms getForms() {
        return forms;
    }


    public TrackedChanges2 getTrackedChanges() {
        return trackedChanges;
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


    public XLinkElement getAlphabeticalIndexAutoMarkFile() {
        return alphabeticalIndexAutoMarkFile;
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
     * Converts children through toArray, keeping the list's order, which is both document order
     * and write order for content children.
     */
    public StyleAttribute[] getChildren() {
        return children.toArray(new StyleAttribute[0]);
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
     * Delegate that receives a TextBody2. beginApply runs apply through AsyncInvoker, and endApply
     * ends that invocation when given the AsyncResult that beginApply returned.
     */
    public static abstract class BodyConsumer extends MulticastDelegate {
        public abstract void apply(TextBody2 body);

        /**
         * The anonymous AsyncCall captures body, so the deferred apply acts on the instance passed
         * here; context and state go unchanged to the AsyncCall constructor.
         */
        public final AsyncResult beginApply(TextBody2 body, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    BodyConsumer.this.apply(body);
                }
            });
        }

        /**
         * Pass the AsyncResult that beginApply returned; endInvoke receives both this delegate and
         * that result.
         */
        public final void endApply(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /**
     * Same begin/end pattern as BodyConsumer, calling visit instead of apply.
     */
    public static abstract class BodyVisitor extends MulticastDelegate {
        public abstract void visit(TextBody2 body);

        public final AsyncResult beginVisit(TextBody2 body, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    BodyVisitor.this.visit(body);
                }
            });
        }

        public final void endVisit(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /**
     * Delegate that produces a TextBody2. beginCreate runs create through AsyncInvoker, and
     * endCreate returns the body that the call produced.
     */
    public static abstract class BodyFactory extends MulticastDelegate {
        public abstract TextBody2 create();

        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The created body is stored with pushResult so that endCreate can read it
                    // back later through peekResult.
                    BodyFactory.this.pushResult(BodyFactory.this.create());
                }
            });
        }

        public final TextBody2 endCreate(AsyncResult r) {
            // endInvoke runs before peekResult, so the result is read only after the invocation
            // started by beginCreate has been ended.
            AsyncInvoker.endInvoke(this, r);
            return (TextBody2) peekResult();
        }
    }
}
