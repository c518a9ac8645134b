/*
 * Represents a table of contents with six optional attributes, an optional title template, and
 * lists of entry templates and index source styles. reset puts every attribute at its unset or
 * default value and creates both lists; parseAttributes and readElement then fill them from XML,
 * each recognised child being parsed by its own constructor. Callers building a table in code use
 * the factory and callback objects made by initCallbacks: a factory creates and registers a new
 * child, and a callback registers an existing one. writeElement emits only the attributes that
 * differ from their unset or default value, then the title template, the entry templates and the
 * source styles, in that fixed order.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.IndexScope;

public class TableOfContent extends ElementBase2
{
    /**
     * Holds UNSET_OUTLINE_LEVEL, which is 2^32 − 1 (the largest unsigned 32-bit value), until
     * text:outline-level is read or set. writeElement omits the attribute while it holds that
     * value.
     */
    private long outlineLevel;
    /**
     * Defaults to true, so text:use-outline-level is written only when the value is false.
     */
    private boolean useOutlineLevel;
    /**
     * Tri-state byte, like useIndexSourceStyles and relativeTabStopPosition: -1 means unset and is
     * not written, 1 is written as true, and any other value as false. For example,
     * setUseIndexMarks((byte)2) writes false.
     */
    private byte useIndexMarks;
    private byte useIndexSourceStyles;
    /**
     * Code from IndexScope.parse.
     */
    private int scope;
    private byte relativeTabStopPosition;
    /**
     * Optional single title. readElement replaces it on every index-title-template child, while
     * createTitleTemplate refuses a second one.
     */
    private TextStyleElement titleTemplate;
    private List<IndexEntryTemplate> entryTemplates;
    private List<IndexSourceStyles> sourceStyles;
    /**
     * Factory and callback pairs built by initCallbacks, each null until that runs. Each factory
     * creates an empty child, registers it and returns it; each callback registers a child made
     * elsewhere.
     */
    private TextStyleElement.ResultTask titleTemplateFactory;
    private TextStyleElement.ApplyStep titleTemplateCallback;
    private IndexEntryTemplate.EntryTemplateFactory entryTemplateFactory;
    private IndexEntryTemplate.EntryTemplateHandler entryTemplateCallback;
    private IndexSourceStyles.Factory sourceStylesFactory;
    private IndexSourceStyles.Callback sourceStylesCallback;
    public final static long UNSET_OUTLINE_LEVEL = 4294967295L;
    public final static boolean DEFAULT_USE_OUTLINE_LEVEL = true;
    public final static byte UNSET_USE_INDEX_MARKS = -1;
    public final static byte UNSET_USE_INDEX_SOURCE_STYLES = -1;
    public final static int DEFAULT_SCOPE = 0;
    public final static byte UNSET_RELATIVE_TAB_STOP_POSITION = -1;
    /**
     * Indices 0 to 2 are child element names and 3 to 8 are attribute names. readElement and
     * parseAttributes switch on these positions.
     */
    private static final NameIndex tocNames
        = new NameIndex("index-title-template", "table-of-content-entry-template", "index-source-styles",
            "text:outline-level", "text:use-outline-level", "text:use-index-marks", "text:use-index-source-styles",
            "text:index-scope", "text:relative-tab-stop-position");

    @Override
    protected void readElement(XmlReader reader)
    {
        String name;
        name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        // As in IndexEntryTemplate, after reader.skip() the loop re-tests the current node. It
        // advances with hasMoreNodes() only from an end element.
        boolean skip = false;
        // node type 1 is an element start, 15 an element end
        while ((skip && !reader.isEndElement() || reader.hasMoreNodes())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getName(), name)))
        {
            skip = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Entry templates and source styles are appended in document order. Text nodes
                // have no branch and are dropped.
                switch (tocNames.indexOf(reader.getName()))
                {
                    case 0:
                        titleTemplate = new TextStyleElement(reader);
                        break;
                    case 1:
                        IndexEntryTemplate entryTemplate = new IndexEntryTemplate(reader);
                        entryTemplates.addItem(entryTemplate);
                        break;
                    case 2:
                        IndexSourceStyles sourceStyle = new IndexSourceStyles(reader);
                        sourceStyles.addItem(sourceStyle);
                        break;
                    default:
                        reader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }


    private void parseAttributes(XmlReader reader)
    {
        while (reader.nextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            String name = getAttributeName(reader);
            switch (tocNames.indexOf(name))
            {
                case 3:
                    // The attribute text is parsed as a number and converted through TypeConverter
                    // into the long field.
                    outlineLevel = TypeConverter.convert(ValueConverter.parseNumber(reader.getValue()), 11);
                    break;
                case 4:
                    useOutlineLevel = ValueConverter.parseBoolean(reader.getValue());
                    break;
                case 5:
                    // Stored as 1 or 0, which leaves -1 to mark an attribute that never appeared.
                    useIndexMarks = (byte)(ValueConverter.parseBoolean(reader.getValue()) ? 1 : 0);
                    break;
                case 6:
                    useIndexSourceStyles = (byte)(ValueConverter.parseBoolean(reader.getValue()) ? 1 : 0);
                    break;
                case 7:
                    scope = IndexScope.parse(reader.getValue());
                    break;
                case 8:
                    relativeTabStopPosition = (byte)(ValueConverter.parseBoolean(reader.getValue()) ? 1 : 0);
                    break;
            }
        }
        // Puts the reader back on the element before readElement checks isEmptyElement.
        reader.moveToElement();
    }

    public TableOfContent(XmlReader reader)
    {
        super(reader);
    }

    public TableOfContent()
    {
    }

    @Override
    protected void reset()
    {
        // These values match the checks in writeElement, so a freshly reset table writes no
        // attributes. titleTemplate is not cleared here.
        outlineLevel = UNSET_OUTLINE_LEVEL;
        useOutlineLevel = DEFAULT_USE_OUTLINE_LEVEL;
        useIndexMarks = UNSET_USE_INDEX_MARKS;
        useIndexSourceStyles = UNSET_USE_INDEX_SOURCE_STYLES;
        scope = DEFAULT_SCOPE;
        relativeTabStopPosition = UNSET_RELATIVE_TAB_STOP_POSITION;
        entryTemplates = new List<IndexEntryTemplate>();
        sourceStyles = new List<IndexSourceStyles>();
    }

    @Override
    protected void initCallbacks()
    {
        titleTemplateFactory = new TextStyleElement.ResultTask()
        {
            @Override
            public TextStyleElement produce()
            {
                return createTitleTemplate();
            }
        };
        titleTemplateCallback = new TextStyleElement.ApplyStep()
        {
            @Override
            public void apply(TextStyleElement textStyle)
            {
                setTitleTemplate(textStyle);
            }
        };
        entryTemplateFactory = new IndexEntryTemplate.EntryTemplateFactory()
        {

            @Override
            public IndexEntryTemplate invoke()
            {
                return createEntryTemplate();
            }
        };
        entryTemplateCallback = new IndexEntryTemplate.EntryTemplateHandler()
        {

            @Override
            public void invoke(IndexEntryTemplate value)
            {
                addEntryTemplate(value);
            }
        };
        sourceStylesFactory = new IndexSourceStyles.Factory()
        {

            @Override
            public IndexSourceStyles invoke()
            {
                return createSourceStyles();
            }
        };
        sourceStylesCallback = new IndexSourceStyles.Callback()
        {

            @Override
            public void invoke(IndexSourceStyles value)
            {
                addSourceStyles(value);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String expectedName)
    {
        writer.writeStartElement(prefix, expectedName, null);
        // Both sides pass through the same TypeConverter conversion before being compared.
        if (TypeConverter.convert(outlineLevel, 10) != TypeConverter.convert(UNSET_OUTLINE_LEVEL, 10))
        {
            writer.writeAttribute("text:outline-level", ValueConverter.formatNumber(outlineLevel));
        }

        if (useOutlineLevel != DEFAULT_USE_OUTLINE_LEVEL)
        {
            writer.writeAttribute("text:use-outline-level", (useOutlineLevel ? "true" : "false"));
        }

        if (useIndexMarks != UNSET_USE_INDEX_MARKS)
        {
            writer.writeAttribute("text:use-index-marks", (useIndexMarks == 1 ? "true" : "false"));
        }

        if (useIndexSourceStyles != UNSET_USE_INDEX_SOURCE_STYLES)
        {
            writer.writeAttribute("text:use-index-source-styles", (useIndexSourceStyles == 1 ? "true" : "false"));
        }

        // Only a non-default scope is written, through IndexScope.toName.
        if (scope != DEFAULT_SCOPE)
        {
            writer.writeAttribute("text:index-scope", IndexScope.format(scope));
        }

        if (relativeTabStopPosition != UNSET_RELATIVE_TAB_STOP_POSITION)
        {
            writer.writeAttribute("text:relative-tab-stop-position",
                (relativeTabStopPosition == 1 ? "true" : "false"));
        }

        // Children are written title first, then entry templates, then source styles, whatever
        // order they were read in.
        if (titleTemplate != null)
        {
            titleTemplate.writeElement("text", writer, "index-title-template");
        }

        for (IndexEntryTemplate entryTemplate : entryTemplates)
        {
            entryTemplate.writeElement("text", writer, "table-of-content-entry-template");
        }

        for (IndexSourceStyles sourceStyle : sourceStyles)
        {
            sourceStyle.writeContent("text", writer, "index-source-styles");
        }
        writer.writeEndElement();
    }

    public TextStyleElement.ResultTask getTitleTemplateFactory()
    {
        return titleTemplateFactory;
    }

    public TextStyleElement.ApplyStep getTitleTemplateCallback()
    {
        return titleTemplateCallback;
    }

    /**
     * Throws SystemException if a title is already present, whether it was read, set or created
     * earlier.
     */
    private TextStyleElement createTitleTemplate()
    {
        if (titleTemplate != null)
        {
            throw new SystemException("Only one <index_title_template> element can be added.");
        }
        titleTemplate = new TextStyleElement();
        return titleTemplate;
    }

    /**
     * Replaces any existing title without the check that createTitleTemplate makes.
     */
    private void setTitleTemplate(TextStyleElement value)
    {
        titleTemplate = value;
    }

    public IndexEntryTemplate.EntryTemplateFactory getEntryTemplateFactory()
    {
        return entryTemplateFactory;
    }

    public IndexEntryTemplate.EntryTemplateHandler getEntryTemplateCallback()
    {
        return entryTemplateCallback;
    }

    /**
     * The new template is appended before it is returned, so the caller fills the instance that is
     * already in the list.
     */
    private IndexEntryTemplate createEntryTemplate()
    {
        IndexEntryTemplate ent = new IndexEntryTemplate();
        entryTemplates.addItem(ent);
        return ent;
    }

    /**
     * No duplicate check is made, so one instance added twice is written twice.
     */
    private void addEntryTemplate(IndexEntryTemplate value)
    {
        entryTemplates.addItem(value);
    }

    public IndexSourceStyles.Factory getSourceStylesFactory()
    {
        return sourceStylesFactory;
    }

    public IndexSourceStyles.Callback getSourceStylesCallback()
    {
        return sourceStylesCallback;
    }

    /**
     * Same pattern as createEntryTemplate: the empty source styles object is registered before the
     * caller fills it.
     */
    private IndexSourceStyles createSourceStyles()
    {
        IndexSourceStyles ent = new IndexSourceStyles();
        sourceStyles.addItem(ent);
        return ent;
    }

    private void addSourceStyles(IndexSourceStyles value)
    {
        sourceStyles.addItem(value);
    }

    public long getOutlineLevel()
    {
        return outlineLevel;
    }

    public void setOutlineLevel(long value)
    {
        outlineLevel = value;
    }

    public boolean isUseOutlineLevel()
    {
        return useOutlineLevel;
    }

    public void setUseOutlineLevel(boolean value)
    {
        useOutlineLevel = value;
    }

    public byte getUseIndexMarks()
    {
        return useIndexMarks;
    }

    public void setUseIndexMarks(byte value)
    {
        useIndexMarks = value;
    }

    public byte getUseIndexSourceStyles()
    {
        return useIndexSourceStyles;
    }

    public void setUseIndexSourceStyles(byte value)
    {
        useIndexSourceStyles = value;
    }

    public int getScope()
    {
        return scope;
    }

    public void setScope(int value)
    {
        scope = value;
    }

    public byte getRelativeTabStopPosition()
    {
        return relativeTabStopPosition;
    }

    public void setRelativeTabStopPosition(byte value)
    {
        relativeTabStopPosition = value;
    }

    public TextStyleElement getTitleTemplate()
    {
        return titleTemplate;
    }

    public IndexEntryTemplate[] getEntryTemplates()
    {
        return entryTemplates.toArray(new IndexEntryTemplate[0]);
    }

    public IndexSourceStyles[] getSourceStyles()
    {
        return sourceStyles.toArray(new IndexSourceStyles[0]);
    }

    /**
     * Callback types for a table; beginInvoke runs invoke through AsyncInvoker, and endInvoke
     * takes the AsyncResult it returned.
     */
    public static abstract class TableOfContentAction extends MulticastDelegate
    {
        public abstract void invoke(TableOfContent value);

        public final AsyncResult beginInvoke(TableOfContent value, StreamContext cb, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cb, state)
            {
                @Override
                public void invoke()
                {
                    TableOfContentAction.this.invoke(value);
                }
            });
        }

        public final void endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    public static abstract class TableOfContentHandler extends MulticastDelegate
    {
        public abstract void invoke(TableOfContent value);

        public final AsyncResult beginInvoke(TableOfContent value, StreamContext cb, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cb, state)
            {
                @Override
                public void invoke()
                {
                    TableOfContentHandler.this.invoke(value);
                }
            });
        }

        public final void endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * The factory's asynchronous call stores the produced table with pushResult, so endInvoke can
     * return it through peekResult.
     */
    public static abstract class TableOfContentFactory extends MulticastDelegate
    {
        public abstract TableOfContent invoke();

        public final AsyncResult beginInvoke(StreamContext cb, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cb, state)
            {
                @Override
                public void invoke()
                {
                    TableOfContentFactory.this.pushResult(TableOfContentFactory.this.invoke());
                }
            });
        }

        public final TableOfContent endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
            return (TableOfContent)peekResult();
        }
    }
}
