/*
 * Reads and writes an ODF image-data element. Its content is link attributes (filter name, href,
 * link type, show, actuate), an inline binary-data payload kept as text, and an ordered list of
 * paragraph and list children wrapped in StyleAttribute entries. readElement fills the attributes
 * through parseAttributes, gathers the binary-data text, builds ParagraphElement and ListElement
 * children from the reader, and skips everything else. writeElement writes the non-default
 * attributes, then the binary data, then each p or list child in list order. Code can also add
 * children through the factory built in initCallbacks, which calls createChild, or through
 * addChild.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;
import com.aspose.slides.internal.odf.ActuateCodes;
import com.aspose.slides.internal.odf.LinkShowConverter;

public class ImageData
    extends ElementBase2
{
    private String        filterName;
    private String        href;
    /**
     * Link type code. SIMPLE_TYPE is its default, and writeElement does not write the attribute
     * when the code equals it.
     */
    private int           type;
    /**
     * Compared with SHOW_DEFAULT on write; an equal value produces no xlink:show attribute.
     */
    private int           show;
    /**
     * Compared with ACTUATE_DEFAULT on write; an equal value produces no xlink:actuate attribute.
     */
    private int           actuate;
    /**
     * Text of the binary-data child, collected across its text nodes while reading and written
     * back as an office:binary-data element.
     */
    private String        binaryData;
    /**
     * Created only in reset. reset must therefore run before readElement, createChild or addChild
     * add to this list, and before writeElement iterates it.
     */
    private List<StyleAttribute> children;
    private StyleAttribute.StyleAttributeSource childFactory;

    /**
     * Computed once from the string "simple", so the default type is whatever code
     * LinkTypeConverter.parse gives for that value.
     */
    public static final int SIMPLE_TYPE = LinkTypeConverter.parse("simple");

    public static final int SHOW_DEFAULT = 0;

    public static final int ACTUATE_DEFAULT = 0;

    /**
     * One table serves two lookups. Indices 0 to 2 are child element names used by readElement,
     * writeElement and createChild; indices 3 to 7 are attribute names used by parseAttributes.
     * The order of the eight names must stay fixed for every switch to keep working.
     */
    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("binary-data", "p",
        "list", "draw:filter-name", "xlink:href", "xlink:type",
        "xlink:show", "xlink:actuate");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept to recognize this element's own end tag among the end tags of nested elements.
        String startName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // Event type 1 starts a child element, 15 ends one.
        boolean advanced = false;
        for (;;)
        {
            // A node reached through skip() is processed without another advance unless the reader
            // hit end of input. The loop stops when advance returns false.
            if (advanced && !reader.isEof() || reader.advance())
            {}
            else
            {
                break;
            }

            advanced = false;
            switch (reader.getEventType())
            {
                case 15:
                    if (StringHelper.areEqual(reader.getLocalName(), startName))
                    {
                        return;
                    }
                    break;
                case 1:
                    switch (CHILD_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // Starts the payload with the text of the current node. Unless
                            // binary-data is empty, the loop below then advances node by node and
                            // appends each node's text until the reader stands on an end event.
                            binaryData = reader.getText();
                            if (reader.isEmptyElement())
                            {
                                break;
                            }
                            // When this loop exits, the reader is on an end event and advanced is
                            // still false, so the outer loop advances past that event before
                            // looking at the next node.
                            while (true)
                            {
                                if (reader.getEventType() != 15)
                                {
                                    reader.advance();
                                        binaryData = StringHelper.concat(binaryData,
                                            reader.getText());
                                    continue;
                                }
                                break;
                            }
                            break;
                        case 1:
                        {
                            // The ParagraphElement is built straight from the reader at the p
                            // start tag. It is stored under the name "p", which is the name
                            // writeElement later switches on.
                            ParagraphElement paragraph = new ParagraphElement(
                                reader);
                            children.addItem(StyleAttribute.ofElement("p", paragraph));
                            break;
                        }
                        case 2:
                        {
                            // Built from the reader at the list start tag and stored under "list",
                            // the name writeElement matches to cast it back to ListElement.
                            ListElement list = new ListElement(reader);
                            children.addItem(StyleAttribute.ofElement("list", list));
                            break;
                        }
                        default:
                            // Skips unknown child elements whole, including a child whose local
                            // name equals one of the attribute entries at indices 3 to 7.
                            reader.skip();
                            advanced = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.nextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }

            // Only indices 3 to 7 are handled here, so an attribute whose name equals a child
            // element name, such as p, is ignored.
            switch (CHILD_NAMES.indexOf(getAttributeName(reader)))
            {
                case 3:
                    filterName = reader.getAttributeValue();
                    break;
                case 4:
                    href = reader.getAttributeValue();
                    break;
                case 5:
                    // type, show and actuate are each stored as the integer code returned by their
                    // converter, which matches the format call used for them in writeElement.
                    type = LinkTypeConverter.parse(reader.getAttributeValue());
                    break;
                case 6:
                    show = LinkShowConverter.parse(reader.getAttributeValue());
                    break;
                case 7:
                    actuate = ActuateCodes.parse(reader.getAttributeValue());
                    break;
                default:
                    break;
            }
        }
        reader.endAttributes();
    }

    public ImageData(XmlReader reader)
    {
        super(reader);
    }

    public ImageData()
    {
    }

    @Override
    protected void reset()
    {
        // These are the defaults writeElement compares against, so a freshly reset ImageData
        // writes none of xlink:type, xlink:show or xlink:actuate.
        this.type = SIMPLE_TYPE;
        this.show = SHOW_DEFAULT;
        this.actuate = ACTUATE_DEFAULT;
        this.children = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks()
    {
        // The factory turns a child name into a new, empty child that is already added to this
        // element. It delegates to createChild, so any name other than p or list throws.
        childFactory = new StyleAttribute.StyleAttributeSource()
        {
            @Override
            public StyleAttribute createStyle(String qName)
            {
                return createChild(qName);
            }
        };
    }

    @Override
    protected void finish()
    {}

    @Override
    public void writeElement(String prefix, XmlWriter writer, String qName)
    {
        writer.startElement(prefix, qName, null);
        if (filterName != null)
        {
            writer.writeAttribute("draw:filter-name", filterName);
        }
        if (href != null)
        {
            writer.writeAttribute("xlink:href", href);
        }
        // For example, reading xlink:type="simple" stores SIMPLE_TYPE, so the attribute is dropped
        // on write and the output relies on the default.
        if (type != SIMPLE_TYPE)
        {
            writer.writeAttribute("xlink:type", LinkTypeConverter.format(type));
        }
        if (show != SHOW_DEFAULT)
        {
            writer.writeAttribute("xlink:show", LinkShowConverter.format(show));
        }
        if (actuate != ACTUATE_DEFAULT)
        {
            writer.writeAttribute("xlink:actuate", ActuateCodes.format(actuate));
        }
        if (binaryData != null)
        {
            // Written after all attributes, with the office prefix and a false flag, through the
            // inherited writeTextElement.
            writeTextElement("office", writer, "binary-data",
                binaryData, false);
        }
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                StyleAttribute attribute = (StyleAttribute) iterator.next();
                // Only entries named p or list are written, each with the text prefix. An entry
                // added through addChild under any other name, including binary-data at index 0,
                // is left out of the output.
                switch (CHILD_NAMES.indexOf(attribute.getName()))
                {
                    case 1:
                        ((ParagraphElement) attribute.readValue()).writeElement("text",
                            writer, attribute.getName());
                        break;
                    case 2:
                        ((ListElement) attribute.readValue()).writeElement("text",
                            writer, attribute.getName());
                        break;
                    default:
                        break;
                }
            }
        }
        finally
        {
            // Disposal runs in finally, so it also happens when a child's writeElement throws, and
            // only if the iterator implements IDisposable.
            if (iterator instanceof IDisposable)
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }

    public StyleAttribute.StyleAttributeSource getChildFactory()
    {
        return childFactory;
    }

    private StyleAttribute createChild(String qName)
    {
        StyleAttribute attribute;
        // Example: createChild("list") gives index 2 and stores a new, empty ListElement under
        // "list". createChild("binary-data") gives index 0 and throws a SystemException that names
        // the element.
        switch (CHILD_NAMES.indexOf(qName))
        {
            case 1:
                attribute = StyleAttribute.ofElement("p",
                    new ParagraphElement());
                break;
            case 2:
                attribute = StyleAttribute.ofElement("list",
                    new ListElement());
                break;
            default:
                throw new SystemException(StringHelper.concatValues("Wrong element: ", qName));
        }
        // The new entry is added before it is returned, so the caller fills an object that is
        // already in children and must not add it again.
        children.addItem(attribute);
        return attribute;
    }

    /**
     * Adds the entry without checking its name; writeElement decides which names are written.
     */
    public void addChild(StyleAttribute child)
    {
        this.children.addItem(child);
    }

    public String getFilterName()
    {
        return this.filterName;
    }

    public void setFilterName(String filterName)
    {
        this.filterName = filterName;
    }

    public String getHref()
    {
        return this.href;
    }

    public void setHref(String href)
    {
        this.href = href;
    }

    public int getType()
    {
        return this.type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getShow()
    {
        return this.show;
    }

    public void setShow(int show)
    {
        this.show = show;
    }

    public int getActuate()
    {
        return this.actuate;
    }

    public void setActuate(int actuate)
    {
        this.actuate = actuate;
    }

    public String getBinaryData()
    {
        return this.binaryData;
    }

    public void setBinaryData(String binaryData)
    {
        this.binaryData = binaryData;
    }

    /**
     * Returns the entries in the order they were added, whether by reading, createChild or
     * addChild.
     */
    public StyleAttribute[] getChildren()
    {
        return children.toArray(new StyleAttribute[0]);
    }

    public abstract static class ImageFactory extends MulticastDelegate
    {
        public abstract ImageData invoke();

        public final AsyncResult begin(final StreamContext streamContext,
            final Object state)
        {
            // When the call runs, it pushes the ImageData returned by invoke. end reads that
            // result with peekResult after calling endInvoke with the same ticket.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    ImageFactory.this.pushResult(ImageFactory.this.invoke());
                }
            });
        }

        public final ImageData end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
            return (ImageData) peekResult();
        }
    }

    public abstract static class ImageCallback extends MulticastDelegate
    {
        public abstract void invoke(ImageData instance);

        public final AsyncResult begin(final ImageData imageData,
            final StreamContext streamContext, final Object state)
        {
            // The captured imageData is passed to invoke when the call runs; nothing is pushed as
            // a result.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    ImageCallback.this.invoke(imageData);
                }
            });
        }

        public final void end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
        }
    }

    public abstract static class ImageAction extends MulticastDelegate
    {
        public abstract void invoke(ImageData instance);

        public final AsyncResult begin(final ImageData imageData,
            final StreamContext streamContext, final Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    ImageAction.this.invoke(imageData);
                }
            });
        }

        public final void end(AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
        }
    }
}
