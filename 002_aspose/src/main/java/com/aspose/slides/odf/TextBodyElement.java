/*
 * Models a text body element made of three parts: optional single children, an ordered list of
 * mixed content, and a style:display flag. The single children are tracked changes, variable,
 * sequence, user field and DDE connection declarations, an alphabetical index auto mark file, and
 * left, center and right regions. The mixed content covers headings, paragraphs, lists, tables,
 * sections, indexes and change marks. readElement fills these from an XmlReader by looking up each
 * child's local name in ELEMENT_INDEX, and writeElement emits them in a fixed order: the flag, the
 * single children, the list in insertion order, then the regions. initCallbacks wraps the private
 * create and set methods in provider and setter objects returned by getters, so parsing, callbacks
 * and writing share the same fields; the nested delegate classes run apply or create through
 * AsyncInvoker.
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
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TextBodyElement extends ElementBase2 {
    /**
     * reset sets this to true; only the false value ever reaches the output, see writeElement.
     */
    private boolean styleDisplay;
    private TrackedChanges2 trackedChanges;
    private VariableDeclarations variableDecls;
    private SequenceDecls sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private XLinkElement alphabeticalIndexAutoMarkFile;
    /**
     * Mixed content in document order; each entry pairs the child's local name with its object,
     * and that name picks the cast and write call in writeElement. It must be non-null before
     * readElement or createElement adds to it, and reset is where it is created.
     */
    private List<StyleAttribute> elements;
    private RegionElement regionLeft;
    private RegionElement regionCenter;
    private RegionElement regionRight;

    /**
     * Each provider and setter pair wraps the matching private create and set method below; all of
     * them stay null until initCallbacks runs.
     */
    private TrackedChanges2.Factory trackedChangesProvider;
    private TrackedChanges2.Setter trackedChangesSetter;

    private VariableDeclarations.ProducerHandler variableDeclsProvider;
    private VariableDeclarations.ApplyHandler variableDeclsSetter;

    private SequenceDecls.SequenceDeclsFactory sequenceDeclsProvider;
    private SequenceDecls.SequenceDeclsConsumer sequenceDeclsSetter;

    private UserFieldDecls.UserFieldDeclsFactory userFieldDeclsProvider;
    private UserFieldDecls.UserFieldDeclsSetter userFieldDeclsSetter;

    private DdeConnectionDecls.DdeConnectionDeclsFactory ddeConnectionDeclsProvider;
    private DdeConnectionDecls.DdeConnectionDeclsSetter ddeConnectionDeclsSetter;

    private XLinkElement.XLinkElementFactory alphabeticalIndexProvider;
    private XLinkElement.XLinkElementAction alphabeticalIndexSetter;

    private StyleAttribute.StyleAttributeSource elementFactory;

    private RegionElement.Factory regionLeftProvider;
    private RegionElement.RegionElementSetter regionLeftSetter;

    private RegionElement.Factory regionCenterProvider;
    private RegionElement.RegionElementSetter regionCenterSetter;

    private RegionElement.Factory regionRightProvider;
    private RegionElement.RegionElementSetter regionRightSetter;

    /**
     * Used by reset, and it is the value writeElement leaves out of the output.
     */
    public static final boolean DEFAULT_STYLE_DISPLAY = true;

    /**
     * The index positions drive every switch in this class: 0–5 are the single declaration
     * children, 6–21 the mixed content kept in elements, 22–24 the regions, and 25 the
     * style:display attribute used only by parseAttributes. Inserting or reordering a name shifts
     * the case numbers in readElement, parseAttributes, writeElement and createElement, and all
     * four must change together.
     */
    private static final StringSwitchMap ELEMENT_INDEX = new StringSwitchMap("tracked-changes",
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
                                                                  "style:display");

    @Override
    protected void readElement(XmlReader reader) {
        // Set after reader.skip(), which already moves the reader to the next node; the loop
        // condition then reuses that node, checking only for end of file, instead of calling
        // read() and passing over a sibling.
        boolean unknown = false;
        // Captured before the children are read, because the loop stops only at an end tag whose
        // local name equals this one.
        String name = reader.getLocalName();
        parseAttributes(reader);
        // For an empty tag the attributes are still read, but the elements list and all child
        // fields keep their current values.
        if (reader.isEmptyElement())
            return;

        // Reads child elements until the matching end tag.
        while ((unknown && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), name))) {
            unknown = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ELEMENT_INDEX.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated single child overwrites the earlier one here, unlike
                        // createTrackedChanges and the other create methods, which throw.
                        trackedChanges = new TrackedChanges2(reader);
                        break;
                    case 1:
                        variableDecls = new VariableDeclarations(reader);
                        break;
                    case 2:
                        sequenceDecls = new SequenceDecls(reader);
                        break;
                    case 3:
                        userFieldDecls = new UserFieldDecls(reader);
                        break;
                    case 4:
                        ddeConnectionDecls = new DdeConnectionDecls(reader);
                        break;
                    case 5:
                        alphabeticalIndexAutoMarkFile = new XLinkElement(reader);
                        break;
                    case 6:
                        // Each mixed content child is parsed by its own constructor and stored
                        // under a literal name that must match its ELEMENT_INDEX entry, so that
                        // writeElement reaches the same case; for example, "p" is index 7 both
                        // here and there.
                        HeadingElement headingElement = new HeadingElement(reader);
                        elements.addItem(StyleAttribute.ofElement("h", headingElement));
                        break;
                    case 7:
                        ParagraphElement paragraph = new ParagraphElement(reader);
                        elements.addItem(StyleAttribute.ofElement("p", paragraph));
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
                        // object-index is parsed as AlphabeticalIndex2 and alphabetical-index as
                        // AlphabeticalIndexSource; createElement pairs the same types with these
                        // names, and writeElement's casts rely on that pairing.
                        AlphabeticalIndex2 objectIndex = new AlphabeticalIndex2(reader);
                        elements.addItem(StyleAttribute.ofElement("object-index", objectIndex));
                        break;
                    case 15:
                        UserIndexSource userIndex = new UserIndexSource(reader);
                        elements.addItem(StyleAttribute.ofElement("user-index", userIndex));
                        break;
                    case 16:
                        AlphabeticalIndexSource alphabeticalIndex = new AlphabeticalIndexSource(reader);
                        elements.addItem(StyleAttribute.ofElement("alphabetical-index", alphabeticalIndex));
                        break;
                    case 17:
                        BibliographyIndex bibliography = new BibliographyIndex(reader);
                        elements.addItem(StyleAttribute.ofElement("bibliography", bibliography));
                        break;
                    case 18:
                        IndexTitleElement indexTitle = new IndexTitleElement(reader);
                        elements.addItem(StyleAttribute.ofElement("index-title", indexTitle));
                        break;
                    case 19:
                        // change, change-start and change-end all parse as ChangeRef, so only the
                        // stored name tells them apart on output.
                        ChangeRef changeRef = new ChangeRef(reader);
                        elements.addItem(StyleAttribute.ofElement("change", changeRef));
                        break;
                    case 20:
                        changeRef = new ChangeRef(reader);
                        elements.addItem(StyleAttribute.ofElement("change-start", changeRef));
                        break;
                    case 21:
                        changeRef = new ChangeRef(reader);
                        elements.addItem(StyleAttribute.ofElement("change-end", changeRef));
                        break;
                    case 22:
                        // Regions are kept in fields, not in the list, so on output they always
                        // follow all the mixed content, whatever their position in the input.
                        regionLeft = new RegionElement(reader);
                        break;
                    case 23:
                        regionCenter = new RegionElement(reader);
                        break;
                    case 24:
                        regionRight = new RegionElement(reader);
                        break;
                    default:
                        // Unrecognised children are skipped together with their subtree.
                        reader.skip();
                        unknown = true;
                }
            }
        }
    }

    /**
     * Walks every attribute, passes over namespace declarations with the xmlns prefix, and looks
     * up the name returned by getAttributeName in ELEMENT_INDEX; only index 25 is acted on, and
     * all other attributes are ignored.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ELEMENT_INDEX.indexOf(getAttributeName(reader))) {
                case 25:
                    // The attribute text goes through NumberParser.toBoolean, and when the
                    // attribute is present it overwrites the default that reset set.
                    styleDisplay = NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }
        // Moves the reader from the attribute list back to the element node, so that readElement's
        // isEmptyElement test and child loop see the element itself.
        reader.moveToElement();
    }

    public TextBodyElement(XmlReader reader) {
        super(reader);
    }

    public TextBodyElement() {
    }

    /**
     * Restores the flag to its default and starts a new, empty elements list, which drops any
     * content already held; the single children and regions are not cleared here.
     */
    @Override
    protected void reset() {
        styleDisplay = DEFAULT_STYLE_DISPLAY;
        elements = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // Each anonymous object forwards to a private method of this instance, so calls through an
        // object returned by a getter change this element's fields.
        trackedChangesProvider = new TrackedChanges2.Factory() {
            @Override
            public TrackedChanges2 create() {
                return createTrackedChanges();
            }
        };
        trackedChangesSetter = new TrackedChanges2.Setter() {
            @Override
            public void apply(TrackedChanges2 trackedChanges) {
                setTrackedChanges(trackedChanges);
            }
        };
        variableDeclsProvider = new VariableDeclarations.ProducerHandler() {
            @Override
            public VariableDeclarations produce() {
                return createVariableDecls();
            }
        };
        variableDeclsSetter = new VariableDeclarations.ApplyHandler() {
            @Override
            public void apply(VariableDeclarations variableDecls) {
                setVariableDecls(variableDecls);
            }
        };
        sequenceDeclsProvider = new SequenceDecls.SequenceDeclsFactory() {
            @Override
            public SequenceDecls create() {
                return createSequenceDecls();
            }
        };
        sequenceDeclsSetter = new SequenceDecls.SequenceDeclsConsumer() {
            @Override
            public void apply(SequenceDecls sequenceDecls) {
                setSequenceDecls(sequenceDecls);
            }
        };
        userFieldDeclsProvider = new UserFieldDecls.UserFieldDeclsFactory() {
            @Override
            public UserFieldDecls create() {
                return createUserFieldDecls();
            }
        };
        userFieldDeclsSetter = new UserFieldDecls.UserFieldDeclsSetter() {
            @Override
            public void apply(UserFieldDecls userFieldDecls) {
                setUserFieldDecls(userFieldDecls);
            }
        };
        ddeConnectionDeclsProvider = new DdeConnectionDecls.DdeConnectionDeclsFactory() {
            @Override
            public DdeConnectionDecls create() {
                return createDdeConnectionDecls();
            }
        };
        ddeConnectionDeclsSetter = new DdeConnectionDecls.DdeConnectionDeclsSetter() {
            @Override
            public void apply(DdeConnectionDecls ddeConnectionDecls) {
                setDdeConnectionDecls(ddeConnectionDecls);
            }
        };
        alphabeticalIndexProvider = new XLinkElement.XLinkElementFactory() {
            @Override
            public XLinkElement run() {
                return createAlphabeticalIndexAutoMarkFile();
            }
        };
        alphabeticalIndexSetter = new XLinkElement.XLinkElementAction() {
            @Override
            public void run(XLinkElement alphabeticalIndexAutoMarkFile) {
                setAlphabeticalIndexAutoMarkFile(alphabeticalIndexAutoMarkFile);
            }
        };
        // Unlike the other providers, this one takes the child's local name and appends the new
        // entry to elements; see createElement.
        elementFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createElement(name);
            }
        };
        regionLeftProvider = new RegionElement.Factory() {
            @Override
            public RegionElement create() {
                return createRegionLeft();
            }
        };
        regionLeftSetter = new RegionElement.RegionElementSetter() {
            @Override
            public void apply(RegionElement regionLeft) {
                setRegionLeft(regionLeft);
            }
        };
        regionCenterProvider = new RegionElement.Factory() {
            @Override
            public RegionElement create() {
                return createRegionCenter();
            }
        };
        regionCenterSetter = new RegionElement.RegionElementSetter() {
            @Override
            public void apply(RegionElement regionCenter) {
                setRegionCenter(regionCenter);
            }
        };
        regionRightProvider = new RegionElement.Factory() {
            @Override
            public RegionElement create() {
                return createRegionRight();
            }
        };
        regionRightSetter = new RegionElement.RegionElementSetter() {
            @Override
            public void apply(RegionElement regionRight) {
                setRegionRight(regionRight);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String localName) {
        writer.writeStartElement(namespace, localName, null);

        // This runs only when the flag is false, so the conditional always yields "false"; leaving
        // the attribute out stands for the default true.
        if (!styleDisplay)
            writer.writeAttribute("style:display", styleDisplay ? "true" : "false");

        // The output order is fixed whatever the order of reads or calls: the declarations first,
        // then the auto mark file.
        if (trackedChanges != null)
            trackedChanges.write("text", writer, "tracked-changes");

        if (variableDecls != null)
            variableDecls.write("text", writer, "variable-decls");

        if (sequenceDecls != null)
            sequenceDecls.writeElement("text", writer, "sequence-decls");

        if (userFieldDecls != null)
            userFieldDecls.write("text", writer, "user-field-decls");

        if (ddeConnectionDecls != null)
            ddeConnectionDecls.write("text", writer, "dde-connection-decls");

        if (alphabeticalIndexAutoMarkFile != null)
            alphabeticalIndexAutoMarkFile.write("text", writer, "alphabetical-index-auto-mark-file");

        // Entries are written in list order, each under its stored name; the index of that name
        // chooses the type to cast to, so the stored object must be the type createElement pairs
        // with that name. An entry whose name maps outside 6–21 matches no case and writes
        // nothing.
        for (StyleAttribute element : elements) {
            switch (ELEMENT_INDEX.indexOf(element.getName())) {
                case 6:
                    ((HeadingElement) element.readValue()).write("text", writer, element.getName());
                    break;
                case 7:
                    ((ParagraphElement) element.readValue()).writeElement("text", writer, element.getName());
                    break;
                case 8:
                    ((ListElement) element.readValue()).write("text", writer, element.getName());
                    break;
                // Tables are written in the table namespace; every other entry is written in text.
                case 9:
                    ((TableElement2) element.readValue()).writeElement("table", writer, element.getName());
                    break;
                case 10:
                    ((SectionElement) element.readValue()).writeElement("text", writer, element.getName());
                    break;
                case 11:
                    ((TableOfContentElement) element.readValue()).write("text", writer, element.getName());
                    break;
                case 12:
                    ((IllustrationIndexElement) element.readValue()).write("text", writer, element.getName());
                    break;
                case 13:
                    ((TableIndexElement) element.readValue()).write("text", writer, element.getName());
                    break;
                case 14:
                    ((AlphabeticalIndex2) element.readValue()).writeElement("text", writer, element.getName());
                    break;
                case 15:
                    ((UserIndexSource) element.readValue()).writeElement("text", writer, element.getName());
                    break;
                case 16:
                    ((AlphabeticalIndexSource) element.readValue()).write("text", writer, element.getName());
                    break;
                case 17:
                    ((BibliographyIndex) element.readValue()).writeElement("text", writer, element.getName());
                    break;
                case 18:
                    ((IndexTitleElement) element.readValue()).write("text", writer, element.getName());
                    break;
                case 19:
                    ((ChangeRef) element.readValue()).writeElement("text", writer, element.getName());
                    break;
                case 20:
                    ((ChangeRef) element.readValue()).writeElement("text", writer, element.getName());
                    break;
                case 21:
                    ((ChangeRef) element.readValue()).writeElement("text", writer, element.getName());
                    break;
            }
        }

        // Regions use the style namespace and always come after the mixed content.
        if (regionLeft != null)
            regionLeft.write("style", writer, "region-left");

        if (regionCenter != null)
            regionCenter.write("style", writer, "region-center");

        if (regionRight != null)
            regionRight.write("style", writer, "region-right");

        writer.writeEndElement();
    }

    public TrackedChanges2.Factory getTrackedChangesProvider() {
        return trackedChangesProvider;
    }

    public TrackedChanges2.Setter getTrackedChangesSetter() {
        return trackedChangesSetter;
    }

    /**
     * Enforces the single-instance rule for callers that build content: the first call creates,
     * stores and returns an empty TrackedChanges2, and any later call while the field is non-null
     * throws SystemException. The create methods below follow the same pattern for their own
     * fields.
     */
    private TrackedChanges2 createTrackedChanges() {

        if (this.trackedChanges != null)
            throw new SystemException("Only one <tracked_changes> element can be added.");

        trackedChanges = new TrackedChanges2();
        return this.trackedChanges;
    }

    /**
     * Replaces the field without that check, so a caller can swap the child or clear it with null,
     * which leaves it out of writeElement; the setters below behave the same way.
     */
    private void setTrackedChanges(TrackedChanges2 trackedChanges) {

        this.trackedChanges = trackedChanges;
    }

    public VariableDeclarations.ProducerHandler getVariableDeclsProvider() {
        return variableDeclsProvider;
    }

    public VariableDeclarations.ApplyHandler getVariableDeclsSetter() {
        return variableDeclsSetter;
    }

    private VariableDeclarations createVariableDecls() {

        if (this.variableDecls != null)
            throw new SystemException("Only one <variable_decls> element can be added.");

        variableDecls = new VariableDeclarations();
        return this.variableDecls;
    }

    private void setVariableDecls(VariableDeclarations variableDecls) {

        this.variableDecls = variableDecls;
    }

    public SequenceDecls.SequenceDeclsFactory getSequenceDeclsProvider() {
        return sequenceDeclsProvider;
    }

    public SequenceDecls.SequenceDeclsConsumer getSequenceDeclsSetter() {
        return sequenceDeclsSetter;
    }

    private SequenceDecls createSequenceDecls() {

        if (this.sequenceDecls != null)
            throw new SystemException("Only one <sequence_decls> element can be added.");

        sequenceDecls = new SequenceDecls();
        return this.sequenceDecls;
    }

    private void setSequenceDecls(SequenceDecls sequenceDecls) {

        this.sequenceDecls = sequenceDecls;
    }

    public UserFieldDecls.UserFieldDeclsFactory getUserFieldDeclsProvider() {
        return userFieldDeclsProvider;
    }

    public UserFieldDecls.UserFieldDeclsSetter getUserFieldDeclsSetter() {
        return userFieldDeclsSetter;
    }

    private UserFieldDecls createUserFieldDecls() {

        if (this.userFieldDecls != null)
            throw new SystemException("Only one <user_field_decls> element can be added.");

        userFieldDecls = new UserFieldDecls();
        return this.userFieldDecls;
    }

    private void setUserFieldDecls(UserFieldDecls userFieldDecls) {

        this.userFieldDecls = userFieldDecls;
    }

    public DdeConnectionDecls.DdeConnectionDeclsFactory getDdeConnectionDeclsProvider() {
        return ddeConnectionDeclsProvider;
    }

    public DdeConnectionDecls.DdeConnectionDeclsSetter getDdeConnectionDeclsSetter() {
        return ddeConnectionDeclsSetter;
    }

    private DdeConnectionDecls createDdeConnectionDecls() {

        if (this.ddeConnectionDecls != null)
            throw new SystemException("Only one <dde_connection_decls> element can be added.");

        ddeConnectionDecls = new DdeConnectionDecls();
        return this.ddeConnectionDecls;
    }

    private void setDdeConnectionDecls(DdeConnectionDecls ddeConnectionDecls) {

        this.ddeConnectionDecls = ddeConnectionDecls;
    }

    public XLinkElement.XLinkElementFactory getAlphabeticalIndexAutoMarkFileProvider() {
        return alphabeticalIndexProvider;
    }

    public XLinkElement.XLinkElementAction getAlphabeticalIndexAutoMarkFileSetter() {
        return alphabeticalIndexSetter;
    }

    private XLinkElement createAlphabeticalIndexAutoMarkFile() {

        if (this.alphabeticalIndexAutoMarkFile != null)
            throw new SystemException("Only one <alphabetical_index_auto_mark_file> element can be added.");

        alphabeticalIndexAutoMarkFile = new XLinkElement();
        return this.alphabeticalIndexAutoMarkFile;
    }

    private void setAlphabeticalIndexAutoMarkFile(XLinkElement alphabeticalIndexAutoMarkFile) {

        this.alphabeticalIndexAutoMarkFile = alphabeticalIndexAutoMarkFile;
    }

    public RegionElement.Factory getRegionLeftProvider() {
        return regionLeftProvider;
    }

    public RegionElement.RegionElementSetter getRegionLeftSetter() {
        return regionLeftSetter;
    }

    /**
     * Left, center and right each have their own field and check, so one of each can exist at the
     * same time.
     */
    private RegionElement createRegionLeft() {

        if (this.regionLeft != null)
            throw new SystemException("Only one <region_left> element can be added.");

        regionLeft = new RegionElement();
        return this.regionLeft;
    }

    private void setRegionLeft(RegionElement regionLeft) {

        this.regionLeft = regionLeft;
    }

    public RegionElement.Factory getRegionCenterProvider() {
        return regionCenterProvider;
    }

    public RegionElement.RegionElementSetter getRegionCenterSetter() {
        return regionCenterSetter;
    }

    private RegionElement createRegionCenter() {

        if (this.regionCenter != null)
            throw new SystemException("Only one <region_center> element can be added.");

        regionCenter = new RegionElement();
        return this.regionCenter;
    }

    private void setRegionCenter(RegionElement regionCenter) {

        this.regionCenter = regionCenter;
    }

    public RegionElement.Factory getRegionRightProvider() {
        return regionRightProvider;
    }

    public RegionElement.RegionElementSetter getRegionRightSetter() {
        return regionRightSetter;
    }

    private RegionElement createRegionRight() {

        if (this.regionRight != null)
            throw new SystemException("Only one <region_right> element can be added.");

        regionRight = new RegionElement();
        return this.regionRight;
    }

    private void setRegionRight(RegionElement regionRight) {

        this.regionRight = regionRight;
    }

    /**
     * Returns the callback that forwards to createElement; it is null until initCallbacks has run.
     */
    public StyleAttribute.StyleAttributeSource getElementFactory() {
        return elementFactory;
    }

    /**
     * Looks up the name's index, builds an empty object of the matching type, wraps it under the
     * canonical name, appends it to elements and returns it so the caller can fill it in. For
     * example, "table" gives index 9, so a new TableElement2 is stored under "table" at the end of
     * the list.
     */
    private StyleAttribute createElement(String name) {
        StyleAttribute attribute;
        switch (ELEMENT_INDEX.indexOf(name)) {
            case 6:
                attribute = StyleAttribute.ofElement("h", new HeadingElement());
                break;
            case 7:
                attribute = StyleAttribute.ofElement("p", new ParagraphElement());
                break;
            case 8:
                attribute = StyleAttribute.ofElement("list", new ListElement());
                break;
            case 9:
                attribute = StyleAttribute.ofElement("table", new TableElement2());
                break;
            case 10:
                attribute = StyleAttribute.ofElement("section", new SectionElement());
                break;
            case 11:
                attribute = StyleAttribute.ofElement("table-of-content", new TableOfContentElement());
                break;
            case 12:
                attribute =
                    StyleAttribute.ofElement("illustration-index", new IllustrationIndexElement());
                break;
            case 13:
                attribute = StyleAttribute.ofElement("table-index", new TableIndexElement());
                break;
            case 14:
                attribute = StyleAttribute.ofElement("object-index", new AlphabeticalIndex2());
                break;
            case 15:
                attribute = StyleAttribute.ofElement("user-index", new UserIndexSource());
                break;
            case 16:
                attribute = StyleAttribute.ofElement("alphabetical-index", new AlphabeticalIndexSource());
                break;
            case 17:
                attribute = StyleAttribute.ofElement("bibliography", new BibliographyIndex());
                break;
            case 18:
                attribute = StyleAttribute.ofElement("index-title", new IndexTitleElement());
                break;
            case 19:
                attribute = StyleAttribute.ofElement("change", new ChangeRef());
                break;
            case 20:
                attribute = StyleAttribute.ofElement("change-start", new ChangeRef());
                break;
            case 21:
                attribute = StyleAttribute.ofElement("change-end", new ChangeRef());
                break;

            // Any name outside 6–21 throws, including the single-child names such as
            // "tracked-changes" (index 0) or "region-left" (index 22), which have their own create
            // methods; "region-left" gives "Wrong element: region-left".
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }

        // The entry is appended only after a recognised name, so a call that throws leaves the
        // list unchanged.
        elements.addItem(attribute);
        return attribute;
    }

    /**
     * Appends without checking the name; writeElement outputs the entry only if its name is at
     * indexes 6–21 and its value has the type that name expects.
     */
    public void addElement(StyleAttribute element) {
        elements.addItem(element);
    }

    public boolean isStyleDisplay() {
        return styleDisplay;
    }

    /**
     * false makes writeElement emit style:display="false"; true makes it leave the attribute out.
     */
    public void setStyleDisplay(boolean styleDisplay) {
        this.styleDisplay = styleDisplay;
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

    /**
     * Returns the entries as an array in list order.
     */
    public StyleAttribute[] getElements() {
        return elements.toArray(new StyleAttribute[0]);
    }

    public RegionElement getRegionLeft() {
        return regionLeft;
    }

    public RegionElement getRegionCenter() {
        return regionCenter;
    }

    public RegionElement getRegionRight() {
        return regionRight;
    }

    /**
     * schedule wraps apply for the given element in an AsyncCall and passes it to
     * AsyncInvoker.beginInvoke, returning its AsyncResult; complete hands that result to
     * AsyncInvoker.endInvoke.
     */
    public static abstract class ElementSetter extends MulticastDelegate {

        public abstract void apply(TextBodyElement element);

        public final AsyncResult schedule(final TextBodyElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    apply(element);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Built the same way as ElementSetter, with its own apply.
     */
    public static abstract class ItemSetter extends MulticastDelegate {
        public abstract void apply(TextBodyElement element);

        public final AsyncResult schedule(final TextBodyElement element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    apply(element);
                }
            });
        }

        public final void complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ElementFactory extends MulticastDelegate {

        public abstract TextBodyElement create();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // The created element is stored with pushResult; complete reads it back with
                    // peekResult after endInvoke and casts it to TextBodyElement.
                    pushResult(create());
                }
            });
        }

        public final TextBodyElement complete(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (TextBodyElement) peekResult();
        }
    }
}
