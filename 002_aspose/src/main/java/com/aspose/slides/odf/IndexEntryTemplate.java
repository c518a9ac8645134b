/*
 * Models the template for one table-of-contents entry: an outline level, a style name and an
 * ordered list of entry parts such as chapter, page number, text, span, tab stop and link start or
 * end. readElement builds one typed child object for each recognised child element, wraps it in a
 * StyleAttribute named after that element and appends it to entries, skipping anything else. The
 * same list is filled by addEntry, or through the StyleAttributeSource from getEntryFactory, whose
 * createEntry makes an empty part of the matching type. writeElement writes both attributes and
 * then each entry, working out the part's type again from its stored name.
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

public class IndexEntryTemplate extends ElementBase2
{
    /**
     * Parsed from text:outline-level. reset does not set it, so it stays 0 unless it is read or
     * set, and writeElement writes it on every call.
     */
    private long outlineLevel;
    private String styleName;
    /**
     * Ordered entry parts, each named with one of the first seven entryNames. reset creates the
     * list, so reading, createEntry and addEntry all need reset to have run first.
     */
    private List<StyleAttribute> entries;
    /**
     * Null until initCallbacks runs; getEntryFactory returns it.
     */
    private StyleAttribute.StyleAttributeSource entryFactory;
    /**
     * Indices 0 to 6 are bare child element names, and 7 and 8 are prefixed attribute names.
     * readElement, writeElement and createEntry share the 0 to 6 numbering, so inserting a name
     * shifts every case.
     */
    private static final NameIndex entryNames
        = new NameIndex("index-entry-chapter", "index-entry-page-number", "index-entry-text", "index-entry-span",
            "index-entry-tab-stop", "index-entry-link-start", "index-entry-link-end", "text:outline-level",
            "text:style-name");

    @Override
    protected void readElement(XmlReader reader)
    {
        String name;
        name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        // After a default-branch reader.skip(), the loop test stays on the current node. It calls
        // hasMoreNodes() only when that node is an end element.
        boolean skip = false;
        // node type 1 is an element start, 15 an element end
        while ((skip && !reader.isEndElement() || reader.hasMoreNodes())
            && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(reader.getName(), name)))
        {
            skip = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Each recognised child is parsed from the reader by its own type's constructor
                // and stored under its element name. For example, index-entry-tab-stop is index 4
                // and becomes a TabStopStyle. Text nodes have no branch and are dropped.
                switch (entryNames.indexOf(reader.getName()))
                {
                    case 0:
                        TextDisplayStyle chapter = new TextDisplayStyle(reader);
                        entries.addItem(StyleAttribute.ofElement("index-entry-chapter", chapter));
                        break;
                    case 1:
                        FrameStyleRef pageNumber = new FrameStyleRef(reader);
                        entries.addItem(StyleAttribute.ofElement("index-entry-page-number", pageNumber));
                        break;
                    case 2:
                        FrameStyleRef entryText = new FrameStyleRef(reader);
                        entries.addItem(StyleAttribute.ofElement("index-entry-text", entryText));
                        break;
                    case 3:
                        TextStyleWithContent span = new TextStyleWithContent(reader);
                        entries.addItem(StyleAttribute.ofElement("index-entry-span", span));
                        break;
                    case 4:
                        TabStopStyle tabStop = new TabStopStyle(reader);
                        entries.addItem(StyleAttribute.ofElement("index-entry-tab-stop", tabStop));
                        break;
                    case 5:
                        ParagraphStyleRef linkStart = new ParagraphStyleRef(reader);
                        entries.addItem(StyleAttribute.ofElement("index-entry-link-start", linkStart));
                        break;
                    case 6:
                        TextStyleRef linkEnd = new TextStyleRef(reader);
                        entries.addItem(StyleAttribute.ofElement("index-entry-link-end", linkEnd));
                        break;
                    // Any other element is skipped together with its content, including one named
                    // like the attributes at 7 and 8.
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
            switch (entryNames.indexOf(name))
            {
                case 7:
                    // The attribute text is parsed as a number and converted through TypeConverter
                    // into the long field.
                    outlineLevel = TypeConverter.convert(ValueConverter.parseNumber(reader.getValue()), 11);
                    break;
                case 8:
                    // Kept as the raw attribute string.
                    styleName = reader.getValue();
                    break;
            }
        }
        // Puts the reader back on the element before readElement checks isEmptyElement.
        reader.moveToElement();
    }

    public IndexEntryTemplate(XmlReader reader)
    {
        super(reader);
    }

    public IndexEntryTemplate()
    {
    }

    @Override
    protected void reset()
    {
        entries = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
        // Lets a caller obtain an empty part that is already registered, looked up by element
        // name; see createEntry.
        entryFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String elementExpected)
            {
                return createEntry(elementExpected);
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
        // Both attributes are written unconditionally, so a template with no outline level read or
        // set writes the Java default 0.
        writer.writeAttribute("text:outline-level", ValueConverter.formatNumber(outlineLevel));
        writer.writeAttribute("text:style-name", styleName);
        for (StyleAttribute entry : entries)
        {
            // The part's type comes from its stored name, not from the object. An entry added
            // through addEntry under any other name falls through the switch and is not written.
            switch (entryNames.indexOf(entry.getName()))
            {
                case 0:
                    TextDisplayStyle chapter = (TextDisplayStyle)entry.readValue();
                    chapter.writeElement("text", writer, entry.getName());
                    break;
                case 1:
                    FrameStyleRef pageNumber = (FrameStyleRef)entry.readValue();
                    pageNumber.writeElement("text", writer, entry.getName());
                    break;
                case 2:
                    FrameStyleRef entryText = (FrameStyleRef)entry.readValue();
                    entryText.writeContent("text", writer, entry.getName());
                    break;
                case 3:
                    TextStyleWithContent span = (TextStyleWithContent)entry.readValue();
                    span.writeElement("text", writer, entry.getName());
                    break;
                case 4:
                    TabStopStyle tabStop = (TabStopStyle)entry.readValue();
                    tabStop.writeElement("text", writer, entry.getName());
                    break;
                case 5:
                    ParagraphStyleRef linkStart = (ParagraphStyleRef)entry.readValue();
                    linkStart.writeElement("text", writer, entry.getName());
                    break;
                case 6:
                    TextStyleRef linkEnd = (TextStyleRef)entry.readValue();
                    linkEnd.writeElement("text", writer, entry.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getEntryFactory()
    {
        return entryFactory;
    }

    /**
     * Builds an empty part of the type that matches elementExpected, appends it to entries and
     * returns it for the caller to fill. Names outside indices 0 to 6, such as text:style-name at
     * 8, throw SystemException with the name in the message.
     */
    private StyleAttribute createEntry(String elementExpected)
    {
        StyleAttribute entry;
        switch (entryNames.indexOf(elementExpected))
        {
            case 0:
                entry = StyleAttribute.ofElement("index-entry-chapter", new TextDisplayStyle());
                break;
            case 1:
                entry = StyleAttribute.ofElement("index-entry-page-number", new FrameStyleRef());
                break;
            case 2:
                entry = StyleAttribute.ofElement("index-entry-text", new FrameStyleRef());
                break;
            case 3:
                entry = StyleAttribute.ofElement("index-entry-span", new TextStyleWithContent());
                break;
            case 4:
                entry = StyleAttribute.ofElement("index-entry-tab-stop", new TabStopStyle());
                break;
            case 5:
                entry = StyleAttribute.ofElement("index-entry-link-start", new ParagraphStyleRef());
                break;
            case 6:
                entry = StyleAttribute.ofElement("index-entry-link-end", new TextStyleRef());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", elementExpected));
        }
        entries.addItem(entry);
        return entry;
    }

    /**
     * Appends without checking the name or duplicates. Only names that writeElement's switch
     * recognises are written out.
     */
    public void addEntry(StyleAttribute entry)
    {
        entries.addItem(entry);
    }

    public long getOutlineLevel()
    {
        return outlineLevel;
    }

    public void setOutlineLevel(long value)
    {
        outlineLevel = value;
    }

    public String getStyleName()
    {
        return styleName;
    }

    public void setStyleName(String value)
    {
        styleName = value;
    }

    public StyleAttribute[] getEntries()
    {
        return entries.toArray(new StyleAttribute[0]);
    }


    /**
     * Callback types for templates. The action and the handler take a template, and beginInvoke
     * runs invoke through AsyncInvoker until endInvoke is given the returned AsyncResult.
     */
    public static abstract class EntryTemplateAction extends MulticastDelegate
    {
        public abstract void invoke(IndexEntryTemplate value);

        public final AsyncResult beginInvoke(IndexEntryTemplate value, StreamContext cb, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cb, state)
            {
                @Override
                public void invoke()
                {
                    EntryTemplateAction.this.invoke(value);
                }
            });
        }

        public final void endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    public static abstract class EntryTemplateHandler extends MulticastDelegate
    {
        public abstract void invoke(IndexEntryTemplate value);

        public final AsyncResult beginInvoke(IndexEntryTemplate value, StreamContext cb, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cb, state)
            {
                @Override
                public void invoke()
                {
                    EntryTemplateHandler.this.invoke(value);
                }
            });
        }

        public final void endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
        }
    }

    /**
     * The factory's asynchronous call stores the produced template with pushResult, so endInvoke
     * can return it through peekResult.
     */
    public static abstract class EntryTemplateFactory extends MulticastDelegate
    {
        public abstract IndexEntryTemplate invoke();

        public final AsyncResult beginInvoke(StreamContext cb, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, cb, state)
            {
                @Override
                public void invoke()
                {
                    EntryTemplateFactory.this.pushResult(EntryTemplateFactory.this.invoke());
                }
            });
        }

        public final IndexEntryTemplate endInvoke(AsyncResult ar)
        {
            AsyncInvoker.endInvoke(this, ar);
            return (IndexEntryTemplate)peekResult();
        }
    }

}
