/*
 * Maps one XML index-source element to an object: nine attributes become scalar fields, and three
 * kinds of child element become a single title template and two lists. readElement reads the
 * attributes through readAttributes, builds a TextStyleElement, IndexEntries or IndexSourceStyles
 * from the reader for each matching child, and skips the rest. reset gives the scalar fields their
 * defaults and creates the two lists. initCallbacks builds getter/setter delegate pairs that let
 * outside code either create-and-attach or attach children. writeElement emits only attributes
 * that differ from their defaults, except text:index-name, then writes the children in a fixed
 * order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.internal.odf.IndexScope;

public class IndexSource extends ElementBase2 {
    private int indexScope;
    private boolean relativeTabStopPosition;
    private String indexName;
    private boolean useIndexMarks;
    private boolean useGraphics;
    private boolean useTables;
    private boolean useFloatingFrames;
    private boolean useObjects;
    private boolean copyOutlineLevels;
    /**
     * At most one is kept. A second index-title-template child replaces the first in readElement,
     * setTitleTemplate replaces it without a check, and only createTitleTemplate refuses when one
     * is already set.
     */
    private TextStyleElement titleTemplate;

    /**
     * Created only in reset, together with sourceStyles. readElement, createEntry, addEntry and
     * writeElement all use it without a null check, so reset must have run first.
     */
    private List<IndexEntries> entryTemplates;
    private List<IndexSourceStyles> sourceStyles;
    /**
     * Each getter/setter pair is built in initCallbacks and stays null until that runs. The
     * getters create a new child and attach it; the setters attach one supplied by the caller.
     */
    private TextStyleElement.ResultTask titleTemplateGetter;
    private TextStyleElement.ApplyStep titleTemplateSetter;
    private IndexEntries.IndexEntriesResultAction entryGetter;
    private IndexEntries.IndexEntriesVoidCallback entrySetter;
    private IndexSourceStyles.IndexSourceStylesResultAction styleGetter;
    private IndexSourceStyles.IndexSourceStylesVoidCallback styleSetter;
    /**
     * Computed once when the class loads by parsing "document". writeElement compares indexScope
     * with it as an int, so text:index-scope is written only when the scope differs.
     */
    public static final int defaultIndexScope = IndexScope.parse("document");
    public static final boolean defaultRelativeTabStop = true;
    public static final boolean defaultUseIndexMarks = false;
    public static final boolean defaultUseGraphics = false;
    public static final boolean defaultUseTables = false;
    public static final boolean defaultUseFloatingFrames = false;
    public static final boolean defaultUseObjects = false;
    public static final boolean defaultCopyOutlineLevels = false;
    /**
     * Indices 0 to 2 are child element names, used only by readElement, and 3 to 11 are attribute
     * names, used only by readAttributes. Both switches depend on this order, so inserting a name
     * shifts every later case.
     */
    private static final NameIndex attributeNames =
        new NameIndex("index-title-template",
            "user-index-entry-template",
            "index-source-styles",
            "text:index-scope",
            "text:relative-tab-stop-position",
            "text:index-name",
            "text:use-index-marks",
            "text:use-graphics",
            "text:use-tables",
            "text:use-floating-frames",
            "text:use-objects",
            "text:copy-outline-levels");

    @Override
    protected void readElement(XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean processChildNode = false;
        // Walk the child nodes until the end tag of this element (node type 15).
        while (((processChildNode && !reader.isEof())
            || reader.hasMoreChildren())
                    && ((reader.getNodeType() != XmlNodeType.EndElement)
            || !StringHelper.isSameName(reader.getName(), name))) {
            processChildNode = false;
            if (reader.getNodeType()
                == XmlNodeType.Element) {
                // The first three cases each build the child straight from the reader at its
                // current position; only the default branch sets processChildNode.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 0:
                        titleTemplate = new TextStyleElement(reader);
                        break;
                    case 1:
                        IndexEntries entryTemplate =
                            new IndexEntries(reader);
                        // Entries are appended as they are met, with no check for duplicates.
                        entryTemplates.addItem(entryTemplate);
                        break;
                    case 2:
                        IndexSourceStyles sourceStyle =
                            new IndexSourceStyles(reader);
                        sourceStyles.addItem(sourceStyle);
                        break;
                    default:
                        reader.skip();
                        processChildNode = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            // Only cases 3 to 11 appear here, so an attribute whose name maps to 0, 1 or 2 is
            // ignored, as is any unknown name.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 3:
                    indexScope =
                        IndexScope.parse(reader.getAttributeValue());
                    break;
                case 4:
                    // All six boolean attributes go through ValueConverter.parseBoolean, and the
                    // parsed value overwrites the default that reset put in place.
                    relativeTabStopPosition = ValueConverter.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 5:
                    indexName = reader.getAttributeValue();
                    break;
                case 6:
                    useIndexMarks = ValueConverter.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 7:
                    useGraphics = ValueConverter.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 8:
                    useTables = ValueConverter.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 9:
                    useFloatingFrames = ValueConverter.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 10:
                    useObjects = ValueConverter.parseBoolean(
                        reader.getAttributeValue());
                    break;
                case 11:
                    copyOutlineLevels = ValueConverter.parseBoolean(
                        reader.getAttributeValue());
                    break;
            }
        }
        // Ends attribute processing after the loop, before readElement's isEmptyElement test.
        reader.finishAttributes();
    }

    public IndexSource(XmlReader reader) {
        super(reader);
    }

    public IndexSource() {
    }

    @Override
    protected void reset() {
        // Each scalar field starts at its default, so an attribute missing from the input keeps
        // the default and writeElement later omits it. indexName has no default and is not touched
        // here.
        indexScope = defaultIndexScope;
        relativeTabStopPosition = defaultRelativeTabStop;
        useIndexMarks = defaultUseIndexMarks;
        useGraphics = defaultUseGraphics;
        useTables = defaultUseTables;
        useFloatingFrames = defaultUseFloatingFrames;
        useObjects = defaultUseObjects;
        copyOutlineLevels = defaultCopyOutlineLevels;
        entryTemplates = new List<IndexEntries>();
        sourceStyles = new List<IndexSourceStyles>();
    }

    @Override
    protected void initCallbacks() {
        // Each anonymous class forwards to a private method of this instance, which is how outside
        // code reaches createTitleTemplate, setTitleTemplate, createEntry, addEntry,
        // createSourceStyle and addSourceStyle.
        titleTemplateGetter = new TextStyleElement.ResultTask() {

            @Override
            public TextStyleElement produce() {
                return IndexSource.this.createTitleTemplate();
            }
        };
        titleTemplateSetter = new TextStyleElement.ApplyStep() {

            @Override
            public void apply(TextStyleElement template) {
                IndexSource.this.setTitleTemplate(template);
            }
        };
        entryGetter = new IndexEntries.IndexEntriesResultAction() {

            @Override
            public IndexEntries compute() {
                return IndexSource.this.createEntry();
            }
        };
        entrySetter = new IndexEntries.IndexEntriesVoidCallback() {

            @Override
            public void apply(IndexEntries entry) {
                IndexSource.this.addEntry(entry);
            }
        };
        styleGetter = new IndexSourceStyles.IndexSourceStylesResultAction() {

            @Override
            public IndexSourceStyles compute() {
                return IndexSource.this.createSourceStyle();
            }
        };
        styleSetter = new IndexSourceStyles.IndexSourceStylesVoidCallback() {

            @Override
            public void apply(IndexSourceStyles style) {
                IndexSource.this.addSourceStyle(style);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Each attribute is emitted only when it differs from its default, so a freshly reset
        // object writes none but text:index-name. For example, useTables read as true differs from
        // defaultUseTables, which is false, and gives text:use-tables="true".
        if (indexScope != defaultIndexScope) {
            writer.writeAttribute("text:index-scope",
                IndexScope.format(indexScope));
        }
        // Because this default is true, the attribute appears only with the value "false".
        if (relativeTabStopPosition != defaultRelativeTabStop) {
            writer.writeAttribute("text:relative-tab-stop-position",
                relativeTabStopPosition ? "true" : "false");
        }
        // Unlike the others, the index name is written whatever its value.
        writer.writeAttribute("text:index-name", indexName);
        if (useIndexMarks != defaultUseIndexMarks) {
            writer.writeAttribute("text:use-index-marks",
                useIndexMarks ? "true" : "false");
        }
        if (useGraphics != defaultUseGraphics) {
            writer.writeAttribute("text:use-graphics",
                useGraphics ? "true" : "false");
        }
        if (useTables != defaultUseTables) {
            writer.writeAttribute("text:use-tables",
                useTables ? "true" : "false");
        }
        if (useFloatingFrames != defaultUseFloatingFrames) {
            writer.writeAttribute("text:use-floating-frames",
                useFloatingFrames ? "true" : "false");
        }
        if (useObjects != defaultUseObjects) {
            writer.writeAttribute("text:use-objects",
                useObjects ? "true" : "false");
        }
        if (copyOutlineLevels != defaultCopyOutlineLevels) {
            writer.writeAttribute("text:copy-outline-levels",
                copyOutlineLevels ? "true" : "false");
        }
        // Children come after every attribute and in a fixed order: title template, then entry
        // templates, then source styles. Each is written with the text prefix and its own element
        // name.
        if (titleTemplate != null) {
            titleTemplate.writeElement("text", writer, "index-title-template");
        }
        for (IndexEntries entryTemplate : entryTemplates) {
            entryTemplate.writeElement("text",
                writer,
                "user-index-entry-template");
        }
        // Source styles are written through write, not writeElement like the other children.
        for (IndexSourceStyles sourceStyle : sourceStyles) {
            sourceStyle.write("text",
                writer,
                "index-source-styles");
        }
        writer.writeEndElement();
    }

    public TextStyleElement.ResultTask getTitleTemplateGetter() {
        return titleTemplateGetter;
    }

    public TextStyleElement.ApplyStep
        getTitleTemplateSetter() {
        return titleTemplateSetter;
    }

    private TextStyleElement createTitleTemplate() {
        // Refuses a second title template with a SystemException, so the getter path yields at
        // most one. The new template is stored before it is returned, so the caller fills in an
        // object that is already attached.
        if (titleTemplate != null)
            throw new SystemException(
                "Only one <index_title_template> element can be added.");
        titleTemplate = new TextStyleElement();
        return titleTemplate;
    }

    private void setTitleTemplate(TextStyleElement titleTemplate) {
        this.titleTemplate = titleTemplate;
    }

    public IndexEntries.IndexEntriesResultAction getEntryGetter() {
        return entryGetter;
    }

    public IndexEntries.IndexEntriesVoidCallback getEntrySetter() {
        return entrySetter;
    }

    private IndexEntries createEntry() {
        // The entry is attached before it is returned, so the caller configures an object already
        // in the list; calling this twice adds two entries.
        IndexEntries entryTemplate = new IndexEntries();
        entryTemplates.addItem(entryTemplate);
        return entryTemplate;
    }

    /**
     * Appends without checking for duplicates, so adding the same object twice writes it twice.
     */
    private void addEntry(IndexEntries entryTemplate) {
        entryTemplates.addItem(entryTemplate);
    }

    public IndexSourceStyles.IndexSourceStylesResultAction
        getStyleGetter() {
        return styleGetter;
    }

    public IndexSourceStyles.IndexSourceStylesVoidCallback
        getStyleSetter() {
        return styleSetter;
    }

    private IndexSourceStyles createSourceStyle() {
        IndexSourceStyles sourceStyle = new IndexSourceStyles();
        sourceStyles.addItem(sourceStyle);
        return sourceStyle;
    }

    private void addSourceStyle(IndexSourceStyles sourceStyle) {
        sourceStyles.addItem(sourceStyle);
    }

    public int getIndexScope() {
        return this.indexScope;
    }

    public void setIndexScope(int indexScope) {
        this.indexScope = indexScope;
    }

    public boolean isRelativeTabStopPosition() {
        return this.relativeTabStopPosition;
    }

    public void setRelativeTabStopPosition(boolean relativeTabStopPosition) {
        this.relativeTabStopPosition = relativeTabStopPosition;
    }

    public String getIndexName() {
        return this.indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public boolean isUseIndexMarks() {
        return this.useIndexMarks;
    }

    public void setUseIndexMarks(boolean useIndexMarks) {
        this.useIndexMarks = useIndexMarks;
    }

    public boolean isUseGraphics() {
        return this.useGraphics;
    }

    public void setUseGraphics(boolean useGraphics) {
        this.useGraphics = useGraphics;
    }

    public boolean isUseTables() {
        return this.useTables;
    }

    public void setUseTables(boolean useTables) {
        this.useTables = useTables;
    }

    public boolean isUseFloatingFrames() {
        return this.useFloatingFrames;
    }

    public void setUseFloatingFrames(boolean useFloatingFrames) {
        this.useFloatingFrames = useFloatingFrames;
    }

    public boolean isUseObjects() {
        return this.useObjects;
    }

    public void setUseObjects(boolean useObjects) {
        this.useObjects = useObjects;
    }

    public boolean isCopyOutlineLevels() {
        return this.copyOutlineLevels;
    }

    public void setCopyOutlineLevels(boolean copyOutlineLevels) {
        this.copyOutlineLevels = copyOutlineLevels;
    }

    public TextStyleElement getTitleTemplate() {
        return this.titleTemplate;
    }

    /**
     * Exposes the templates as an array; new ones are added through createEntry or addEntry via
     * the callbacks.
     */
    public IndexEntries[] getEntryTemplates() {
        return entryTemplates.toArray(new IndexEntries[0]);
    }

    public IndexSourceStyles[] getSourceStyles() {
        return sourceStyles.toArray(new IndexSourceStyles[0]);
    }

    /**
     * The element passed to schedule is captured by the AsyncCall and handed to apply when invoke
     * runs. complete takes the AsyncResult that schedule returned.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(IndexSource element);

        public final AsyncResult schedule(IndexSource element,
                                   StreamContext context,
                                   Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        ElementAction.this.apply(element);
                    }
                });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ElementCallback extends MulticastDelegate {
        public abstract void apply(IndexSource element);

        public final AsyncResult schedule(IndexSource element,
                                   StreamContext context,
                                   Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        ElementCallback.this.apply(element);
                    }
                });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Factory delegate: invoke stores create's result with pushResult, and complete returns it
     * with peekResult after endInvoke, cast to IndexSource.
     */
    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract IndexSource create();

        public final AsyncResult schedule(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state) {
                    @Override
                    public void invoke() {
                        ElementFactory.this.pushResult(
                            ElementFactory.this.create());
                    }
                });
        }

        public final IndexSource complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (IndexSource) peekResult();
        }
    }
}
