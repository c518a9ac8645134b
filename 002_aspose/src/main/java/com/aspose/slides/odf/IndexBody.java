/*
 * Holds one XML element with an optional style:display flag, up to one each of several declaration
 * blocks, an auto-mark file link, an ordered list of content children and three region children.
 * It reads all of these from an XmlReader and writes them back through an XmlWriter. readElement
 * reads the attributes first, then walks the child nodes and picks a branch by each name's index
 * in ELEMENT_NAMES; writeElement emits the same parts in one fixed order. Builders reach the data
 * through callback objects made in initCallbacks, which route to private create and set methods.
 * The three nested delegate classes run a create, visit or read callback through AsyncInvoker.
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

import java.util.Iterator;

/**
 * Single-valued children sit in their own fields and are null until read, created or set.
 * Repeatable content children go into items in document order, so writing them back keeps the
 * order they were read or added in.
 */
public class IndexBody extends ElementBase2 {
    /**
     * Defaults to DEFAULT_DISPLAY (true) through reset; writeElement emits the attribute only when
     * this is false.
     */
    private boolean display;

    private TrackedChanges2 trackedChanges;
    private VariableDeclarations variableDecls;
    private SequenceDecls sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private XLinkElement alphabeticalIndexAutoMarkFile;
    /**
     * Each entry pairs a child element name such as "p" or "change-start" with the parsed element
     * object; writeElement uses that name to choose the cast and the tag.
     */
    private List<StyleAttribute> items;
    private RegionElement regionLeft;
    private RegionElement regionCenter;
    private RegionElement regionRight;

    /**
     * The callback fields below come in factory and setter pairs, filled once by initCallbacks;
     * items has a factory only, and addItem stands in for its setter.
     */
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
    private XLinkElement.XLinkElementFactory autoMarkFileFactory;
    private XLinkElement.XLinkElementAction autoMarkFileSetter;
    private StyleAttribute.StyleAttributeSource itemFactory;
    private RegionElement.Factory regionLeftFactory;
    private RegionElement.RegionElementSetter regionLeftSetter;
    private RegionElement.Factory regionCenterFactory;
    private RegionElement.RegionElementSetter regionCenterSetter;
    private RegionElement.Factory regionRightFactory;
    private RegionElement.RegionElementSetter regionRightSetter;

    /**
     * Delegate that produces an IndexBody, either directly through create or in the background
     * through the begin/end pair.
     */
    public abstract static class IndexBodyCreator extends MulticastDelegate {
        public abstract IndexBody create();

        /**
         * The anonymous AsyncCall runs create and stores its result with pushResult; endCreate
         * later reads that stored value back.
         */
        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    IndexBodyCreator.this.pushResult(IndexBodyCreator.this.create());
                }
            });
        }

        /**
         * endInvoke is handed the AsyncResult from beginCreate before peekResult is read, so the
         * value returned is the one pushed by the invoked call.
         */
        public final IndexBody endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (IndexBody) peekResult();
        }
    }

    /**
     * Delegate that runs a visit callback on an IndexBody, synchronously or through the begin/end
     * pair; it returns nothing.
     */
    public abstract static class IndexBodyVisitor extends MulticastDelegate {
        public abstract void visit(IndexBody ref);

        /**
         * The IndexBody passed here is captured by the anonymous call, so the same instance
         * reaches visit when AsyncInvoker runs it.
         */
        public final AsyncResult beginVisit(IndexBody ref, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    visit(ref);
                }
            });
        }

        public final void endVisit(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same pattern as IndexBodyVisitor, but the callback is named read.
     */
    public abstract static class IndexBodyReader extends MulticastDelegate {
        public abstract void read(IndexBody ref);

        public final AsyncResult beginRead(IndexBody ref, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    read(ref);
                }
            });
        }

        public final void endRead(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Index lookup table shared by reading, writing and createItem. Positions 0–5 are single
     * declaration or link children, 6–21 are repeatable content children kept in items, 22–24 are
     * the regions, and 25 is the style:display attribute. For example, "p" maps to 7 and
     * "style:display" to 25. Changing the order here shifts every case number in the switches
     * below.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(new String[]{"tracked-changes",
            "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls",
            "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content",
            "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index",
            "bibliography", "index-title", "change", "change-start", "change-end",
            "region-left", "region-center", "region-right", "style:display",});

    /**
     * Parses from the reader through the base constructor, which the readElement override handles
     * for this element.
     */
    public IndexBody(XmlReader reader) {
        super(reader);
    }

    /**
     * Empty instance for building in code; children are added through the factory and setter
     * callbacks or addItem.
     */
    public IndexBody() {
    }

    /**
     * Starts each reset with display true and a new, empty item list, so items added later begin
     * from nothing.
     */
    @Override
    protected void reset() {
        display = DEFAULT_DISPLAY;
        items = new List<StyleAttribute>();
    }

    /**
     * Wraps each private create or set method in the callback type its child class expects, so
     * outside builders can fill this element without reaching its fields.
     */
    @Override
    protected void initCallbacks() {
        // Every factory below delegates to a create method that fails if the slot is already
        // filled; the setters overwrite the field with no such check.
        trackedChangesFactory = new TrackedChanges2.Factory() {
            @Override
            public TrackedChanges2 create() {
                return createTrackedChanges();
            }
        };
        trackedChangesSetter = new TrackedChanges2.Setter() {
            @Override
            public void apply(TrackedChanges2 value) {
                setTrackedChanges(value);
            }
        };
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
            public void set(DdeConnectionDecls value) {
                setDdeConnectionDecls(value);
            }
        };
        autoMarkFileFactory = new XLinkElement.XLinkElementFactory() {
            @Override
            public XLinkElement run() {
                return createAutoMarkFile();
            }
        };
        autoMarkFileSetter = new XLinkElement.XLinkElementAction() {
            @Override
            public void run(XLinkElement value) {
                setAutoMarkFile(value);
            }
        };
        // Unlike the other factories this one takes the element name, because items can hold many
        // kinds of child; the name picks the kind in createItem.
        itemFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createItem(name);
            }
        };
        regionLeftFactory = new RegionElement.Factory() {
            @Override
            public RegionElement create() {
                return createRegionLeft();
            }
        };
        regionLeftSetter = new RegionElement.RegionElementSetter() {
            @Override
            public void apply(RegionElement value) {
                setRegionLeft(value);
            }
        };
        regionCenterFactory = new RegionElement.Factory() {
            @Override
            public RegionElement create() {
                return createRegionCenter();
            }
        };
        regionCenterSetter = new RegionElement.RegionElementSetter() {
            @Override
            public void apply(RegionElement value) {
                setRegionCenter(value);
            }
        };
        regionRightFactory = new RegionElement.Factory() {
            @Override
            public RegionElement create() {
                return createRegionRight();
            }
        };
        regionRightSetter = new RegionElement.RegionElementSetter() {
            @Override
            public void apply(RegionElement value) {
                setRegionRight(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * The start tag's name is stored so the loop can stop at the matching end tag. Children with
     * known names are parsed into fields or appended to items; any other child is skipped whole.
     */
    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getName();

        // Attributes are read before the empty check, so a self-closing tag still sets display.
        readAttributes(reader);

        // A self-closing element has no children and no end tag to wait for, so the loop must not
        // run.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set only after reader.skip(). skip already leaves the reader on the node after the
        // unknown element, so calling read again would step past that node unseen.
        boolean seenSubElement = false;
        // After an unknown element the next pass reads again only at end of input
        while (seenSubElement && !reader.isEof() || reader.read()) {
            seenSubElement = false;

            // Only Element and EndElement nodes matter here; text, whitespace and other node types
            // fall through and the loop reads on.
            int state = reader.getNodeType();
            switch (state) {

                case XmlNodeType.Element:
                    // Indexes 0–5 and 22–24 replace their field, so a repeated child keeps only
                    // the last one read; indexes 6–21 append to items, so every occurrence is kept
                    // in order.
                    switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                        case 0:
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

                        // The auto-mark file is read as a plain XLinkElement and written back
                        // under the "alphabetical-index-auto-mark-file" tag.
                        case 5:
                            alphabeticalIndexAutoMarkFile = new XLinkElement(reader);
                            break;

                        // Each item is wrapped with the literal name it was read under;
                        // writeElement later matches that same name in ELEMENT_NAMES to cast the
                        // value back to HeadingElement.
                        case 6: {
                            HeadingElement value = new HeadingElement(reader);
                            items.addItem(StyleAttribute.ofElement("h", value));
                            break;
                        }

                        case 7: {
                            ParagraphElement value = new ParagraphElement(reader);
                            items.addItem(StyleAttribute.ofElement("p", value));
                            break;
                        }

                        case 8: {
                            ListElement value = new ListElement(reader);
                            items.addItem(StyleAttribute.ofElement("list", value));
                            break;
                        }

                        case 9: {
                            TableElement2 value = new TableElement2(reader);
                            items.addItem(StyleAttribute.ofElement("table", value));
                            break;
                        }

                        case 10: {
                            SectionElement value = new SectionElement(reader);
                            items.addItem(StyleAttribute.ofElement("section", value));
                            break;
                        }

                        case 11: {
                            TableOfContentElement value = new TableOfContentElement(reader);
                            items.addItem(StyleAttribute.ofElement("table-of-content", value));
                            break;
                        }

                        case 12: {
                            IllustrationIndexElement value = new IllustrationIndexElement(reader);
                            items.addItem(StyleAttribute.ofElement("illustration-index", value));
                            break;
                        }

                        case 13: {
                            TableIndexElement value = new TableIndexElement(reader);
                            items.addItem(StyleAttribute.ofElement("table-index", value));
                            break;
                        }

                        // The "object-index" child is parsed as AlphabeticalIndex2, and
                        // writeElement and createItem use the same class for index 14.
                        case 14: {
                            AlphabeticalIndex2 value = new AlphabeticalIndex2(reader);
                            items.addItem(StyleAttribute.ofElement("object-index", value));
                            break;
                        }

                        case 15: {
                            UserIndexSource value = new UserIndexSource(reader);
                            items.addItem(StyleAttribute.ofElement("user-index", value));
                            break;
                        }

                        case 16: {
                            AlphabeticalIndexSource value = new AlphabeticalIndexSource(reader);
                            items.addItem(StyleAttribute.ofElement("alphabetical-index", value));
                            break;
                        }

                        case 17: {
                            BibliographyIndex value = new BibliographyIndex(reader);
                            items.addItem(StyleAttribute.ofElement("bibliography", value));
                            break;
                        }

                        case 18: {
                            IndexTitleElement value = new IndexTitleElement(reader);
                            items.addItem(StyleAttribute.ofElement("index-title", value));
                            break;
                        }

                        // The three change-mark names (19, 20, 21) share ChangeRef; only the
                        // stored name tells them apart when written.
                        case 19: {
                            ChangeRef value = new ChangeRef(reader);
                            items.addItem(StyleAttribute.ofElement("change", value));
                            break;
                        }

                        case 20: {
                            ChangeRef value = new ChangeRef(reader);
                            items.addItem(StyleAttribute.ofElement("change-start", value));
                            break;
                        }

                        case 21: {
                            ChangeRef value = new ChangeRef(reader);
                            items.addItem(StyleAttribute.ofElement("change-end", value));
                            break;
                        }

                        // Region children are parsed like the declaration blocks, but writeElement
                        // emits them after all items under the "style" namespace.
                        case 22:
                            regionLeft = new RegionElement(reader);
                            break;

                        case 23:
                            regionCenter = new RegionElement(reader);
                            break;

                        case 24:
                            regionRight = new RegionElement(reader);
                            break;
                        // Names outside 0–24, including "style:display" at 25 if it ever appeared
                        // as an element, end up here and are skipped with all their content.
                        default:
                            reader.skip();
                            seenSubElement = true;
                            break;
                    }
                    break;

                // Returns only on an end tag whose name equals the start tag's; an end tag with
                // any other name is passed over and the loop reads on.
                case XmlNodeType.EndElement:
                    if (StringHelper.areEqual(reader.getName(), name)) {
                        return;
                    }
                    break;
            }
        }
    }

    /**
     * Walks every attribute of the current element. Only index 25 ("style:display") is acted on,
     * so an attribute whose name happens to match an element entry is ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations use the xmlns prefix and carry no data for this element.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Uses the same table as child elements, so an attribute must sit at an index that no
            // element branch uses to be recognised.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
                case 25:
                    display = NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, which readElement
        // needs before it asks isEmptyElement and starts reading children.
        reader.moveToElement();
    }

    /**
     * Writes the parts in a fixed order: display attribute, the five declaration blocks, the
     * auto-mark file, items in list order, the three regions, then the end tag. Null single
     * children are left out.
     */
    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        // Only the non-default value is written, so display true produces no attribute; because
        // display is false here, the text written is always "false".
        if (!display) {
            writer.writeAttributeString("style:display", display ? "true" : "false");
        }

        // Declaration blocks and the auto-mark file go in the "text" namespace with fixed tag
        // names, whatever names they were read under.
        if (trackedChanges != null) {
            trackedChanges.writeTo("text", writer, "tracked-changes");
        }

        if (variableDecls != null) {
            variableDecls.writeElement("text", writer, "variable-decls");
        }

        if (sequenceDecls != null) {
            sequenceDecls.writeElement("text", writer, "sequence-decls");
        }

        if (userFieldDecls != null) {
            userFieldDecls.writeTo("text", writer, "user-field-decls");
        }

        if (ddeConnectionDecls != null) {
            ddeConnectionDecls.writeTo("text", writer, "dde-connection-decls");
        }

        if (alphabeticalIndexAutoMarkFile != null) {
            alphabeticalIndexAutoMarkFile.writeTo("text", writer,
                    "alphabetical-index-auto-mark-file");
        }

        // An item with name "change-start" maps to 20, is cast back to ChangeRef and is written as
        // text:change-start. The cast in each case matches the class readElement and createItem
        // pair with that index.
        Iterator itemsEnum = items.iterator();
        while (itemsEnum.hasNext()) {
            StyleAttribute styleAttribute = (StyleAttribute) itemsEnum.next();
            // Items are written under their own stored names, so an item given a name outside 6–21
            // through addItem reaches the default branch and is not written.
            switch (ELEMENT_NAMES.indexOf(styleAttribute.getName())) {

                case 6: {
                    HeadingElement headingElement = (HeadingElement) styleAttribute.readValue();
                    headingElement.writeTo("text", writer, styleAttribute.getName());
                    break;
                }

                case 7: {
                    ParagraphElement paragraphElement = (ParagraphElement) styleAttribute.readValue();
                    paragraphElement.writeElement("text", writer, styleAttribute.getName());
                    break;
                }

                case 8: {
                    ListElement listElement = (ListElement) styleAttribute.readValue();
                    listElement.writeTo("text", writer, styleAttribute.getName());
                    break;
                }

                // Tables are the only items written in the "table" namespace; every other item
                // uses "text".
                case 9: {
                    TableElement2 tableElement2 = (TableElement2) styleAttribute.readValue();
                    tableElement2.writeElement("table", writer, styleAttribute.getName());
                    break;
                }

                case 10: {
                    SectionElement sectionElement = (SectionElement) styleAttribute.readValue();
                    sectionElement.writeElement("text", writer, styleAttribute.getName());
                    break;
                }

                case 11: {
                    TableOfContentElement tableOfContentElement = (TableOfContentElement) styleAttribute.readValue();
                    tableOfContentElement.writeTo("text", writer, styleAttribute.getName());
                    break;
                }

                case 12: {
                    IllustrationIndexElement illustrationIndexElement = (IllustrationIndexElement) styleAttribute.readValue();
                    illustrationIndexElement.writeTo("text", writer, styleAttribute.getName());
                    break;
                }

                case 13: {
                    TableIndexElement tableIndexElement = (TableIndexElement) styleAttribute.readValue();
                    tableIndexElement.writeTo("text", writer, styleAttribute.getName());
                    break;
                }

                case 14: {
                    AlphabeticalIndex2 alphabeticalIndex2 = (AlphabeticalIndex2) styleAttribute.readValue();
                    alphabeticalIndex2.writeElement("text", writer, styleAttribute.getName());
                    break;
                }

                case 15: {
                    UserIndexSource userIndexSource = (UserIndexSource) styleAttribute.readValue();
                    userIndexSource.writeElement("text", writer, styleAttribute.getName());
                    break;
                }

                case 16: {
                    AlphabeticalIndexSource alphabeticalIndexSource = (AlphabeticalIndexSource) styleAttribute.readValue();
                    alphabeticalIndexSource.writeTo("text", writer, styleAttribute.getName());
                    break;
                }

                case 17: {
                    BibliographyIndex bibliographyIndex = (BibliographyIndex) styleAttribute.readValue();
                    bibliographyIndex.writeElement("text", writer, styleAttribute.getName());
                    break;
                }

                case 18: {
                    IndexTitleElement indexTitleElement = (IndexTitleElement) styleAttribute.readValue();
                    indexTitleElement.writeTo("text", writer, styleAttribute.getName());
                    break;
                }

                case 19: {
                    ChangeRef changeRef = (ChangeRef) styleAttribute.readValue();
                    changeRef.writeElement("text", writer, styleAttribute.getName());
                    break;
                }

                case 20: {
                    ChangeRef changeRef = (ChangeRef) styleAttribute.readValue();
                    changeRef.writeElement("text", writer, styleAttribute.getName());
                    break;
                }

                case 21: {
                    ChangeRef changeRef = (ChangeRef) styleAttribute.readValue();
                    changeRef.writeElement("text", writer, styleAttribute.getName());
                    break;
                }
                // Covers any item name outside indexes 6–21; such items stay in the list but
                // produce no output.
                default:
                    break;
            }
        }

        // Regions are written last, after all items, in left, center, right order.
        if (regionLeft != null) {
            regionLeft.writeTo("style", writer, "region-left");
        }

        if (regionCenter != null) {
            regionCenter.writeTo("style", writer, "region-center");
        }

        if (regionRight != null) {
            regionRight.writeTo("style", writer, "region-right");
        }

        // Closes the start tag opened at the top, so each call yields one balanced element.
        writer.writeEndElement();
    }

    /**
     * Exposed so a builder can ask this element to create its single tracked-changes child; the
     * factory fails on a second call.
     */
    public TrackedChanges2.Factory getTrackedChangesFactory() {
        return trackedChangesFactory;
    }

    public TrackedChanges2.Setter getTrackedChangesSetter() {
        return trackedChangesSetter;
    }

    /**
     * Fails if a tracked-changes child already exists, whether parsed, set or created before;
     * otherwise stores a new empty one and returns it for the caller to fill.
     */
    private TrackedChanges2 createTrackedChanges() {
        if (trackedChanges != null) {
            throw new SystemException(
                    "Only one <tracked_changes> element can be added.");
        }
        trackedChanges = new TrackedChanges2();
        return trackedChanges;
    }

    /**
     * Overwrites with no check and accepts null, which removes the child from output.
     */
    private void setTrackedChanges(TrackedChanges2 value) {
        trackedChanges = value;
    }

    public VariableDeclarations.ProducerHandler getVariableDeclsFactory() {
        return variableDeclsFactory;
    }

    public VariableDeclarations.ApplyHandler getVariableDeclsSetter() {
        return variableDeclsSetter;
    }

    private VariableDeclarations createVariableDecls() {
        if (variableDecls != null) {
            throw new SystemException(
                    "Only one <variable_decls> element can be added.");
        }
        variableDecls = new VariableDeclarations();
        return variableDecls;
    }

    private void setVariableDecls(VariableDeclarations value) {
        variableDecls = value;
    }

    public SequenceDecls.SequenceDeclsFactory getSequenceDeclsFactory() {
        return sequenceDeclsFactory;
    }

    public SequenceDecls.SequenceDeclsConsumer getSequenceDeclsSetter() {
        return sequenceDeclsSetter;
    }

    private SequenceDecls createSequenceDecls() {
        if (sequenceDecls != null) {
            throw new SystemException(
                    "Only one <sequence_decls> element can be added.");
        }
        sequenceDecls = new SequenceDecls();
        return sequenceDecls;
    }

    private void setSequenceDecls(SequenceDecls value) {
        sequenceDecls = value;
    }

    public UserFieldDecls.UserFieldDeclsFactory getUserFieldDeclsFactory() {
        return userFieldDeclsFactory;
    }

    public UserFieldDecls.UserFieldDeclsSetter getUserFieldDeclsSetter() {
        return userFieldDeclsSetter;
    }

    private UserFieldDecls createUserFieldDecls() {
        if (userFieldDecls != null) {
            throw new SystemException(
                    "Only one <user_field_decls> element can be added.");
        }
        userFieldDecls = new UserFieldDecls();
        return userFieldDecls;
    }

    private void setUserFieldDecls(UserFieldDecls value) {
        userFieldDecls = value;
    }

    public DdeConnectionDecls.DdeConnectionDeclsFactory getDdeConnectionDeclsFactory() {
        return ddeConnectionDeclsFactory;
    }

    public DdeConnectionDecls.DdeConnectionDeclsSetter getDdeConnectionDeclsSetter() {
        return ddeConnectionDeclsSetter;
    }

    private DdeConnectionDecls createDdeConnectionDecls() {
        if (ddeConnectionDecls != null) {
            throw new SystemException(
                    "Only one <dde_connection_decls> element can be added.");
        }
        ddeConnectionDecls = new DdeConnectionDecls();
        return ddeConnectionDecls;
    }

    private void setDdeConnectionDecls(DdeConnectionDecls value) {
        ddeConnectionDecls = value;
    }

    public XLinkElement.XLinkElementFactory getAutoMarkFileFactory() {
        return autoMarkFileFactory;
    }

    public XLinkElement.XLinkElementAction getAutoMarkFileSetter() {
        return autoMarkFileSetter;
    }

    private XLinkElement createAutoMarkFile() {
        if (alphabeticalIndexAutoMarkFile != null) {
            throw new SystemException(
                    "Only one <alphabetical_index_auto_mark_file> element can be added.");
        }
        alphabeticalIndexAutoMarkFile = new XLinkElement();
        return alphabeticalIndexAutoMarkFile;
    }

    private void setAutoMarkFile(XLinkElement value) {
        alphabeticalIndexAutoMarkFile = value;
    }

    public RegionElement.Factory getRegionLeftFactory() {
        return regionLeftFactory;
    }

    public RegionElement.RegionElementSetter getRegionLeftSetter() {
        return regionLeftSetter;
    }

    private RegionElement createRegionLeft() {
        if (regionLeft != null) {
            throw new SystemException(
                    "Only one <region_left> element can be added.");
        }
        regionLeft = new RegionElement();
        return regionLeft;
    }

    private void setRegionLeft(RegionElement value) {
        regionLeft = value;
    }

    public RegionElement.Factory getRegionCenterFactory() {
        return regionCenterFactory;
    }

    public RegionElement.RegionElementSetter getRegionCenterSetter() {
        return regionCenterSetter;
    }

    private RegionElement createRegionCenter() {
        if (regionCenter != null) {
            throw new SystemException(
                    "Only one <region_center> element can be added.");
        }
        regionCenter = new RegionElement();
        return regionCenter;
    }

    private void setRegionCenter(RegionElement value) {
        regionCenter = value;
    }

    public RegionElement.Factory getRegionRightFactory() {
        return regionRightFactory;
    }

    public RegionElement.RegionElementSetter getRegionRightSetter() {
        return regionRightSetter;
    }

    private RegionElement createRegionRight() {
        if (regionRight != null) {
            throw new SystemException(
                    "Only one <region_right> element can be added.");
        }
        regionRight = new RegionElement();
        return regionRight;
    }

    private void setRegionRight(RegionElement value) {
        regionRight = value;
    }

    /**
     * The factory for items needs the child's element name; see createItem for which names are
     * accepted.
     */
    public StyleAttribute.StyleAttributeSource getItemFactory() {
        return itemFactory;
    }

    /**
     * Creates an empty child of the kind the name selects, wraps it with that name, appends it to
     * items and returns it. For example, "list" gives index 8, so an empty ListElement is added
     * under "list".
     */
    private StyleAttribute createItem(String name) {
        StyleAttribute styleAttribute;
        switch (ELEMENT_NAMES.indexOf(name)) {

            case 6:
                styleAttribute = StyleAttribute.ofElement("h",
                        new HeadingElement());
                break;

            case 7:
                styleAttribute = StyleAttribute.ofElement("p",
                        new ParagraphElement());
                break;

            case 8:
                styleAttribute = StyleAttribute.ofElement("list",
                        new ListElement());
                break;

            case 9:
                styleAttribute = StyleAttribute.ofElement("table",
                        new TableElement2());
                break;

            case 10:
                styleAttribute = StyleAttribute.ofElement("section",
                        new SectionElement());
                break;

            case 11:
                styleAttribute = StyleAttribute.ofElement("table-of-content",
                        new TableOfContentElement());
                break;

            case 12:
                styleAttribute = StyleAttribute.ofElement("illustration-index",
                        new IllustrationIndexElement());
                break;

            case 13:
                styleAttribute = StyleAttribute.ofElement("table-index",
                        new TableIndexElement());
                break;

            case 14:
                styleAttribute = StyleAttribute.ofElement("object-index",
                        new AlphabeticalIndex2());
                break;

            case 15:
                styleAttribute = StyleAttribute.ofElement("user-index",
                        new UserIndexSource());
                break;

            case 16:
                styleAttribute = StyleAttribute.ofElement("alphabetical-index",
                        new AlphabeticalIndexSource());
                break;

            case 17:
                styleAttribute = StyleAttribute.ofElement("bibliography",
                        new BibliographyIndex());
                break;

            case 18:
                styleAttribute = StyleAttribute.ofElement("index-title",
                        new IndexTitleElement());
                break;

            case 19:
                styleAttribute = StyleAttribute.ofElement("change",
                        new ChangeRef());
                break;

            case 20:
                styleAttribute = StyleAttribute.ofElement("change-start",
                        new ChangeRef());
                break;

            case 21:
                styleAttribute = StyleAttribute.ofElement("change-end",
                        new ChangeRef());
                break;
            // Also reached for the single-valued names at 0–5 and 22–24, which have their own
            // factories, and for "style:display".
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        // Appended at the end, so created items are written after any items already read or added.
        items.addItem(styleAttribute);
        return styleAttribute;
    }

    /**
     * Appends with no name check, unlike createItem; an item whose name writeElement does not know
     * is kept but never written.
     */
    public void addItem(StyleAttribute item) {
        items.addItem(item);
    }

    public boolean isDisplay() {
        return display;
    }

    /**
     * Setting true makes writeElement omit the style:display attribute.
     */
    public void setDisplay(boolean display) {
        this.display = display;
    }

    /**
     * Value reset gives display, and the one writeElement leaves unwritten.
     */
    public static final boolean DEFAULT_DISPLAY = true;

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

    public XLinkElement getAutoMarkFile() {
        return alphabeticalIndexAutoMarkFile;
    }

    /**
     * Returns the items in list order, which is the order writeElement emits them in.
     */
    public StyleAttribute[] getItems() {
        return items.toArray(new StyleAttribute[0]);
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
}
