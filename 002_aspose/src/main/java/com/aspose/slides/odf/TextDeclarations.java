/*
 * Reads and writes an XML element that groups text declarations, document content and style
 * regions. Single-valued children are kept in their own fields: tracked changes, variable,
 * sequence, user-field and DDE declarations, the alphabetical-index auto-mark file, and the left,
 * center and right regions. Content children such as headings, paragraphs, lists, tables,
 * sections, indexes and change marks go in the ordered elements list, each tagged with its element
 * name. ELEMENT_NAMES maps every recognised name to a fixed index, and reading, attribute parsing,
 * writing and createElement all switch on that index. Each single child also has a factory/setter
 * callback pair built in initCallbacks, and the elementFactory callback appends new content
 * entries.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Each single-valued field has three writers: parsing, which overwrites; its create method, which
 * throws if already set; and its setter, which overwrites and accepts null.
 */
public class TextDeclarations extends com.aspose.slides.odf.ElementBase2 {
    /**
     * Defaults to true in reset(). It is written out only when false.
     */
    private boolean styleDisplay;
    private TrackedChanges2 trackedChanges;
    private VariableDeclarations variableDecls;
    private SequenceDecls sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private XLinkElement alphabeticalIndexAutoMarkFile;
    /**
     * Content children in document order. Each StyleAttribute pairs a tag name with the element
     * object, and writeElement uses that name to pick the cast. The list exists only after reset()
     * has run, so readElement, createElement and addElement depend on it.
     */
    private List<StyleAttribute> elements;
    private RegionElement regionLeft;
    private RegionElement regionCenter;
    private RegionElement regionRight;

    // region ElementEvents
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

    private XLinkElement.XLinkElementFactory alphabeticalIndexAutoMarkFileFactory;
    private XLinkElement.XLinkElementAction alphabeticalIndexAutoMarkFileSetter;

    private RegionElement.Factory regionLeftFactory;
    private RegionElement.RegionElementSetter regionLeftSetter;

    private RegionElement.Factory regionCenterFactory;
    private RegionElement.RegionElementSetter regionCenterSetter;

    private RegionElement.Factory regionRightFactory;
    private RegionElement.RegionElementSetter regionRightSetter;

    private StyleAttribute.StyleAttributeSource elementFactory;
    // endregion

    public static final boolean ENABLED = true;
    /**
     * The positions in this table are used as case labels in four switches. Inserting or
     * reordering a name shifts every later index and breaks those switches together. For example,
     * "h" must stay at 6 and "style:display" at 25. The last entry is an attribute name, matched
     * only in readAttributes.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
            "tracked-changes",
            "variable-decls",
            "sequence-decls",
            "user-field-decls",
            "dde-connection-decls",
            "alphabetical-index-auto-mark-file",
            "h",
            "p",
            "list",
            "table",
            "section",
            "table-of-content",
            "illustration-index",
            "table-index",
            "object-index",
            "user-index",
            "alphabetical-index",
            "bibliography",
            "index-title",
            "change",
            "change-start",
            "change-end",
            "region-left",
            "region-center",
            "region-right",
            // attributes
            "style:display"
    );

    /**
     * The reader and writer parameters in this class use fully qualified XML types because the
     * nested classes XmlReader and XmlWriter below shadow those simple names within the class
     * body.
     */
    @Override
    protected void readElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Captured before the reader moves, so the loop can stop at this element's own closing tag
        // rather than one from a nested child with the same name.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // Attributes have already been read by this point. A self-closing element has no children
        // and no end tag to wait for.
        if (reader.isEmptyElement()) {
            return; // elem is empty
        }

        // True right after reader.skip(), which leaves the reader on the next node already. The
        // loop then tests that node without calling read() again.
        boolean skipRead = false;

        // an unrecognised child leaves the reader where it is; the loop stops at the matching end element (node type 15)
        while (((skipRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            skipRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) { // element
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: // "tracked-changes"
                        // Constructing from the reader consumes the child subtree. A repeated
                        // tracked-changes child, or any repeated single-valued child below,
                        // replaces the earlier one without error.
                        trackedChanges = new TrackedChanges2(reader);
                        break;
                    case 1: // "variable-decls"
                        variableDecls = new VariableDeclarations(reader);
                        break;
                    case 2: // "sequence-decls"
                        sequenceDecls = new SequenceDecls(reader);
                        break;
                    case 3: // "user-field-decls"
                        userFieldDecls = new UserFieldDecls(reader);
                        break;
                    case 4: // "dde-connection-decls"
                        ddeConnectionDecls = new DdeConnectionDecls(reader);
                        break;
                    case 5: // "alphabetical-index-auto-mark-file"
                        alphabeticalIndexAutoMarkFile = new XLinkElement(reader);
                        break;
                    // List children keep their tag name next to the parsed object. This preserves
                    // their relative order and lets writeElement restore both the tag and the
                    // concrete type.
                    case 6:
                        HeadingElement h = new HeadingElement(reader);
                        elements.addItem(StyleAttribute.ofElement("h", h));
                        break;
                    case 7:
                        ParagraphElement p = new ParagraphElement(reader);
                        elements.addItem(StyleAttribute.ofElement("p", p));
                        break;
                    case 8:
                        ListElement list = new ListElement(reader);
                        elements.addItem(StyleAttribute.ofElement("list", list));
                        break;
                    case 9:
                        TableElement2 table = new TableElement2(reader);
                        elements.addItem(StyleAttribute.ofElement("table", table));
                        break;
                    case 10:
                        SectionElement section = new SectionElement(reader);
                        elements.addItem(StyleAttribute.ofElement("section", section));
                        break;
                    case 11:
                        TableOfContentElement tableOfContent = new TableOfContentElement(reader);
                        elements.addItem(StyleAttribute.ofElement("table-of-content", tableOfContent));
                        break;
                    case 12:
                        IllustrationIndexElement illustrationIndex = new IllustrationIndexElement(reader);
                        elements.addItem(StyleAttribute.ofElement("illustration-index", illustrationIndex));
                        break;
                    case 13:
                        TableIndexElement tableIndex = new TableIndexElement(reader);
                        elements.addItem(StyleAttribute.ofElement("table-index", tableIndex));
                        break;
                    case 14:
                        // The stored name, not the Java type, decides how an entry is written.
                        // "object-index" holds an AlphabeticalIndex2, while "alphabetical-index"
                        // holds an AlphabeticalIndexSource.
                        AlphabeticalIndex2 objectIndex = new AlphabeticalIndex2(reader);
                        elements.addItem(StyleAttribute.ofElement("object-index", objectIndex));
                        break;
                    case 15:
                        UserIndexSource userSource = new UserIndexSource(reader);
                        elements.addItem(StyleAttribute.ofElement("user-index", userSource));
                        break;
                    case 16:
                        AlphabeticalIndexSource indexSource = new AlphabeticalIndexSource(reader);
                        elements.addItem(StyleAttribute.ofElement("alphabetical-index", indexSource));
                        break;
                    case 17:
                        BibliographyIndex bibliography = new BibliographyIndex(reader);
                        elements.addItem(StyleAttribute.ofElement("bibliography", bibliography));
                        break;
                    case 18:
                        IndexTitleElement title = new IndexTitleElement(reader);
                        elements.addItem(StyleAttribute.ofElement("index-title", title));
                        break;
                    case 19:
                        // The three change-mark kinds share the ChangeRef type. Only the stored
                        // name ("change", "change-start" or "change-end") tells them apart when
                        // writing.
                        ChangeRef change = new ChangeRef(reader);
                        elements.addItem(StyleAttribute.ofElement("change", change));
                        break;
                    case 20:
                        ChangeRef changeStart = new ChangeRef(reader);
                        elements.addItem(StyleAttribute.ofElement("change-start", changeStart));
                        break;
                    case 21:
                        ChangeRef changeEnd = new ChangeRef(reader);
                        elements.addItem(StyleAttribute.ofElement("change-end", changeEnd));
                        break;
                    case 22: // region-left
                        // Regions go into fields, not the list. On output they always follow all
                        // list entries, wherever they appeared in the input.
                        this.regionLeft = new RegionElement(reader);
                        break;
                    case 23: // region-center
                        this.regionCenter = new RegionElement(reader);
                        break;
                    case 24: // region-right
                        this.regionRight = new RegionElement(reader);
                        break;
                    default:
                        // Unrecognised children, such as an element whose name is not in the
                        // table, are dropped entirely together with their subtrees.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Walks every attribute of the current element. The only one acted on is the one whose
        // name maps to index 25.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped so they never reach the name lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // The key compared is what getAttributeName returns for the current attribute. Only a
            // result equal to "style:display" matches case 25.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
                case 25: // style:display
                    String value = reader.getValue();
                    // The attribute text is converted with NumberParser.toBoolean. An absent
                    // attribute leaves the default of true from reset().
                    this.styleDisplay = NumberParser.toBoolean(value);
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node. readElement's
        // isEmptyElement check and its reading of children depend on this.
        reader.moveToElement();
    }

    public TextDeclarations(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);
    }

    public TextDeclarations() {
    }

    @Override
    protected void reset() {
        // Sets the default before any parsing or setter, so the attribute counts as present and
        // true unless stated.
        this.styleDisplay = true;
        this.elements = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // Each factory/setter pair below forwards to the matching private create/set method. That
        // ties callers outside the class to this instance's fields and to the one-instance checks
        // in those methods.
        this.trackedChangesFactory = new TrackedChanges2.Factory() { @Override public TrackedChanges2 create() { return createTrackedChanges(); } };
        this.trackedChangesSetter = new TrackedChanges2.Setter() { @Override public void apply(TrackedChanges2 changes) { setTrackedChanges(changes); } };

        this.variableDeclsFactory = new VariableDeclarations.ProducerHandler() { @Override public VariableDeclarations produce() { return createVariableDecls(); } };
        this.variableDeclsSetter = new VariableDeclarations.ApplyHandler() { @Override public void apply(VariableDeclarations decls) { setVariableDecls(decls); } };

        this.sequenceDeclsFactory = new SequenceDecls.SequenceDeclsFactory() { @Override public SequenceDecls create() { return createSequenceDecls(); } };
        this.sequenceDeclsSetter = new SequenceDecls.SequenceDeclsConsumer() { @Override public void apply(SequenceDecls decls) { setSequenceDecls(decls); } };

        this.userFieldDeclsFactory = new UserFieldDecls.UserFieldDeclsFactory() { @Override public UserFieldDecls create() { return createUserFieldDecls(); } };
        this.userFieldDeclsSetter = new UserFieldDecls.UserFieldDeclsSetter() { @Override public void apply(UserFieldDecls decls) { setUserFieldDecls(decls); } };

        this.ddeConnectionDeclsFactory = new DdeConnectionDecls.DdeConnectionDeclsFactory() { @Override public DdeConnectionDecls create() { return createDdeConnectionDecls(); } };
        this.ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsSetter() { @Override public void accept(DdeConnectionDecls decls) { setDdeConnectionDecls(decls); } };

        this.alphabeticalIndexAutoMarkFileFactory = new XLinkElement.XLinkElementFactory() { @Override public XLinkElement run() { return createAlphabeticalIndexAutoMarkFile(); } };
        this.alphabeticalIndexAutoMarkFileSetter = new XLinkElement.XLinkElementAction() { @Override public void run(XLinkElement element) { setAlphabeticalIndexAutoMarkFile(element); } };

        // The elementFactory takes an element name and forwards to createElement. That call
        // creates the entry and also appends it to the list.
        this.elementFactory = new StyleAttribute.StyleAttributeSource() { @Override public StyleAttribute createStyle(String name) { return createElement(name); } };

        this.regionLeftFactory = new RegionElement.Factory() { @Override public RegionElement create() { return createRegionLeft(); } };
        this.regionLeftSetter = new RegionElement.RegionElementSetter() { @Override public void apply(RegionElement region) { setRegionLeft(region); } };

        this.regionCenterFactory = new RegionElement.Factory() { @Override public RegionElement create() { return createRegionCenter(); } };
        this.regionCenterSetter = new RegionElement.RegionElementSetter() { @Override public void apply(RegionElement region) { setRegionCenter(region); } };

        this.regionRightFactory = new RegionElement.Factory() { @Override public RegionElement create() { return createRegionRight(); } };
        this.regionRightSetter = new RegionElement.RegionElementSetter() { @Override public void apply(RegionElement region) { setRegionRight(region); } };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String nsPrefix, com.aspose.slides.ms.System.Xml.XmlWriter wr, String elementName) {
        wr.writeStartElement(nsPrefix, elementName, null);

        // The attribute is written only in its non-default state. Because this branch runs only
        // when styleDisplay is false, the value written is always "false". For example, after
        // setStyleDisplay(false) the output carries style:display="false"; with the default true
        // there is no attribute.
        if (!this.styleDisplay) {
            wr.writeAttributeString("style:display", this.styleDisplay ? "true" : "false");
        }

        // Children are emitted in a fixed order: declarations, then list entries, then regions.
        // This does not depend on the order in which they were read or added.
        if (this.trackedChanges != null) {
            this.trackedChanges.write("text", wr, "tracked-changes");
        }

        if (this.variableDecls != null) {
            this.variableDecls.writeElement("text", wr, "variable-decls");
        }

        if (this.sequenceDecls != null) {
            this.sequenceDecls.writeElement("text", wr, "sequence-decls");
        }

        if (this.userFieldDecls != null) {
            this.userFieldDecls.write("text", wr, "user-field-decls");
        }

        if (this.ddeConnectionDecls != null) {
            this.ddeConnectionDecls.write("text", wr, "dde-connection-decls");
        }

        if (this.alphabeticalIndexAutoMarkFile != null) {
            this.alphabeticalIndexAutoMarkFile.write("text", wr, "alphabetical-index-auto-mark-file");
        }

        // Each entry's name is looked up again to choose the cast and write call. The name also
        // becomes the written tag, so an entry whose name and object type disagree fails at the
        // cast.
        for (StyleAttribute el : this.elements) {
            switch (ELEMENT_NAMES.indexOf(el.getName())) {
                case 6: // 'h'
                    HeadingElement h = (HeadingElement)el.readValue();
                    h.write("text", wr, el.getName());
                    break;

                case 7: // 'p'
                    ParagraphElement p = (ParagraphElement)el.readValue();
                    p.writeElement("text", wr, el.getName());
                    break;

                case 8: // 'list'
                    ListElement list = (ListElement)el.readValue();
                    list.write("text", wr, el.getName());
                    break;

                case 9: // 'table'
                    TableElement2 table = (TableElement2)el.readValue();
                    // Tables are the one list entry written under the "table" prefix. The others
                    // use "text".
                    table.writeElement("table", wr, el.getName());
                    break;

                case 10: // 'section'
                    SectionElement section = (SectionElement)el.readValue();
                    section.writeElement("text", wr, el.getName());
                    break;

                case 11: // 'table-of-content'
                    TableOfContentElement toc = (TableOfContentElement)el.readValue();
                    toc.write("text", wr, el.getName());
                    break;

                case 12: // 'illustration-index'
                    IllustrationIndexElement index = (IllustrationIndexElement)el.readValue();
                    index.write("text", wr, el.getName());
                    break;

                case 13: // 'table-index'
                    TableIndexElement toi = (TableIndexElement)el.readValue();
                    toi.write("text", wr, el.getName());
                    break;

                case 14: // 'object-index'
                    AlphabeticalIndex2 aindex = (AlphabeticalIndex2)el.readValue();
                    aindex.writeElement("text", wr, el.getName());
                    break;

                case 15: // 'user-index'
                    UserIndexSource uindex = (UserIndexSource)el.readValue();
                    uindex.writeElement("text", wr, el.getName());
                    break;

                case 16: // 'alphabetical-index'
                    AlphabeticalIndexSource alphaSource = (AlphabeticalIndexSource)el.readValue();
                    alphaSource.write("text", wr, el.getName());
                    break;

                case 17: // 'bibliography'
                    BibliographyIndex bibl = (BibliographyIndex)el.readValue();
                    bibl.writeElement("text", wr, el.getName());
                    break;

                case 18: // 'index-title'
                    IndexTitleElement idxTitle = (IndexTitleElement)el.readValue();
                    idxTitle.write("text", wr, el.getName());
                    break;

                case 19: // 'change'
                    ChangeRef chg = (ChangeRef)el.readValue();
                    chg.writeElement("text", wr, el.getName());
                    break;

                case 20: // 'change-start'
                    ChangeRef chgstart = (ChangeRef)el.readValue();
                    chgstart.writeElement("text", wr, el.getName());
                    break;

                case 21: // 'change-end'
                    ChangeRef changEnd = (ChangeRef)el.readValue();
                    changEnd.writeElement("text", wr, el.getName());
                    break;

                // Entries whose name maps outside 6–21, which can come in through addElement, are
                // left out of the output without error.
                default:
                    continue;
            }
        }

        // Regions use the "style" prefix and come last, in left, center, right order.
        if (this.regionLeft != null) {
            this.regionLeft.write("style", wr, "region-left");
        }

        if (this.regionCenter != null) {
            this.regionCenter.write("style", wr, "region-center");
        }

        if (this.regionRight != null) {
            this.regionRight.write("style", wr, "region-right");
        }

        wr.writeEndElement();
    }

    public TrackedChanges2.Factory getTrackedChangesFactory() {
        return this.trackedChangesFactory;
    }

    public TrackedChanges2.Setter getTrackedChangesSetter() {
        return this.trackedChangesSetter;
    }

    /**
     * Creates the field only when it is unset. If parsing or the setter has already filled it,
     * this throws, so each factory gives at most one instance.
     */
    private TrackedChanges2 createTrackedChanges() {
        if (trackedChanges != null) {
            throw new SystemException("Only one <tracked_changes> element can be added.");
        }

        trackedChanges = new TrackedChanges2();
        return trackedChanges;
    }

    /**
     * Replaces the value without the factory's check. Passing null removes the child from later
     * output.
     */
    private void setTrackedChanges(TrackedChanges2 value) {
        trackedChanges = value;
    }

    public VariableDeclarations.ProducerHandler getVariableDeclsFactory() {
    	return this.variableDeclsFactory;
    }

    public VariableDeclarations.ApplyHandler getVariableDeclsSetter() {
        return this.variableDeclsSetter;
    }

    private VariableDeclarations createVariableDecls() {
        if (variableDecls != null) {
            throw new SystemException("Only one <variable_decls> element can be added.");
        }

        variableDecls = new VariableDeclarations();
        return variableDecls;
    }

    private void setVariableDecls(VariableDeclarations value) {
        variableDecls = value;
    }

    public SequenceDecls.SequenceDeclsFactory getSequenceDeclsFactory() {
        return this.sequenceDeclsFactory;
    }

    public SequenceDecls.SequenceDeclsConsumer getSequenceDeclsSetter() {
        return this.sequenceDeclsSetter;
    }

    private SequenceDecls createSequenceDecls() {
        if (this.sequenceDecls != null) {
            throw new SystemException("Only one <sequence_decls> element can be added.");
        }

        this.sequenceDecls = new SequenceDecls();
        return this.sequenceDecls;
    }

    private void setSequenceDecls(SequenceDecls value) {
        this.sequenceDecls = value;
    }

    public UserFieldDecls.UserFieldDeclsFactory getUserFieldDeclsFactory() {
        return this.userFieldDeclsFactory;
    }

    public UserFieldDecls.UserFieldDeclsSetter getUserFieldDeclsSetter() {
        return this.userFieldDeclsSetter;
    }

    private UserFieldDecls createUserFieldDecls() {
        if (this.userFieldDecls != null) {
            throw new SystemException("Only one <user_field_decls> element can be added.");
        }

        this.userFieldDecls = new UserFieldDecls();
        return this.userFieldDecls;
    }

    private void setUserFieldDecls(UserFieldDecls value) {
        this.userFieldDecls = value;
    }

    public DdeConnectionDecls.DdeConnectionDeclsFactory getDdeConnectionDeclsFactory() {
        return this.ddeConnectionDeclsFactory;
    }

    public DdeConnectionDecls.DdeConnectionDeclsSetter getDdeConnectionDeclsSetter() {
        return this.ddeConnectionDeclsSetter;
    }

    private DdeConnectionDecls createDdeConnectionDecls() {
        if (this.ddeConnectionDecls != null) {
            throw new SystemException("Only one <dde_connection_decls> element can be added.");
        }

        this.ddeConnectionDecls = new DdeConnectionDecls();
        return this.ddeConnectionDecls;
    }

    private void setDdeConnectionDecls(DdeConnectionDecls value) {
        this.ddeConnectionDecls = value;
    }

    public XLinkElement.XLinkElementFactory getAlphabeticalIndexAutoMarkFileFactory() {
        return this.alphabeticalIndexAutoMarkFileFactory;
    }

    public XLinkElement.XLinkElementAction getAlphabeticalIndexAutoMarkFileSetter() {
        return this.alphabeticalIndexAutoMarkFileSetter;
    }

    private XLinkElement createAlphabeticalIndexAutoMarkFile() {
        if (this.alphabeticalIndexAutoMarkFile != null) {
            throw new SystemException("Only one <alphabetical_index_auto_mark_file> element can be added.");
        }

        this.alphabeticalIndexAutoMarkFile = new XLinkElement();
        return this.alphabeticalIndexAutoMarkFile;
    }

    private void setAlphabeticalIndexAutoMarkFile(XLinkElement value) {
        this.alphabeticalIndexAutoMarkFile = value;
    }

    public RegionElement.Factory getRegionLeftFactory() { return this.regionLeftFactory; }
    public RegionElement.RegionElementSetter getRegionLeftSetter() { return this.regionLeftSetter; }

    /**
     * The three region factories follow the same one-instance rule, each guarding only its own
     * field.
     */
    private RegionElement createRegionLeft() {
        if (this.regionLeft != null) {
            throw new SystemException("Only one <region_left> element can be added.");
        }

        this.regionLeft = new RegionElement();
        return this.regionLeft;
    }

    private void setRegionLeft(RegionElement value) {
        this.regionLeft = value;
    }

    public RegionElement.Factory getRegionCenterFactory() { return this.regionCenterFactory; }
    public RegionElement.RegionElementSetter getRegionCenterSetter() { return this.regionCenterSetter; }

    private RegionElement createRegionCenter() {
        if (this.regionCenter != null) {
            throw new SystemException("Only one <region_center> element can be added.");
        }

        this.regionCenter = new RegionElement();
        return this.regionCenter;
    }

    private void setRegionCenter(RegionElement value) {
        this.regionCenter = value;
    }

    public RegionElement.Factory getRegionRightFactory() { return this.regionRightFactory; }
    public RegionElement.RegionElementSetter getRegionRightSetter() { return this.regionRightSetter; }

    private RegionElement createRegionRight() {
        if (this.regionRight != null) {
            throw new SystemException("Only one <region_right> element can be added.");
        }

        this.regionRight = new RegionElement();
        return this.regionRight;
    }

    private void setRegionRight(RegionElement value) {
        this.regionRight = value;
    }

    public StyleAttribute.StyleAttributeSource getElementFactory() {
        return this.elementFactory;
    }

    /**
     * Maps a content-element name to a new empty element wrapped in a StyleAttribute under the
     * same name. The entry is appended to the list before it is returned, so the caller fills an
     * object that is already in place.
     */
    private StyleAttribute createElement(String name) {
        StyleAttribute result = null;

        switch (ELEMENT_NAMES.indexOf(name)) {
            case 6: // "h"
                result = StyleAttribute.ofElement("h", new HeadingElement());
                break;
            case 7: // "p"
                result = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            case 8: // "list"
                result = StyleAttribute.ofElement("list", new ListElement());
                break;
            case 9: // "table"
                result = StyleAttribute.ofElement("table", new TableElement2());
                break;
            case 10: // "section"
                result = StyleAttribute.ofElement("section", new SectionElement());
                break;
            case 11: // "table-of-content"
                result = StyleAttribute.ofElement("table-of-content", new TableOfContentElement());
                break;
            case 12: // "illustration-index"
                result = StyleAttribute.ofElement("illustration-index", new IllustrationIndexElement());
                break;
            case 13: // "table-index"
                result = StyleAttribute.ofElement("table-index", new TableIndexElement());
                break;
            case 14: // "object-index"
                result = StyleAttribute.ofElement("object-index", new AlphabeticalIndex2());
                break;
            case 15: // "user-index"
                result = StyleAttribute.ofElement("user-index", new UserIndexSource());
                break;
            case 16: // "alphabetical-index"
                result = StyleAttribute.ofElement("alphabetical-index", new AlphabeticalIndexSource());
                break;
            case 17: // "bibliography"
                result = StyleAttribute.ofElement("bibliography", new BibliographyIndex());
                break;
            case 18: // "index-title"
                result = StyleAttribute.ofElement("index-title", new IndexTitleElement());
                break;
            case 19: // "change"
                result = StyleAttribute.ofElement("change", new ChangeRef());
                break;
            case 20: // "change-start"
                result = StyleAttribute.ofElement("change-start", new ChangeRef());
                break;
            case 21: // "change-end"
                result = StyleAttribute.ofElement("change-end", new ChangeRef());
                break;
            default:
                // Declaration and region names (indexes 0–5 and 22–24) are rejected here too,
                // because only 6–21 are content entries. For example, passing "region-left" throws
                // "Wrong element: region-left".
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        // Appending here means the entry is written even if the caller never fills it.
        this.elements.addItem(result);
        return result;
    }

    /**
     * Appends with no name check. An entry whose name is not among the content names is kept but
     * skipped by writeElement.
     */
    public void addElement(StyleAttribute value) {
        this.elements.addItem(value);
    }

    public boolean isStyleDisplay() {
        return this.styleDisplay;
    }

    public void setStyleDisplay(boolean value) {
        this.styleDisplay = value;
    }

    public TrackedChanges2 getTrackedChanges() {
        return this.trackedChanges;
    }

    public VariableDeclarations getVariableDecls() {
        return this.variableDecls;
    }

    public SequenceDecls getSequenceDecls() {
        return this.sequenceDecls;
    }

    public UserFieldDecls getUserFieldDecls() {
        return this.userFieldDecls;
    }

    public DdeConnectionDecls getDdeConnectionDecls() {
        return this.ddeConnectionDecls;
    }

    public XLinkElement getAlphabeticalIndexAutoMarkFile() {
        return this.alphabeticalIndexAutoMarkFile;
    }

    /**
     * Returns the list entries as an array, in insertion order.
     */
    public StyleAttribute[] getElements() {
        return this.elements.toArray(new StyleAttribute[] {});
    }

    public RegionElement getRegionLeft() {
        return this.regionLeft;
    }

    public RegionElement getRegionCenter() {
        return this.regionCenter;
    }

    public RegionElement getRegionRight() {
        return this.regionRight;
    }

    // region Parallel
    public static abstract class XmlWriter extends MulticastDelegate {
        /**
         * Implementations receive the element to act on. schedule runs this method through
         * AsyncInvoker, and complete waits on the returned AsyncResult.
         */
        public abstract void apply(TextDeclarations element);

        /**
         * Builds an AsyncCall that calls apply(element) and starts it with beginInvoke. The
         * AsyncResult returned must be passed to complete.
         */
        public final AsyncResult schedule(final TextDeclarations element, StreamContext streamContext, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    XmlWriter.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class XmlReader extends MulticastDelegate {
        public abstract void apply(TextDeclarations element);

        public final AsyncResult schedule(final TextDeclarations element, StreamContext streamContext, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    XmlReader.this.apply(element);
                }
            });
        }

        public final void complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract TextDeclarations create();

        public final AsyncResult schedule(StreamContext streamContext, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, asyncState) {
                @Override
                public void invoke() {
                    // The created TextDeclarations is stored with pushResult so that complete can
                    // fetch it.
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final TextDeclarations complete(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // Reads back the value pushed in schedule once endInvoke has returned.
            return (TextDeclarations)peekResult();
        }
    }
    // endregion

    /**
     * Hands a value to its owner.
     */
    public abstract static class ElementWriter extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        /**
         * Unlike the nested classes above, this one has no schedule or complete. Implementations
         * supply only apply.
         */
        public abstract void apply(TextDeclarations element);
    }
}
